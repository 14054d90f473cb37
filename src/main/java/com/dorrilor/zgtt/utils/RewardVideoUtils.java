/*
 * Asks a server which rewarded or full-screen video ad to show for a placement, then opens the
 * matching player activity with the returned ad settings. Each public method builds a JSON request
 * from the logged-in user's name and the placement position, posts it through HttpUtils, and
 * handles the answer in a callback. The callback parses the reply with Gson, checks the ret and
 * status fields, and picks one activity by the videoType string. Both request methods store their
 * request handle in the one shared static field. The showRewardVideo overloads only forward to the
 * two request methods.
 */
package com.dorrilor.zgtt.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.dorrilor.zgtt.activity.FullScreenVideoAdKSActivity;
import com.dorrilor.zgtt.activity.FullScreenVideoAdTTActivity;
import com.dorrilor.zgtt.activity.RewardVideoBDActivity;
import com.dorrilor.zgtt.activity.RewardVideoGDTActivity;
import com.dorrilor.zgtt.activity.RewardVideoKSActivity;
import com.dorrilor.zgtt.activity.RewardVideoTTActivity;
import com.dorrilor.zgtt.activity.RewardVideoYYTActivity;
import com.dorrilor.zgtt.activity.RewardVideoZGActivity;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.RewardVideoRequestEntity;
import com.dorrilor.zgtt.net.response.RewardVideoResponseEntity;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * All members are static, so the class holds no per-instance state; the only shared state is the
 * last request handle kept in recommendCancelable.
 */
