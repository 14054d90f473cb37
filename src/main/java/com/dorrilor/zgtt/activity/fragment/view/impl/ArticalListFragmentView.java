package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bytedance.bdtracker.aha;
import com.bytedance.bdtracker.ahg;
import com.bytedance.bdtracker.arq;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.entity.ArticalRefreashEntity;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.entity.UserUnlikeReasonEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.BottomMenuResponse;
import com.dorrilor.zgtt.net.response.UserUnlikeWorldResponse;
import com.dorrilor.zgtt.utils.ECLog;
import com.dorrilor.zgtt.widget.BaseRecyclerView;
import com.dorrilor.zgtt.widget.dialog.NewsDelPop;
import com.dorrilor.zgtt.widget.smimer.Shimmer;
import com.dorrilor.zgtt.widget.smimer.ShimmerTextView;
import com.liaoinstan.springview.widget.SpringView;
import com.ixvotix.sdk.Oapi.ZadSdkApi;
import com.ixvotix.sdk.Oapi.work.ZadFeedDataWorker;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 文章列表
 *
 */

public class ArticalListFragmentView extends BaseFragment implements
        View.OnClickListener, ahg, SpringView.b {
    private final String TAG = "ArticalListContent";
    private String channelId;
    private String channelId2;
    private MainActivity mActivity;
    private Context mContext;
    private SpringView springView;
    private arq dataProvider;
    private aha presenter;
    private BaseRecyclerView recyclerView;
    private List<UserUnlikeWorldResponse.DataBean> unlikeReasons;
    private ShimmerTextView loadingTextView;
    private LinearLayout loadingLayout;
    private RelativeLayout messageLayout;
    private LinearLayoutManager mLayoutManager;
    private TextView messageNumText;
    private Shimmer shimmer = null;
    private LinearLayout emptyLayout;
    private ImageView floatImageFirst;
    private ImageView floatImageSecond;
    private ImageView floatImageThird;
    private ImageView floatImageFourth;
    private ImageView floatImageFifth;
    private ImageView floatImageSixth;
    private boolean isShown = false;
    private AnimatorSet hideAnimator = null;
    private NewsDelPop newsDelPop;
    private TextView tipView;
    private AnimatorSet showAnimator = null;

    private boolean adLoaded = false;

    //广告部分
    private ZadFeedDataWorker adWorker;
    private List<AdvertEntity> adverts;

    private int floatIndex = -1;
    private int pageIndex = 1;
    private final int pageSize = 50;
    private ArticleListAdapter adapter = null;
    private ArrayList<Object> mDataset = null;
    private int adPosition = 0;
    private AdvertEntity advert = null;
    private AdvertEntity replaceAdvert = null;
    private boolean isRequesting = false;
    private ArrayList<NewArticleEntity> articleList;
    private String articleId = "0";

    boolean isLoading;
    private int lastPosition = 0;
    private final int articlevideo = 0;
    private boolean canLoadMore = true;


    private BottomMenuResponse.DatasBean.SwiperBarBean swiperBarBean = null;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Message 1 carries the list position in arg1 and a UserUnlikeReasonEntity in obj. A
            // null obj is ignored.
            if (message.what == 1) {
                ECLog.d("ArticalListContent", "\u6536\u5230\u5c4f\u853d\u8bcd-\u51c6\u5907\u663e\u793a");
                int position = message.arg1;
                UserUnlikeReasonEntity reasonEntity = (UserUnlikeReasonEntity) message.obj;
                if (reasonEntity != null) {
                    View view = reasonEntity.getView();
                    ArticalListFragmentView.this.showUnlikeReasons(view, reasonEntity.getList(), position);
                }
            }
        }
    };

    @Subscribe
    public void refreshArticalListData(ArticalRefreashEntity entity) {
        ECLog.e(TAG, "entity.getRefreashType() = " + entity.getRefreashType());
        // The type "artical" asks this list to refresh. Any other value is treated as a channel id
        // and stored through setChannelId instead.
        if (entity.getRefreashType().equals("artical")) {
            // The visible fragment always refreshes. A hidden one refreshes only when its
            // channelId is non-empty and equals the id from its arguments. Either way, springView
            // and mDataset must already exist, so an event that arrives before the view and data
            // are set up does nothing.
            if (getUserVisibleHint()) {
                if (springView != null && mDataset != null) {
                    springView.BA();
                    if (recyclerView != null) {
                        // After the pull-to-refresh starts, the list jumps back to the first item
                        // so the refreshed content is seen from the top.
                        recyclerView.scrollToPosition(0);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(channelId) && channelId.equals(channelId2)) {
                    if (springView != null && mDataset != null) {
                        springView.BA();
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                        }
                    }
                }
            }
        } else {
            setChannelId(entity.getRefreashType());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // This assumes the host is a MainActivity; attaching to any other activity throws
        // ClassCastException here.
        mActivity = (MainActivity) mContext;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ECLog.e("-----------onCreate---------");
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId2 = bundle.getString("mArticalTypeId");
            ECLog.i(">>>>>>", "onCreate: mArticalTypeId = " + channelId2);

            swiperBarBean = (BottomMenuResponse.DatasBean.SwiperBarBean) bundle.getSerializable("homeAD");
            if (swiperBarBean != null && swiperBarBean.getLocalsite() !=null && !"".equals(swiperBarBean.getLocalsite())) {
                try {
                    // localsite must be a decimal integer; any parse failure leaves floatIndex at
                    // -1.
                    floatIndex = Integer.parseInt(swiperBarBean.getLocalsite());
                    ECLog.e("ArticalListContent", "localSite = "+ floatIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                    floatIndex = -1;
                }

            }
            floatIndex = -1;
            try {
                // EventBus throws if the same subscriber registers twice, so registration is
                // checked first. Any exception from registering is ignored.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } catch (Exception exception) {
            }

            //获取广告
            loadFeedAd();
        }
    }

    private void loadFeedAd(){
        //获取新闻间隙广告
        adWorker = ZadSdkApi.getFeedDataAdWorker(getActivity(),
                new FeedDataAdObserver(), "ZAD_FEED_AD_SLOT_ID");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_artical_list_new, container, false);
    }
}
