package com.dorrilor.zgtt.activity;

import android.text.TextUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.f;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.auk;
import com.dorrilor.zgtt.adapter.VideoAdAdapter2;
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

// Loads adverts from the ad SDKs and places them in the list adapter; when a request fails
// or returns too few adverts, the remaining slots fall back to the scene 8 or 9 advert.
public class H2NativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {

    private List<Object> dataList;
    private VideoAdAdapter2 adapter;
    /**
     * Fallback adverts for scenes 9 and 8, used when a request fails or comes back short; a null
     * field turns the fallback off for that scene.
     */
    private AdvertEntity advertScene9, advertScene8;

    public void loadPrimaryAdverts(Map<String, List<AdvertEntity>> adverts) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            // One request per map key, sized to that key's advert list and using its first
            // advert's app id; an empty list throws here.
            ats.EB().a(mContext, adverts.get(entry.getKey()).get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.f<List<atw>>() {
                @Override
                public void onADReqSuccess(List<atw> resp) {
                    // Items are appended with addItem in response order, not inserted at the
                    // advert's position, and adverts left unfilled get no fallback.
                    if (resp.size() < entry.getValue().size()) {
                        for (int i = 0; i < resp.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            atw nativeAdItem = resp.get(i);
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }
                            // Nothing is added once dataList is null.
                            if (nativeAdItem != null && dataList != null) {
                                nativeAdItem.dx(advert.getAd_pic_mode());
                                adapter.addItem(nativeAdItem);
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            atw nativeAdItem = resp.get(i);
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }
                            if (nativeAdItem != null && dataList != null) {
                                nativeAdItem.dx(advert.getAd_pic_mode());
                                adapter.addItem(nativeAdItem);
                            }
                        }
                    }
                }

                @Override
                public void onADClick(List<atw> view) {

                }

                // Failures are ignored here, so no fallback is placed.
                @Override
                public void onADReqFailed(String error) {

                }

                @Override
                public void onADShow(List<atw> resp) {
                }
            });
        }
    }

    /**
     * Requests one video advert and inserts it at advert.getPosition(); a failure puts the scene
     * fallback at that position instead. A null advert is ignored.
     */
    private void loadVideoAdvert(AdvertEntity advert) {
        if (advert == null) {
            return;
        }

        ats.EF().a(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new asz.c<atv>() {
            @Override
            public void onADReqSuccess(atv resp) {
                Logger.i("V2NativeVideoActivity", "onADReqSuccess: ");
                if (resp != null) {
                    // The request completes asynchronously, so dataList may be null by then; the
                    // advert is then dropped.
                    if (dataList == null) {
                        return;
                    }

                    // The advert is discarded unless its position lies inside the current list, so
                    // insertItem never gets an index at or past the end.
                    if (advert.getPosition() >= dataList.size()) {
                        return;
                    }

                    // A failure while applying the picture mode is ignored and the advert is still
                    // inserted.
                    try {
                        resp.dx(advert.getAd_pic_mode());
                    } catch (Exception e) {
                    }

                    if (!TextUtils.isEmpty(advert.getAd_appid())) {
                        resp.setAppId(advert.getAd_appid());
                    }

                    adapter.insertItem(advert.getPosition(), resp);
                }
            }

            @Override
            public void onADReqFailed(String error) {
                Logger.i("V2NativeVideoActivity", "onADReqFailed: ");
                // On failure the scene 9 or 8 advert takes this advert's position. With any other
                // scene id, or no fallback stored, the slot stays empty; parseInt throws on a
                // non-numeric scene id.
                if (Integer.parseInt(advert.getSceneid()) == 9) {
                    if (advertScene9 != null) {
                        renderAdvertByProvider(advert.getPosition(), advertScene9);
                    }
                } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                    if (advertScene8 != null) {
                        renderAdvertByProvider(advert.getPosition(), advertScene8);
                    }
                }
            }
        });
    }

    /**
     * Requests one picture advert sized by its picture mode and inserts it at
     * advert.getPosition(); a failure falls back to the scene advert at the same position.
     */
    private void loadPicAdvert(AdvertEntity advert) {
        if (advert == null) {
            return;
        }

        int height, width;
        int adPicMode = 0;
        // Stays 0, the small size, if reading the picture mode throws.
        try {
            adPicMode = advert.getAd_pic_mode();
        } catch (Exception e) {
        }

        // Mode 1 requests the large 690x388 image, about 16:9; every other mode, including 0 after
        // a failing getter, requests 228x150.
        if (adPicMode == 1) {
            width = 690;
            height = 388;
        } else {
            width = 228;
            height = 150;
        }

        ats.EE().a(this, advert.getAd_appid(), advert.getAd_posid(), width, height, new asz.g<aty>() {
            @Override
            public void onADReqSuccess(aty listCallBack) {
                Logger.i("V2NativeVideoActivity", "onADReqSuccess: ");
                if (listCallBack != null) {
                    if (dataList == null) {
                        return;
                    }

                    if (advert.getPosition() >= dataList.size()) {
                        return;
                    }

                    try {
                        listCallBack.dx(advert.getAd_pic_mode());
                    } catch (Exception e) {
                    }

                    if (!TextUtils.isEmpty(advert.getAd_appid())) {
                        listCallBack.setAppId(advert.getAd_appid());
                    }

                    adapter.insertItem(advert.getPosition(), listCallBack);
                }
            }

            @Override
            public void onADReqFailed(String error) {
                Logger.i("V2NativeVideoActivity", "onADReqFailed: ");
                if (Integer.parseInt(advert.getSceneid()) == 9) {
                    if (advertScene9 != null) {
                        renderAdvertByProvider(advert.getPosition(), advertScene9);
                    }
                } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                    if (advertScene8 != null) {
                        renderAdvertByProvider(advert.getPosition(), advertScene8);
                    }
                }
            }
        });

    }

    /**
     * Requests one interaction advert for the current user and device and inserts it at
     * advert.getPosition(); a failure falls back to the scene advert.
     */
    private void loadSdkAdvert(AdvertEntity advert) {
        if (advert == null) {
            return;
        }
        // The stored username, empty when none was saved, and the device id go with the request.
        ats.Ez().a(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
            @Override
            public void onADReqSuccess(Object resp) {
                // The response is cast to atx; any other type throws ClassCastException here.
                renderInteraction((atx) resp);
            }

            public void renderInteraction(atx ad) {
                if (ad != null) {
                    if (dataList == null) {
                        return;
                    }

                    if (advert.getPosition() >= dataList.size()) {
                        return;
                    }

                    try {
                        ad.dx(advert.getAd_pic_mode());
                    } catch (Exception e) {
                    }
                    if (!TextUtils.isEmpty(advert.getAd_appid())) {
                        ad.setAppId(advert.getAd_appid());
                    }
                    adapter.insertItem(advert.getPosition(), ad);
                }
            }

            @Override
            public void onADReqFailed(String error) {
                Logger.d("V2NativeVideoActivity", "onADReqFailed() returned: " + error);
                if (Integer.parseInt(advert.getSceneid()) == 9) {
                    if (advertScene9 != null) {
                        renderAdvertByProvider(advert.getPosition(), advertScene9);
                    }
                } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                    if (advertScene8 != null) {
                        renderAdvertByProvider(advert.getPosition(), advertScene8);
                    }
                }
            }
        });
    }

    /**
     * One atz request per key. Returned items are inserted at their adverts' positions, a short
     * response sends the unfilled adverts to the scene fallback, and a failure sends the whole
     * map.
     */
    public void loadAdvertsWithFallback(final Map<String, List<AdvertEntity>> adverts) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {

            // The first advert's picture mode applies to the whole request for this key; if it
            // can't be read, the error is printed and mode 0 is used.
            int adPicMode = 0;
            try {
                adPicMode = adverts.get(entry.getKey()).get(0).getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ats.EA().a(mContext, entry.getKey(), adPicMode, entry.getValue().size(), new asz.h<List<atz>>() {
                @Override
                public void onADReqSuccess(List<atz> resp) {
                    if (resp.size() < entry.getValue().size()) {
                        int responseSize = resp.size();
                        int dataSize = entry.getValue().size();
                        for (int i = 0; i < resp.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            atz nativeAdItem = resp.get(i);

                            // Items whose EY() is 4 get Q called with their own ad view before
                            // insertion.
                            if (nativeAdItem.EY() == 4) {
                                nativeAdItem.Q(nativeAdItem.getAdView());
                            }

                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }

                            adapter.insertItem(advert.getPosition(), nativeAdItem);
                        }
                        Map<String, List<AdvertEntity>> diffAverts = new HashMap<>();
                        List<AdvertEntity> diffAdvertList = new ArrayList<>();

                        // Responses pair with adverts by index, so the unfilled adverts are the
                        // tail from resp.size() on; for example, 5 adverts and 3 responses leave
                        // adverts 3 and 4 for the fallback.
                        for (int j = resp.size(); j < entry.getValue().size(); j++) {
                            diffAdvertList.add(entry.getValue().get(j));
                        }

                        diffAverts.put(entry.getKey(), diffAdvertList);
                        if (diffAdvertList.size() > 0) {
                            // The first remaining advert's scene id picks the fallback for all
                            // remaining adverts. parseInt throws NumberFormatException on a
                            // non-numeric id, and scenes other than 8 and 9 get no fallback.
                            if (Integer.parseInt(diffAdvertList.get(0).getSceneid()) == 9) {
                                if (advertScene9 != null) {
                                    renderAdverts(diffAverts, advertScene9);
                                }
                            } else if (Integer.parseInt(diffAdvertList.get(0).getSceneid()) == 8) {
                                if (advertScene8 != null) {
                                    renderAdverts(diffAverts, advertScene8);
                                }
                            }
                        }
                    } else {
                        // When the SDK returns as many items as requested or more, only the first
                        // entry.getValue().size() are used and the rest are dropped.
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            atz nativeAdItem = resp.get(i);

                            if (nativeAdItem.EY() == 4) {
                                nativeAdItem.Q(nativeAdItem.getAdView());
                            }

                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }

                            adapter.insertItem(advert.getPosition(), nativeAdItem);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String error) {
                    // A failed request falls back by the scene of this key's first advert, and the
                    // whole adverts map is handed to renderAdverts.
                    if (Integer.parseInt(adverts.get(entry.getKey()).get(0).getSceneid()) == 9) {
                        if (advertScene9 != null) {
                            renderAdverts(adverts, advertScene9);
                        }
                    } else if (Integer.parseInt(adverts.get(entry.getKey()).get(0).getSceneid()) == 8) {
                        if (advertScene8 != null) {
                            renderAdverts(adverts, advertScene8);
                        }
                    }
                }
            });
        }
    }

    /**
     * One atw request per key. Items are inserted at their adverts' positions rather than
     * appended, with the same short-response and failure fallbacks as loadAdvertsWithFallback.
     */
    public void loadNativeAdverts(final Map<String, List<AdvertEntity>> adverts) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            ats.EB().a(mContext, adverts.get(entry.getKey()).get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.f<List<atw>>() {
                @Override
                public void onADReqSuccess(List<atw> resp) {
                    if (resp.size() < entry.getValue().size()) {
                        for (int i = 0; i < resp.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            atw nativeAdItem = resp.get(i);

                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }
                            adapter.insertItem(advert.getPosition(), nativeAdItem);
                        }
                        Map<String, List<AdvertEntity>> diffAverts = new HashMap<>();
                        List<AdvertEntity> diffAdvertList = new ArrayList<>();

                        for (int j = resp.size(); j < entry.getValue().size(); j++) {
                            diffAdvertList.add(entry.getValue().get(j));
                        }
                        diffAverts.put(entry.getKey(), diffAdvertList);
                        if (diffAdvertList.size() > 0) {
                            // The scene of the first unfilled advert decides the fallback for all
                            // of them; ids other than 8 and 9 leave the slots empty.
                            if (Integer.parseInt(diffAdvertList.get(0).getSceneid()) == 9) {
                                if (advertScene9 != null) {
                                    renderAdverts(diffAverts, advertScene9);
                                }
                            } else if (Integer.parseInt(diffAdvertList.get(0).getSceneid()) == 8) {
                                if (advertScene8 != null) {
                                    renderAdverts(diffAverts, advertScene8);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            atw nativeAdItem = resp.get(i);

                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }
                            adapter.insertItem(advert.getPosition(), nativeAdItem);
                        }
                    }

                }

                @Override
                public void onADClick(List<atw> view) {

                }

                @Override
                public void onADReqFailed(String error) {
                    // On failure the first advert of this key picks the scene, and renderAdverts
                    // gets the whole adverts map.
                    if (Integer.parseInt(adverts.get(entry.getKey()).get(0).getSceneid()) == 9) {
                        if (advertScene9 != null) {
                            renderAdverts(adverts, advertScene9);
                        }
                    } else if (Integer.parseInt(adverts.get(entry.getKey()).get(0).getSceneid()) == 8) {
                        if (advertScene8 != null) {
                            renderAdverts(adverts, advertScene8);
                        }
                    }
                }

                @Override
                public void onADShow(List<atw> view) {

                }
            });
        }
    }

    /**
     * Like the other list loaders, but each item also copies index, ad time, read count, hot flag
     * and picture mode from its advert, and a short response is requested again instead of falling
     * back.
     */
    public void loadIndexedAdverts(final Map<String, List<AdvertEntity>> adverts) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            // The page title, content category, content label and user sex held by MyApplication
            // are sent with every request.
            ats.EG().b(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<List<att>>() {
                @Override
                public void onADReqSuccess(List<att> resp) {
                    if (resp.size() < entry.getValue().size()) {
                        for (int i = 0; i < resp.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            att nativeAdItem = resp.get(i);
                            nativeAdItem.setIndex(advert.getIndex());
                            nativeAdItem.setAd_time(advert.getAd_time());
                            nativeAdItem.setReadcount(advert.getReadcount());
                            nativeAdItem.setIs_hot(advert.getIs_hot());
                            nativeAdItem.dx(advert.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }
                            adapter.insertItem(advert.getPosition(), nativeAdItem);
                        }
                        Map<String, List<AdvertEntity>> diffAverts = new HashMap<>();
                        List<AdvertEntity> diffAdvertList = new ArrayList<>();

                        for (int j = resp.size(); j < entry.getValue().size(); j++) {
                            diffAdvertList.add(entry.getValue().get(j));
                        }
                        diffAverts.put(entry.getKey(), diffAdvertList);
                        // Request the adverts still missing again
                        H2NativeVideoActivity.this.loadIndexedAdverts(diffAverts);
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            att nativeAdItem = resp.get(i);
                            nativeAdItem.setIndex(advert.getIndex());
                            nativeAdItem.setAd_time(advert.getAd_time());
                            nativeAdItem.setReadcount(advert.getReadcount());
                            nativeAdItem.setIs_hot(advert.getIs_hot());
                            nativeAdItem.dx(advert.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }
                            adapter.insertItem(advert.getPosition(), nativeAdItem);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String error) {
                    // On failure the first advert of this key picks the scene, and renderAdverts
                    // gets the whole adverts map.
                    if (Integer.parseInt(adverts.get(entry.getKey()).get(0).getSceneid()) == 9) {
                        if (advertScene9 != null) {
                            renderAdverts(adverts, advertScene9);
                        }
                    } else if (Integer.parseInt(adverts.get(entry.getKey()).get(0).getSceneid()) == 8) {
                        if (advertScene8 != null) {
                            renderAdverts(adverts, advertScene8);
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载头条模板广告
     *
     * @param adverts 头条模板广告
     */
    public void loadHeaderTemplateAdverts(Map<String, List<AdvertEntity>> adverts) {
        // The template width comes from the screen width passed through f.m, and the same width is
        // used for every key.
        int imgWidth = f.m(ScreenUtils.getScreenWidth());
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            Logger.i("TAG", "头条模板请求:entry.getKey() = " + entry.getKey());
            ats.EA().a(mContext, imgWidth, 0, entry.getValue().size(), entry.getKey(), new asz.j<List<auk>>() {
                @Override
                public void onADReqSuccess(List<auk> resp) {
                    // Returned templates are inserted unchanged, with no app id or picture mode
                    // set from the advert.
                    if (resp.size() < entry.getValue().size()) {
                        for (int i = 0; i < resp.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            auk headLineTemplate = resp.get(i);
                            adapter.insertItem(advert.getPosition(), headLineTemplate);
                        }
                        Map<String, List<AdvertEntity>> diffAverts = new HashMap<>();
                        List<AdvertEntity> diffAdvertList = new ArrayList<>();

                        for (int j = resp.size(); j < entry.getValue().size(); j++) {
                            diffAdvertList.add(entry.getValue().get(j));
                        }
                        diffAverts.put(entry.getKey(), diffAdvertList);
                        if (diffAdvertList.size() > 0) {
                            // The fallback scene comes from the first unfilled advert only; a
                            // non-numeric scene id throws here.
                            if (Integer.parseInt(diffAdvertList.get(0).getSceneid()) == 9) {
                                if (advertScene9 != null) {
                                    renderAdverts(diffAverts, advertScene9);
                                }
                            } else if (Integer.parseInt(diffAdvertList.get(0).getSceneid()) == 8) {
                                if (advertScene8 != null) {
                                    renderAdverts(diffAverts, advertScene8);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            auk headLineTemplate = resp.get(i);
                            adapter.insertItem(advert.getPosition(), headLineTemplate);
                        }
                    }
                }

                // Failed template requests leave their slots empty; only a short response triggers
                // the scene fallback.
                @Override
                public void onADReqFailed(String error) {

                }
            });

        }

    }

}
