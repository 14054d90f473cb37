package com.dorrilor.zgtt.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.bytedance.bdtracker.LocalBroadcastSender;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.ChannelEntity;
import com.dorrilor.zgtt.net.response.ArtTypeResponse;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.CommentDialog;
import com.google.gson.Gson;

import java.util.List;

/**
 * The article web page of the cpa switch ("artical_cpa" 1): the same page as WebViewActivityOld,
 * opened with the same "web_detail" bundle, with the calls its page makes through the bridge.
 */
public class WebViewActivity extends WebViewActivityOld {

    /** The page's bottom ad: "type^appId^posId" to the page's handler (message 4). */
    public void showWebStationBannerAD(String type, String appId, String posId) {
        Message.obtain(handler, 4, type + "^" + appId + "^" + posId).sendToTarget();
    }

    /** The page has drawn: the loading view goes (message 3). */
    public void sendRefreshMessage() {
        handler.sendEmptyMessage(3);
    }

    /** The top share buttons shown (true) or hidden (message 290). */
    public void postBooleanMessage(boolean show) {
        Message.obtain(handler, 290, show).sendToTarget();
    }

    /** The video's share icon shown ("0") or hidden ("1") (message 273). */
    public void setVideoClickState(String state) {
        Message.obtain(handler, 273, Integer.parseInt(state)).sendToTarget();
    }

    /** Reply to the page's comment commentId of the user name. */
    public void showReplyDialog(final String commentId, String name) {
        CommentDialog dialog = new CommentDialog(2, "回复:" + name, webView, new CommentDialog.SendListener() {
            @Override
            public void sendComment(int inputType, String commentContent) {
                if (commentPoster != null) {
                    commentPoster.addComment(2, commentId, mArticalVideoId, "", commentContent);
                }
            }
        });
        if (!isFinishing()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(dialog, "comment");
            ft.commitAllowingStateLoss();
        }
    }

    /** The page's share button of the target key (weixin, qq, ...). */
    public void requestShareData(String key) {
        requestShareData(mArticalVideoId, loadType, key);
    }

    /** The page's channel tag: the main screen shows that article channel, or a hint to add it. */
    public void goSelecterIndex(String title) {
        String json = SpUtils.getString(MyApplication.getAppContext(), "sp_art_channel_new", "");
        if (TextUtils.isEmpty(json)) {
            json = SpUtils.getString(MyApplication.getAppContext(), "sp_art_channel_service_cache", "");
        }
        if (!TextUtils.isEmpty(json)) {
            List<ArtTypeResponse.DatasBean> channels = new Gson().fromJson(json, ChannelEntity.class).getChannelItem();
            for (int i = 0; i < channels.size(); i++) {
                if (channels.get(i).getArt_typename().equals(title)) {
                    Intent intent = new Intent("act_curr_index_art_");
                    intent.putExtra("index", i);
                    LocalBroadcastSender.send(this, intent);
                    finish();
                    return;
                }
            }
        }
        DeviceUtils.showToast(this, "请添加" + title + "频道");
    }
}
