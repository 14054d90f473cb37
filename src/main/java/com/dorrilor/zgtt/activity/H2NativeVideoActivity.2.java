package com.dorrilor.zgtt.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.VideoAdAdapter2;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Detail screen for a native video. dataList holds the adapter's rows in display order: header,
 * optional banner, videos, ad placeholders and activity entries.
 */
public class H2NativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b{
    private List<Object> dataList;
    private VideoAdAdapter2 adapter;
    private TextView commentCountText;
    private ImageView collectButton;
    private boolean isCollected;

    private String articleId;
    private List<NativeVideoDetailResponseEntity.RelateBean> relateList;
    /**
     * Rebuilds dataList from one detail response and starts the ad requests for both the feed and
     * the carousel. Each feed AdvertEntity carries the index of the placeholder row it belongs to.
     */
    private void bindArticleData(final List<NativeVideoDetailResponseEntity.RelateBean> result, final NativeVideoDetailResponseEntity.ArtinfoBean headInfoEntity, final NativeVideoDetailResponseEntity data){
        Logger.i("V2NativeVideoActivity", "loadHotSeeData: ---->");
        // With no list nothing is bound, including the comment count and the collect icon. Past
        // this point headInfoEntity, data and result must be non-null.
        if (dataList == null){
            return;
        }
        int commentCount = headInfoEntity.getComments();
        // A zero count hides the text with INVISIBLE, which keeps its layout space.
        if (commentCount != 0) {
            commentCountText.setVisibility(View.VISIBLE);
            commentCountText.setText(""+commentCount);
        }else {
            commentCountText.setVisibility(View.INVISIBLE);
        }
        try {
            // Only a return of 1 counts as collected. Any other value, or an exception from the
            // lookup, shows the default icon.
            int value = JkdDBManager.getInstance().isCollectArticle(CommonUtils.getLoginName(), articleId);
            if (value == 1) {
                isCollected = true;
                collectButton.setImageResource(R.drawable.ico_shoucang);
            } else {
                isCollected = false;
                collectButton.setImageResource(R.drawable.ico_shoucang_default);
            }
        }catch (Exception e){
            e.printStackTrace();
            isCollected = false;
            collectButton.setImageResource(R.drawable.ico_shoucang_default);
        }
        // The list is rebuilt from scratch on each call. The header always sits at index 0, and
        // the banner, when present, at index 1.
        dataList.clear();
        dataList.add(0, headInfoEntity);//加头部信息
        List<NativeVideoDetailResponseEntity.RelateBean> hotSeeVos = data.getCarousel_list();
        int carouselTime = data.getCarousel_time();
        // The banner row and its ad requests are added only when the carousel list is non-empty.
        // carousel_time goes into the banner unchanged.
        if (hotSeeVos != null && hotSeeVos.size()>0){
            BannnerBean hotSeeListBannerMode = new BannnerBean(carouselTime, hotSeeVos);
            dataList.add(hotSeeListBannerMode);//加轮播数据
            //加载轮播广告
            groupCarouselAds(hotSeeVos);
        }
        //按广告来源分组的列表
        List<AdvertEntity> advertList = new ArrayList<>();
        List<AdvertEntity> toutiaoSdkAdvertList = new ArrayList<>();
        List<AdvertEntity> gdtSdkAdvertList = new ArrayList<>();
        List<AdvertEntity> ksAdvertList = new ArrayList<>();
        List<AdvertEntity> bdAdvertList = new ArrayList<>();
        List<AdvertEntity> bdSmartRecommendAdvertList = new ArrayList<>();
        List<AdvertEntity> gdtBannerList = new ArrayList<>();
        List<AdvertEntity> ttHeadLineTemplateList = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getItem_type().equals("video")){
                // relateList receives only video items, in feed order, and is appended to on each
                // call.
                relateList.add(result.get(i));

                long timeStamp = System.currentTimeMillis();
                // Picks a whole number of 6,000 ms steps from 1 to 300, so the value runs from
                // 6,000 ms to 1,800,000 ms (30 minutes). For example, nextInt returning 49 gives
                // 50 * 6,000 = 300,000 ms.
                int time = (new Random().nextInt(300) + 1) * 60 * 100;
                long oldTime = (timeStamp - time);
                // timeStamp - oldTime always equals time, so the label depends only on the random
                // value and not on the clock. It replaces whatever shorttime the server sent.
                String timeDifference = CommonUtils.formatRelativeTime(timeStamp - oldTime);
                result.get(i).setShorttime(timeDifference);//用随机时间重新赋值
                dataList.add(result.get(i));
            }else if (result.get(i).getItem_type().equals("advert")){
                try{
                    //添加广告占位,广告还没有读到数据
                    dataList.add(new ZhanWei("gdt"));
                    AdvertEntity bean = new AdvertEntity();
                    bean.setProvider_code(result.get(i).getProvider_code());//供应商标识
                    bean.setAd_type(result.get(i).getAd_type());
                    bean.setProvider_name(result.get(i).getProvider_name());
                    bean.setAd_bundleld(result.get(i).getAd_bundleld());
                    bean.setAd_appid(result.get(i).getAd_appid());
                    bean.setAd_posid(result.get(i).getAd_posid());
                    bean.setAd_pic_mode(result.get(i).getAd_pic_mode());
                    // The placeholder was added just before this, so size()-1 is its index, and
                    // the ad loaded later for this entity belongs in that slot. Moving the
                    // placeholder add below this line would point every ad one slot too far.
                    bean.setPosition(dataList.size()-1);
                    bean.setSceneid(""+result.get(i).getSceneid());
                    advertList.add(bean);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }else if (result.get(i).getItem_type().equals("active")){
                //信息流中的红包活动
                HotSeeListRedPackageEntity bean = new HotSeeListRedPackageEntity();
                bean.setTitle(result.get(i).getTitle());
                bean.setContent_type(result.get(i).getContent_type());
                bean.setPic(result.get(i).getPic());
                bean.setTimes(result.get(i).getTimes());
                dataList.add(bean);
            }else {
                // Any other item_type still takes a placeholder row. Each item in result adds
                // exactly one row, so item i lands at index i+1, or at i+2 when the banner row is
                // present.
                dataList.add(new ZhanWei("gdt"));
            }

        }
        if (advertList.size() > 0){
            for (AdvertEntity advertEntity : advertList) {
                // provider_code and ad_type must be non-null here. This loop has no try, so a null
                // throws out of bindArticleData and none of the grouped requests below are made.
                // Providers not matched below get no request.
                if (advertEntity.getProvider_code().equals("toutiao")) {//头条广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //头条SDK广告
                        toutiaoSdkAdvertList.add(advertEntity);
                    }else {
                        //头条非SDK广告
                        loadPicAdvert(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt")) {//广点通广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //广点通SDK广告
                        gdtSdkAdvertList.add(advertEntity);
                    }else {
                        //广点通非SDK广告
                        loadVideoAdvert(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("kuaishou")) {//快手广告
                    // Non-SDK kuaishou entries get no request.
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //快手SDK广告
                        ksAdvertList.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("baidu")) {//百度广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //百度SDK广告
                        bdAdvertList.add(advertEntity);
                    }
                }else if (advertEntity.getProvider_code().equals("baidu_ai")) {//百度AI广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //百度AI智能推荐SDK广告
                        bdSmartRecommendAdvertList.add(advertEntity);
                    }
                }  else if (advertEntity.getProvider_code().equals("zy")) {
                    advertEntity.getAd_type().equals("sdk");
                } else if (advertEntity.getProvider_code().equals("in_zy")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //SDK形式不处理
                    }else {
                        loadSdkAdvert(advertEntity);
                    }
                }else if (advertEntity.getProvider_code().equals("gdt_express")) {//广点通模板广告
                    gdtBannerList.add(advertEntity);
                }else if (advertEntity.getProvider_code().equals("tt_express")) {//头条模版广告
                    ttHeadLineTemplateList.add(advertEntity);
                    Logger.i("TAG", "头条模板 ==》" + advertEntity.getAd_posid());
                }
            }
        }

        if (toutiaoSdkAdvertList.size() > 0) {
            // Entries are grouped by ad_posid so each position id is requested once. Within a
            // group, entries keep their feed order, but the map gives no order between groups.
            Map<String, List<AdvertEntity>> toutiaoSdkAdvertMap = new HashMap<String, List<AdvertEntity>>();
            for (AdvertEntity advert : toutiaoSdkAdvertList) {
                List<AdvertEntity> tmpList = toutiaoSdkAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    toutiaoSdkAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //头条sdk广告
            loadAdvertsWithFallback(toutiaoSdkAdvertMap);
        }

        if (gdtSdkAdvertList.size() > 0){
            Map<String, List<AdvertEntity>> gdtSdkAdvertMap = new HashMap<String, List<AdvertEntity>>();
            for (AdvertEntity advert : gdtSdkAdvertList) {
                List<AdvertEntity> tmpList = gdtSdkAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    gdtSdkAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //广点通sdk广告
            loadNativeAdverts(gdtSdkAdvertMap);
        }

        if (bdAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> bdAdvertMap = new HashMap<>();
            for (AdvertEntity advert : bdAdvertList) {
                List<AdvertEntity> tmpList = bdAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    bdAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //百度信息流SDK广告
            loadIndexedAdverts(bdAdvertMap);
        }

        //百度AI广告推荐流
        if (bdSmartRecommendAdvertList.size() > 0) {
            Logger.e("info", "智能推荐广告=================bdAiAdvertList="+ bdSmartRecommendAdvertList.size());
            Map<String, List<AdvertEntity>> bdSmartRecommendAdvertMap = new HashMap<>();
            for (AdvertEntity advert : bdSmartRecommendAdvertList) {
                List<AdvertEntity> tmpList = bdSmartRecommendAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    bdSmartRecommendAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //百度AI广告推荐流广告
            loadSmartRecommendAds(bdSmartRecommendAdvertMap);
        }

        //广点通模板广告
        if (gdtBannerList.size() > 0) {
            Map<String, List<AdvertEntity>> gdtBannerMap = new HashMap<>();
            for (AdvertEntity advert : gdtBannerList) {
                List<AdvertEntity> tmpList = gdtBannerMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    gdtBannerMap.put(advert.getAd_posid(), list);
                }
            }
            loadGdtExpressAdverts(gdtBannerMap);
        }

        if (ksAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> ksAdvertMap = new HashMap<>();
            for (AdvertEntity advert : ksAdvertList) {
                List<AdvertEntity> tmpList = ksAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    ksAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //快手广告
            loadKuaishouAdsWithFallback(ksAdvertMap);
        }
        //头条模版广告
        if (ttHeadLineTemplateList.size() > 0) {
            Map<String, List<AdvertEntity>> ttHeadLineTemplateMap = new HashMap<>();
            for (AdvertEntity advert : ttHeadLineTemplateList) {
                List<AdvertEntity> tmpList = ttHeadLineTemplateMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    ttHeadLineTemplateMap.put(advert.getAd_posid(), list);
                }
            }
            //头条模板广告
            loadHeaderTemplateAdverts(ttHeadLineTemplateMap);
        }

    }

    //加载轮播广告
    private void groupCarouselAds(List<NativeVideoDetailResponseEntity.RelateBean> responseEntity) {
        //按广告来源分组的列表
        List<AdvertEntity> advertList = new ArrayList<>();
        // Carousel ads get no position, and nothing is added to dataList here. Each provider has
        // its own carousel loader, separate from the feed loaders.
        List<AdvertEntity> toutiaoSdkAdvertList = new ArrayList<>();
        List<AdvertEntity> gdtSdkAdvertList = new ArrayList<>();
        List<AdvertEntity> ksAdvertList = new ArrayList<>();
        List<AdvertEntity> bdAdvertList = new ArrayList<>();
        List<AdvertEntity> gdtBannerList = new ArrayList<>();
        List<AdvertEntity> ttHeadLineTemplateList = new ArrayList<>();
        for (int i = 0; i < responseEntity.size(); i++) {
            // Each item has its own try, so a failing item is skipped and the rest are still
            // grouped.
            try{
                NativeVideoDetailResponseEntity.RelateBean bean = responseEntity.get(i);
                // Only advert items are taken. The full carousel list, videos included, already
                // went into the banner bean.
                if (bean.getItem_type().equals("advert")){
                    Logger.e("spsp", "轮播广告类型" + bean.getProvider_code());
                    AdvertEntity advertEntity = new AdvertEntity();
                    advertEntity.setProvider_code(bean.getProvider_code());//供应商标识
                    advertEntity.setAd_type(bean.getAd_type());
                    advertEntity.setProvider_name(bean.getProvider_name());
                    advertEntity.setAd_bundleld(bean.getAd_bundleld());
                    advertEntity.setAd_appid(bean.getAd_appid());
                    advertEntity.setAd_posid(bean.getAd_posid());
                    advertEntity.setAd_pic_mode(bean.getAd_pic_mode());
                    advertEntity.setSceneid(""+bean.getSceneid());
                    advertList.add(advertEntity);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        if (advertList.size() > 0){
            for (AdvertEntity advertEntity : advertList) {
                if (advertEntity.getProvider_code().equals("kuaishou")) {//快手广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //快手SDK广告
                        ksAdvertList.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("toutiao")) {//头条广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //头条SDK广告
                        toutiaoSdkAdvertList.add(advertEntity);
                    }else {
                        //头条非SDK广告
                        loadNativeTemplateAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt")) {//广点通广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //广点通SDK广告
                        gdtSdkAdvertList.add(advertEntity);
                    }else {
                        //广点通非SDK广告
                        loadBundleAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("baidu")) {//百度广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //百度SDK广告
                        bdAdvertList.add(advertEntity);
                    }
                }  else if (advertEntity.getProvider_code().equals("zy")) {
                    advertEntity.getAd_type().equals("sdk");
                } else if (advertEntity.getProvider_code().equals("in_zy")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //SDK形式不处理
                    }else {
                        loadSdkAdvert(advertEntity);
                    }
                }else if (advertEntity.getProvider_code().equals("gdt_express")) {//广点通模板广告
                    gdtBannerList.add(advertEntity);
                }else if (advertEntity.getProvider_code().equals("tt_express")) {//头条模版广告
                    ttHeadLineTemplateList.add(advertEntity);
                }
            }
        }
        if (toutiaoSdkAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> toutiaoSdkAdvertMap = new HashMap<String, List<AdvertEntity>>();
            for (AdvertEntity advert : toutiaoSdkAdvertList) {
                List<AdvertEntity> tmpList = toutiaoSdkAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    toutiaoSdkAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //头条sdk广告
            loadTemplateAds(toutiaoSdkAdvertMap);
        }

        if (gdtSdkAdvertList.size() > 0){
            Map<String, List<AdvertEntity>> gdtSdkAdvertMap = new HashMap<String, List<AdvertEntity>>();
            for (AdvertEntity advert : gdtSdkAdvertList) {
                List<AdvertEntity> tmpList = gdtSdkAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    gdtSdkAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //广点通sdk广告
            loadPrimaryAdverts(gdtSdkAdvertMap);
        }

        if (bdAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> bdAdvertMap = new HashMap<>();
            for (AdvertEntity advert : bdAdvertList) {
                List<AdvertEntity> tmpList = bdAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    bdAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //百度信息流SDK广告
            loadBaiduAds(bdAdvertMap);
        }

        //广点通模板广告
        if (gdtBannerList.size() > 0) {
            Map<String, List<AdvertEntity>> gdtBannerMap = new HashMap<>();
            for (AdvertEntity advert : gdtBannerList) {
                List<AdvertEntity> tmpList = gdtBannerMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    gdtBannerMap.put(advert.getAd_posid(), list);
                }
            }
            loadGdtBannerAds(gdtBannerMap);
        }
        if (ksAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> ksAdvertMap = new HashMap<>();
            for (AdvertEntity advert : ksAdvertList) {
                List<AdvertEntity> tmpList = ksAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    ksAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //快手广告
            loadKuaishouAdsWithReport(ksAdvertMap);
        }

        if (ttHeadLineTemplateList.size() > 0) {
            Logger.e("V2NativeVideoActivity","广告测试: 列表需要=============广点通广告数量="+ttHeadLineTemplateList.size());
            Map<String, List<AdvertEntity>> ttHeadLineTemplateMap = new HashMap<>();
            for (AdvertEntity advert : ttHeadLineTemplateList) {
                List<AdvertEntity> tmpList = ttHeadLineTemplateMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    ttHeadLineTemplateMap.put(advert.getAd_posid(), list);
                }
            }
            //头条模板广告
            loadHeadlineTemplateAds(ttHeadLineTemplateMap);
        }
    }


    /**
     * Requests Baidu feed ads for carousel slots, one request per position id. Every returned ad
     * goes to the banner through the adapter, not into dataList.
     */
    public void loadBaiduAds(Map<String, List<AdvertEntity>> advertInfoMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : advertInfoMap.entrySet()) {
            String posId = entry.getKey();
            // One request serves every entry sharing this position id, and it uses the app id of
            // the first entry in the group.
            String appSid = entry.getValue().get(0).getAd_appid();
            ats.EG().b(mContext, appSid, posId, MyApplication.getPAGE_TITLE(),MyApplication.getCONTENT_CATEGORY(),MyApplication.getCONTENT_LABEL(),MyApplication.getUSER_SEX(), new asz.b<List<att>>() {
                @Override
                public void onADReqSuccess(List<att> data) {
                    Logger.d("V2NativeVideoActivity", "------------size== " + data.size());
                    // Returned ads are paired with slot entries by index, stopping at the shorter
                    // list. With 3 entries and 2 ads, two slots are filled and the third gets
                    // nothing. With 2 entries and 5 ads, three ads go unused. Equal sizes take the
                    // else branch.
                    if (data.size() < entry.getValue().size()) {
                        for (int i = 0; i < data.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            att adItem = data.get(i);
                            // Index, time, read count, hot flag and picture mode come from the
                            // slot entry, not from the returned ad.
                            adItem.setIndex(advertEntity.getIndex());
                            adItem.setAd_time(advertEntity.getAd_time());
                            adItem.setReadcount(advertEntity.getReadcount());
                            adItem.setIs_hot(advertEntity.getIs_hot());
                            adItem.dx(advertEntity.getAd_pic_mode());
                            // The slot's app id replaces the ad's own only when the slot's value
                            // is non-empty.
                            if(!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                adItem.setAppId(advertEntity.getAd_appid());
                            }
                            // No banner ad is added once dataList is null.
                            if (adItem != null && dataList != null) {
                                Logger.d("V2NativeVideoActivity", "------------ImageModel== " + advertEntity.getAd_pic_mode() );
                                adItem.dx(advertEntity.getAd_pic_mode());
                                adapter.addAdToBanner(adItem);
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            att adItem = data.get(i);
                            adItem.setIndex(advertEntity.getIndex());
                            adItem.setAd_time(advertEntity.getAd_time());
                            adItem.setReadcount(advertEntity.getReadcount());
                            adItem.setIs_hot(advertEntity.getIs_hot());
                            adItem.dx(advertEntity.getAd_pic_mode());
                            if(!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                adItem.setAppId(advertEntity.getAd_appid());
                            }
                            if (adItem != null && dataList != null) {
                                Logger.d("V2NativeVideoActivity", "------------ImageModel== " + advertEntity.getAd_pic_mode() );
                                adItem.dx(advertEntity.getAd_pic_mode());
                                adapter.addAdToBanner(adItem);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String err) {
                    // A failed request is only logged. No banner ad is added for this position id
                    // and nothing retries.
                    Logger.d("V2NativeVideoActivity", "------------err== " + err);
                }
            });
        }
    }

}
