package com.dorrilor.zgtt.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bytedance.bdtracker.ame;
import com.google.gson.Gson;
import com.dorrilor.zgtt.adapter.ArticleAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.entity.BannerBeanArtical;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.entity.NativeArticalWebViewEntity;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.ArticalInfoExtendRequestEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.xutils.http.RequestParams;

/**
 * Native article detail screen. Its list is one dataList in fixed order: web view, tag slot, two
 * banner slots, recommendations from index 4, comments, then a closing banner.
 */
public class NativeArticalDetailActivity extends BaseActivity implements ame {
    private ArrayList<Object> dataList;
    private ArticleAdAdapter adapter;
    public String artTypeName;
    public String articleExtra;
    private String is_js;
    private AdvertEntity renderAdvert2;
    private String request_id;
    private String scene_type;
    private AdvertEntity firstAdvert;
    private int art_spread;
    private String articleContent;
    private String copyright;
    private String is_click;
    private TextView commentCountText;
    private RelativeLayout tipLayout;
    private TextView tipText;
    /**
     * Kept so the article info request can be cancelled later.
     */
    private org.xutils.common.Callback.Cancelable recommendCancelable = null;
    /**
     * Set once any comment batch has been added, so the empty-comment placeholders are never added
     * after real comments.
     */
    private boolean commentsLoaded = false;
    /**
     * Keeps the two empty-comment placeholder rows from being added more than once.
     */
    private boolean emptyPlaceholderAdded = false;
    /**
     * Holds the pid of the last comment in the most recent non-empty batch.
     */
    private int lastCommentPid = 0;
    private String platfrom_id = "";
    private AdvertEntity replaceAdvert;
    private String ctx_data;
    /**
     * addCommentItems adds the comment header row only while this is 1.
     */
    int page = 1;

