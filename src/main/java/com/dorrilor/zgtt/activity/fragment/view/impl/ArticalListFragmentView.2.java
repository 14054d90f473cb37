package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.bdtracker.aaw;
import com.bytedance.bdtracker.aax;
import com.bytedance.bdtracker.aha;
import com.bytedance.bdtracker.ahc;
import com.bytedance.bdtracker.ahg;
import com.bytedance.bdtracker.arp;
import com.bytedance.bdtracker.arq;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.net.request.SlideReportRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.ArtListResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.LinkJumper;
import com.dorrilor.zgtt.proconfig.SlideReporter;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.BaseRecyclerView;
import com.dorrilor.zgtt.widget.MyDividerItemDecoration;
import com.dorrilor.zgtt.widget.dialog.NewsDelPop;
import com.dorrilor.zgtt.widget.smimer.Shimmer;
import com.dorrilor.zgtt.widget.smimer.ShimmerTextView;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 文章列表Fragment
 */
@SuppressWarnings("unchecked")
public class ArticalListFragmentView extends BaseFragment
		implements View.OnClickListener, ahg, SpringView.b {

	private boolean canLoadMore;
	private Context mContext;
	private MainActivity mActivity;
	private TextView tipView;
	private SpringView springView;
	private LinearLayout emptyLayout, bottomLayout;
	private ShimmerTextView loadingTextView;
	private BaseRecyclerView recyclerView;
	private ArticleListAdapter adapter;
	private arq dataProvider;
	private LinearLayoutManager mLayoutManager;
	private aha presenter;

	/**
	 * Sent as a string page argument with every list request.
	 */
	private int pageIndex = 0;
	/**
	 * floatIndex picks which floating icon follows the scroll state; -1 means none.
	 */
	private int lastPosition = 0, floatIndex;
	private Shimmer shimmer;
	private String channelId2, articleId;
	private ArrayList<NewArticleEntity> articleList;
	/**
	 * Holds mixed row types. Only NewArticleEntity rows respond to clicks and dislikes.
	 */
	private ArrayList<Object> mDataset;

	private AdvertEntity replaceAdvert;
	private NewsDelPop newsDelPop;

	private RelativeLayout messageLayout;// 消息提醒
	private TextView messageNumText;

	/**
	 * Set before loadMore so repeated scroll-state callbacks at the threshold do not start a
	 * second load.
	 */
	boolean isLoading = false;
	private ImageView firstIcon, floatImageSecond, floatImageThird, floatImageFourth, fifthIcon, floatImageSixth;

	@Override
	public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		// These broadcast actions are registered before any view work, so they can arrive as soon
		// as the view exists.
		regBroadcastRecv("act_click_qiandao_", "act_back_time_stop", "act_user_touch_back_");
		mDataset = new ArrayList();
		articleList = new ArrayList();
		springView = (SpringView) rootView.findViewById(R.id.sm_artical_list_layout);
		tipView = (TextView) rootView.findViewById(R.id.refreash_engine_toast_text);
		recyclerView = (BaseRecyclerView) rootView.findViewById(R.id.rv_artical_list_view);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_artical_content_data_empty);
		bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_artical_content_loading_layout);
		loadingTextView = (ShimmerTextView) rootView.findViewById(R.id.smimer_artical_content_loading_txt);
		firstIcon = (ImageView) rootView.findViewById(R.id.image_artical_list_f_01);
		floatImageSecond = (ImageView) rootView.findViewById(R.id.image_artical_list_f_02);
		floatImageThird = (ImageView) rootView.findViewById(R.id.image_artical_list_f_03);
		floatImageFourth = (ImageView) rootView.findViewById(R.id.image_artical_list_f_04);
		fifthIcon = (ImageView) rootView.findViewById(R.id.image_artical_list_f_05);
		floatImageSixth = (ImageView) rootView.findViewById(R.id.image_artical_list_f_06);

		firstIcon.setOnClickListener(this);
		floatImageSecond.setOnClickListener(this);
		floatImageThird.setOnClickListener(this);
		floatImageFourth.setOnClickListener(this);
		fifthIcon.setOnClickListener(this);
		floatImageSixth.setOnClickListener(this);

		messageLayout = (RelativeLayout) rootView.findViewById(R.id.message_view);
		messageNumText = (TextView) rootView.findViewById(R.id.message_num);

		shimmer = new Shimmer();
		// The shimmer runs on the loading text from the start. The empty-view retry restarts it
		// only if it has stopped.
		shimmer.start(loadingTextView);

		presenter = new ahc(this);

		// Vertical and not reversed, so adapter position 0 is the top row.
		mLayoutManager = new LinearLayoutManager(mContext);
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mLayoutManager.setReverseLayout(false);
		recyclerView.setLayoutManager(mLayoutManager);
		MyDividerItemDecoration MyDividerItemDecoration =
				new MyDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
		recyclerView.addItemDecoration(MyDividerItemDecoration);
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		// per-channel max fling velocity, applied to the list via reflection
		String velocity = SpUtils.getString(MyApplication.getAppContext(), "sp_recycler_view_velocity", "");
		if (!velocity.equals("")) {
			try {
				JSONArray array = JSONArray.parseArray(velocity);

				for (int i = 0; i < array.size(); i++) {
					JSONObject obj = array.getJSONObject(i);
					String id = obj.getString("id");
					int velocityStr = obj.getInteger("velocity");

					// Each entry is expected as {"id": channel, "velocity": int}. Only the entry
					// whose id matches this channel is applied, and a later match overwrites an
					// earlier one. Bad JSON or a missing "velocity" (null unboxing) throws, and
					// the catch leaves the default fling velocity in place.
					if (channelId2.equals(id)) {
						// getDeclaredField looks only at fields declared on the runtime class
						// itself, not inherited ones. If the field is not there, the lookup throws
						// and is swallowed below.
						Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
						field.setAccessible(true);
						field.set(recyclerView, velocityStr);
					}
				}
			} catch (Exception e) {
			}
		}
		// The adapter receives both lists plus the channel id. mDataset is the one this fragment
		// indexes by position.
		adapter = new ArticleListAdapter(mDataset, articleList, mContext, true, channelId2);
		recyclerView.setAdapter(adapter);
		adapter.setListener(new ArticleListAdapter.FeedActionListener() {
			@Override public void onWealStimulateClick(String baoLianId,int index) {
				RewardVideoUtils.requestRewardVideo(mContext, 1);
				AdReportApi.uploadListReport("weal_stimulate", channelId2, "", baoLianId,index);
			}

			@Override public void onWealGaojiaClick(String baoLianId,int index) {
				ActivityNavigator.getInstance().openFuliActivity(mActivity);
				AdReportApi.uploadListReport("weal_gaojia", channelId2, "", baoLianId,index);
			}

			@Override public void onAdvertReport(String baoLianId, String id, String url,int index) {

				// Unlike the other reports, the first argument here is the item's baoLianId rather
				// than channelId2.
				AdReportApi.uploadListReport("advert", baoLianId, id, url,index);
			}

			@Override public void onAdvertReplace(int placement, int itemType, String target, String advtid, int channel) {
				// Replacement requests are ignored until a replacement advert has been loaded into
				// replaceAdvert.
				if (replaceAdvert != null) {
					loadReplaceAdvert(placement, itemType, target, advtid, channel);
				}
			}

			@Override public void onTopActivityClick(String link, String title) {
				MobclickAgent.onEvent(mContext, "home_top_activity");
				LinkJumper.getInstance().openLink(getActivity(), link, title);
			}

			@Override public void onTopNoticeClick(String link, String title) {
				MobclickAgent.onEvent(mContext, "home_top_notice");
				LinkJumper.getInstance().openLink(getActivity(), link, title);
			}

			@Override public void onItemClick(final View view, final int position, NewArticleEntity articleEntity) {
				// Clicks can arrive for a position that was removed since, or that holds a
				// non-article row. Both are dropped here, so the casts of mDataset.get(position)
				// below cannot fail.
				if (mDataset.size() <= position || !(mDataset.get(position) instanceof NewArticleEntity)) {
					return;
				}
				if (articleEntity.getItem_type().equals("article")) {
					MyApplication.setPAGE_TITLE(articleEntity.getArt_title());
					MyApplication.setCONTENT_CATEGORY(articleEntity.getArt_typename());

					MyApplication.setCONTENT_LABEL(articleEntity.getArtTag());
					Logger.debugWithTag("打开文章", "mbean.getIsexternal() =" +articleEntity.getIsexternal());

					if(articleEntity.getArt_stick()==1)
					{
						//置顶文章点击
						if (articleEntity.getIsexternal()==1)
						{
							MobclickAgent.onEvent(mContext, "art_artitem_click");
							Logger.errorWithTag("ArticalListContent", "OnItemClick() returned: " + articleEntity.getPlatfrom_id());
							ActivityNavigator.getInstance().openZDWebView(mActivity, "" + articleEntity.getSource_url(),0,"" + articleEntity.getArt_id());
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);
						}else {
							if(articleEntity.getOpen_url() != null && !"".equals(articleEntity.getOpen_url())){
								Logger.error("-----mLoadUrl:"+ articleEntity.getOpen_url());
								// scene_type is appended with "&", so open_url must already carry
								// a query string. An empty or null open_url opens nothing, but the
								// click is still counted and stored in history.
								ActivityNavigator.getInstance().openZDWebView(mActivity, articleEntity.getOpen_url()+"&scene_type="+articleEntity.getScene_type(), 0, "" + articleEntity.getArt_id());
							}
							MobclickAgent.onEvent(mContext, "art_artitem_click");

							// History is saved after navigation has started, inside a try. A
							// failure here, such as a null image_model, only skips the history
							// record and never blocks opening the article.
							try {
								ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
								mbeanDB.setArt_id(articleEntity.getArt_id());
								// The image_model "3" row style maps to the three-picture mode.
								// Every other value maps to the single-picture mode.
								mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
								if (articleEntity.getImage_model().equals("3")) {
									mbeanDB.setArt_picmode("M_TT_PB3");
								} else {
									mbeanDB.setArt_picmode("M_TL_PR");
								}
								Logger.infoWithTag("ArticalListContent", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + articleEntity.getArt_title_pic());

								mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
								mbeanDB.setArt_url(articleEntity.getOpen_url());
								mbeanDB.setArt_title(articleEntity.getArt_title());
								mbeanDB.setArt_typename(articleEntity.getArt_typename());
								mbeanDB.setVideo_source(articleEntity.getVideo_url());
								// The Article_video value tags which opener was used. Sticky web
								// articles use "0"; the other article branches use "4", "41",
								// "42", "0", "41" and "0".
								mbeanDB.setArticle_video("0");
								mbeanDB.setRequest_id(articleEntity.getRequest_id());
								mbeanDB.setScenetype(articleEntity.getScene_type());
								mbeanDB.setBackvalue(articleEntity.getBackvalue());
								mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
								JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
							} catch (Exception e) {

							}
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);
						}
					}
					else
					{
						// Non-sticky articles are routed by isexternal: 1 opens the native detail,
						// 2 the H2 detail, 3 the HFour detail, 6 an X5 web view, 7 the H2 X5
						// detail. Any other value opens a plain web view.
						if (articleEntity.getIsexternal()==1)
						{
							MobclickAgent.onEvent(mContext, "art_artitem_click");
							Logger.errorWithTag("ArticalListContent", "OnItemClick() returned: " + articleEntity.getPlatfrom_id());
							ActivityNavigator.getInstance().openNativeArticleDetailWithCatid(mActivity, channelId2, articleEntity.getArt_id(), "" + 0, articleEntity.getRequest_id(), articleEntity.getScene_type(),articleEntity.getArt_weal(), articleEntity.getCtx_data());
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);

							try {
								ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
								mbeanDB.setArt_id(articleEntity.getArt_id());
								mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
								if (articleEntity.getImage_model().equals("3")) {
									mbeanDB.setArt_picmode("M_TT_PB3");
								} else {
									mbeanDB.setArt_picmode("M_TL_PR");
								}
								Logger.infoWithTag("ArticalListContent", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + articleEntity.getArt_title_pic());

								mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
								mbeanDB.setArt_url(articleEntity.getOpen_url());
								mbeanDB.setArt_title(articleEntity.getArt_title());
								mbeanDB.setArt_typename(articleEntity.getScreen_name());
								mbeanDB.setVideo_source(articleEntity.getVideo_url());
								mbeanDB.setArticle_video("4");
								mbeanDB.setRequest_id(articleEntity.getRequest_id());
								mbeanDB.setScenetype(articleEntity.getScene_type());
								mbeanDB.setBackvalue(articleEntity.getBackvalue());
								mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
								JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
							} catch (Exception e) {

							}
							adapter.notifyItemChanged(position);
						}
						else if (articleEntity.getIsexternal()==2)
						{
							MobclickAgent.onEvent(mContext, "art_artitem_click");
							Logger.errorWithTag("ArticalListContent", "OnItemClick() returned: " + articleEntity.getPlatfrom_id());
							ActivityNavigator.getInstance().openH2ArticleDetailWithCatid(mActivity, channelId2, articleEntity.getArt_id(),  "" + 0, articleEntity.getRequest_id(), articleEntity.getScene_type(),articleEntity.getArt_weal(), articleEntity.getCtx_data());
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);

							try {
								ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
								mbeanDB.setArt_id(articleEntity.getArt_id());
								mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
								if (articleEntity.getImage_model().equals("3")) {
									mbeanDB.setArt_picmode("M_TT_PB3");
								} else {
									mbeanDB.setArt_picmode("M_TL_PR");
								}
								Logger.infoWithTag("ArticalListContent", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + articleEntity.getArt_title_pic());

								mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
								mbeanDB.setArt_url(articleEntity.getOpen_url());
								mbeanDB.setArt_title(articleEntity.getArt_title());
								mbeanDB.setArt_typename(articleEntity.getScreen_name());
								mbeanDB.setVideo_source(articleEntity.getVideo_url());
								mbeanDB.setArticle_video("41");
								mbeanDB.setRequest_id(articleEntity.getRequest_id());
								mbeanDB.setScenetype(articleEntity.getScene_type());
								mbeanDB.setBackvalue(articleEntity.getBackvalue());
								mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
								JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
							} catch (Exception e) {

							}
							adapter.notifyItemChanged(position);
						}
						else if (articleEntity.getIsexternal()==3)
						{
							MobclickAgent.onEvent(mContext, "art_artitem_click");
							Logger.errorWithTag("ArticalListContent", "OnItemClick() returned: " + articleEntity.getPlatfrom_id());
							ActivityNavigator.getInstance().openHFourArticleDetailWithCatid(mActivity, channelId2, articleEntity.getArt_id(),  "" + 0, articleEntity.getRequest_id(), articleEntity.getScene_type(),articleEntity.getArt_weal(), articleEntity.getCtx_data());
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);

							try {
								ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
								mbeanDB.setArt_id(articleEntity.getArt_id());
								mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
								if (articleEntity.getImage_model().equals("3")) {
									mbeanDB.setArt_picmode("M_TT_PB3");
								} else {
									mbeanDB.setArt_picmode("M_TL_PR");
								}
								Logger.infoWithTag("ArticalListContent", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + articleEntity.getArt_title_pic());

								mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
								mbeanDB.setArt_url(articleEntity.getOpen_url());
								mbeanDB.setArt_title(articleEntity.getArt_title());
								mbeanDB.setArt_typename(articleEntity.getScreen_name());
								mbeanDB.setVideo_source(articleEntity.getVideo_url());
								mbeanDB.setArticle_video("42");
								mbeanDB.setRequest_id(articleEntity.getRequest_id());
								mbeanDB.setScenetype(articleEntity.getScene_type());
								mbeanDB.setBackvalue(articleEntity.getBackvalue());
								mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
								JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
							} catch (Exception e) {

							}
							adapter.notifyItemChanged(position);
						}
						else if (articleEntity.getIsexternal()==6) {
							if(articleEntity.getOpen_url() != null && !"".equals(articleEntity.getOpen_url())){
								ActivityNavigator.getInstance().openX5WebView(mActivity, channelId2, articleEntity.getOpen_url()+"&scene_type="+articleEntity.getScene_type(), 0, "" + articleEntity.getArt_id(), articleEntity.getArt_weal(), articleEntity.getCtx_data());
							}
							MobclickAgent.onEvent(mContext, "art_artitem_click");

							try {
								ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
								mbeanDB.setArt_id(articleEntity.getArt_id());
								mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
								if (articleEntity.getImage_model().equals("3")) {
									mbeanDB.setArt_picmode("M_TT_PB3");
								} else {
									mbeanDB.setArt_picmode("M_TL_PR");
								}
								mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
								mbeanDB.setArt_url(articleEntity.getOpen_url());
								mbeanDB.setArt_title(articleEntity.getArt_title());
								mbeanDB.setArt_typename(articleEntity.getScreen_name());
								mbeanDB.setVideo_source(articleEntity.getVideo_url());
								mbeanDB.setArticle_video("0");
								mbeanDB.setRequest_id(articleEntity.getRequest_id());
								mbeanDB.setScenetype(articleEntity.getScene_type());
								mbeanDB.setBackvalue(articleEntity.getBackvalue());
								mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
								JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
							} catch (Exception e) {

							}
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);
						}
						else if (articleEntity.getIsexternal()==7)
						{
							MobclickAgent.onEvent(mContext, "art_artitem_click");
							Logger.errorWithTag("ArticalListContent", "OnItemClick() returned: " + articleEntity.getPlatfrom_id());
							ActivityNavigator.getInstance().openH2X5ArticleDetail(mActivity, channelId2, articleEntity.getArt_id(),  "" + 0, articleEntity.getRequest_id(), articleEntity.getScene_type(),articleEntity.getArt_weal(), articleEntity.getCtx_data());
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);

							try {
								ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
								mbeanDB.setArt_id(articleEntity.getArt_id());
								mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
								if (articleEntity.getImage_model().equals("3")) {
									mbeanDB.setArt_picmode("M_TT_PB3");
								} else {
									mbeanDB.setArt_picmode("M_TL_PR");
								}
								Logger.infoWithTag("ArticalListContent", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + articleEntity.getArt_title_pic());

								mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
								mbeanDB.setArt_url(articleEntity.getOpen_url());
								mbeanDB.setArt_title(articleEntity.getArt_title());
								mbeanDB.setArt_typename(articleEntity.getScreen_name());
								mbeanDB.setVideo_source(articleEntity.getVideo_url());
								mbeanDB.setArticle_video("41");
								mbeanDB.setRequest_id(articleEntity.getRequest_id());
								mbeanDB.setScenetype(articleEntity.getScene_type());
								mbeanDB.setBackvalue(articleEntity.getBackvalue());
								mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
								JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
							} catch (Exception e) {

							}
							adapter.notifyItemChanged(position);
						}
						else
						{
							if(articleEntity.getOpen_url() != null && !"".equals(articleEntity.getOpen_url())){
								ActivityNavigator.getInstance().openWebViewWithCatid(mActivity, channelId2, articleEntity.getOpen_url()+"&scene_type="+articleEntity.getScene_type(), 0, "" + articleEntity.getArt_id(), articleEntity.getArt_weal(), articleEntity.getRequest_id(), articleEntity.getCtx_data());
							}
							MobclickAgent.onEvent(mContext, "art_artitem_click");

							try {
								ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
								mbeanDB.setArt_id(articleEntity.getArt_id());
								mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
								if (articleEntity.getImage_model().equals("3")) {
									mbeanDB.setArt_picmode("M_TT_PB3");
								} else {
									mbeanDB.setArt_picmode("M_TL_PR");
								}
								mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
								mbeanDB.setArt_url(articleEntity.getOpen_url());
								mbeanDB.setArt_title(articleEntity.getArt_title());
								mbeanDB.setArt_typename(articleEntity.getScreen_name());
								mbeanDB.setVideo_source(articleEntity.getVideo_url());
								mbeanDB.setArticle_video("0");
								mbeanDB.setRequest_id(articleEntity.getRequest_id());
								mbeanDB.setScenetype(articleEntity.getScene_type());
								mbeanDB.setBackvalue(articleEntity.getBackvalue());
								mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
								JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
							} catch (Exception e) {

							}
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);
						}
					}
					// Reported once per article click, whichever branch opened it, using the
					// item's own list index.
					AdReportApi.uploadListReport("article", channelId2, articleEntity.getArt_id(), articleEntity.getArt_title(), articleEntity.getIndex());
				} else if (articleEntity.getItem_type().equals("advert_hd")) {
					// 点击 打开活动
					ActivityNavigator.getInstance().openDoWebView(mActivity, articleEntity.getOpen_url());
				} else if (articleEntity.getItem_type().equals("video")) {
					MyApplication.setPAGE_TITLE(articleEntity.getArt_title());
					MyApplication.setCONTENT_CATEGORY(articleEntity.getArt_typename());

					MyApplication.setCONTENT_LABEL(articleEntity.getArtTag());
					((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
					((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
					adapter.notifyItemChanged(position);

					ArtListResponse.DatasBean mbean = new ArtListResponse.DatasBean();
					mbean.setArt_url(articleEntity.getOpen_url());
					mbean.setArt_id(articleEntity.getArt_id());
					/**
					 * the title pictures come as a JSON array of image urls
					 */
					JSONArray array = JSONArray.parseArray(articleEntity.getArt_title_pic());
					mbean.setArt_pic(array.getString(0));
					mbean.setVideo_source(articleEntity.getVideo_url());

					String articleIdStr = "" + articleEntity.getArt_id();
					String videoSource = "" + articleEntity.getVideo_url();
					String artTitlePic = "" + array.getString(0);
					String artTitle = "" + articleEntity.getArt_title();

					if(articleEntity.getIsexternal()==2)
					{
						// Videos with isexternal 2 open the H2 player and are stored as "11". All
						// others open the native player and are stored as "1".
						ActivityNavigator.getInstance().openH2VideoWithCatid(mActivity, channelId2, articleIdStr, articleEntity.getRequest_id(),articleEntity.getScene_type(), true,articleEntity.getPlatfrom_id());

						try {
							ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
							mbeanDB.setArt_id(articleEntity.getArt_id());
							mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
							mbeanDB.setArt_pic(array.getString(0));
							if (articleEntity.getImage_model().equals("3")) {
								mbeanDB.setArt_picmode("M_TT_PB3");
							} else {
								mbeanDB.setArt_picmode("M_TL_PR");
							}
							mbeanDB.setArticle_video("11");
							mbeanDB.setArt_url(articleEntity.getOpen_url());
							mbeanDB.setArt_title(articleEntity.getArt_title());
							mbeanDB.setArt_typename(articleEntity.getArt_typename());
							mbeanDB.setVideo_source(articleEntity.getVideo_url());
							mbeanDB.setRequest_id(articleEntity.getRequest_id());
							mbeanDB.setScenetype(articleEntity.getScene_type());
							mbeanDB.setBackvalue(articleEntity.getBackvalue());
							mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
							JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
						} catch (Exception e) {

						}
					}else {
						ActivityNavigator.getInstance().openV2NativeVideo(mActivity, channelId2, articleIdStr, articleEntity.getRequest_id(),articleEntity.getScene_type(), true,articleEntity.getPlatfrom_id());

						try {
							ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
							mbeanDB.setArt_id(articleEntity.getArt_id());
							mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
							mbeanDB.setArt_pic(array.getString(0));
							if (articleEntity.getImage_model().equals("3")) {
								mbeanDB.setArt_picmode("M_TT_PB3");
							} else {
								mbeanDB.setArt_picmode("M_TL_PR");
							}
							mbeanDB.setArticle_video("1");
							mbeanDB.setArt_url(articleEntity.getOpen_url());
							mbeanDB.setArt_title(articleEntity.getArt_title());
							mbeanDB.setArt_typename(articleEntity.getArt_typename());
							mbeanDB.setVideo_source(articleEntity.getVideo_url());
							mbeanDB.setRequest_id(articleEntity.getRequest_id());
							mbeanDB.setScenetype(articleEntity.getScene_type());
							mbeanDB.setBackvalue(articleEntity.getBackvalue());
							mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
							JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
						} catch (Exception e) {

						}
					}
					AdReportApi.uploadListReport("video", channelId2, articleEntity.getArt_id(), articleEntity.getArt_title(), articleEntity.getIndex());
				} else if (articleEntity.getItem_type().equals("baidu")) {
					MyApplication.setPAGE_TITLE(articleEntity.getArt_title());
					MyApplication.setCONTENT_CATEGORY(articleEntity.getArt_typename());

					MyApplication.setCONTENT_LABEL(articleEntity.getArtTag());
					if (articleEntity.getContent_type() != null && articleEntity.getContent_type().equals("news")) {
						JSONArray array = JSONArray.parseArray(articleEntity.getArt_title_pic());
						// The cover falls back to "" when the picture array is null, empty, or
						// starts with a blank entry. The detail page still opens either way.
						if (array != null && array.size() > 0 && (!TextUtils.isEmpty(array.get(0).toString()))) {
							ActivityNavigator.getInstance().openBDArticleDetailWithOutparam(new Gson().toJson(articleEntity),(Activity) mContext, articleEntity.getOpen_url(), articleEntity.getArt_title(), articleEntity.getScreen_name(), array.get(0).toString(), 0, articleEntity.getArt_id(), "" + articleEntity.getArt_classify(), articleEntity.getArt_weal(), articleEntity.getShare_msg(), articleEntity.getDetail_title(),""+articleEntity.getIs_ext(),articleEntity.getArt_typeid(),articleEntity.getSelf_typeid(),articleEntity.getBackvalue());
						} else {
							ActivityNavigator.getInstance().openBDArticleDetailWithOutparam(new Gson().toJson(articleEntity),(Activity) mContext, articleEntity.getOpen_url(), articleEntity.getArt_title(), articleEntity.getScreen_name(), "", 0, articleEntity.getArt_id(), "" + articleEntity.getArt_classify(), articleEntity.getArt_weal(), articleEntity.getShare_msg(), articleEntity.getDetail_title(),""+articleEntity.getIs_ext(),articleEntity.getArt_typeid(),articleEntity.getSelf_typeid(),articleEntity.getBackvalue());
						}

						try {
							ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
							mbeanDB.setArt_id(articleEntity.getArt_id());
							mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
							if (articleEntity.getImage_model().equals("3")) {
								mbeanDB.setArt_picmode("M_TT_PB3");
							} else {
								mbeanDB.setArt_picmode("M_TL_PR");
							}
							Logger.infoWithTag("ArticalListContent", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + articleEntity.getArt_title_pic());

							mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
							mbeanDB.setArt_url(articleEntity.getOpen_url());
							mbeanDB.setArt_title(articleEntity.getArt_title());
							mbeanDB.setArt_typename(articleEntity.getScreen_name());
							mbeanDB.setVideo_source(articleEntity.getVideo_url());
							// Items of this type are stored as "5" for news, "6" for image and "7"
							// for video. They also keep profit, the share title and is_ext, which
							// other item types do not.
							mbeanDB.setArticle_video("5");
							mbeanDB.setRequest_id(articleEntity.getRequest_id());
							mbeanDB.setScenetype(articleEntity.getScene_type());
							mbeanDB.setProfit(articleEntity.getProfit());
							mbeanDB.setList_share_msg(articleEntity.getDetail_title());
							mbeanDB.setBdexperience("" + articleEntity.getIs_ext());
							mbeanDB.setBackvalue(articleEntity.getBackvalue());
							mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
							JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
						} catch (Exception e) {

						}
					} else if (articleEntity.getContent_type() != null && articleEntity.getContent_type().equals("image")) {
						JSONArray array = JSONArray.parseArray(articleEntity.getArt_title_pic());
						if (array != null && array.size() > 0 && (!TextUtils.isEmpty(array.get(0).toString()))) {
							ActivityNavigator.getInstance().openBDImageDetailWithOutparam(new Gson().toJson(articleEntity),(Activity) mContext, articleEntity.getOpen_url(), articleEntity.getArt_title(), articleEntity.getScreen_name(), array.get(0).toString(), 0, articleEntity.getArt_id() + "", "" + articleEntity.getArt_classify(), articleEntity.getArt_weal(), articleEntity.getShare_msg(), articleEntity.getDetail_title(),""+articleEntity.getIs_ext(),articleEntity.getArt_typeid(),articleEntity.getSelf_typeid(),articleEntity.getBackvalue());
						} else {
							ActivityNavigator.getInstance().openBDImageDetailWithOutparam(new Gson().toJson(articleEntity),(Activity) mContext, articleEntity.getOpen_url(), articleEntity.getArt_title(), articleEntity.getScreen_name(), "", 0, articleEntity.getArt_id() + "", "" + articleEntity.getArt_classify(), articleEntity.getArt_weal(), articleEntity.getShare_msg(), articleEntity.getDetail_title(),""+articleEntity.getIs_ext(),articleEntity.getArt_typeid(),articleEntity.getSelf_typeid(),articleEntity.getBackvalue());
						}

						try {
							ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
							mbeanDB.setArt_id(articleEntity.getArt_id());
							mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
							if (articleEntity.getImage_model().equals("3")) {
								mbeanDB.setArt_picmode("M_TT_PB3");
							} else {
								mbeanDB.setArt_picmode("M_TL_PR");
							}
							Logger.infoWithTag("ArticalListContent", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + articleEntity.getArt_title_pic());

							mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
							mbeanDB.setArt_url(articleEntity.getOpen_url());
							mbeanDB.setArt_title(articleEntity.getArt_title());
							mbeanDB.setArt_typename(articleEntity.getScreen_name());
							mbeanDB.setVideo_source(articleEntity.getVideo_url());
							mbeanDB.setArticle_video("6");
							mbeanDB.setRequest_id(articleEntity.getRequest_id());
							mbeanDB.setScenetype(articleEntity.getScene_type());
							mbeanDB.setProfit(articleEntity.getProfit());
							mbeanDB.setList_share_msg(articleEntity.getDetail_title());
							mbeanDB.setBdexperience("" + articleEntity.getIs_ext());
							mbeanDB.setBackvalue(articleEntity.getBackvalue());
							mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
							JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (articleEntity.getContent_type() != null && articleEntity.getContent_type().equals("video")) {
						JSONArray array = JSONArray.parseArray(articleEntity.getArt_title_pic());
						if (array != null && array.size() > 0 && (!TextUtils.isEmpty(array.get(0).toString()))) {
							ActivityNavigator.getInstance().openBDVideoDetailWithOutparam(new Gson().toJson(articleEntity),(Activity) mContext, articleEntity.getOpen_url(), articleEntity.getArt_title(), articleEntity.getScreen_name(), array.get(0).toString(), 0, "" + articleEntity.getArt_id(), "" + articleEntity.getArt_classify(), articleEntity.getArt_weal(), articleEntity.getShare_msg(),articleEntity.getDetail_title(),""+articleEntity.getIs_ext(),articleEntity.getArt_typeid(),articleEntity.getSelf_typeid(),articleEntity.getBackvalue());
						} else {
							ActivityNavigator.getInstance().openBDVideoDetailWithOutparam(new Gson().toJson(articleEntity),(Activity) mContext, articleEntity.getOpen_url(), articleEntity.getArt_title(), articleEntity.getScreen_name(), "", 0, "" + articleEntity.getArt_id(), "" + articleEntity.getArt_classify(), articleEntity.getArt_weal(), articleEntity.getShare_msg(),articleEntity.getDetail_title(),""+articleEntity.getIs_ext(),articleEntity.getArt_typeid(),articleEntity.getSelf_typeid(),articleEntity.getBackvalue());
						}

						try {
							ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
							mbeanDB.setArt_id(articleEntity.getArt_id());
							mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
							// Here the cover comes from the parsed array inside the try. A null or
							// empty array skips only the history record.
							mbeanDB.setArt_pic(array.getString(0));
							if (articleEntity.getImage_model().equals("3")) {
								mbeanDB.setArt_picmode("M_TT_PB3");
							} else {
								mbeanDB.setArt_picmode("M_TL_PR");
							}
							mbeanDB.setArticle_video("7");
							mbeanDB.setArt_url(articleEntity.getOpen_url());
							mbeanDB.setArt_title(articleEntity.getArt_title());
							mbeanDB.setArt_typename(articleEntity.getArt_typename());
							mbeanDB.setVideo_source(articleEntity.getVideo_url());
							mbeanDB.setRequest_id(articleEntity.getRequest_id());
							mbeanDB.setScenetype(articleEntity.getScene_type());
							mbeanDB.setProfit(articleEntity.getProfit());
							mbeanDB.setList_share_msg(articleEntity.getDetail_title());
							mbeanDB.setBdexperience("" + articleEntity.getIs_ext());
							mbeanDB.setBackvalue(articleEntity.getBackvalue());
							mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
							JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
					((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
					adapter.notifyItemChanged(position);
					// The item's click_url is requested after every click on these items.
					AdReportApi.fetchUrl(articleEntity.getClick_url());
				} else if (articleEntity.getItem_type().equals("up_read") && springView != null && mDataset != null) {
					springView.BA();
					if (recyclerView != null)
						recyclerView.scrollToPosition(0);
				}
			}

			@Override public void onUrlOpen(String url) {
				// Always opens the URL stored under sp_money_url, which defaults to "".
				String moneyUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
				ActivityNavigator.getInstance().openDoWebView(mActivity, moneyUrl);
			}

			// Removing a row shifts every later position, so the whole list is rebound instead of
			// one item.
			@Override public void onItemRemove(View view, int position) {
				mDataset.remove(position);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}

			@Override public void onUnlikeClick(final View view, final int position) {
				// articleId and lastPosition are kept in fields so the shield-keyword flow can act
				// on this row later. If the fragment is detached, it stops before building the
				// popup.
				if ((mDataset.get(position) instanceof NewArticleEntity)) {
					articleId = ((NewArticleEntity) mDataset.get(position)).getArt_id();
					lastPosition = position;
					if (((NewArticleEntity) mDataset.get(position)).getItem_type().equals("article")) {
						MobclickAgent.onEvent(mContext, "art_art_nolike");
					} else {
						MobclickAgent.onEvent(mContext, "art_video_nolike");
					}
					if (getActivity() == null) {
						return;
					}
					newsDelPop =
							(NewsDelPop) new NewsDelPop(mActivity).alignCenter(false).widthScale(0.95f).showAnim(new aaw()).dismissAnim(new aax()).dimEnabled(true);

					fetchShieldKeywords(view, position, ((NewArticleEntity) mDataset.get(position)).getArt_id());
				}
			}
		});

		dataProvider = new arq(mContext);
		springView.setHeader(dataProvider);
		// The header is kept in dataProvider while the footer is not. Both pull directions are
		// active, and this fragment receives the spring callbacks.
		springView.setFooter(new arp(mContext));
		springView.setType(SpringView.Type.FOLLOW);
		springView.setGive(SpringView.Give.BOTH);
		springView.setEnableFooter(true);
		springView.setListener(this);

		// Start state: only the loading layout shows. The list and the empty view stay hidden
		// until the first result arrives.
		emptyLayout.setVisibility(View.GONE);
		springView.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.VISIBLE);

		emptyLayout.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// A visible loading footer means a load is already in progress, so taps on the
				// empty view are ignored then. Otherwise the loading state is restored first, so
				// the user sees feedback before the request.
				if (bottomLayout.getVisibility() != View.VISIBLE) {
					emptyLayout.setVisibility(View.GONE);
					bottomLayout.setVisibility(View.VISIBLE);
					springView.setVisibility(View.GONE);
					if (shimmer != null && !shimmer.isAnimating()) {
						shimmer.start(loadingTextView);
					}

					// After 500 ms the spring view is reset. A request is sent only when the
					// network is available; offline, the loading state stays on screen.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							springView.BA();

							if (NetworkUtils2.isNetworkAvailable())
								presenter.a(true, true, "up", "" + pageIndex, channelId2, 0);
						}
					}, 500);
				}
			}
		});

		recyclerView.setOnScrollChangedCallback(new BaseRecyclerView.OnScrollChangedCallback() {
			@Override public void onScrollPosition(int downPosition, int upPosition) {

			}

			@Override
			public void onScrollPositionxy(int downPosition, int upPosition, float downX, float downY, float upX, float upY) {
				// Each swipe sends its press and release positions and coordinates, tagged as a
				// list swipe for this channel.
				SlideReportRequest request = new SlideReportRequest();
				request.setReportType("list");
				request.setCid(channelId2);
				request.setDownPosition(downPosition);
				request.setUpPosition(upPosition);
				request.setDownX(downX);
				request.setDownY(downY);
				request.setUpX(upX);
				request.setUpY(upY);
				SlideReporter.reportSlide(request);
			}
		});
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Any non-downward movement, including dy == 0, disables the adapter. It is
				// enabled only while the content scrolls down.
				if (dy > 0) {
					adapter.setEnabled(true);
				} else {
					adapter.setEnabled(false);
				}

			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				mLayoutManager.findFirstVisibleItemPosition();
				int lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();
				// start loading the next page when five items are left below the last visible one
				if (adapter.getItemCount() - lastVisiblePosition == 5 && !isLoading) {
					isLoading = true;
					loadMore();
				}
				// The message badge and the current floating icon show only while the list is
				// idle, and hide as soon as it moves.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {

					showViewAnim(messageLayout);

					// floatIndex -1 means no floating icon. Values 1 to 6 pick one of the six
					// icons, and any other value shows nothing.
					if (floatIndex != -1)
						switch (floatIndex) {
						case 1:
							showViewAnim(firstIcon);
							break;
						case 2:
							showViewAnim(floatImageSecond);
							break;
						case 3:
							showViewAnim(floatImageThird);
							break;
						case 4:
							showViewAnim(floatImageFourth);
							break;
						case 5:
							showViewAnim(fifthIcon);
							break;
						case 6:
							showViewAnim(floatImageSixth);
							break;
						}
				} else {
					// Set on every non-idle state, so it becomes true once the user has scrolled
					// at least once.
					canLoadMore = true;

					hideViewAnim(messageLayout);

					if (floatIndex != -1)
						switch (floatIndex) {
						case 1:
							hideViewAnim(firstIcon);
							break;
						case 2:
							hideViewAnim(floatImageSecond);
							break;
						case 3:
							hideViewAnim(floatImageThird);
							break;
						case 4:
							hideViewAnim(floatImageFourth);
							break;
						case 5:
							hideViewAnim(fifthIcon);
							break;
						case 6:
							hideViewAnim(floatImageSixth);
							break;
						}
				}
			}
		});
	}

	/**
	 * Runs when the tab first becomes visible. The first page is requested after 100 ms; offline,
	 * only a toast is shown and no request is made.
	 */
	@Override public void onLazyLoadData() {
		super.onLazyLoadData();
		isFristVis = true;
		if (NetworkUtils2.isNetworkAvailable()) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					presenter.a(true, true, "up", "" + pageIndex, channelId2, 0);
				}
			}, 100);
		} else {
			DeviceUtils2.showToast("网络链接失败...请检查网络链接");
		}
	}

}
