/*
 * Shows a paged list of comments for one article or video, using ids and share data taken from the
 * launching intent. requestCommentList posts a JSON query, and its callback appends comment rows
 * and ad placeholders to dataList. The ad loaders later swap each placeholder for a loaded ad
 * through the adapter, at the index saved when the placeholder was added. The page and lastPid
 * fields move forward with each loaded page, and page is set back when a load fails. Taps on the
 * toolbar, bottom bar and list rows lead to sharing, collecting, liking and comment dialogs, and a
 * confirmed new comment is inserted into the list locally. touristFlag decides whether to ask for
 * login, and resumed decides whether a reward dialog may be shown; both are refreshed in the
 * lifecycle callbacks.
 */
package com.dorrilor.zgtt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bytedance.bdtracker.AdCallbacks;
import com.bytedance.bdtracker.AdLibRegistry;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.bdtracker.ZyAd;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.CommentAdapter;
import com.dorrilor.zgtt.adapter.CommentItemDecoration;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.CommentListBean;
import com.dorrilor.zgtt.entity.CommentsBean;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.entity.parcel.BottomShareParcel;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.MiniVideoShareRequest;
import com.dorrilor.zgtt.net.request.NativeVideoCommentZanRequest;
import com.dorrilor.zgtt.net.request.VideoAddCommentRequestEntity;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.CommentListResponse;
import com.dorrilor.zgtt.net.response.MiniVideoShareResponse;
import com.dorrilor.zgtt.net.response.NativeVideoCommentZanResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentTwoResponse;
import com.dorrilor.zgtt.net.response.VideoCommentListRequestEntity;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.ToastUtil;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.ShareHelper2;
import com.dorrilor.zgtt.utils.ShareHelper3;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.widget.BottomCommentDialog;
import com.dorrilor.zgtt.widget.CommentFooter;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.ShareBottomDialog;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 评论列表界面
 */

public class CommentListActivity2 extends BaseActivity implements OnRecyclerViewClickListener, CommentAdapter.AdapterCallback{

    private RecyclerView mRecyclerView;

    private LinearLayout writeCommentLayout;

    private ImageView backImage, finishImage;

    private LinearLayout toolBarMenuLayout;

    private TextView mNavTitleView;

    private LinearLayout shareLayout;

    private LinearLayout emptyLayout;

    private ImageView collectImage;

    private final String TAG = "CommentListActivity2";

    /**
     * Holds mixed row types: CommentListBean entries from the server, ZhanWei placeholders for
     * pending ads, and the ad items that replaceAdAt puts in their place. The activity changes
     * this list and then notifies commentAdapter, which received it in initData.
     */
    private ArrayList<Object> dataList;

    /**
     * The "0" default lasts only until initData, which overwrites it with the "mArtTypeId" extra.
     * The value is sent as posd_type in list requests, is compared with "minishare" to choose the
     * share path, and is copied into mType.
     */
    private String artTypeId = "0";
    private SpringView springView;
    /**
     * One-based page number for the next list request. initData starts at page 1, each load-more
     * adds one, and a failed or offline load takes it back down so the same page is asked for
     * again.
     */
    private int page = 1;

    private CommentAdapter commentAdapter;

    /**
     * Becomes true after the first page that holds any entries and stays true. After that, an
     * empty page means the end of the list, not an empty article.
     */
    private boolean hasData = false;
    /**
     * Makes sure the empty-article view is shown only once. A later empty page takes the "no more"
     * branch instead.
     */
    private boolean emptyShown = false;

    /**
     * Taken from the "mArtId" extra. It is the article or video id in every request and in the
     * local collection lookups.
     */
    private String mArticalVideoId;

    private String mType;

    private Toast toast = null;

    /**
     * Pid of the last entry in the most recent page, whether that entry is a comment or an advert.
     * It is sent as pid with the next page request and stays 0 until a page with entries arrives.
     */
    private int lastPid = 0;

    /**
     * Zero means tourist. Writing a comment and every list-row tap send a tourist to login, and
     * any non-zero value counts as logged in.
     */
    private int touristFlag;

    /**
     * Only the value "baidu" changes request building: it sets art_type to 1 in the list and
     * add-comment requests, and null or any other value gives 0. It is also passed to
     * collectArticle.
     */
    private String itemType;

    private String userName;

    /**
     * True only between onResume and onPause or onStop. showRewardDialog checks it so that a
     * reward dialog is not committed while the screen is in the background.
     */
    boolean resumed = false;

    /**
     * Selects the share path: "normal", which is also the default when the extra is missing, uses
     * ShareHelper with the id and mType, and any other value uses ShareHelper2 with the fields
     * below.
     */
    private String shareType;

    /**
     * These four fields, together with shareUrl and catid, feed the full form of the ShareHelper2
     * calls. That form is used only when sharetitle is non-empty, except for copyLink, which
     * always uses it.
     */
    private String sharetitle;
    private String sharecontext;
    private String sharepic;
    private String bdexperience;

    private String shareUrl;
    private String catid;

    /**
     * When this is null or empty, the collect icon is hidden. The value is also sent with the
     * server collect request.
     */
    private String outparam;

    /**
     * Passed unchanged as the last three arguments of every ShareHelper2 call.
     */
    private String art_typeid;
    private String self_typeid;
    private String backvalue;
    /**
     * The layout must be set before view injection and before initData, because initData looks up
     * views with findViewById.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list_2);
        immersionBar.statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Runs xUtils view injection on this activity. initData still binds each view it needs
        // itself with findViewById.
        x.view().inject(this);
        initData();
    }

    /**
     * Reads the intent extras, binds and wires the views, sets the collect icon from the local
     * database, attaches the adapter and the load-more listener, and finally requests page 1 with
     * lastPid 0.
     */
    private void initData() {
        Intent intent = getIntent();
        artTypeId =intent.getStringExtra("mArtTypeId");

        mArticalVideoId = intent.getStringExtra("mArtId");

        shareType = intent.getStringExtra("mShareType");
        if (shareType == null) {
            shareType = "normal";
        }
        shareUrl = intent.getStringExtra("mShareUrl");

        catid = intent.getStringExtra("catid");
        sharetitle = intent.getStringExtra("sharetitle");
        sharecontext = intent.getStringExtra("sharecontext");
        sharepic = intent.getStringExtra("sharepic");
        bdexperience = intent.getStringExtra("bdexperience");

        itemType = intent.getStringExtra("itemType");

        outparam = intent.getStringExtra("outparam");

        art_typeid = intent.getStringExtra("art_typeid");
        self_typeid = intent.getStringExtra("self_typeid");
        backvalue = intent.getStringExtra("backvalue");

        // mType is a copy of the type id at this point. The "normal" share helpers take it as
        // their type argument.
        mType = artTypeId;

        // This is read at creation, with 0 meaning tourist. It is read again in onResume, so
        // logging in from this screen takes effect on return.
        touristFlag = SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0);