    /**
     * Posts the request fields as one JSON string in the "jsondata" body parameter.
     */
    private void loadArticleInfo(String url) {
        ArticalInfoExtendRequestEntity arinfoRequest = new ArticalInfoExtendRequestEntity(url);
        arinfoRequest.setOpenid(CommonUtils.getLoginName());
        arinfoRequest.setRequest_id(request_id);
        arinfoRequest.setScene_type(scene_type);
        arinfoRequest.setCtx_data(ctx_data);
        Gson gson = new Gson();
        String json = gson.toJson(arinfoRequest);
        String u = AppUrl.getHOST() + "newmobile/artinfoExtend.action";
        RequestParams requestParams = new RequestParams(u);
        requestParams.addBodyParameter("jsondata", json);
        recommendCancelable = HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "获取文章信息 result = " + result);
                ArticalInfoExtendResponseEntity articalInfo = new Gson().fromJson(result,
                        ArticalInfoExtendResponseEntity.class);
                if (articalInfo != null) {
                    String ret = articalInfo.getRet();
                    // A null ret throws here. Only "ok" and "fail" are handled, and any other
                    // value leaves the screen as it is.
                    if (ret.equals("ok")) {
                        if (!(articalInfo.getInterstitialAdv() == null)) {
                            showInterstitialAdv(articalInfo.getInterstitialAdv());
                        }
                        if (!(articalInfo.getRender_advert1() == null)) {
                            firstAdvert = articalInfo.getRender_advert1();
                        }
                        if (!(articalInfo.getRender_advert2() == null)) {
                            renderAdvert2 = articalInfo.getRender_advert2();
                        }
                        if (!(articalInfo.getReplaceAdvert() == null)) {
                            replaceAdvert = articalInfo.getReplaceAdvert();
                        }
                        ArticalInfoExtendResponseEntity.Artinfo artinfo = articalInfo.getArtinfo();
                        // The server's article fields are used only when no source URL was set
                        // before this response. setupArticle runs only in that case.
                        if (TextUtils.isEmpty(articleExtra)) {
                            artTypeName = artinfo.getArt_typename();
                            articleExtra = artinfo.getSource_url();
                            platfrom_id = artinfo.getPlatfrom_id();
                            copyright = artinfo.getSub_title();
                            articleContent = artinfo.getMain_title();
                            is_click = String.valueOf(artinfo.getIs_click());
                            is_js = String.valueOf(artinfo.getIs_js());
                            art_spread = artinfo.getArt_spread();
                            Logger.errorWithTag(TAG, "onSuccess: ==================================art_spread=" + art_spread);
                            setupArticle(true);
                        }
                        // Must come after the block above, because articleExtra may only now hold
                        // the URL. This append goes to index 0 only if dataList was empty on
                        // entry.
                        NativeArticalWebViewEntity nativeArticalWebViewEntity = new NativeArticalWebViewEntity();
                        nativeArticalWebViewEntity.setUrl(articleExtra);
                        dataList.add(nativeArticalWebViewEntity);
                        // Index 1 is the tag slot. Later inserts at 2, 3 and 4+ count on it being
                        // there, even though finish() has already been called in the else branch.
                        if (!CommonUtils.isEmpty(articalInfo.getArtinfo().getTags())) {
                            dataList.add(1, new ZhanWei("tag"));
                            // Tags are split on ";" only when one appears after the first
                            // character. A single tag with no ";" adds the slot but no tag list.
                            if (articalInfo.getArtinfo().getTags().indexOf(";") > 0) {
                                String[] tagsgs = articalInfo.getArtinfo().getTags().split(";");
                                if (tagsgs.length > 0) {
                                    List<String> tags = Arrays.asList(tagsgs);
                                    adapter.setTagList(tags);
                                } else {
                                    mContext.finish();
                                    DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
                                }
                            }

                        } else {
                            mContext.finish();
                            DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
                        }
                        if (!CommonUtils.isEmpty(articalInfo.getSplittext())) {
                            adapter.setChannelName(articalInfo.getSplittext());
                        }
                        adapter.setComplain(articalInfo.getComplain());
                        // Indexes 2 and 3 are always filled, either with the banner or with empty
                        // ZhanWei placeholders, so recommendations can start at index 4.
                        if (articalInfo.getCarousel_time() != 0) {
                            List<ArticalInfoExtendResponseEntity.RelateBean> companyGuessList =
                                    articalInfo.getCarousel_list14();
                            if (companyGuessList != null && companyGuessList.size() > 0) {
                                dataList.add(2, new BannerBeanArtical(articalInfo.getCarousel_time(), companyGuessList));
                                dispatchRelateAds(companyGuessList, 1);
                                dataList.add(3, new BannnerBean());
                            } else {
                                dataList.add(2, new ZhanWei(""));
                                dataList.add(3, new ZhanWei(""));
                            }
                        } else {
                            dataList.add(2, new ZhanWei(""));
                            dataList.add(3, new ZhanWei(""));
                        }
                        // Runs before any comment is added, so comments land after the
                        // recommendations and their trailing row.
                        handleRecommendList(articalInfo.getRecommendList());
                        List<ArticalInfoExtendResponseEntity.CommentsBean> comments = articalInfo.getCommentlist();
                        // The placeholder rows 0 and 1 are added only when this batch is empty, no
                        // comments were loaded before, and the placeholders are not already there.
                        if (comments != null && comments.size() > 0) {
                            int lastIndex = comments.size() - 1;
                            lastCommentPid = comments.get(lastIndex).getPid();
                            addCommentItems(articalInfo.getCommentlist());
                        } else if (commentsLoaded || emptyPlaceholderAdded) {
                        } else {
                            emptyPlaceholderAdded = true;
                            dataList.add(new V2NativeAdapterEntity(0));
                            dataList.add(new V2NativeAdapterEntity(1));
                        }
                        // This second banner is appended after the comments. It is skipped when
                        // carousel_time is 0 or the list is empty.
                        if (articalInfo.getCarousel_time() != 0) {
                            List<ArticalInfoExtendResponseEntity.RelateBean> rateMendList =
                                    articalInfo.getCarousel_list15();
                            if (rateMendList != null && rateMendList.size() > 0) {
                                dataList.add(new BannerBeanArtical(articalInfo.getCarousel_time(), rateMendList));
                                dispatchRelateAds(rateMendList, 2);
                            }
                        }
                        // Any failure while reading the count, such as a missing artinfo, hides
                        // the counter. The text is set even for 0, but the view is then hidden.
                        try {
                            if (articalInfo.getArtinfo().getComments() > 0) {
                                commentCountText.setVisibility(View.VISIBLE);
                            } else {
                                commentCountText.setVisibility(View.GONE);
                            }
                            commentCountText.setText("" + articalInfo.getArtinfo().getComments());
                        } catch (Exception e) {
                            commentCountText.setVisibility(View.GONE);
                        }

                        // One refresh after every insert above, so the adapter never sees a
                        // half-built list.
                        adapter.notifyDataSetChanged();

                        if (articalInfo.getTooltip() == 1) {
                            tipLayout.setVisibility(View.VISIBLE);
                            tipText.setText(articalInfo.getTooltipText());
                        } else {
                            tipLayout.setVisibility(View.GONE);
                        }
                    } else if (articalInfo.getRet().equals("fail")) {
                        mContext.finish();
                        DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
                    }
                } else {
                    mContext.finish();
                    DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean b) {
                // Only the failure path hides the loading view before finishing.
                hideLoadingView();
                mContext.finish();
                DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Puts recommendation item i at dataList index i + 4, one row per item, so the positions stay
     * contiguous. A null list throws at size(). Advert items get a ZhanWei("gdt") row now, and
     * their index is kept in the AdvertEntity for the provider loaders below.
     */
    private void handleRecommendList(List<ArticalInfoExtendResponseEntity.RelateBean> recommendList) {
        List<AdvertEntity> advertList = new ArrayList<>();
        List<AdvertEntity> toutiaoSdkAdvertList = new ArrayList<>();
        List<AdvertEntity> zhongguanSdkAdvertList = new ArrayList<>();
        List<AdvertEntity> gdtSdkAdvertList = new ArrayList<>();
        List<AdvertEntity> kuaishouAdvertList = new ArrayList<>();
        List<AdvertEntity> baiduAdvertList = new ArrayList<>();
        List<AdvertEntity> bdAiAdvertList = new ArrayList<>();
        List<AdvertEntity> gdtExpressAdvertList = new ArrayList<>();
        List<AdvertEntity> ttExpressAdvertList = new ArrayList<>();
        for (int i = 0; i < recommendList.size(); i++) {
            int itemPosition = i + 4;
            if (recommendList.get(i).getItem_type().equals("article")) {
                long currenTimeZone = System.currentTimeMillis();
                // A random offset of 1..300 × 6,000 ms, so 6,000 to 1,800,000 ms. For example,
                // nextInt 49 gives 50 × 6,000 = 300,000 ms. The expression on the next line
                // reduces to this offset.
                long one = (long) (new Random().nextInt(300) + 1) * 60 * 100;
                String formatTime = CommonUtils.formatRelativeTime(currenTimeZone - (currenTimeZone - one));
                recommendList.get(i).setShorttime(formatTime);
                dataList.add(itemPosition, recommendList.get(i));
            } else if (recommendList.get(i).getItem_type().equals("advert")) {
                dataList.add(itemPosition, new ZhanWei("gdt"));
                AdvertEntity advertEntity = new AdvertEntity();
                advertEntity.setProvider_code(recommendList.get(i).getProvider_code());
                advertEntity.setAd_type(recommendList.get(i).getAd_type());
                advertEntity.setProvider_name(recommendList.get(i).getProvider_name());
                advertEntity.setAd_bundleld(recommendList.get(i).getAd_bundleld());
                advertEntity.setAd_appid(recommendList.get(i).getAd_appid());
                advertEntity.setAd_posid(recommendList.get(i).getAd_posid());
                advertEntity.setAd_pic_mode(recommendList.get(i).getAd_pic_mode());
                advertEntity.setPosition(itemPosition);
                advertEntity.setSceneid("" + recommendList.get(i).getSceneid());
                advertList.add(advertEntity);
            } else if (recommendList.get(i).getItem_type().equals("active")) {
                HotSeeListRedPackageEntity hotSeeListRedPackageEntity = new HotSeeListRedPackageEntity();
                hotSeeListRedPackageEntity.setTitle(recommendList.get(i).getTitle());
                hotSeeListRedPackageEntity.setContent_type(recommendList.get(i).getContent_type());
                hotSeeListRedPackageEntity.setPic(recommendList.get(i).getPic());
                hotSeeListRedPackageEntity.setTimes(recommendList.get(i).getTimes());
                dataList.add(itemPosition, hotSeeListRedPackageEntity);
            } else {
                dataList.add(itemPosition, new ZhanWei("gdt"));
            }
        }
        // Routing is by provider_code and then ad_type. A null code or type throws. Non-"sdk"
        // kuaishou, baidu and baidu_ai adverts, "zy" sdk adverts and unknown providers are
        // dropped. Their ZhanWei rows stay in the list.
        if (advertList.size() > 0) {
            for (AdvertEntity advert : advertList) {
                if (advert.getProvider_code().equals("toutiao")) {
                    if (advert.getAd_type().equals("sdk")) {
                        toutiaoSdkAdvertList.add(advert);
                    } else {
                        loadSizedAdvert(advert);
                    }
                } else if (advert.getProvider_code().equals("gdt")) {
                    if (advert.getAd_type().equals("sdk")) {
                        gdtSdkAdvertList.add(advert);
                    } else {
                        loadBundleAdvert(advert);
                    }
                } else if (advert.getProvider_code().equals("kuaishou")) {
                    if (advert.getAd_type().equals("sdk")) {
                        kuaishouAdvertList.add(advert);
                    }
                } else if (advert.getProvider_code().equals("baidu")) {
                    if (advert.getAd_type().equals("sdk")) {
                        baiduAdvertList.add(advert);
                    }
                } else if (advert.getProvider_code().equals("baidu_ai")) {
                    if (advert.getAd_type().equals("sdk")) {
                        bdAiAdvertList.add(advert);
                    }
                } else if (advert.getProvider_code().equals("zy")) {
                    if (advert.getAd_type().equals("sdk")) {
                    }
                } else if (advert.getProvider_code().equals("in_zy")) {
                    if (!advert.getAd_type().equals("sdk")) {
                        loadFeedAdvert(advert);
                    }
                } else if (advert.getProvider_code().equals("gdt_express")) {
                    // 广点通模板广告
                    gdtExpressAdvertList.add(advert);
                } else if (advert.getProvider_code().equals("tt_express")) {
                    // 头条模板广告
                    ttExpressAdvertList.add(advert);
                } else if (advert.getProvider_code().equals("zhongguan") && advert.getAd_type().equals("sdk")) {
                    // 中关互动的sdk
                    zhongguanSdkAdvertList.add(advert);
                }
            }
        }
        // Each provider's adverts are grouped by ad_posid, so a loader gets one list per slot id.
        // The lists keep recommendation order, but HashMap gives no order between slot ids.
        if (toutiaoSdkAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : toutiaoSdkAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadPicAds(advertsMap);
        }

        // 广点通sdk
        if (gdtSdkAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : gdtSdkAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadFeedAds(advertsMap);
        }

        // 百度
        if (baiduAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : baiduAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadBaiduAds(advertsMap);
        }

        // 百度ai推荐
        if (bdAiAdvertList.size() > 0) {
            Logger.errorWithTag("info", "智能推荐广告=================bdAiAdvertList=" + bdAiAdvertList.size());
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : bdAiAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadBdAiAds(advertsMap);
        }

        // 广点通模板
        if (gdtExpressAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : gdtExpressAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadGdtAds(advertsMap);
        }

        // 快手
        if (kuaishouAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : kuaishouAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadKuaishouAds(advertsMap);
        }

        //头条模板
        if (ttExpressAdvertList.size() > 0) {
            Logger.errorWithTag(TAG, "广告测试: 列表需要=============头条模板广告数量=" + ttExpressAdvertList.size());
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : ttExpressAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadTTExpressAds(advertsMap);
        }

        // 中关互动sdk
        if (zhongguanSdkAdvertList.size() > 0) {
            Logger.errorWithTag(TAG, "广告测试: 列表需要=============中关互动广告数量=" + zhongguanSdkAdvertList.size());
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : zhongguanSdkAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadAdverts(advertsMap);
        }
        // The closing row of the recommendation block. It is appended after the inserts, so it
        // follows the last recommendation only if nothing followed index 3 before this call.
        dataList.add(new V2NativeAdapterEntity(4));
    }

    /**
     * Needs a non-empty list, because list.get(0) is read. Appends the comment rows and ends them
     * with a type-3 row.
     */
    private void addCommentItems(List<ArticalInfoExtendResponseEntity.CommentsBean> list) {
        commentsLoaded = true;
        int grade;
        ArticalInfoExtendResponseEntity.CommentsBean gguitarCommentsBean;
        // Only the first page gets a header row: type 0 when the first comment's grade is 0, type
        // 2 when it is 1, and none for other grades.
        if (page == 1) {
            gguitarCommentsBean = list.get(0);
            grade = gguitarCommentsBean.getGrade();
            if (grade == 0) {
                dataList.add(new V2NativeAdapterEntity(0));
                Logger.errorWithTag(TAG, "onSuccess() returned: 添加了1");
            } else if (grade == 1) {
                dataList.add(new V2NativeAdapterEntity(2));

            }
        }
        dataList.addAll(list);
        // Stays a fresh bean, never added to dataList, when none of the first six comments has
        // grade 0.
        ArticalInfoExtendResponseEntity.CommentsBean gguitarCommentsBeand3 = new ArticalInfoExtendResponseEntity.CommentsBean();
        // Checks indexes 0..5 only, so at most six comments, and stops at the first grade-0
        // comment.
        for (int i = 0; i <= 5 && i < list.size(); i++) {
            ArticalInfoExtendResponseEntity.CommentsBean commentsBean = list.get(i);
            grade = commentsBean.getGrade();
            if (grade == 0) {
                gguitarCommentsBeand3 = commentsBean;
                break;
            }
        }
        int indexById = dataList.indexOf(gguitarCommentsBeand3);
        // On any page, when the batch starts with a grade-1 comment, rows are inserted before the
        // first grade-0 comment found. Both inserts use the same index, so type 6 ends up before
        // type 0. For example, a match at 12 gives 6 at 12, 0 at 13 and the comment at 14.
        if (indexById > 0 && list.get(0).getGrade() == 1) {
            dataList.add(indexById, new V2NativeAdapterEntity(0));
            dataList.add(indexById, new V2NativeAdapterEntity(6));

        }
        dataList.add(new V2NativeAdapterEntity(3));
    }
}
