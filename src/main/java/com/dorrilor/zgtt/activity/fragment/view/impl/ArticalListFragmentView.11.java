package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.view.View;
import com.bytedance.bdtracker.ahg;
import com.bytedance.bdtracker.aun;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.Logger;
import com.liaoinstan.springview.widget.SpringView;
import com.ixvotix.sdk.Oapi.bean.ZadFeedDataAdBean;
import com.ixvotix.sdk.Oapi.callback.ZadFeedDataAdObserver;
import com.ixvotix.sdk.Oapi.work.ZadFeedDataWorker;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticalListFragmentView extends BaseFragment implements View.OnClickListener, ahg, SpringView.b {

    private AdvertEntity advert;
    private String channelId2;
    private ArticleListAdapter adapter;
    private ZadFeedDataWorker adWorker;

 	private List<AdvertEntity> adverts;
    private class FeedDataAdObserver extends ZadFeedDataAdObserver {
        @Override
        public void onAdShow(String key, String info) {
            Logger.errorWithTag("MyFeedDataObser", "onAdShow(), posId:" + key + ", info:" + info);

        }

        @Override
        public void onAdClick(String key, String info) {
            Logger.errorWithTag("MyFeedDataObser", "onAdClick(), posId:" + key + ", info:" + info);

        }

        @Override
        public void onAdReady(String key, int count, String info) {
            Logger.errorWithTag("MyFeedDataObser", "onAdReady, posId:" + key + ", info:" + info);

            List<ZadFeedDataAdBean> data = adWorker.getAdBeans();

            // Beans are paired with adverts by list index. With 2 beans and 5 adverts, adverts 0
            // and 1 are replaced and adverts 2 to 4 go to the fallback.
            if(data.size() < adverts.size()){
                for (int i = 0; i < data.size(); i++) {
                    AdvertEntity resp= adverts.get(i);
                    aun entity = new aun(data.get(i));
                    // Copies the placeholder's index, time, read count and hot flag so the
                    // replacing item keeps them.
                    entity.setIndex(resp.getIndex());
                    entity.setAd_time(resp.getAd_time());
                    entity.setReadcount(resp.getReadcount());
                    entity.setIs_hot(resp.getIs_hot());
                    AdReportApi.uploadAdvertReport("zm_sdk","normal", channelId2
                            ,resp.getAd_posid(),"success",entity.Fp().getTitle(),resp.getIndex());
                    // The item at the advert's own position is replaced, so the list length does
                    // not change.
                    adapter.replaceItemAt(resp.getPosition(),entity);
                }

                // Adverts without an SDK ad fall back to the other ad sources
                Map<String, List<AdvertEntity>> adsMap = new HashMap<>();


                List<AdvertEntity> list= new ArrayList<>();
                // Starts where the pairing loop stopped, so each advert is either replaced or
                // handed on, never both.
                for(int j = data.size();j < adverts.size();j ++){
                    AdvertEntity advertEntity = adverts.get(j);
                    list.add(advertEntity);
                }
                adsMap.put("ZM_SDKAD_1_00142", list);
                // The fallback runs only when the advert field is set. Otherwise the unmatched
                // slots keep their current items.
                if(list.size() > 0 && advert !=null){
                    renderMapAdverts(adsMap);
                }
            }else {
                // Here there are at least as many beans as adverts, so every advert is replaced
                // and any surplus beans stay unused.
                for (int i = 0; i < adverts.size(); i++) {
                    AdvertEntity resp= adverts.get(i);
                    aun entity = new aun(data.get(i));
                    entity.setIndex(resp.getIndex());
                    entity.setAd_time(resp.getAd_time());
                    entity.setReadcount(resp.getReadcount());
                    entity.setIs_hot(resp.getIs_hot());
                    AdReportApi.uploadAdvertReport("zm_sdk","normal", channelId2
                            ,resp.getAd_posid(),"success",entity.Fp().getTitle(),resp.getIndex());
                    adapter.replaceItemAt(resp.getPosition(),entity);
                }
            }

        }

        @Override
        public void onAdEmpty(String key, String info) {
            Logger.errorWithTag("MyFeedDataObser", "onAdEmpty, posId:" + key + ", info:" + info);
            // This uses the same condition as onAdReady. With no beans, every advert is passed on
            // under the same key.
            if (advert != null) {
                Map<String, List<AdvertEntity>> adsMap = new HashMap<>();
                List<AdvertEntity> ads = new ArrayList<>();
                for (int i = 0; i < adverts.size(); i++) {
                    AdvertEntity advert = adverts.get(i);
                    ads.add(advert);
                }
                adsMap.put("ZM_SDKAD_1_00142", ads);
                renderMapAdverts(adsMap);
            } else {
                Logger.errorWithTag("MyFeedDataObser", "打底广告为空onAdEmpty, posId:" + key + ", info:" + info);
            }
        }
    }

}