public class RewardVideoUtils {
    /**
     * Fires an asynchronous request and returns at once. Any activity launch or toast happens
     * later, in the HTTP callback, using the captured context and position.
     */
    public static void requestRewardVideo(final Context context, final int position) {
        // The request body carries only the user's login name and the position. The position is
        // also copied into every launched activity's bundle, so the player receives the same value
        // it asked with.
        RewardVideoRequestEntity entity = new RewardVideoRequestEntity();
        entity.setOpenid(CommonUtils.getLoginName());
        entity.setPosition(position);

        // Gson turns the entity into one JSON string. The server receives it as a single form
        // field rather than as a JSON request body.
        String jsonData = new Gson().toJson(entity);

        // The endpoint is the configured host plus a fixed path, so changing AppUrl's host
        // redirects every video request made here.
        RequestParams params = new RequestParams(AppUrl.getHOST() + "newmobile/stimulateAdv.action");
        params.addBodyParameter("jsondata", jsonData);
        // The returned handle overwrites whatever the field held before. If two requests overlap,
        // only the newer one can still be cancelled through recommendCancelable.
        recommendCancelable = HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Logs the raw reply before parsing, so a reply that fails to parse still shows up
                // in the log.
                Logger.errorWithTag("激励视频1", result);
                RewardVideoResponseEntity responseEntity = new Gson().fromJson(result, RewardVideoResponseEntity.class);
                // A null result skips all field checks and falls through to the fixed failure
                // toast in the else branch.
                if (responseEntity != null) {
                    // ret is checked before status and videoType. A reply whose ret is not "ok"
                    // never reaches the dispatch below, and its message is shown instead.
                    if (responseEntity.getRet().equals("ok")) {
                        // Only status 1 leads to a video. Any other status, including 0, shows the
                        // server's message.
                        if (responseEntity.getStatus() == 1) {
                            // The first matching videoType wins. There is no final else, so an
                            // unknown videoType launches nothing and shows no toast. For example,
                            // a reply with ret "ok", status 1 and videoType "kuaishou" skips the
                            // first five tests and opens RewardVideoKSActivity.
                            if (responseEntity.getVideoType().equals("baidu")) { //百度激励
                                Intent intent = new Intent(context, RewardVideoBDActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putInt("position", position);
                                // spareAdvert is passed as a Serializable in every branch, so its
                                // type must stay Serializable for the bundle to accept it.
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                // This key is shared by this branch and the next one. Each other
                                // branch uses its own key, which the receiving activity must read
                                // under the same name.
                                intent.putExtra("reward_video", bundle);
                                context.startActivity(intent);
                            }else if (responseEntity.getVideoType().equals("yyt")) {
                                Intent intent = new Intent(context, RewardVideoYYTActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putInt("position", position);
                                // guideText is added only in this branch of this method.
                                bundle.putString("guideText", responseEntity.getGuideText());
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                intent.putExtra("reward_video", bundle);
                                context.startActivity(intent);
                            } else if (responseEntity.getVideoType().equals("zhongguan")) {
                                //中关 激励
                                Intent intent = new Intent(context, RewardVideoZGActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putInt("position", position);
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                // This branch stores its bundle under its own key, unlike the two
                                // branches above.
                                intent.putExtra("reward_video_zg", bundle);
                                context.startActivity(intent);
                            } else if (responseEntity.getVideoType().equals("toutiao")) {
                                //头条 激励
                                Intent intent = new Intent(context, RewardVideoTTActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                // Reward name and amount are forwarded only to the two activities
                                // handled by the TT classes. The other players get no reward
                                // fields from this reply.
                                bundle.putString("rewardName", responseEntity.getRewardName());
                                bundle.putInt("rewardAmount", responseEntity.getRewardAmount());
                                bundle.putInt("position", position);
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                // ttVideoStimulate also travels as a Serializable, and only to the
                                // two TT activities.
                                bundle.putSerializable("ttVideoStimulate", responseEntity.getTtVideoStimulate());
                                intent.putExtra("tt_reward_video", bundle);
                                context.startActivity(intent);
                            }  else if (responseEntity.getVideoType().equals("tt_full_video")) {
                                //头条 全屏
                                Intent intent = new Intent(context, FullScreenVideoAdTTActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putString("rewardName", responseEntity.getRewardName());
                                bundle.putInt("rewardAmount", responseEntity.getRewardAmount());
                                bundle.putInt("position", position);
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                bundle.putSerializable("ttVideoStimulate", responseEntity.getTtVideoStimulate());
                                // The full-screen TT player reads its bundle under a key that
                                // differs from the TT reward player's key, even though both
                                // bundles hold the same fields.
                                intent.putExtra("tt_full_video", bundle);
                                context.startActivity(intent);
                            }
                            else if (responseEntity.getVideoType().equals("kuaishou")) {
                                //快手  激励

                                Intent intent = new Intent(context, RewardVideoKSActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putInt("position", position);
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                // The reward and full-screen KS players both read the same extra
                                // key. Renaming it means changing both receiving activities.
                                intent.putExtra("ks_reward_video", bundle);
                                context.startActivity(intent);
                            }else if (responseEntity.getVideoType().equals("ks_full_video")) {
                                //快手  全屏
                                Intent intent = new Intent(context, FullScreenVideoAdKSActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putInt("position", position);
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                // The key here is the same as in the branch above, although a
                                // different activity class is started.
                                intent.putExtra("ks_reward_video", bundle);
                                context.startActivity(intent);
                            }
                            else if (responseEntity.getVideoType().equals("gdt")) {
                                //广点通  激励

                                Intent intent = new Intent(context, RewardVideoGDTActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putInt("position", position);
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                // Like every branch, this starts the activity straight from the
                                // given context and adds no intent flags, so callers pass a
                                // context that can start activities directly, such as an Activity.
                                intent.putExtra("gdt_reward_video", bundle);
                                context.startActivity(intent);
                            }

                        } else {
                            // Reached when ret is "ok" but status is not 1. The toast text comes
                            // from the server reply.
                            DeviceUtils.showToast(context, responseEntity.getMessage());
                        }
                    } else {
                        // Reached when ret is anything other than "ok". The server's message is
                        // shown as is.
                        DeviceUtils.showToast(context, responseEntity.getMessage());
                    }
                } else {
                    // Covers a reply that parses to null. The same fixed text is used for
                    // transport failures in onFailed, so the user cannot tell the two cases apart.
                    DeviceUtils.showToast(context, "请求视频信息失败，请稍后再试");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Transport or callback errors end here. The exception is not logged or rethrown,
                // and no activity starts.
                DeviceUtils.showToast(context, "请求视频信息失败，请稍后再试");
            }

            // No cleanup is done after either outcome. The static handle keeps pointing at the
            // finished request until the next call replaces it.
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Written by both request methods. It holds the handle of the most recent request, whichever
     * method made it.
     */
    public static Callback.Cancelable recommendCancelable;

    /**
     * Does the same as requestRewardVideo but also forwards actionType into every launched
     * activity's bundle. For example, position 3 with actionType 2 and a reply of ret "ok", status
     * 1, videoType "gdt" opens RewardVideoGDTActivity with appid, posid, position 3, actionType 2
     * and spareAdvert under "gdt_reward_video".
     */
    public static void requestRewardVideoWithAction(final Context context, final int position, final int actionType) {
        RewardVideoRequestEntity entity = new RewardVideoRequestEntity();
        entity.setOpenid(CommonUtils.getLoginName());
        entity.setPosition(position);

        String jsonData = new Gson().toJson(entity);

        RequestParams params = new RequestParams(AppUrl.getHOST() + "newmobile/stimulateAdv.action");
        params.addBodyParameter("jsondata", jsonData);
        // Logs the endpoint with the JSON appended as a query string, for reading in the log. The
        // request itself still sends jsondata as a body parameter.
        Logger.errorWithTag("激励视频", "激励视频url = " + AppUrl.getHOST() + "newmobile/stimulateAdv.action?jsondata=" + jsonData);
        recommendCancelable = HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // The tag differs from the one in requestRewardVideo, so the log shows which of
                // the two methods received the reply.
                Logger.errorWithTag("激励视频2", result);
                RewardVideoResponseEntity responseEntity = new Gson().fromJson(result, RewardVideoResponseEntity.class);
                if (responseEntity != null) {
                    // The checks run in the same order as in requestRewardVideo: null result, then
                    // ret, then status, then videoType.
                    if (responseEntity.getRet().equals("ok")) {
                        if (responseEntity.getStatus() == 1) {
                            if (responseEntity.getVideoType().equals("baidu")) { //百度激励
                                Intent intent = new Intent(context, RewardVideoBDActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putInt("position", position);
                                // actionType is the only value added here beyond what
                                // requestRewardVideo sends. Every branch in this method puts it,
                                // so each player can always read it.
                                bundle.putInt("actionType", actionType);
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                intent.putExtra("reward_video", bundle);
                                context.startActivity(intent);
                            }else if (responseEntity.getVideoType().equals("yyt")) {
                                Intent intent = new Intent(context, RewardVideoYYTActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putInt("position", position);
                                // This branch passes actionType but puts no guideText, so the yyt
                                // player started from this method finds no guideText in its
                                // bundle.
                                bundle.putInt("actionType", actionType);
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                intent.putExtra("reward_video", bundle);
                                context.startActivity(intent);
                            } else if (responseEntity.getVideoType().equals("zhongguan")) {
                                //中关 激励
                                Intent intent = new Intent(context, RewardVideoZGActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putInt("position", position);
                                bundle.putInt("actionType", actionType);
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                intent.putExtra("reward_video_zg", bundle);
                                context.startActivity(intent);
                            } else if (responseEntity.getVideoType().equals("toutiao")) {
                                //头条 激励
                                Intent intent = new Intent(context, RewardVideoTTActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putString("rewardName", responseEntity.getRewardName());
                                bundle.putInt("rewardAmount", responseEntity.getRewardAmount());
                                bundle.putInt("position", position);
                                // Along with the reward fields from the reply, the TT player gets
                                // the caller's actionType, so it receives both server and caller
                                // values.
                                bundle.putInt("actionType", actionType);
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                bundle.putSerializable("ttVideoStimulate", responseEntity.getTtVideoStimulate());
                                intent.putExtra("tt_reward_video", bundle);
                                context.startActivity(intent);
                            } else if (responseEntity.getVideoType().equals("tt_full_video")) {
                                //头条  全屏
                                Intent intent = new Intent(context, FullScreenVideoAdTTActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putString("rewardName", responseEntity.getRewardName());
                                bundle.putInt("rewardAmount", responseEntity.getRewardAmount());
                                bundle.putInt("position", position);
                                bundle.putInt("actionType", actionType);
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                bundle.putSerializable("ttVideoStimulate", responseEntity.getTtVideoStimulate());
                                intent.putExtra("tt_full_video", bundle);
                                context.startActivity(intent);
                            }
                            else if (responseEntity.getVideoType().equals("kuaishou")) {
                                //快手  激励
                                Intent intent = new Intent(context, RewardVideoKSActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putInt("position", position);
                                bundle.putInt("actionType", actionType);
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                intent.putExtra("ks_reward_video", bundle);
                                context.startActivity(intent);
                            }else if (responseEntity.getVideoType().equals("ks_full_video")) {
                                //快手  全屏
                                Intent intent = new Intent(context, FullScreenVideoAdKSActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putInt("position", position);
                                bundle.putInt("actionType", actionType);
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                // Both KS player activities again share this key, as in
                                // requestRewardVideo.
                                intent.putExtra("ks_reward_video", bundle);
                                context.startActivity(intent);
                            }
                            else if (responseEntity.getVideoType().equals("gdt")) {
                                //广点通  激励
                                Intent intent = new Intent(context, RewardVideoGDTActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("appid", responseEntity.getAppid());
                                bundle.putString("posid", responseEntity.getPosid());
                                bundle.putInt("position", position);
                                bundle.putInt("actionType", actionType);
                                bundle.putSerializable("spareAdvert", responseEntity.getSpareAdvert());
                                intent.putExtra("gdt_reward_video", bundle);
                                // As in the other method, an unmatched videoType after this branch
                                // does nothing at all.
                                context.startActivity(intent);
                            }

                        } else {
                            DeviceUtils.showToast(context, responseEntity.getMessage());
                        }
                    } else {
                        DeviceUtils.showToast(context, responseEntity.getMessage());
                    }
                } else {
                    // The digit in this text separates a null parse result from the transport
                    // failure toast below. The shorter method uses one text for both cases.
                    DeviceUtils.showToast(context, "请求视频信息失败1，请稍后再试");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Shown on any transport failure. The exception itself is dropped.
                DeviceUtils.showToast(context, "请求视频信息失败2，请稍后再试");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /** The name some callers use for requestRewardVideo. */
    public static void showRewardVideo(Context context, int position) {
        // Adds nothing of its own; this call starts the request, and the method returns before any
        // video opens.
        requestRewardVideo(context, position);
    }

    /** The name some callers use for requestRewardVideoWithAction. */
    public static void showRewardVideo(Context context, int position, int actionType) {
        // Only the argument count decides which request method runs; the third argument reaches
        // the player bundles as actionType.
        requestRewardVideoWithAction(context, position, actionType);
    }
}