        backImage = (ImageView) findViewById(R.id.video_bottom_back);
        finishImage = (ImageView) findViewById(R.id.bottom_comment_finish);
        backImage.setOnClickListener(this);
        finishImage.setOnClickListener(this);

        collectImage = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_collect);
        collectImage.setOnClickListener(this);

        springView = (SpringView)findViewById(R.id.srl_comment_refreash_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_comment_list_view);

        emptyLayout = (LinearLayout)findViewById(R.id.ll_comment_list_data_empty);

        writeCommentLayout = (LinearLayout)findViewById(R.id.ll_web_write_comment_layout);

        mNavTitleView = (TextView)findViewById(R.id.tv_tool_bar_title);
        toolBarMenuLayout = (LinearLayout)findViewById(R.id.ll_tool_bar_menu1_layout);

        // Key for the local collection database. An empty string is used when no user name is
        // stored.
        userName = SpUtils.getString(MyApplication.getAppContext(), "username", "");

        mNavTitleView.setText("点赞是一种态度");
        toolBarMenuLayout.setVisibility(View.VISIBLE);
        toolBarMenuLayout.setOnClickListener(this);

        writeCommentLayout.setOnClickListener(this);
        shareLayout = (LinearLayout)findViewById(R.id.ll_share_layout);
        shareLayout.setOnClickListener(this);

        // The layout manager is set before the adapter so the list can lay out its rows as soon as
        // data arrives.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();

        // Only a return value of 1 counts as collected. The flag and the icon are set together in
        // each branch, and an exception falls back to the not-collected state so the two never
        // disagree.
        try {
            if (JkdDBManager.getInstance().isCollectArticle(userName,mArticalVideoId)==1){
                collected = true;
                collectImage.setImageResource(R.drawable.ico_shoucang);
            }else {
                collected = false;
                collectImage.setImageResource(R.drawable.ico_shoucang_default);
            }
        }catch (Exception e){
            e.printStackTrace();
            collected = false;
            collectImage.setImageResource(R.drawable.ico_shoucang_default);
        }

        // The collect icon stays visible only when outparam has some text. Null and "" both hide
        // it, and its click listener stays attached either way.
        if(outparam==null){
            collectImage.setVisibility(View.GONE);
        }else{
            if(outparam.equals("")){
                collectImage.setVisibility(View.GONE);
            }
        }

        // The decoration is built with the same dataList reference that is passed to the adapter
        // below.
        CommentItemDecoration decoration = new CommentItemDecoration(this, dataList);
        mRecyclerView.addItemDecoration(decoration);

        commentAdapter = new CommentAdapter(this, dataList, mArticalVideoId);
        commentAdapter.setClickListener(this);
        commentAdapter.setAdapterCallback(this);
        mRecyclerView.setAdapter(commentAdapter);

        // SpringView is set up for load-more only: a footer, bottom give, and the header turned
        // off. Because the header is off, the empty onRefresh below is not reached by a pull-down.
        springView.setFooter(new CommentFooter(this));
        springView.setType(SpringView.Type.FOLLOW);
        springView.setGive(SpringView.Give.BOTTOM);
        springView.setEnableHeader(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                // The page number goes up before the request is made. It is put back when the
                // network check fails or the request fails, so the next pull asks for the same
                // page again.
                page++;
                loadCommentPage(page);
            }
        });
        // The first request goes straight to requestCommentList without the network check that
        // loadCommentPage does. An offline start is therefore handled by onFailed.
        requestCommentList(mArticalVideoId, lastPid, page);
    }

    /**
     * The parameter shadows the field. On the offline path, this.page-- undoes the increment made
     * in onLoadmore, so the field goes from 3 back to 2 and the next pull asks for page 3 again.
     */
    private void loadCommentPage(int page) {
        if (NetworkUtils2.isNetworkConnected()){
            requestCommentList(mArticalVideoId, lastPid, page);
        }else {
            DeviceUtils2.showToast("网络链接失败...请检查网络链接");
            this.page--;
        }
    }

    /**
     * Builds the query from the article id, the pid of the last row seen, the page number, a page
     * size of 15 and the type fields. It posts the query as the form field "jsondata" and merges
     * the reply into dataList. page is final so the failure callback can restore the field from
     * it.
     */
    private void requestCommentList(String artVideoId, int pid, final int page) {
        VideoCommentListRequestEntity videoCommentListRequestEntity = new VideoCommentListRequestEntity(
                artVideoId, pid);
        videoCommentListRequestEntity.setOpenid(CommonUtils.getLoginName());
        videoCommentListRequestEntity.setPagesize(15);
        videoCommentListRequestEntity.setPage(page);
        videoCommentListRequestEntity.setPosd_type(artTypeId);
        // art_type is 1 only when itemType equals "baidu". Null and every other value give 0, and
        // sendComment5 uses the same rule.
        if (itemType != null) {
            if (itemType.equals("baidu")){
                videoCommentListRequestEntity.setArt_type(1);
            }else {
                videoCommentListRequestEntity.setArt_type(0);
            }
        }else {
            videoCommentListRequestEntity.setArt_type(0);
        }
        String json = new Gson().toJson(videoCommentListRequestEntity);
        org.xutils.http.RequestParams comment_request = new RequestParams(AppUrl.getHOST()
                + "artcomment/commentDetail.action");
        comment_request.addBodyParameter("jsondata", json);
        HttpUtils.getInstance().request(comment_request, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "获取评论列表成功 result = " + result);
                CommentListResponse commentListResponse = new Gson().fromJson(result,
                        CommentListResponse.class);

                if (commentListResponse != null) {
                    // A ret of "ok" merges the page and "fail" shows the server message. Any other
                    // ret changes nothing here, and only onFinished runs for it.
                    if (commentListResponse.getRet().equals("ok")) {

                        if (commentListResponse.getComments() != null &&
                                commentListResponse.getComments().size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                            springView.setVisibility(View.VISIBLE);
                            //说明已经加载过数据
                            lastPid = commentListResponse.getComments().get(commentListResponse
                                    .getComments().size() - 1).getPid();

                            hasData = true;
                            // size is the list length before this page, and size + i is where
                            // entry i belongs. Example: 15 rows, then a page of comment, baidu api
                            // advert, comment. i=0 goes to 15; i=1 adds nothing and lowers size to
                            // 14; i=2 goes to 14+2=16, which is the end of the list.
                            int size = dataList.size();
                            for (int i = 0; i < commentListResponse.getComments().size();i++){
                                // Entries of type "advert" are sorted by provider_code and then
                                // ad_type. Each branch that adds a ZhanWei placeholder hands its
                                // index, size + i, to the matching loader so the loaded ad lands
                                // in that row.
                                if (commentListResponse.getComments().get(i).getItem_type()
                                        .equals("advert")){
                                    if (commentListResponse.getComments().get(i)
                                            .getProvider_code().equals("toutiao")){
                                        if (commentListResponse.getComments().get(i).getAd_type().equals
                                                ("sdk")){
                                            // The placeholder keeps ad_type and appid and takes up
                                            // the row until loadToutiaoSdkAd calls replaceAdAt
                                            // with the same index. If loading fails, the
                                            // placeholder stays.
                                            dataList.add(new ZhanWei(commentListResponse.getComments().get(i).getAd_type(),
                                                    commentListResponse.getComments().get(i).getAd_appid()));
                                            loadToutiaoSdkAd(commentListResponse.getComments().get(i),size + i);
                                        }else if (commentListResponse.getComments().get(i).getAd_type().equals
                                                ("api")){
                                            dataList.add(new ZhanWei(commentListResponse.getComments().get(i).getAd_type(),
                                                    commentListResponse.getComments().get(i).getAd_appid()));
                                            loadToutiaoApiAd(commentListResponse.getComments().get(i),size + i);
                                        }
                                    }else if (commentListResponse.getComments().get(i)
                                            .getProvider_code().equals("gdt")){
                                        if (commentListResponse.getComments().get(i).getAd_type().equals
                                                ("sdk")){
                                            dataList.add(new ZhanWei(commentListResponse.getComments().get(i).getAd_type(),
                                                    commentListResponse.getComments().get(i).getAd_appid()));
                                            loadGdtSdkAd(commentListResponse.getComments().get(i),size + i);
                                        }else if (commentListResponse.getComments().get(i).getAd_type().equals
                                                ("api")){
                                            dataList.add(new ZhanWei(commentListResponse.getComments().get(i).getAd_type(),
                                                    commentListResponse.getComments().get(i).getAd_appid()));
                                            loadGdtApiAd(commentListResponse.getComments().get(i),size + i);
                                        }

                                    } else if(commentListResponse.getComments().get(i)
                                            .getProvider_code().equals("baidu")){
                                        if (commentListResponse.getComments().get(i).getAd_type().equals
                                                ("sdk")){
                                            dataList.add(new ZhanWei(commentListResponse.getComments().get(i).getAd_type(),
                                                    commentListResponse.getComments().get(i).getAd_appid()));
                                            loadBaiduSdkAd(commentListResponse.getComments().get(i),size + i);
                                        }else if (commentListResponse.getComments().get(i).getAd_type().equals
                                                ("api")){
                                            // Baidu api adverts get no row. Lowering size keeps
                                            // size + i equal to the list length for the entries
                                            // that follow.
                                            size--;
                                        }
                                    }else if (commentListResponse.getComments().get(i)
                                            .getProvider_code().equals("zy")){
                                        if (commentListResponse.getComments().get(i).getAd_type().equals
                                                ("sdk")){
                                            // Zy sdk adverts likewise get no row, and size is
                                            // lowered for the same reason.
                                            size--;
                                        }else if (commentListResponse.getComments().get(i).getAd_type().equals
                                                ("api")){
                                            dataList.add(new ZhanWei(commentListResponse.getComments().get(i).getAd_type(),
                                                    commentListResponse.getComments().get(i).getAd_appid()));
                                            loadZyApiAd(commentListResponse.getComments().get(i),size + i);
                                        }
                                    }
                                }else {
                                    // Inserting at size + i is the same as appending only while
                                    // the invariant above holds. Rows that add nothing lower size,
                                    // so the invariant still holds.
                                    dataList.add(size+i,commentListResponse.getComments().get(i));
                                }
                            }
                        } else {
                            // An empty page shows the empty-article view only when nothing was
                            // loaded before and the view was not shown yet. Otherwise the list has
                            // ended: pulling is disabled and the adapter appends its no-more row.
                            // The page counter keeps its incremented value.
                            if (!hasData && !emptyShown) {
                                emptyShown = true;
                                emptyLayout.setVisibility(View.VISIBLE);
                                springView.setVisibility(View.GONE);
                            } else {
                                springView.setEnable(false);
                                commentAdapter.addNoMoreItem();
                            }
                        }
                        // One full refresh runs after the whole page, placeholders included, is in
                        // dataList. Ads that arrive later update their own rows through
                        // replaceAdAt.
                        commentAdapter.notifyDataSetChanged();
                    } else if (commentListResponse.getRet().equals("fail")) {
                        // On "fail", the empty view replaces the list only when no page has loaded
                        // yet. The page counter is not rolled back on this path.
                        if (!hasData) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            springView.setVisibility(View.GONE);
                        }
                        DeviceUtils2.showToast("获取评论列表失败:" + commentListResponse.getRtn_msg());
                        Logger.errorWithTag(TAG, "onSuccess: 获取评论列表失败 -- " + commentListResponse.getRtn_msg());
                    }
                } else {
                    // Reached when Gson yields no object for the body. The list is hidden even if
                    // earlier pages had loaded.
                    emptyLayout.setVisibility(View.VISIBLE);
                    springView.setVisibility(View.GONE);
                    Logger.errorWithTag(TAG, "onSuccess: 解析失败---");
                    DeviceUtils2.showToast("获取评论列表失败:");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isCancelled) {
                // Any network error hides the list, including one on a load-more after pages have
                // loaded.
                emptyLayout.setVisibility(View.VISIBLE);
                springView.setVisibility(View.GONE);
                Logger.infoWithTag(TAG, "获取评论列表失败 ex = " + ex.getMessage());
                // The restore uses the captured argument, not the field. Example: a failed request
                // for page 3 sets the field to 2, and the next pull goes back to 3. A failed page
                // 1 is left at 1.
                if (page > 1) {
                    CommentListActivity2.this.page = page - 1;
                }
                DeviceUtils2.showToast("获取评论列表失败:" + ex.getMessage());
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, and ends the footer's loading state so
                // another pull can start.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * Receives clicks for every view that initData registered with this activity as the listener.
     * The back arrow, the finish icon and the toolbar menu all close the screen.
     */
    @Override
    protected void onClickView(View view) {
        switch (view.getId()) {
            case R.id.video_bottom_back:
            case R.id.bottom_comment_finish:
                closeActivity();
                break;
            case R.id.ll_tool_bar_menu1_layout:
                closeActivity();
                break;
            case R.id.ll_share_layout:
                // The "minishare" type asks the server for mini-program share data. Every other
                // type opens the share bottom sheet.
                if (artTypeId.equals("minishare")) {
                    requestMiniVideoShare();
                } else {
                    showShareDialog();
                }
                break;
            case R.id.ll_web_write_comment_layout:
                // A tourist is sent to login. Otherwise replyPid is cleared and the dialog opens
                // as level 1 with position -1, because a top-level comment has no parent row.
                if (touristFlag == 0) {
                    //提示用户是否去登陆
                    DeviceUtils2.showToast("请您登录");
                    ActivityNavigator.getInstance().openLoginActivity(this);
                } else {
                    replyPid = 0;
                    showCommentDialog(1, "发布优质评论将有机会得到更多星币", -1, "");
                }
                break;
            // 收藏文章
            case R.id.v2_video_detail_bottom_comment_collect:
                // The server request and the local toggle run independently. collectArticle's
                // result does not change collected; the flag, the icon and the toast follow only
                // the local database call and the message it returns.
                collectArticle();
                try {
                    if (collected) {
                        collected = false;
                        String receiver = JkdDBManager.getInstance().delectCollectArticle(userName,mArticalVideoId);
                        collectImage.setImageResource(R.drawable.ico_shoucang_default);
                        DeviceUtils2.showToast("" + receiver);
                    } else {
                        collected = true;
                        String receiver = JkdDBManager.getInstance().addCollcetArticle(userName,mArticalVideoId);
                        collectImage.setImageResource(R.drawable.ico_shoucang);
                        DeviceUtils2.showToast("" + receiver);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;


        }
    }

    /**
     * The sheet is added through a transaction committed with state loss allowed, so showing it
     * after the state is saved does not throw. A finishing activity gets a toast instead.
     */
    private void showShareDialog() {
        if (!isFinishing()) {
            ShareBottomDialog dialog = new ShareBottomDialog();
            Bundle args = new Bundle();
            // The parcel carries only the sheet's prompt text. The share content itself comes from
            // the fields used by the shareTo methods.
            args.putParcelable("BottomShareParcel", new BottomShareParcel("好文章就要和好友分享~", "", ""));
            dialog.setArguments(args);
            dialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onCollectionCall(boolean shouldBeCollected) {
                }

                @Override
                public void onCopyLink(String ret) {
                    DeviceUtils2.showToast("复制链接 - " + ret);
                }

                @Override
                public void onShareTargetClick(View view, String target) {
                    // Each target string maps to one share method. An unknown target does nothing,
                    // and onCollectionCall above ignores the sheet's collect action.
                    switch (target) {
                        case "weixin":
                            shareToWX();
                            break;
                        case "weixintmline":
                            shareToWXPYQ();
                            break;
                        case "qq":
                            shareToQq();
                            break;
                        case "qzone":
                            shareToQzone();
                            break;
                        case "system":
                            shareToSystem();
                            break;
                        case "copylink":
                            copyLink();
                            break;
                    }
                }
            });
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(dialog, "shareBottomDialog");
            ft.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("获取分享数据失败...");
        }
    }

    /**
     * Has three paths: "normal" uses ShareHelper with the id and mType; otherwise ShareHelper2's
     * short form with shareUrl is used when sharetitle is empty, and its full form with every
     * share field when sharetitle is set. The other shareTo methods follow the same pattern.
     */
    private void shareToWXPYQ(){
        if ("normal".equals(shareType)) {
            ShareHelper.shareWithTeachDialog(
                    "", mArticalVideoId, mType, "timeline", CommentListActivity2.this, "");
        } else {
            if (TextUtils.isEmpty(sharetitle)){
                ShareHelper2.shareWithTeach(
                        shareUrl, "bdarticle", "timeline", CommentListActivity2.this, art_typeid,self_typeid,backvalue);
            }else {
                ShareHelper2.shareWithTeach(
                        mArticalVideoId, "bdarticle", "timeline", shareUrl, catid, sharetitle, sharecontext, sharepic, bdexperience,
                        CommentListActivity2.this, art_typeid,self_typeid,backvalue);
            }

        }
    }

    /**
     * Here the "normal" and full forms pass "timegroup" as the channel, while the short form
     * passes "timeline".
     */
    private void shareToWX(){

        if ("normal".equals(shareType)) {
            ShareHelper.shareByWay(
                    "", mArticalVideoId, mType, "timegroup", CommentListActivity2.this, "");
        } else {
            if (TextUtils.isEmpty(sharetitle)){
                ShareHelper2.shareWithNotice(
                        shareUrl, "bdarticle", "timeline", CommentListActivity2.this, art_typeid,self_typeid,backvalue);
            }else {
                ShareHelper2.shareWithNotice(
                        mArticalVideoId, "bdarticle", "timegroup", shareUrl, catid, sharetitle, sharecontext, sharepic, bdexperience,
                        CommentListActivity2.this, art_typeid,self_typeid,backvalue);
            }
        }
    }

    /**
     * The "normal" and full forms pass "qq" as the channel, and the short form passes "timeline".
     */
    private void shareToQq(){
        if ("normal".equals(shareType)) {
            ShareHelper.shareSimple("", mArticalVideoId, mType, "qq", CommentListActivity2.this, "");
        } else {
            if (TextUtils.isEmpty(sharetitle)){
                ShareHelper2.shareToChannel(
                        shareUrl, "bdarticle", "timeline", CommentListActivity2.this, art_typeid,self_typeid,backvalue);
            }else {
                ShareHelper2.shareToChannel(
                        mArticalVideoId, "bdarticle", "qq", shareUrl, catid, sharetitle, sharecontext, sharepic, bdexperience,
                        CommentListActivity2.this, art_typeid,self_typeid,backvalue);
            }

        }

    }

    /**
     * The "normal" and full forms pass "qqspace" as the channel, and the short form passes
     * "timeline".
     */
    private void shareToQzone(){
        if ("normal".equals(shareType)) {
            ShareHelper.shareWithFallback("", mArticalVideoId, mType, "qqspace", CommentListActivity2.this, "");
        } else {
            if (TextUtils.isEmpty(sharetitle)){
                ShareHelper2.shareToBrowser(
                        shareUrl, "bdarticle", "timeline", CommentListActivity2.this, art_typeid,self_typeid,backvalue);
            }else {
                ShareHelper2.shareToBrowser(
                        mArticalVideoId, "bdarticle", "qqspace", shareUrl, catid, sharetitle, sharecontext, sharepic, bdexperience,
                        CommentListActivity2.this, art_typeid,self_typeid,backvalue);
            }

        }
    }

    /**
     * The "normal" and full forms pass "system" as the channel, and the short form passes
     * "timeline".
     */
    private void shareToSystem(){
        if ("normal".equals(shareType)) {
            ShareHelper.shareLinkOrPic("", mArticalVideoId, mType, "system", CommentListActivity2.this, "");
        } else {
            if (TextUtils.isEmpty(sharetitle)){
                ShareHelper2.shareImage(
                        shareUrl, "bdarticle", "timeline", CommentListActivity2.this, art_typeid,self_typeid,backvalue);
            }else {
                ShareHelper2.shareImage(
                        mArticalVideoId, "bdarticle", "system", shareUrl, catid, sharetitle, sharecontext, sharepic, bdexperience,
                        CommentListActivity2.this, art_typeid,self_typeid,backvalue);
            }

        }
    }

    /**
     * Unlike the shareTo methods, the non-normal path does not check sharetitle and always calls
     * the full form of ShareHelper2.
     */
    private void copyLink(){
        if ("normal".equals(shareType)) {
            ShareHelper.shareUrlCopy("", mArticalVideoId, mType, "copylink", CommentListActivity2.this, "");
        } else {
            ShareHelper2.copyShareUrl(
                    mArticalVideoId, "bdarticle", "copylink", shareUrl, catid, sharetitle, sharecontext, sharepic, bdexperience,
                    CommentListActivity2.this, art_typeid,self_typeid,backvalue);
        }
    }

    /**
     * Every row tap first checks the tourist flag. The reply and like branches cast the row at
     * position to CommentListBean, so they assume the tapped row is a comment. The size check
     * stops a position beyond the list from being read.
     */
    @Override
    public void onRecyclerViewClick(View v, int position) {
        //判断游客状态
        if (touristFlag == 0) {
            //提示用户登陆
            DeviceUtils2.showToast("请您登录");
            ActivityNavigator.getInstance().openLoginActivity(this);
        } else {
            switch (v.getId()) {
                case R.id.comment_content:
                case R.id.comment_header:
                case R.id.comment_nick:
                case R.id.comment_reply_layout:

                    if (dataList.size() > position){
                        CommentListBean commentListBean = (CommentListBean) dataList.get(position);
                        if (commentListBean != null){
                            // The pid is kept in a field because the dialog's send callback reads
                            // replyPid only when the user presses send.
                            replyPid =commentListBean.getPid();
                            showCommentDialog(2, "回复: " + commentListBean.getUname(), position, commentListBean.getOpenid());
                        }
                    }
                    break;
                case R.id.comment_zan_layout:
                    //点赞评论
                    if (dataList.size() > position){
                        CommentListBean commentListBean = (CommentListBean) dataList.get(position);
                        if (commentListBean != null){
                            int pid = commentListBean.getPid();
                            //判断现在点赞状态
                            if (commentListBean.isCommentUp() == 0){
                                //未点赞
                                zanComment(position, pid);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Posts the article id and comment pid. Any parsed reply shows its message. On "ok", the row
     * at position is marked as liked, its count goes up by one (4 becomes 5), and only that row is
     * redrawn.
     */
    private void zanComment(final int position, int pid) {
        NativeVideoCommentZanRequest zanRequest = new NativeVideoCommentZanRequest(
                mArticalVideoId, pid);
        zanRequest.setOpenid(CommonUtils.getLoginName());
        String json = new Gson().toJson(zanRequest);
        org.xutils.http.RequestParams zanCommentRequest = new RequestParams(AppUrl
                .getHOST() + AppUrl.APP_COMMENT_ZAN_URL);
        zanCommentRequest.addBodyParameter("jsondata", json);
        Logger.infoWithTag(TAG, "点赞url = " + AppUrl.getHOST() + AppUrl
                .APP_COMMENT_ZAN_URL + "?jsondata=" + json);
        HttpUtils.getInstance().request(zanCommentRequest, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 点赞 result = " + result);
                NativeVideoCommentZanResponse zanResponse = new Gson().fromJson(result,
                        NativeVideoCommentZanResponse.class);
                if (zanResponse != null){
                    //给出提示
                    DeviceUtils2.showToast(zanResponse.getRtn_msg());
                    if (zanResponse.getRet().equals("ok")) {
                        //点赞成功修改界面
                        CommentListBean commentListBean = (CommentListBean) dataList.get(position);
                        if (commentListBean != null) {
                            commentListBean.setIsCommentUp(1);
                            commentListBean.setAllup(commentListBean.getAllup() + 1);
                            commentAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isCancelled) {
                // A network failure is only logged, and the row keeps its unliked state.
                Logger.infoWithTag(TAG, "onFailed: 点赞失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Pid of the comment being replied to, or 0 for a top-level comment. It is set before a dialog
     * opens and cleared by sendComment5 after being read.
     */
    private int replyPid;

    /**
     * 关闭当前界面
     */
    private void closeActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the toast only if one was stored in the toast field.
        super.onDestroy();
        resumed = false;
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * commentId gives the dialog its level, 1 or 2. The level that reaches sendComment5 is the
     * inputType the dialog reports back, and position and openId are captured for the reply path.
     */
    private void showCommentDialog(int commentId, String commentText, final int position, String openId) {
        BottomCommentDialog dialog = new BottomCommentDialog(commentId, commentText, new BottomCommentDialog.SendListener() {
            @Override
            public void sendComment(int inputType, String text) {
                // replyPid is read when the user sends, so it holds the value set just before this
                // dialog opened.
                sendComment5(inputType, replyPid, text, position, openId);
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.add(dialog, "comment");
        ft.commitAllowingStateLoss();
    }

    /**
     * 添加评论(级别1 和 级别2)
     */
    private void sendComment5(final int level, int upCommentId, final String content, final int position, String upOpenid) {
        replyPid = 0;
        VideoAddCommentRequestEntity videoAddCommentRequestEntity = new VideoAddCommentRequestEntity();
        videoAddCommentRequestEntity.setOpenid(CommonUtils.getLoginName());
        videoAddCommentRequestEntity.setArtid(mArticalVideoId);
        videoAddCommentRequestEntity.setContent(content);
        videoAddCommentRequestEntity.setLevel(level);
        videoAddCommentRequestEntity.setUp_commentid(upCommentId);
        videoAddCommentRequestEntity.setUpcomment_openid(upOpenid);

        if (itemType != null) {
            if (itemType.equals("baidu")){
                videoAddCommentRequestEntity.setArt_type(1);
            }else {
                videoAddCommentRequestEntity.setArt_type(0);
            }
        }else {
            videoAddCommentRequestEntity.setArt_type(0);
        }

        String json = new Gson().toJson(videoAddCommentRequestEntity);

        org.xutils.http.RequestParams addCommentRequest = new RequestParams(AppUrl
                .getHOST() + AppUrl.APP_ADD_COMMENT_URL);
        addCommentRequest.addBodyParameter("jsondata", json);
        Logger.infoWithTag(TAG, "增加评论 url = " + AppUrl.getHOST() + AppUrl
                .APP_ADD_COMMENT_URL + "?jsondata=" + json);
        HttpUtils.getInstance().request(addCommentRequest, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Any successful HTTP reply shows the list before the body is parsed, so a first
                // comment on an empty article becomes visible.
                emptyLayout.setVisibility(View.GONE);
                springView.setVisibility(View.VISIBLE);
                Logger.infoWithTag(TAG, "添加" + level + "级评论成功 result = " + result);
                //成功后隐藏输入法
                View decorView = getWindow() != null ? getWindow().getDecorView() : null;
                if (decorView != null) {
                    hideInput(CommentListActivity2.this, decorView);
                }

                // The level selects the response class. The list changes only when ret is "ok" and
                // at least one comment comes back.
                if (level == 1) {
                    NativeVideoDetailAddCommentResponse addCommentResponse = new Gson().fromJson(result,
                            NativeVideoDetailAddCommentResponse.class);
                    if (addCommentResponse != null) {
                        if (addCommentResponse.getRet().equals("ok")) {
                            if (addCommentResponse.getComments() != null &&
                                    addCommentResponse.getComments().size() > 0) {
                                NativeVideoDetailAddCommentResponse.CommentsBean commentsBean = addCommentResponse.getComments().get(0);
                                // is_account and profit from the reply decide between the reward
                                // dialog and a plain toast.
                                addCommentToList(addCommentResponse.getIs_account(), addCommentResponse.getProfit(), content);
                            }
                        }
                    }
                } else if (level == 2) {
                    NativeVideoDetailAddCommentTwoResponse addCommentResponse2 = new Gson().fromJson(result,
                            NativeVideoDetailAddCommentTwoResponse.class);

                    if (addCommentResponse2 != null) {
                        if (addCommentResponse2.getRet().equals("ok")) {
                            if (addCommentResponse2.getComments() != null &&
                                    addCommentResponse2.getComments().size() > 0) {
                                NativeVideoDetailAddCommentTwoResponse.CommentsBean commentsBean = addCommentResponse2.getComments().get(0);
                                addChildComment(addCommentResponse2.getIs_account(), addCommentResponse2.getProfit(), upCommentId, content,position);
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isCancelled) {
                // A failed send is only logged, and the typed text is not kept.
                Logger.infoWithTag(TAG, "onFailed: 添加" + level + "级评论失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 隐藏输入法
     *
     * @param context
     * @param view
     */
    public void hideInput(Context context, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a local row from the sent text and the stored user name and picture, with zero
     * counts, no children and pid 0. The row is inserted just before the first CommentListBean
     * whose grade is 0; if there is none, it is appended. Example: beans at 0 (grade 1) and 2
     * (grade 0) with a placeholder at 1 give an insert at 2.
     */
    private void addCommentToList(int isAccount, int profit, String content) {
        CommentListBean commentListBean = new CommentListBean();

        Logger.infoWithTag(TAG, "addCommentOneListData: profit = " + profit);

        // An isAccount of 1 shows the reward dialog with the profit; any other value shows a plain
        // success toast.
        if (isAccount == 1) {
            showRewardDialog(1, profit);
        } else {
            Logger.infoWithTag(TAG, "addCommentOneListData: 添加评论成功 ");
            DeviceUtils2.showToast("添加评论成功~");
        }

        commentListBean.setAllcomment(0);
        commentListBean.setAllup(0);
        commentListBean.setTimeago("刚刚");
        commentListBean.setUsertype("手机网友");
        commentListBean.setIsCommentUp(0);
        // The local row carries pid 0, and a reply to it later passes that 0 as replyPid.
        commentListBean.setPid(0);
        commentListBean.setArticleid(mArticalVideoId);
        commentListBean.setChildComment(null);
        commentListBean.setContent(content);
        commentListBean.setItem_type("comment");
        commentListBean.setUname(CommonUtils.getUserName() + "");
        commentListBean.setUpic(CommonUtils.getUserHeaderUrl() + "");
        //区分一级评论查看是否已经加载了一级评论
        boolean isHasCommentData = false;
        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            // Rows that are not CommentListBean, such as ad placeholders, are skipped when looking
            // for the insert point.
            if (!(dataList.get(i) instanceof CommentListBean)) continue;
            CommentListBean bean = (CommentListBean) dataList.get(i);
            int grade = bean.getGrade();
            if (grade == 0) {
                //判断是否已经加载了评论内容
                isHasCommentData = true;
                position = i;
                break;
            }
        }

        if (isHasCommentData) {
            //已经加载了评论内容
            dataList.add(position, commentListBean);

            Logger.infoWithTag(TAG, "for-->addCommentOneListData: isHasCommentData = " + position);
            if (commentAdapter != null) {
                //刷新界面
                commentAdapter.notifyDataSetChanged();
            }

        } else {
            //没有加载评论内容
            dataList.add(commentListBean);
            if (commentAdapter != null) {
                //刷新界面
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds the reply as the first child of the row at position, creating the child list when it is
     * null or empty, and raises that row's comment count by one. Only that row is redrawn. An
     * exception, such as a failed cast, is caught and skips the whole update.
     */
    private void addChildComment(int isAccount, int profit, int upCommentId, String content,int position){
        //需要刷新单个Item

        CommentsBean childCommentListBean = new CommentsBean();

        if (isAccount == 1){
            showRewardDialog(1, profit);
        }else {
            DeviceUtils2.showToast("回复成功~");
        }

        try {
            childCommentListBean.setArticleid(mArticalVideoId);
            childCommentListBean.setContent(content);
            childCommentListBean.setItem_type("");
            childCommentListBean.setPid(0);
            childCommentListBean.setUname(CommonUtils.getUserName() + "");
            childCommentListBean.setUpic(CommonUtils.getUserHeaderUrl() + "");

            CommentListBean commentListBean = (CommentListBean) dataList.get(position);
            if (commentListBean != null){
                commentListBean.setAllcomment(commentListBean.getAllcomment() +1);
                if (commentListBean.getChildComment() != null &&
                        commentListBean.getChildComment().size() > 0){
                    commentListBean.getChildComment().add(0,childCommentListBean);
                }else {
                    List<CommentsBean> childComment = new ArrayList<>();
                    childComment.add(childCommentListBean);
                    commentListBean.setChildComment(childComment);
                }
            }
        // The redraw sits inside the try, so it is skipped when the update above throws.
        commentAdapter.notifyItemChanged(position);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Holds the most recently built reward dialog, whether or not it was shown.
     */
    NativeRewardDialog rewardDialog;
    /**
     * The dialog is always built, but it is committed only while the screen is resumed and not
     * finishing. Otherwise the reward is logged and dropped, not queued for later.
     */
    private void showRewardDialog(int showType, int profit) {
        try {
            rewardDialog = new NativeRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("showType", showType);
            bundle.putInt("profit", profit);

            rewardDialog.setArguments(bundle);
            //界面处于前台时才弹出奖励框
            if (resumed && !isFinishing()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                ft.add(rewardDialog, "readRewardDialog");
                ft.commitAllowingStateLoss();
            } else {
                Logger.infoWithTag(TAG,"showNoramlRewardDialog: 还不能弹奖励...");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts page tracking, marks the screen as resumed and reads the tourist flag again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CommentPage"); //统计页面
        resumed = true;
        touristFlag = SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0);
    }

    /**
     * Ends the page tracking started in onResume and blocks reward dialogs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CommentPage");
        resumed = false;
    }

    /**
     * Clears resumed again, as onPause already did.
     */
    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
    }

    /**
     * Mirrors the local database's collected state. It is set in initData and flipped on each tap
     * of the collect icon.
     */
    private boolean collected = false;



    /**
     * 点击事件  -- 收藏
     */
    private void collectArticle(){
        ApiRequests.collectArticle(mArticalVideoId,itemType,outparam, new ApiCallbacks.CollectCallback() {
            @Override
            public void onSuccess(CollectArticalVideoResponse collectArticalVideoResponse) {

            }

            @Override
            public void onFailed(Throwable ex) {
                Logger.infoWithTag("CommentListActivity2","添加收藏失败:" + ex.getMessage());
            }
        });
    }


    /**
     * Same pattern as the other ad loaders: request one ad, and on success set its type from
     * ad_pic_mode when that is non-empty and not "0", copy appid when it is non-empty, then
     * replace the placeholder at position. A failure is logged and the placeholder stays.
     */
    public  void loadGdtApiAd(final CommentListBean commentListBean, final  int position){
        AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, commentListBean.getAd_bundleld(),commentListBean.getAd_appid(),
                commentListBean.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqSuccess(final NativeAdItem adItem) {
                        if (null != adItem) {
                            //按下发的图片模式设置广告样式
                            if (!TextUtils.isEmpty(commentListBean.getAd_pic_mode())
                                    && !commentListBean.getAd_pic_mode().equals("0")) {
                                // Requires ad_pic_mode to be numeric here: unlike
                                // loadToutiaoSdkAd, this parse has no fallback.
                                adItem.setAdType(Integer.parseInt(commentListBean.getAd_pic_mode()));
                            }
                            if (!TextUtils.isEmpty(commentListBean.getAd_appid())){
                                adItem.setAppId(commentListBean.getAd_appid());
                            }
                            commentAdapter.replaceAdAt(position, adItem);
                        }
                    }
                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                    }
                });
    }

    /**
     * Loads through a different entry point that takes only appid and posid. The success handling
     * is the same as in the api loader.
     */
    public  void loadGdtSdkAd(final CommentListBean commentListBean, final  int position){
        AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, commentListBean.getAd_appid()
                ,commentListBean.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
                    @Override
                    public void onADReqSuccess(final GdtVideoAd adItem) {
                        if (null != adItem) {
                            //按下发的图片模式设置广告样式
                            if (!TextUtils.isEmpty(commentListBean.getAd_pic_mode())
                                    && !commentListBean.getAd_pic_mode().equals("0")) {
                                adItem.setAdType(Integer.parseInt(commentListBean.getAd_pic_mode()));
                            }
                            if (!TextUtils.isEmpty(commentListBean.getAd_appid())){
                                adItem.setAppId(commentListBean.getAd_appid());
                            }
                            commentAdapter.replaceAdAt(position, adItem);
                        }
                    }
                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                    }
                });
    }

    /**
     * Passes appid, posid and the fixed values 690 and 388 to the feed loader.
     */
    public  void loadToutiaoApiAd(final CommentListBean commentListBean, final  int position){
        AdLibRegistry.getFeedApi().loadAd(mContext, commentListBean.getAd_appid(), commentListBean.getAd_posid(),
                690,388,new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqSuccess(ImageAd adItem) {
                        if (null != adItem) {
                            //按下发的图片模式设置广告样式
                            if (!TextUtils.isEmpty(commentListBean.getAd_pic_mode())
                                    && !commentListBean.getAd_pic_mode().equals("0")) {
                                adItem.setAdType(Integer.parseInt(commentListBean.getAd_pic_mode()));
                            }
                            if (!TextUtils.isEmpty(commentListBean.getAd_appid())){
                                adItem.setAppId(commentListBean.getAd_appid());
                            }
                            commentAdapter.replaceAdAt(position, adItem);
                        }
                    }
                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest","onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                    }
                });
    }

    public  void loadToutiaoSdkAd(final CommentListBean commentListBean, final  int position){
        // The toutiao sdk request takes ad_pic_mode as a size code. An empty or non-numeric field
        // is taken as 0, which asks for the default size and keeps the ad's own picture mode.
        String mode = commentListBean.getAd_pic_mode();
        final int picMode = !TextUtils.isEmpty(mode) && TextUtils.isDigitsOnly(mode) ? Integer.parseInt(mode) : 0;
        AdLibRegistry.getToutiaoApi().loadFeedAd(mContext, commentListBean.getAd_posid(),
                picMode,new AdCallbacks.FeedCallback<TtNativeAd>() {
                    @Override
                    public void onADReqSuccess(TtNativeAd adItem) {
                        if (null != adItem) {
                            //按下发的图片模式设置广告样式
                            if (!TextUtils.isEmpty(commentListBean.getAd_pic_mode())
                                    && !commentListBean.getAd_pic_mode().equals("0")) {
                                // Reuses the already parsed picMode. Because the check only
                                // rejects empty and "0", a non-numeric mode such as "abc" sets
                                // type 0 here.
                                adItem.setAdType(picMode);
                            }
                            if (!TextUtils.isEmpty(commentListBean.getAd_appid())){
                                adItem.setAppId(commentListBean.getAd_appid());
                            }
                            commentAdapter.replaceAdAt(position, adItem);
                        }
                    }
                    @Override
                    public void onADReqFailed(String errMsg) {
                    }
                });
    }

    /**
     * Passes appid, posid, the stored user name and the device id; no context is given. Besides
     * the usual type and appid, the loaded ad also receives the advert entry's profit.
     */
    public  void loadZyApiAd(final CommentListBean commentListBean, final  int position){
        AdLibRegistry.getDirectAdApi().loadAd(commentListBean.getAd_appid(),commentListBean.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(),
                "username",""), DeviceUtils.getDeviceId(MyApplication.getAppContext()),
                new AdCallbacks.DirectAdCallback(){
                    @Override
                    public void onADReqSuccess(Object adItem){
                        // The zy callback hands over an untyped object. It is cast to ZyAd here, so
                        // the loader must deliver that type.
                        onZyAdReady((ZyAd) adItem);
                    }
                    // Helper on the anonymous callback. Only onADReqSuccess above calls it.
                    public void onZyAdReady(ZyAd adItem) {
                        if (null != adItem) {
                            //按下发的图片模式设置广告样式
                            if (!TextUtils.isEmpty(commentListBean.getAd_pic_mode())
                                    && !commentListBean.getAd_pic_mode().equals("0")) {
                                adItem.setAdType(Integer.parseInt(commentListBean.getAd_pic_mode()));
                            }
                            if (!TextUtils.isEmpty(commentListBean.getAd_appid())){
                                adItem.setAppId(commentListBean.getAd_appid());
                            }
                            // Copies the server's profit for this advert onto the ad before it
                            // replaces the placeholder.
                            adItem.setProfit(commentListBean.getProfit());
                            commentAdapter.replaceAdAt(position, adItem);
                        }
                    }
                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                    }
                });
    }

    /**
     * Passes appid and posid together with the page title, content category, content label and
     * user sex values held by MyApplication.
     */
    public void loadBaiduSdkAd(final CommentListBean commentListBean, final int position){
        AdLibRegistry.getBaiduSdk().loadFeedAd(mContext,commentListBean.getAd_appid(), commentListBean.getAd_posid(),
                MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),MyApplication.getCONTENT_LABEL(),
                MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                    @Override
                    public void onADReqSuccess(final BrandAdItem adItem) {
                        if (null != adItem) {
                            //按下发的图片模式设置广告样式
                            if (!TextUtils.isEmpty(commentListBean.getAd_pic_mode())
                                    && !commentListBean.getAd_pic_mode().equals("0")) {
                                adItem.setAdType(Integer.parseInt(commentListBean.getAd_pic_mode()));
                            }
                            if (!TextUtils.isEmpty(commentListBean.getAd_appid())){
                                adItem.setAppId(commentListBean.getAd_appid());
                            }
                            commentAdapter.replaceAdAt(position, adItem);
                        }
                    }
                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                    }
                });

    }

    /**
     * Posts the article id to "share/minishare.action". On "ok", every shareItem field goes to
     * ShareHelper3.shareMiniProgram; any other ret shows rtn_msg in a toast.
     */
    public void requestMiniVideoShare() {
        Logger.errorWithTag("视频分享", "开始");
        final MiniVideoShareRequest request = new MiniVideoShareRequest();
        request.setArtid(mArticalVideoId);
        String json = new Gson().toJson(request);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "share/minishare.action");
        requestParams.addBodyParameter("jsondata", json);

        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String receiver) {
                Logger.errorWithTag("视频分享", "请求成功：" + receiver);
                MiniVideoShareResponse response = new Gson().fromJson(receiver, MiniVideoShareResponse.class);
                if (response != null) {
                    // Assumes an "ok" reply carries shareItem, because its getters are called
                    // without a null check.
                    if (response.getRet().equals("ok")) {
                        ShareHelper3.getInstance().shareMiniProgram(
                                response.getShareItem().getType(), response.getShareItem().getAppid(), response.getShareItem().getAppkey(),
                                response.getShareItem().getXcxid(), response.getShareItem().getXcxpath(), response.getShareItem().getXcxtitle(),
                                response.getShareItem().getXcxdesc(), response.getShareItem().getShareImage());
                    } else {
                        ToastUtil.show(response.getRtn_msg());
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isCancelled) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
