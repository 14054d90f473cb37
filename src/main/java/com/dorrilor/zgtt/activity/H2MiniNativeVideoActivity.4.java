package com.dorrilor.zgtt.activity;

import android.text.TextUtils;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.dorrilor.zgtt.adapter.VideoAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that fills the video list with ads from several loaders. The plain loaders append each
 * ad through addAdToBanner. The ...ForPosition and ...WithFallback loaders put each ad at its
 * AdvertEntity's position through setItem.
 */
public class H2MiniNativeVideoActivity extends BaseActivity implements
        ame, IJkdCustomMediaController, SpringView.b {
    /**
     * Backup adverts for scene ids 9 and 8, used when a request for that scene fails or comes back
     * short. Null means that scene has no fallback. Scene ids other than 9 and 8 never fall back.
     */
    private AdvertEntity sceneNineAdvert = null;
    private AdvertEntity sceneEightAdvert = null;

    /**
     * Only checked for null and size here. Every ad callback does nothing while it is null, so ads
     * that arrive before it is set are dropped.
     */
    private List<Object> adapterItems;
    private VideoAdAdapter adapter;

    /**
     * Requests one ad sized by pic mode and appends it. A failed request is only logged.
     */
    private void loadBannerAd(final AdvertEntity advert) {
        if (advert != null) {
            int width;
            int height;
            // Pic mode 1 asks for a 690x388 ad and any other mode asks for 228x150.
            if (advert.getAd_pic_mode() == 1) {
                width = 690;
                height = 388;
            } else {
                width = 228;
                height = 150;
            }
            ats.EE().a(this, advert.getAd_appid(), advert.getAd_posid(), width, height, new asz.g<aty>() {
                @Override
                public void onADReqSuccess(aty ttNativeAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (ttNativeAd != null && adapterItems != null) {
                        ttNativeAd.dx(advert.getAd_pic_mode());
                        if (adapter != null) {
                            adapter.addAdToBanner(ttNativeAd);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String message) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                }
            });
        }
    }

    /**
     * Issues one request per map key. The key is the ad position id and the list size is the
     * number of ads asked for. Returned ads are appended in order, and on failure nothing is done.
     */
    public void loadInfoFlowAdGroup(final Map<String, List<AdvertEntity>> adMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            int style = 0;
            try {
                // An empty list for a key makes get(0) throw. The catch leaves style at 0 so the
                // request still goes out.
                style = entry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                style = 0;
                e.printStackTrace();
            }
            ats.EA().a(mContext, entry.getKey(), style, entry.getValue().size(), new asz.h<List<atz>>() {
                @Override
                public void onADReqSuccess(List<atz> list) {
                    // Pairs ad i with AdvertEntity i and walks the shorter of the two lists. For
                    // example, 5 requested and 3 returned fills entries 0 to 2. Returning more
                    // than requested ignores the extras.
                    if (list.size() < entry.getValue().size()) {
                        entry.getValue().size();
                        list.size();
                        for (int i = 0; i < list.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            atz item = list.get(i);
                            // Ads reporting type 4 get Q called with their own ad view before
                            // being added.
                            if (item.EY() == 4) {
                                item.Q(item.getAdView());
                            }
                            // An ad keeps whatever app id it already has when the entity's app id
                            // is null or empty.
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                item.setAppId(advertEntity.getAd_appid());
                            }
                            if (item != null && adapterItems != null) {
                                item.dx(advertEntity.getAd_pic_mode());
                                if (adapter != null) {
                                    adapter.addAdToBanner(item);
                                }
                            }
                        }
                    } else {
                        // Reached when at least as many ads came back as were requested. Only the
                        // requested count is used.
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            atz item = list.get(i);
                            if (item.EY() == 4) {
                                item.Q(item.getAdView());
                            }
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                item.setAppId(advertEntity.getAd_appid());
                            }
                            if (item != null && adapterItems != null) {
                                item.dx(advertEntity.getAd_pic_mode());
                                if (adapter != null) {
                                    adapter.addAdToBanner(item);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String message) {

                }
            });
        }
    }

    /**
     * Same pairing as loadInfoFlowAdGroup for the feed loader. Show, click and failure callbacks
     * do nothing.
     */
    public void loadFeedAdGroup(Map<String, List<AdvertEntity>> adMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            // Every list must be non-empty, because get(0) supplies the app id for the whole group
            // and nothing catches an empty list here.
            ats.EB().a(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.f<List<atw>>() {
                @Override
                public void onADReqSuccess(List<atw> ctAdList) {
                    if (ctAdList.size() < entry.getValue().size()) {
                        for (int i = 0; i < ctAdList.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            atw gdtAd = ctAdList.get(i);
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtAd.setAppId(advertEntity.getAd_appid());
                            }
                            if (gdtAd != null && adapterItems != null) {
                                gdtAd.dx(advertEntity.getAd_pic_mode());
                                if (adapter != null) {
                                    adapter.addAdToBanner(gdtAd);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            atw gdtAd = ctAdList.get(i);
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtAd.setAppId(advertEntity.getAd_appid());
                            }
                            if (gdtAd != null && adapterItems != null) {
                                gdtAd.dx(advertEntity.getAd_pic_mode());
                                if (adapter != null) {
                                    adapter.addAdToBanner(gdtAd);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String error) {
                }

                @Override
                public void onADShow(List<atw> ctAdList) {
                }

                @Override
                public void onADClick(List<atw> ctAdList) {
                }
            });
        }
    }

    /**
     * Loads one ad into the slot named by advert.getPosition(). On failure it renders the scene's
     * backup advert at that same position.
     */
    private void loadDownloadAdForPosition(final AdvertEntity advert) {
        if (advert != null) {
            ats.EF().a(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new asz.c<atv>() {
                @Override
                public void onADReqSuccess(atv ttNativeAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (ttNativeAd != null && adapterItems != null) {
                        // Positions at or past the current item count are dropped rather than
                        // inserted.
                        if (advert.getPosition() < adapterItems.size()) {
                            try {
                                // An exception from dx is swallowed so the ad is still placed.
                                ttNativeAd.dx(advert.getAd_pic_mode());
                            } catch (Exception e) {

                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ttNativeAd.setAppId(advert.getAd_appid());
                            }
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ttNativeAd);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String message) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                    // Fall back to the backup advert of the same scene
                    if (Integer.parseInt(advert.getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            renderAdvert(advert.getPosition(), sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            renderAdvert(advert.getPosition(), sceneEightAdvert);
                        }
                    }
                }
            });
        }
    }

    /**
     * Appends one ad from the same loader as loadDownloadAdForPosition, ignoring the position. A
     * failed request is only logged.
     */
    private void loadDownloadAd(final AdvertEntity advert) {
        if (advert != null) {
            ats.EF().a(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new asz.c<atv>() {
                @Override
                public void onADReqSuccess(atv ttNativeAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (ttNativeAd != null && adapterItems != null) {
                        ttNativeAd.dx(advert.getAd_pic_mode());
                        if (adapter != null) {
                            adapter.addAdToBanner(ttNativeAd);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String message) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                }
            });
        }
    }

    /**
     * Positioned variant of loadBannerAd, with the same size rule and the same scene fallback as
     * loadDownloadAdForPosition.
     */
    private void loadBannerAdForPosition(final AdvertEntity advert) {
        if (advert != null) {
            int width;
            int height;
            int style = 0;
            try {
                style = advert.getAd_pic_mode();
            } catch (Exception e) {
            }
            if (style == 1) {
                width = 690;
                height = 388;
            } else {
                width = 228;
                height = 150;
            }
            ats.EE().a(this, advert.getAd_appid(), advert.getAd_posid(), width, height, new asz.g<aty>() {
                @Override
                public void onADReqSuccess(aty ttNativeAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (ttNativeAd != null && adapterItems != null) {
                        if (advert.getPosition() < adapterItems.size()) {
                            try {
                                ttNativeAd.dx(advert.getAd_pic_mode());
                            } catch (Exception e) {
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ttNativeAd.setAppId(advert.getAd_appid());
                            }
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ttNativeAd);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String message) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                    if (Integer.parseInt(advert.getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            renderAdvert(advert.getPosition(), sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            renderAdvert(advert.getPosition(), sceneEightAdvert);
                        }
                    }
                }
            });
        }
    }

    private void loadAdWithUsername(final AdvertEntity advert) {
        if (advert != null) {
            // Sends the stored "username" (empty string when none is saved) and the device id
            // along with the app id and position id.
            ats.Ez().a(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                @Override
                public void onADReqSuccess(Object ttNativeAd) {
                    // The result is cast to atx, so a success value of any other type throws
                    // ClassCastException here.
                    renderAd((atx) ttNativeAd);
                }

                @Override
                public void onADReqFailed(String message) {
                    Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + message);
                    if (Integer.parseInt(advert.getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            renderAdvert(advert.getPosition(), sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            renderAdvert(advert.getPosition(), sceneEightAdvert);
                        }
                    }
                }

                // Places the ad under the same position bound as the other positioned loaders.
                public void renderAd(atx ttNativeAd) {
                    if (ttNativeAd != null && adapterItems != null) {
                        if (advert.getPosition() < adapterItems.size()) {
                            try {
                                ttNativeAd.dx(advert.getAd_pic_mode());
                            } catch (Exception e) {
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ttNativeAd.setAppId(advert.getAd_appid());
                            }
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ttNativeAd);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Positioned feed loader. Ads fill their entities' positions in order, and any positions left
     * unfilled are requested again through the scene's backup advert.
     */
    public void loadFeedGroupWithFallback(final Map<String, List<AdvertEntity>> adMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            ats.EB().a(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.f<List<atw>>() {
                @Override
                public void onADReqSuccess(List<atw> ctAdList) {

                    // For example, 5 entities and 3 ads fill the positions of entities 0 to 2.
                    // Entities 3 and 4 go to the fallback.
                    if (ctAdList.size() < entry.getValue().size()) {
                        for (int i = 0; i < ctAdList.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            atw gdtAd = ctAdList.get(i);
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtAd.setAppId(advertEntity.getAd_appid());
                            }
                            if (adapter != null) {
                                // Unlike the plain loaders there is no adapterItems or position
                                // bound check, so the adapter gets every position as given.
                                adapter.setItem(advertEntity.getPosition(), gdtAd);
                            }
                        }

                        // Request backup adverts for the positions left unfilled
                        Map<String, List<AdvertEntity>> fallbackMap = new HashMap<>();
                        // Holds only the unfilled entities, in their original order, under the
                        // same key.
                        List<AdvertEntity> fallbackList = new ArrayList<>();
                        for (int i = ctAdList.size(); i < entry.getValue().size(); i++) {
                            fallbackList.add(entry.getValue().get(i));
                        }
                        fallbackMap.put(entry.getKey(), fallbackList);
                        // The first unfilled entity's sceneid picks the backup for the whole
                        // remainder. Mixed scenes in one list all follow that first entity.
                        if (fallbackList.size() > 0) {
                            if (Integer.parseInt(fallbackList.get(0).getSceneid()) == 9) {
                                if (sceneNineAdvert != null) {
                                    requestRenderAds(fallbackMap, sceneNineAdvert);
                                }
                            } else if (Integer.parseInt(fallbackList.get(0).getSceneid()) == 8) {
                                if (sceneEightAdvert != null) {
                                    requestRenderAds(fallbackMap, sceneEightAdvert);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            atw gdtAd = ctAdList.get(i);
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtAd.setAppId(advertEntity.getAd_appid());
                            }
                            if (adapter != null) {
                                adapter.setItem(advertEntity.getPosition(), gdtAd);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String message) {
                    // On failure the whole adMap is handed over, every key and not just this
                    // entry. This happens once per failing entry.
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            requestRenderAds(adMap, sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            requestRenderAds(adMap, sceneEightAdvert);
                        }
                    }
                }

                @Override
                public void onADShow(List<atw> ctAdList) {
                }

                @Override
                public void onADClick(List<atw> ctAdList) {
                }
            });
        }
    }

    /**
     * Positioned info-flow loader with the same shortfall and failure fallback rules as
     * loadFeedGroupWithFallback.
     */
    public void loadInfoFlowGroupWithFallback(final Map<String, List<AdvertEntity>> adMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            int style = 0;
            try {
                style = entry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                style = 0;
                e.printStackTrace();
            }
            ats.EA().a(mContext, entry.getKey(), style, entry.getValue().size(), new asz.h<List<atz>>() {
                @Override
                public void onADReqSuccess(List<atz> list) {
                    // For example, 4 entities and 1 ad fill entity 0's position. Entities 1 to 3
                    // go to the scene fallback.
                    if (list.size() < entry.getValue().size()) {
                        entry.getValue().size();
                        list.size();
                        for (int i = 0; i < list.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            atz item = list.get(i);
                            if (item.EY() == 4) {
                                item.Q(item.getAdView());
                            }
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                item.setAppId(advertEntity.getAd_appid());
                            }
                            if (adapter != null) {
                                adapter.setItem(advertEntity.getPosition(), item);
                            }
                        }

                        Map<String, List<AdvertEntity>> fallbackMap = new HashMap<>();
                        List<AdvertEntity> fallbackList = new ArrayList<>();
                        // Starts at the first entity without a returned ad.
                        for (int i = list.size(); i < entry.getValue().size(); i++) {
                            fallbackList.add(entry.getValue().get(i));
                        }
                        fallbackMap.put(entry.getKey(), fallbackList);
                        if (fallbackList.size() > 0) {
                            if (Integer.parseInt(fallbackList.get(0).getSceneid()) == 9) {
                                if (sceneNineAdvert != null) {
                                    requestRenderAds(fallbackMap, sceneNineAdvert);
                                }
                            } else if (Integer.parseInt(fallbackList.get(0).getSceneid()) == 8) {
                                if (sceneEightAdvert != null) {
                                    requestRenderAds(fallbackMap, sceneEightAdvert);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            atz item = list.get(i);
                            if (item.EY() == 4) {
                                item.Q(item.getAdView());
                            }
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                item.setAppId(advertEntity.getAd_appid());
                            }
                            if (adapter != null) {
                                adapter.setItem(advertEntity.getPosition(), item);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String message) {
                    // The scene is read from the entry's first entity even though every key in
                    // adMap is passed on.
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            requestRenderAds(adMap, sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            requestRenderAds(adMap, sceneEightAdvert);
                        }
                    }
                }
            });
        }
    }
}
