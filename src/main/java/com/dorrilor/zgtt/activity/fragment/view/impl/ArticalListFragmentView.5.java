package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import com.bytedance.bdtracker.ahg;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aua;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.liaoinstan.springview.widget.SpringView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Article list fragment that swaps placeholder ad items in its adapter for ads fetched per
 * position. It reports each result and slides the floating side views partly off screen and back.
 */
public class ArticalListFragmentView extends BaseFragment implements View.OnClickListener, ahg, SpringView.b
{
    /**
     * Fallback fill runs only while this is non-null; every failure and shortfall path below
     * checks it first.
     */
    private AdvertEntity advert;
    /**
     * Channel id sent with every per-ad result report.
     */
    private String channelId2;
    private Context mContext;
    private ArticleListAdapter adapter;
    /**
     * adLoaded and isShown work as a toggle pair. A hide sets adLoaded true and isShown false, and
     * a show sets the reverse, so repeated calls in one direction do nothing until the other
     * direction has run.
     */
    private boolean adLoaded;
    private boolean isShown;

    /**
     * Created on first use and then reused; each call adds another animator to the same set before
     * deciding whether to start it.
     */
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;


    /**
     * 隐藏控件，沿X方向将控件移出，只留出50像素
     */
    private void hideViewAnim(final View view) {
        Logger.d("ArticalListContent", "hide  translationX = " + view.getTranslationX());
        if (hideAnimator == null) {
            hideAnimator = new AnimatorSet();
        }
        ObjectAnimator oba = null;
        // Views 01, 03 and 05 move left by width - 50 and all others move right by width - 50. For
        // a 200 px wide view that is -150 or +150, leaving 50 px on screen.
        if (view.getId() == R.id.image_artical_list_f_01) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, -view.getWidth()+50);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_02) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth()-50);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_03) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, -view.getWidth()+50);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_04) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth()-50);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_05) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, -view.getWidth()+50);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_06) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth()-50);
            oba.setDuration(400);
        } else if (view.getId() == R.id.message_view) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth()-50);
            oba.setDuration(400);
        } else if (view.getId() == R.id.apprentice_read_reward_view) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth()-50);
            oba.setDuration(400);
        }
        // The animator is added to the set even when the set is running or already hidden; only
        // the start is gated.
        hideAnimator.play(oba);
        // A set that is still running is not restarted.
        if (hideAnimator.isRunning()) {
            return;
        }
        // Starts only when the last action that ran was not a hide.
        if (!adLoaded) {
            hideAnimator.start();
            adLoaded = true;
            isShown = false;
        }
    }

    /**
     * 显示控件，将控件X方向位置恢复到初始状态
     */
    private void showViewAnim(final View view) {
        if (showAnimator == null) {
            showAnimator = new AnimatorSet();
        }

        ObjectAnimator oba = null;
        // Reverse of hideViewAnim: starts at the same offset, e.g. -150 for a 200 px wide left
        // view, and returns to 0.
        if (view.getId() == R.id.image_artical_list_f_01) {
            oba = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + 50, 0);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_02) {
            oba = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - 50, 0);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_03) {
            oba = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + 50, 0);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_04) {
            oba = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - 50, 0);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_05) {
            oba = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + 50, 0);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_06) {
            oba = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - 50, 0);
            oba.setDuration(400);
        } else if (view.getId() == R.id.message_view) {
            oba = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - 50, 0);
            oba.setDuration(400);
        } else if (view.getId() == R.id.apprentice_read_reward_view) {
            oba = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - 50, 0);
            oba.setDuration(400);
        }

        showAnimator.play(oba);
        if (showAnimator.isRunning()) {
            return;
        }
        // Starts only when the views are not already shown, then flips both flags so the next hide
        // can run.
        if (!isShown) {
            showAnimator.start();
            adLoaded = false;
            isShown = true;
        }
    }

    /**
     * 加载后台返回的一条广告
     * @param advertEntity 后台返回的广告
     */
    public void loadSingleAd(final AdvertEntity advertEntity) {
        // Requests one native ad for a single placeholder; wxAppId comes from ad_bundleld and
        // gdtAppId from ad_appid.
        Context context=mContext;
        String wxAppId =advertEntity.getAd_bundleld();
        String gdtAppId =advertEntity.getAd_appid();
        String posId=advertEntity.getAd_posid();
        ats.EF().a(context,wxAppId,gdtAppId,posId, new asz.c<atv>() {
            @Override
            public void onADReqSuccess(atv nativeAd) {
                if (nativeAd != null) {
                    // The SDK ad takes over the placeholder's index, time, read count and hot
                    // flag, so the item at the same adapter position keeps that metadata.
                    nativeAd.setIndex(advertEntity.getIndex());
                    nativeAd.setAd_time(advertEntity.getAd_time());
                    nativeAd.setReadcount(advertEntity.getReadcount());
                    nativeAd.setIs_hot(advertEntity.getIs_hot());
                    AdReportApi.reportAdResult("gdt_api","normal",channelId2,advertEntity.getAd_posid(),"success",nativeAd.EV(),advertEntity.getIndex());
                    // Zero means no picture mode was given, so the SDK ad's own mode is kept.
                    if (advertEntity.getAd_pic_mode() != 0) {
                        nativeAd.dx(advertEntity.getAd_pic_mode());
                    }
                    // An empty app id leaves the app id the SDK ad already holds.
                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                        nativeAd.setAppId(advertEntity.getAd_appid());
                    }
                    adapter.replaceItemAt(advertEntity.getPosition(), nativeAd);
                }
            }

            @Override
            public void onADReqFailed(String s) {
                // A failure is reported with an empty value where success passes nativeAd.EV().
                AdReportApi.reportAdResult("gdt_api","normal",channelId2,advertEntity.getAd_posid(),"fail","",advertEntity.getIndex());
                // Fallback requests a fill ad for the same position, carrying the placeholder's
                // metadata.
                if (advert != null)
                    requestFillAdvert(advertEntity.getPosition(), advertEntity.getIndex(), advertEntity.getAd_time(), advertEntity.getReadcount(), advertEntity.getIs_hot());
            }
        });
    }

    /**
     * 加载后台返回的广点通广告列表
     * @param gdtMap 后台返回的广告列表
     */
    public void loadGdtAdList(final Map<String,List<AdvertEntity>> gdtMap) {
        // One SDK request per ad position id; each list holds that position's placeholder slots in
        // list order.
        for (Map.Entry<String,List<AdvertEntity>> entry : gdtMap.entrySet()) {
            Context context=mContext;
            // Every list must be non-empty, because the app id is read from its first element; an
            // empty list throws IndexOutOfBoundsException.
            String appid=entry.getValue().get(0).getAd_appid();
            String posid=entry.getKey();
            int num=entry.getValue().size();
            ats.EB().a(context,appid, posid, num, new asz.f<List<atw>>() {
                @Override
                public void onADReqFailed(String s) {
                    // The whole input map is handed to the fill logic, including entries from
                    // other position ids.
                    if (advert != null) {
                        renderMapAdverts(gdtMap);
                    }
                }

                @Override
                public void onADShow(List<atw> list) {

                }

                @Override
                public void onADClick(List<atw> list) {

                }

                @Override
                public void onADReqSuccess(List<atw> gdtVideoAds) {
                    // Returned ads are matched to placeholders by order. With 5 slots and 3 ads,
                    // slots 0-2 are replaced and slots 3-4 go to the fill logic.
                    if (gdtVideoAds.size() < entry.getValue().size()) {
                        for (int index = 0; index < gdtVideoAds.size(); index++) {
                            AdvertEntity advertEntity = entry.getValue().get(index);
                            atw gdtApiAd =gdtVideoAds.get(index);
                            gdtApiAd.setIndex(advertEntity.getIndex());
                            gdtApiAd.setAd_time(advertEntity.getAd_time());
                            gdtApiAd.setReadcount(advertEntity.getReadcount());
                            gdtApiAd.setIs_hot(advertEntity.getIs_hot());
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtApiAd.setAppId(advertEntity.getAd_appid());
                            }
                            AdReportApi.reportAdResult("gdt_sdk","normal",channelId2,entry.getKey(),"success",gdtApiAd.EV(),advertEntity.getIndex());
                            adapter.replaceItemAt(advertEntity.getPosition(), gdtApiAd);
                        }
                        // 返回的广告不够时，剩下的广告位交给补量逻辑
                        Map<String,List<AdvertEntity>> remainMap = new HashMap<>();
                        List<AdvertEntity> fillAdvs = new ArrayList<>();
                        for (int index1 = gdtVideoAds.size(); index1 < entry.getValue().size(); index1++) {
                            fillAdvs.add(entry.getValue().get(index1));
                        }
                        remainMap.put(entry.getKey(), fillAdvs);
                        if (fillAdvs.size() > 0) {
                            if (advert != null) {
                                renderMapAdverts(remainMap);
                            }
                        }
                    } else {
                        // When at least as many ads return as were requested, every slot is filled
                        // and any extra ads are not used.
                        for (int index = 0; index < entry.getValue().size(); index++) {
                            AdvertEntity advertEntity = entry.getValue().get(index);
                            atw gdtApiAd =gdtVideoAds.get(index);
                            gdtApiAd.setIndex(advertEntity.getIndex());
                            gdtApiAd.setAd_time(advertEntity.getAd_time());
                            gdtApiAd.setReadcount(advertEntity.getReadcount());
                            gdtApiAd.setIs_hot(advertEntity.getIs_hot());
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtApiAd.setAppId(advertEntity.getAd_appid());
                            }
                            AdReportApi.reportAdResult("gdt_sdk","normal",channelId2,entry.getKey(),"success",gdtApiAd.EV(),advertEntity.getIndex());
                            adapter.replaceItemAt(advertEntity.getPosition(), gdtApiAd);
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载后台返回的中关sdk广告列表
     * @param zgMap 后台返回的广告列表
     */
    public void loadZgAdList(final Map<String,List<AdvertEntity>> zgMap) {
        for (Map.Entry<String,List<AdvertEntity>> entry : zgMap.entrySet()) {

            // A pull report is uploaded before each request, with pullNum equal to the number of
            // slots requested.
            AdvPullReport advPullReport=new AdvPullReport();
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setImporttype("listview_a");
            advPullReport.setAd_type_name("zhongguan");
            advPullReport.setAdname("中关sdk");
            advPullReport.setAds_name("中关");
            advPullReport.setScene("");
            advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
            advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);

            // This loader uses the hosting activity as context, while the other loaders use
            // mContext.
            Context context=getActivity();
            String appid=entry.getValue().get(0).getAd_appid();
            String posid=entry.getKey();
            int num=entry.getValue().size();
            ats.ED().a(context, appid, posid, num, new asz.m<List<aua>>() {
                @Override
                public void co(String errMsg) {
                    AdvPullReport advPullReport=new AdvPullReport();
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setImporttype("listview_a");
                    advPullReport.setAd_type_name("zhongguan");
                    advPullReport.setAdname("中关sdk");
                    advPullReport.setAds_name("中关");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_ad_error");
                    advPullReport.setErrMsg(errMsg);
                    advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    if (advert != null) {
                        renderMapAdverts(zgMap);
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    AdvPullReport advPullReport=new AdvPullReport();
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setImporttype("listview_a");
                    advPullReport.setAd_type_name("zhongguan");
                    advPullReport.setAdname("中关sdk");
                    advPullReport.setAds_name("中关");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setErrMsg(s);
                    advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    if (advert != null) {
                        renderMapAdverts(zgMap);
                    }
                }

                @Override
                public void onADReqSuccess(List<aua> gdtVideoAds) {

                    // The success report carries no error message and is uploaded before any ad is
                    // placed.
                    AdvPullReport advPullReport=new AdvPullReport();
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setImporttype("listview_a");
                    advPullReport.setAd_type_name("zhongguan");
                    advPullReport.setAdname("中关sdk");
                    advPullReport.setAds_name("中关");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    // Same order-based matching and shortfall handling as loadGdtAdList, with
                    // results reported as zg_sdk.
                    if (gdtVideoAds.size() < entry.getValue().size()) {
                        for (int index = 0; index < gdtVideoAds.size(); index++) {
                            AdvertEntity advertEntity = entry.getValue().get(index);
                            aua gdtApiAd =gdtVideoAds.get(index);
                            gdtApiAd.setIndex(advertEntity.getIndex());
                            gdtApiAd.setAd_time(advertEntity.getAd_time());
                            gdtApiAd.setReadcount(advertEntity.getReadcount());
                            gdtApiAd.setIs_hot(advertEntity.getIs_hot());
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtApiAd.setAppId(advertEntity.getAd_appid());
                            }
                            AdReportApi.reportAdResult("zg_sdk","normal",channelId2,entry.getKey(),"success",gdtApiAd.EV(),advertEntity.getIndex());
                            adapter.replaceItemAt(advertEntity.getPosition(), gdtApiAd);
                        }
                        // 返回的广告不够时，剩下的广告位交给补量逻辑
                        Map<String,List<AdvertEntity>> remainMap = new HashMap<>();
                        List<AdvertEntity> fillAdvs = new ArrayList<>();
                        for (int index1 = gdtVideoAds.size(); index1 < entry.getValue().size(); index1++) {
                            fillAdvs.add(entry.getValue().get(index1));
                        }
                        remainMap.put(entry.getKey(), fillAdvs);
                        if (fillAdvs.size() > 0) {
                            if (advert != null) {
                                renderMapAdverts(remainMap);
                            }
                        }
                    } else {
                        for (int index = 0; index < entry.getValue().size(); index++) {
                            AdvertEntity advertEntity = entry.getValue().get(index);
                            aua gdtApiAd =gdtVideoAds.get(index);
                            gdtApiAd.setIndex(advertEntity.getIndex());
                            gdtApiAd.setAd_time(advertEntity.getAd_time());
                            gdtApiAd.setReadcount(advertEntity.getReadcount());
                            gdtApiAd.setIs_hot(advertEntity.getIs_hot());
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtApiAd.setAppId(advertEntity.getAd_appid());
                            }
                            AdReportApi.reportAdResult("zg_sdk","normal",channelId2,entry.getKey(),"success",gdtApiAd.EV(),advertEntity.getIndex());
                            adapter.replaceItemAt(advertEntity.getPosition(), gdtApiAd);
                        }
                    }
                }
            });
        }
    }
}
