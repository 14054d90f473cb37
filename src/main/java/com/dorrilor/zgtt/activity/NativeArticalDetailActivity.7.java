package com.dorrilor.zgtt.activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.aua;
import com.google.gson.Gson;
import com.dorrilor.zgtt.adapter.ArticleAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.VideoAddCommentRequestEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentTwoResponse;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.BottomCommentDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xutils.http.RequestParams;

public class NativeArticalDetailActivity extends BaseActivity implements ame {
    
    private AdvertEntity firstAdvert;
    private AdvertEntity renderAdvert2;
    private ArticleAdAdapter adapter;
    private TextView commentCountText;

    public void loadAdverts(final Map<String, List<AdvertEntity>> map) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
            // One request is made per map key, sized to the key's list. The app id is taken from
            // the first entry, so a key with an empty list throws IndexOutOfBoundsException here.
            ats.ED().a(this, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.m<List<aua>>() {

                @Override
                public void onADReqSuccess(List<aua> zhList) {
                    int zhSize = zhList.size();
                    int size = entry.getValue().size();
                    // Fewer ads came back than were asked for. Slots are filled in list order, and
                    // the unfilled tail is re-requested. Example: 5 entries and 3 ads update
                    // entries 0 to 2 and pass entries 3 and 4 on. An empty result (0 < size)
                    // forwards every entry.
                    if (zhSize < size) {
                        for (int i = 0; i < zhList.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            aua ad = zhList.get(i);
                            ad.setIndex(advert.getIndex());
                            ad.setAd_time(advert.getAd_time());
                            ad.setReadcount(advert.getReadcount());
                            ad.setIs_hot(advert.getIs_hot());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), ad);
                        }

                        Map<String, List<AdvertEntity>> tempMap = new HashMap<>();
                        List<AdvertEntity> tempList = new ArrayList<>();
                        // The leftover entries start where the returned ads ran out. They go into
                        // a single-key map under the same key, so the fallback only sees what is
                        // still unfilled.
                        for (int i = zhList.size(); i < entry.getValue().size(); i++) {
                            tempList.add(entry.getValue().get(i));
                        }
                        tempMap.put(entry.getKey(), tempList);
                        if (tempList.size() > 0) {
                            // The scene id must parse as an integer, or NumberFormatException is
                            // thrown inside the callback. Only ids 12 and 13 have a fallback;
                            // leftovers with any other id are dropped.
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 12) {
                                if (firstAdvert!=null){
                                    renderAdvert(tempMap, firstAdvert);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 13) {
                                if (renderAdvert2!=null){
                                    renderAdvert(tempMap, renderAdvert2);
                                }
                            }
                        }
                    } else {
                        // At least as many ads as entries were returned. Only the first size ads
                        // are used and any extra ones are ignored.
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            aua ad = zhList.get(i);
                            ad.setIndex(advert.getIndex());
                            ad.setAd_time(advert.getAd_time());
                            ad.setReadcount(advert.getReadcount());
                            ad.setIs_hot(advert.getIs_hot());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), ad);
                        }
                    }
                }

                @Override
                public void co(String errorMessage) {

                }

                @Override
                public void onADReqFailed(String errorMessage) {
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            // On failure the fallback gets the full map passed to loadAdverts,
                            // including entries under other keys, not only this entry's list.
                            renderAdvert(map, firstAdvert);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            renderAdvert(map, renderAdvert2);
                        }
                    }
                }
            });
        }
    }

    private void loadFeedAdvert(final AdvertEntity advert) {
        ats.Ez().a(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                    @Override
                    public void onADReqSuccess(Object response) {
                        atx ad = (atx) response;
                        if (ad != null) {
                            // The ad replaces the placeholder at the advert's position only while
                            // that position is inside the list. Removing and then adding keeps the
                            // list size unchanged.
                            if (dataList != null && advert.getPosition() < dataList.size()) {
                                try {
                                    // A failure to apply the picture mode is swallowed, so the ad
                                    // is still inserted with its default mode.
                                    ad.dx(advert.getAd_pic_mode());
                                } catch (Exception e) {
                                }
                                if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                    ad.setAppId(advert.getAd_appid());
                                }
                                dataList.remove(advert.getPosition());
                                dataList.add(advert.getPosition(), ad);
                                adapter.updateItem(advert.getPosition(), ad);
                            }
                        }
                    }

                    @Override
                    public void onADReqFailed(String code) {
                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + code);
                        // On failure the same position is re-requested with the scene's fallback
                        // advert. Ids other than 12 or 13, or a missing fallback, leave the
                        // placeholder in place.
                        if (Integer.parseInt(advert.getSceneid()) == 12) {
                            if (firstAdvert != null) {
                                requestAdvert(advert.getPosition(), firstAdvert);
                            }
                        } else if (Integer.parseInt(advert.getSceneid()) == 13) {
                            if (renderAdvert2 != null) {
                                requestAdvert(advert.getPosition(), renderAdvert2);
                            }
                        }
                    }
                });
    }

    private void loadBundleAdvert(final AdvertEntity advert) {
        if (advert != null) {
            ats.EF().a(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new asz.c<atv>() {
                @Override
                public void onADReqSuccess(atv ad) {
                    Logger.infoWithTag(TAG, "onADReqSuccess: ");
                    if (ad != null) {
                        // Same bound check and in-place replacement as the feed ad: remove and
                        // re-add at the same index so later positions do not move.
                        if (dataList != null && advert.getPosition() < dataList.size()) {
                            try {
                                ad.dx(advert.getAd_pic_mode());
                            } catch (Exception e) {
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            dataList.remove(advert.getPosition());
                            dataList.add(advert.getPosition(), ad);
                            adapter.updateItem(advert.getPosition(), ad);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String code) {
                    Logger.infoWithTag(TAG, "onADReqFailed: ");
                    if (Integer.parseInt(advert.getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            requestAdvert(advert.getPosition(), firstAdvert);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            requestAdvert(advert.getPosition(), renderAdvert2);
                        }
                    }

                }
            });
        }

    }

    private void loadSizedAdvert(final AdvertEntity advert) {
        if (advert != null) {
            // If the picture mode cannot be read it stays 0, which selects the small size.
            int picMode = 0;
            try {
                picMode = advert.getAd_pic_mode();
            } catch (Exception e) {
            }
            int imageWidth;
            int imageHeight;
            // Picture mode 1 asks for a 690 x 388 image; every other mode asks for 228 x 150.
            if (picMode == 1) {
                imageWidth = 690;
                imageHeight = 388;
            } else {
                imageWidth = 228;
                imageHeight = 150;
            }

            ats.EE().a(this, advert.getAd_appid(), advert.getAd_posid(), imageWidth, imageHeight, new asz.g<aty>() {
                @Override
                public void onADReqSuccess(aty ad) {
                    Logger.infoWithTag(TAG, "onADReqSuccess: ");
                    if (ad != null) {
                        // The list is only changed while the stored position is still in range;
                        // otherwise the returned ad is discarded.
                        if (dataList != null && advert.getPosition() < dataList.size()) {
                            try {
                                ad.dx(advert.getAd_pic_mode());
                            } catch (Exception e) {
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            dataList.remove(advert.getPosition());
                            dataList.add(advert.getPosition(), ad);
                            adapter.updateItem(advert.getPosition(), ad);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String code) {
                    Logger.infoWithTag(TAG, "onADReqFailed: ");
                    // Same fallback as the other loaders: scene 12 retries with firstAdvert, scene
                    // 13 with renderAdvert2, keyed on the failed advert's position.
                    if (Integer.parseInt(advert.getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            requestAdvert(advert.getPosition(), firstAdvert);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            requestAdvert(advert.getPosition(), renderAdvert2);
                        }
                    }
                }
            });
        }
    }

    //评论
    public void showCommentDialog(int grade, String hint, final int listPosition, final String upOpenId) {
        BottomCommentDialog dialog = new BottomCommentDialog(grade, hint, new BottomCommentDialog.SendListener() {
            @Override
            public void sendComment(int grade, String inputText) {
                // currentCommentId is read when the text is sent, not when the dialog opens, so it
                // picks up whatever value the field holds at that moment.
                submitComment(grade, currentCommentId, inputText, listPosition, upOpenId);
            }
        });
        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager2.beginTransaction();
        beginTransaction.add(dialog, "comment");
        // commitAllowingStateLoss lets the dialog be added after the activity state has been saved
        // without throwing; the transaction may be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }
    
    public String articleId;
    private ArrayList<Object> dataList;
    private int currentCommentId = 0;
    private void submitComment(final int commentLevel, final int currentCommentId, final String inputText, final int lisPosition, final String upOpenid) {
        // The field is cleared before the request is sent. The parameter keeps the id captured
        // when the dialog sent the text, and that copy is what the reply path uses.
        this.currentCommentId = 0;
        VideoAddCommentRequestEntity videoAddCommentRequestEntity = new VideoAddCommentRequestEntity();
        videoAddCommentRequestEntity.setOpenid(CommonUtils.getLoginName());
        videoAddCommentRequestEntity.setArtid(articleId);
        videoAddCommentRequestEntity.setContent(inputText);
        videoAddCommentRequestEntity.setUpcomment_openid(upOpenid);
        videoAddCommentRequestEntity.setLevel(commentLevel);
        videoAddCommentRequestEntity.setUp_commentid(currentCommentId);

        String json = new Gson().toJson(videoAddCommentRequestEntity);
        //网络请求
        RequestParams entity = new RequestParams(AppUrl.getHOST()+AppUrl.APP_ADD_COMMENT_URL);
        entity.addBodyParameter("jsondata", json);
        Logger.infoWithTag(TAG, "增加评论 url = " + AppUrl.getHOST()+AppUrl.APP_ADD_COMMENT_URL+ "?jsondata=" + json);
        HttpUtils.getInstance().post(entity, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.infoWithTag(TAG, "添加" + commentLevel + "级评论成功 result = " + s);
                // Before the keyboard is hidden, the window and its decor view are checked for
                // null, so a response arriving after the window is gone does not throw.
                if (getWindow() != null) {
                    View view = getWindow().getDecorView();
                    if (view != null) {
                        hideInput(NativeArticalDetailActivity.this, view);
                    }
                }
                // Only levels 1 and 2 update the screen. Any other level still hides the keyboard
                // but changes nothing else.
                if (commentLevel == 1) {
                    NativeVideoDetailAddCommentResponse nativeVideoDetailAddCommentResponse = new Gson().fromJson(s, NativeVideoDetailAddCommentResponse.class);
                    // getRet() is compared with equals on the returned value, so a response
                    // without a ret field throws NullPointerException here. The same holds for the
                    // level-2 branch.
                    if (nativeVideoDetailAddCommentResponse != null && nativeVideoDetailAddCommentResponse.getRet().equals("ok")) {
                        if (nativeVideoDetailAddCommentResponse.getComments() != null && nativeVideoDetailAddCommentResponse.getComments().size() > 0) {
                            NativeVideoDetailAddCommentResponse.CommentsBean commentsBean = nativeVideoDetailAddCommentResponse.getComments().get(0);
                            addCommentToList(nativeVideoDetailAddCommentResponse.getIs_account(), nativeVideoDetailAddCommentResponse.getProfit(), inputText);
                        }
                    }
                } else if (commentLevel == 2) {
                    NativeVideoDetailAddCommentTwoResponse nativeVideoDetailAddCommentTwoResponse = new Gson().fromJson(s, NativeVideoDetailAddCommentTwoResponse.class);
                    if (nativeVideoDetailAddCommentTwoResponse != null && nativeVideoDetailAddCommentTwoResponse.getRet().equals("ok")) {
                        if (nativeVideoDetailAddCommentTwoResponse.getComments() != null && nativeVideoDetailAddCommentTwoResponse.getComments().size() > 0) {
                            NativeVideoDetailAddCommentTwoResponse.CommentsBean commentsBean = nativeVideoDetailAddCommentTwoResponse.getComments().get(0);
                            addReplyToList(nativeVideoDetailAddCommentTwoResponse.getIs_account(), nativeVideoDetailAddCommentTwoResponse.getProfit(), currentCommentId, inputText, lisPosition);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean onCallBack) {
                Logger.infoWithTag(TAG, "onFailed: 添加" + commentLevel + "级评论失败 ex = " + throwable.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void addCommentToList(int isAccount, int profit, String inputText) {
        ArticalInfoExtendResponseEntity.CommentsBean commentOneListData = new ArticalInfoExtendResponseEntity.CommentsBean();
        Logger.infoWithTag(TAG, "addCommentOneListData: profit = " + profit);
        if (isAccount == 1) {
            showRewardDialog(1, profit);
        } else {
            Logger.infoWithTag(TAG, "addCommentOneListData: 添加评论成功 ");
            //正常操作 提示评论成功
            DeviceUtils2.showToast("添加评论成功~");
        }
        // A count that does not parse as a number is treated as 0, so the text becomes "1".
        String previousCount = commentCountText.getText().toString();
        int count = 0;
        try {
            count = Integer.parseInt(previousCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        count = count + 1;
        commentCountText.setText(count + "");
        try {
            // A non-numeric articleId throws here. The catch below leaves the list unchanged,
            // while the count text above has already been raised.
            int articalID = Integer.parseInt(articleId);
            commentOneListData.setAllcomment(0);
            commentOneListData.setAllup(0);
            commentOneListData.setTimeago("刚刚");
            commentOneListData.setUsertype("手机网友");
            commentOneListData.setIsCommentUp(0);
            commentOneListData.setPid(0);
            commentOneListData.setArticleid(articalID);
            commentOneListData.setChildComment(null);
            commentOneListData.setContent(inputText);
            commentOneListData.setItem_type("comment");
            commentOneListData.setUname(CommonUtils.getUserName() + "");
            commentOneListData.setUpic(CommonUtils.getUserHeaderUrl() + "");

            boolean isHasCommentData = false;
            for (int i = 0; i < dataList.size(); i++) {
                Object o = dataList.get(i);
                if (o instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                    ArticalInfoExtendResponseEntity.CommentsBean item = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(i);
                    if (item.getGrade() == 0) {
                        // The new comment is inserted at the index of the first comment with grade
                        // 0, so it appears in front of it. Everything from that index onward
                        // shifts down by one, which is why the range from i is refreshed.
                        dataList.add(i, commentOneListData);
                        Logger.infoWithTag(TAG, "for-->addCommentOneListData: isHasCommentData = " + i);
                        isHasCommentData = true;
                        int finalI = i;
                        adapter.notifyItemInserted(finalI);
                        adapter.notifyItemRangeChanged(i, dataList.size());
                        break;
                    }
                } else {
                    Logger.infoWithTag(TAG, "for- else -->addCommentOneListData: ");
                }
            }
            if (!isHasCommentData) {
                if (dataList != null && dataList.size() > 0) {
                    int size = dataList.size();
                    // With no grade-0 comment in the list, the new comment goes in only when the
                    // second-to-last item is a layout-type-1 entity. That slot is replaced by the
                    // comment, and a layout-type-3 entity is inserted after it. Example: with size
                    // 5 and index 3 of type 1, index 3 becomes the comment, index 4 the new type-3
                    // entity, and the old last item moves to index 5. With size 1, size - 2 is -1
                    // and throws. The catch below then skips the visibility change, but the count
                    // has already been raised.
                    if (dataList.get(size - 2) instanceof V2NativeAdapterEntity
                            && ((V2NativeAdapterEntity) dataList.get(size - 2)).getLayoutType() == 1) {
                        dataList.remove(size - 2);
                        dataList.add(size - 2, commentOneListData);
                        dataList.add(size - 1, new V2NativeAdapterEntity(3));
                        if (adapter!=null){
                            adapter.notifyItemChanged(size - 2);
                            adapter.notifyItemChanged(size - 1);
                        }
                    }
                }
            }
            commentCountText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addReplyToList(int isAccount, int profit, int currentCommentId, String inputText, int listPosition) {
        ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean commentOneListData = new ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean();
        if (isAccount == 1) {
            showRewardDialog(1, profit);
        } else {
            //正常操作 提示评论成功
            DeviceUtils2.showToast("回复成功~");
        }
        // An out-of-range listPosition throws inside this try. Both the reply insertion and the
        // count update are then skipped.
        try {
            commentOneListData.setArticleid(Integer.parseInt(articleId));
            commentOneListData.setContent(inputText);
            commentOneListData.setItem_type("");
            commentOneListData.setPid(0);
            commentOneListData.setUname(CommonUtils.getUserName() + "");
            commentOneListData.setUpic(CommonUtils.getUserHeaderUrl() + "");

            // listPosition indexes dataList directly. When that item is not a top-level comment,
            // the reply is not attached, but the count below is still raised.
            if (dataList.get(listPosition) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                ArticalInfoExtendResponseEntity.CommentsBean commentsBean = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(listPosition);
                if (commentsBean != null) {
                    commentsBean.setAllcomment(commentsBean.getAllcomment() + 1);
                    if (commentsBean.getChildComment() != null && commentsBean.getChildComment().size() > 0) {
                        // New replies are put at the front of the child list so the latest shows
                        // first; allcomment is raised by one to match.
                        commentsBean.getChildComment().add(0, commentOneListData);
                    } else {
                        List<ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean> objects = new ArrayList<>();
                        objects.add(commentOneListData);
                        ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(listPosition)).setChildComment(objects);
                    }
                }
                adapter.notifyItemChanged(listPosition);
            }
            String previousCount = commentCountText.getText().toString();
            int count = 0;
            try {
                count = Integer.parseInt(previousCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            count = count + 1;
            commentCountText.setText(count + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideInput(Context context, View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any failure to get the input service or the window token is swallowed, and the
            // keyboard simply stays open.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private NativeRewardDialog nativeRewardDialog = null;
    private boolean canShowDialog = false;
    private void showRewardDialog(int showType, int profit) {
        try {
            // The dialog is built and kept in the field even when it is not shown, so the field
            // always holds the latest one.
            nativeRewardDialog = new NativeRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("showType", showType);
            bundle.putInt("profit", profit);
            nativeRewardDialog.setArguments(bundle);
            // The dialog is shown only once canShowDialog is true and the activity is not
            // finishing; otherwise the reward is only logged.
            if (canShowDialog && !isFinishing()) {
                FragmentManager fm2 = getSupportFragmentManager();
                FragmentTransaction beginTransaction2 = fm2.beginTransaction();
                beginTransaction2.add(nativeRewardDialog, "readRewardDialog");
                beginTransaction2.commitAllowingStateLoss();
            } else {
                Logger.infoWithTag(TAG, "showNoramlRewardDialog: 还不能弹奖励...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
