package com.dorrilor.zgtt.activity.fragment.view.impl;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;
import com.bytedance.bdtracker.ahg;
import com.bytedance.bdtracker.arq;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.NewArtListResponse;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.liaoinstan.springview.widget.SpringView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Feed list screen that merges each article-list response into mDataset, which holds
 * NewArticleEntity items and ZhanWei placeholders for ads. Ad slots get a ZhanWei first so
 * positions are fixed before the ad SDKs answer; the loaders get those positions later.
 */
public class ArticalListFragmentView extends BaseFragment implements View.OnClickListener, ahg, SpringView.b {
    /**
     * Only compared with 1 below, where 1 means the first page for pinned items. It is not changed
     * in this method.
     */
    private int pageIndex = 0;
    private ArrayList<Object> mDataset;
    boolean isLoading;
    private arq dataProvider;
    private Context mContext;
    private ArticleListAdapter adapter;
    /**
     * Pinned items currently sitting at the top of mDataset. They are removed and re-added as one
     * block so they stay first.
     */
    private ArrayList<NewArticleEntity> articleList;
    private AdvertEntity advert;
    private AdvertEntity replaceAdvert;
    /**
     * Count of load-more pages since the last refresh. A refresh resets it to 0, and it sets the
     * fake "hours ago" age of load-more items.
     */
    private int adPosition = 0;

    @Override
    public void a(boolean isLocal, Boolean isRefresh, final NewArtListResponse response) {


        if (response.getRet().equals("ok")) {
            // Only a network pull-to-refresh shows the count tip. A refresh from local data skips
            // it.
            if (isRefresh && !isLocal) {
                // getArtlist() is dereferenced here before the null check further down, so a
                // network refresh needs a non-null artlist.
                showTip(true, String.format("资讯引擎推荐了%s条更新", response.getArtlist().size()));
                // Handler() binds to the calling thread's Looper, so this must run on a Looper
                // thread such as the main thread. The tip is shown, then hidden 1000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTip(false, String.format("资讯引擎推荐了%s条更新", response.getArtlist().size()));
                    }
                }, 1000);
            }
            // Ads are replaced only when the response carries one. Otherwise the previous advert
            // and replaceAdvert stay in use.
            if (response.getRenderAdvert() != null) {
                advert = response.getRenderAdvert();
                Logger.infoWithTag("TAG", "renDerAdvert == 打底广告:" + advert.getProvider_code());
            }
            if (response.getReplaceAdvert() != null) {
                replaceAdvert = response.getReplaceAdvert();
            }

            //刷新头部提示文字赋值
            dataProvider.dx(response.getFreshtext());
            // Drops the earlier "up_read" marker before this response is merged, so the marker
            // added on refresh marks only the newest batch.
            if (mDataset != null && mDataset.size() > 0) {
                for (int i = 0; i < mDataset.size(); i++) {
                    if (mDataset.get(i) instanceof NewArticleEntity) {
                        if (((NewArticleEntity) mDataset.get(i)).getItem_type().equals("up_read")) {
                            mDataset.remove(i);
                        }
                    }
                }
            }


            List<AdvertEntity> fbAdvertList = new ArrayList<>();
            //头条信息流
            List<AdvertEntity> ttAdvertList = new ArrayList<>();
            //广点通广告
            List<AdvertEntity> gdtAdvertList = new ArrayList<>();
            //快手SDK广告
            List<AdvertEntity> ksSdkAdvertList = new ArrayList<>();
            //百度信息流
            List<AdvertEntity> bdAdvertList = new ArrayList<>();
            //智能推荐信息流
            List<AdvertEntity> bdAiAdvertList = new ArrayList<>();
            //广点通模板广告
            List<AdvertEntity> gdtModelList = new ArrayList<>();
            //头条模板广告
            final List<AdvertEntity> ttModelList = new ArrayList<>();
            //中关互动广告
            final List<AdvertEntity> zgAdvertList = new ArrayList<>();
            //zm_ui广告
            final List<AdvertEntity> zmUiAdvertList = new ArrayList<>();
            //zm_sdk广告
            final List<AdvertEntity> zmSdkAdvertList = new ArrayList<>();
            //下拉刷新
            if (isRefresh && !isLocal) {
                // A network refresh inserts nothing when mDataset is null or empty. New items are
                // only put in front of existing ones.
                if (response.getArtlist() != null && response.getArtlist().size() > 0) {
                    adPosition = 0;
                    if (mDataset != null && mDataset.size() > 0) {
                        List<Object> artItems = new ArrayList<>();
                        for (int i = 0; i < response.getArtlist().size(); i++) {
                            long now = System.currentTimeMillis();
                            // The shown age is random, not from the server: v is 6,000 to
                            // 1,800,000 ms, i.e. 6 s to 30 min. Since s = now - v, last = now - s
                            // is just v. Example: nextInt gives 4, v = 5 * 6000 = 30,000, shown as
                            // about 30 seconds.
                            int v = (new Random().nextInt(300) + 1) * 6000;
                            long s = now - v;
                            long last = now - s;
                            // 转换时差
                            response.getArtlist().get(i).setShorttime(CommonUtils.formatRelativeTime(last));
                            // Every branch below adds exactly one entry, so artItems.size() equals
                            // i at each step, which add(i, ...) needs. An item_type outside this
                            // list adds nothing, so a later add(i, ...) throws
                            // IndexOutOfBoundsException. Types compare exactly and are
                            // case-sensitive.
                            if (response.getArtlist().get(i).getItem_type().equals("advert")) {
                                if (response.getArtlist().get(i).getProvider_code().equals("kuaishou_enter")) {
                                    // A placeholder keeps slot i open. The kuaishou_enter entry is
                                    // loaded on its own with that slot index instead of going
                                    // through the grouped ad lists.
                                    artItems.add(new ZhanWei(response.getArtlist().get(i).getAd_type(), response.getArtlist().get(i).getAd_appid()));
                                    loadKsEntry(i, response.getArtlist().get(i).getAd_posid());
                                } else {
                                    artItems.add(new ZhanWei(response.getArtlist().get(i).getAd_type(),response.getArtlist().get(i).getAd_appid()));
                                    AdvertEntity ad = new AdvertEntity();
                                    ad.setProvider_code(response.getArtlist().get(i).getProvider_code());
                                    ad.setAd_type(response.getArtlist().get(i).getAd_type());
                                    ad.setProvider_name(response.getArtlist().get(i).getProvider_name());
                                    ad.setAd_bundleld(response.getArtlist().get(i).getAd_bundleld());
                                    ad.setIs_hot(response.getArtlist().get(i).getIs_hot());
                                    // In a refresh, index and position are i, the slot in the
                                    // batch inserted at the top.
                                    ad.setIndex(i);
                                    ad.setReadcount(response.getArtlist().get(i).getReadcount());
                                    ad.setAd_appid(response.getArtlist().get(i).getAd_appid());
                                    ad.setAd_posid(response.getArtlist().get(i).getAd_posid());
                                    ad.setAd_time(response.getArtlist().get(i).getAd_time());
                                    // Integer.parseInt throws NumberFormatException if ad_pic_mode
                                    // is null or not a whole number.
                                    ad.setAd_pic_mode(Integer.parseInt(response.getArtlist().get(i).getAd_pic_mode()));
                                    ad.setProfit(response.getArtlist().get(i).getProfit());
                                    ad.setAdvClick(response.getArtlist().get(i).getAdvClick());
                                    ad.setAdvClickProfit(response.getArtlist().get(i).getAdvClickProfit());
                                    ad.setPosition(i);
                                    fbAdvertList.add(ad);
                                }
                            } else if (response.getArtlist().get(i).getItem_type().equals("article")) {
                                artItems.add(i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("video")) {
                                artItems.add(i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("video_minishare")) {
                                artItems.add(i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("weal_stimulate")) {
                                artItems.add(i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("weal_gaojia")) {
                                artItems.add(i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("baidu")) {
                                artItems.add(i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("top_activity")) {
                                artItems.add(i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("top_notice")) {
                                artItems.add(i, response.getArtlist().get(i));
                            }
                        }

                        // The "up_read" marker goes after the fresh batch. The next response
                        // removes it again through the loop above.
                        NewArticleEntity article = new NewArticleEntity();
                        article.setItem_type("up_read");
                        artItems.add(article);

                        //移除顶部活动及公告信息
                        if (mDataset.get(0) instanceof NewArticleEntity) {
                            if (((NewArticleEntity)mDataset.get(0)).getItem_type().equals("top_activity")) {
                                mDataset.remove(0);
                            } else if (((NewArticleEntity)mDataset.get(0)).getItem_type().equals("top_notice")) {
                                mDataset.remove(0);
                            }
                        }

                        // The whole fresh batch goes in at the top in one call, keeping the order
                        // of the response.
                        adapter.insertItems(0, artItems);
                    }
                }
            } else {
                // This path dereferences mDataset without a null check. lastSize is taken before
                // anything is added, so lastSize + i is the absolute list position of response
                // item i.
                int lastSize = mDataset.size();
                Logger.debugWithTag("ArticalListContent", "loadArtListDataSuc() returned: " + lastSize);
                if (response.getArtlist() != null && response.getArtlist().size() > 0) {
                    // A refresh from local data appends like a load-more but keeps the random
                    // minute-range ages and resets adPosition.
                    if (isRefresh) {
                        adPosition = 0;
                        for (int i = 0; i < response.getArtlist().size(); i++) {
                            long now = System.currentTimeMillis();
                            int v = (new Random().nextInt(300) + 1) * 6000;
                            long s = now - v;
                            long last = now - s;
                            // 转换时差
                            response.getArtlist().get(i).setShorttime(CommonUtils.formatRelativeTime(last));

                            if (response.getArtlist().get(i).getItem_type().equals("advert")) {
                                if (response.getArtlist().get(i).getProvider_code().equals("kuaishou_enter")) {
                                    mDataset.add(new ZhanWei(response.getArtlist().get(i).getAd_type(),response.getArtlist().get(i).getAd_appid()));
                                    // Appended items use absolute positions, e.g. lastSize 20 and
                                    // i 3 gives slot 23.
                                    loadKsEntry(lastSize + i, response.getArtlist().get(i).getAd_posid());
                                } else {
                                    mDataset.add(new ZhanWei(response.getArtlist().get(i).getAd_type(),response.getArtlist().get(i).getAd_appid()));
                                    AdvertEntity ad = new AdvertEntity();
                                    ad.setProvider_code(response.getArtlist().get(i).getProvider_code());
                                    ad.setAd_type(response.getArtlist().get(i).getAd_type());
                                    ad.setProvider_name(response.getArtlist().get(i).getProvider_name());
                                    ad.setAd_bundleld(response.getArtlist().get(i).getAd_bundleld());
                                    ad.setIs_hot(response.getArtlist().get(i).getIs_hot());
                                    ad.setIndex(i);
                                    ad.setReadcount(response.getArtlist().get(i).getReadcount());
                                    ad.setAd_appid(response.getArtlist().get(i).getAd_appid());
                                    ad.setAd_posid(response.getArtlist().get(i).getAd_posid());
                                    ad.setAd_time(response.getArtlist().get(i).getAd_time());
                                    ad.setAd_pic_mode(Integer.parseInt(response.getArtlist().get(i).getAd_pic_mode()));
                                    ad.setProfit(response.getArtlist().get(i).getProfit());
                                    ad.setAdvClick(response.getArtlist().get(i).getAdvClick());
                                    ad.setAdvClickProfit(response.getArtlist().get(i).getAdvClickProfit());
                                    ad.setPosition(i + lastSize);
                                    fbAdvertList.add(ad);
                                }
                            } else if (response.getArtlist().get(i).getItem_type().equals("article")) {
                                // add(lastSize + i, ...) relies on the same one-entry-per-item
                                // rule: mDataset.size() must equal lastSize + i, so an unknown
                                // item_type before this throws IndexOutOfBoundsException.
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("video")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("video_minishare")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("weal_stimulate")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("weal_gaojia")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("baidu")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("top_activity")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("top_notice")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            }
                        }
                    } else {
                        //加载更多
                        adPosition = adPosition + 1;
                        for (int i = 0; i < response.getArtlist().size(); i++) {
                            long now = System.currentTimeMillis();
                            // All items of one load-more page share one age of adPosition hours.
                            // Example: the third page gives 3 * 3,600,000 = 10,800,000 ms. The int
                            // product fits only while adPosition is at most 596.
                            int v = adPosition * 3600 * 1000;
                            long s = now - v;
                            long last = now - s;
                            // 转换时差
                            response.getArtlist().get(i).setShorttime(CommonUtils.formatRelativeTime(last));

                            if (response.getArtlist().get(i).getItem_type().equals("advert")) {
                                if (response.getArtlist().get(i).getProvider_code().equals("kuaishou_enter")) {
                                    mDataset.add(new ZhanWei(response.getArtlist().get(i).getAd_type(),response.getArtlist().get(i).getAd_appid()));
                                    loadKsEntry(lastSize + i, response.getArtlist().get(i).getAd_posid());
                                } else {
                                    mDataset.add(new ZhanWei(response.getArtlist().get(i).getAd_type(),response.getArtlist().get(i).getAd_appid()));
                                    AdvertEntity ad = new AdvertEntity();
                                    ad.setProvider_code(response.getArtlist().get(i).getProvider_code());
                                    ad.setAd_type(response.getArtlist().get(i).getAd_type());
                                    ad.setProvider_name(response.getArtlist().get(i).getProvider_name());
                                    ad.setAd_bundleld(response.getArtlist().get(i).getAd_bundleld());
                                    ad.setIs_hot(response.getArtlist().get(i).getIs_hot());
                                    // Unlike the refresh branches, load-more keeps the server's
                                    // index and uses the absolute slot only for position.
                                    ad.setIndex(response.getArtlist().get(i).getIndex());
                                    ad.setReadcount(response.getArtlist().get(i).getReadcount());
                                    ad.setAd_appid(response.getArtlist().get(i).getAd_appid());
                                    ad.setAd_posid(response.getArtlist().get(i).getAd_posid());
                                    ad.setAd_time(response.getArtlist().get(i).getAd_time());
                                    ad.setAd_pic_mode(Integer.parseInt(response.getArtlist().get(i).getAd_pic_mode()));
                                    ad.setProfit(response.getArtlist().get(i).getProfit());
                                    ad.setAdvClick(response.getArtlist().get(i).getAdvClick());
                                    ad.setAdvClickProfit(response.getArtlist().get(i).getAdvClickProfit());
                                    ad.setPosition(i + lastSize);
                                    fbAdvertList.add(ad);
                                }
                            } else if (response.getArtlist().get(i).getItem_type().equals("article")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("video")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("video_minishare")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("weal_stimulate")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("weal_gaojia")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("baidu")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("top_activity")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("top_notice")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            }
                        }
                    }
                }
            }

            // 推荐位数据
            if (response.getStricklist() != null && response.getStricklist().size() > 0) {
                if (pageIndex == 1) {
                    // articleList is never cleared in this method, so pinned items keep growing
                    // across pages.
                    articleList.addAll(response.getStricklist());
                    mDataset.addAll(0, articleList);
                    Logger.errorWithTag("pageNdex", "走第一个了");
                } else {
                    Logger.errorWithTag("pageNdex", "走第二个了" + mDataset.size());
                    // removeAll matches by equals, taking every earlier pinned entry out before
                    // the grown block is put back at index 0. This keeps the pinned entries at the
                    // top even after items were appended.
                    mDataset.removeAll(articleList);
                    articleList.addAll(response.getStricklist());
                    mDataset.addAll(0, articleList);
                    Logger.errorWithTag("pageNdex", "走第二个了 " + response.getStricklist().size() + "个");

                }
            } else {

                // With no new pinned items, the existing ones are moved back to the top so they
                // come before items just added.
                mDataset.removeAll(articleList);
                mDataset.addAll(0, articleList);
                Logger.errorWithTag("pageNdex", "为空· " + (response.getStricklist() == null ? 0 : response.getStricklist().size()) + "个");

            }

            //对数据进行分类添加广告数据
            if (fbAdvertList.size() > 0) {
                //广告数据分类加载
                for (AdvertEntity ad : fbAdvertList) {
                    Logger.errorWithTag("广告类型", ad.getProvider_code() + "");
                    // getProvider_code() and, for most providers, getAd_type() must be non-null.
                    // kuaishou, zhongguan, baidu and baidu_ai are used only for "sdk" type. zy and
                    // in_zy are used only for non-"sdk". The express and zm providers are used for
                    // any type. An unknown provider leaves its placeholder unfilled.
                    if (ad.getProvider_code().equals("kuaishou")) {
                        if (ad.getAd_type().equals("sdk")) {
                            ksSdkAdvertList.add(ad);
                        }
                    } else if (ad.getProvider_code().equals("gdt")) {
                        if (ad.getAd_type().equals("sdk")) {
                            gdtAdvertList.add(ad);
                        } else {
                            // Non-SDK gdt ads are loaded one at a time instead of grouped by
                            // posid.
                            loadSingleAd(ad);
                        }
                    } else if (ad.getProvider_code().equals("zhongguan")) {
                        if (ad.getAd_type().equals("sdk")) {
                            zgAdvertList.add(ad);
                        }
                    } else if (ad.getProvider_code().equals("baidu")) {
                        if (ad.getAd_type().equals("sdk")) {
                            bdAdvertList.add(ad);
                        }
                    } else if (ad.getProvider_code().equals("baidu_ai")) {
                        if (ad.getAd_type().equals("sdk")) {
                            bdAiAdvertList.add(ad);
                        }
                    } else if (ad.getProvider_code().equals("zy")) {
                        if (!ad.getAd_type().equals("sdk")) {
                            loadZyAd(ad);
                        }
                    } else if (ad.getProvider_code().equals("in_zy")) {
                        if (!ad.getAd_type().equals("sdk")) {
                            loadInZyAd(ad);
                        }
                    } else if (ad.getProvider_code().equals("gdt_express")) {
                        gdtModelList.add(ad);
                    } else if (ad.getProvider_code().equals("tt_express")) {
                        ttModelList.add(ad);
                    } else if (ad.getProvider_code().equals("zm_sdk")) {
                        zmSdkAdvertList.add(ad);
                    } else if (ad.getProvider_code().equals("zm_ui")) {
                        zmUiAdvertList.add(ad);
                    }
                }
            }

            //zm_sdk广告
            if (zmSdkAdvertList.size() > 0) {
                // zm_sdk ads are handed over as a flat list, not grouped by ad_posid.
                setAdvertList(zmSdkAdvertList);
            }

            //头条信息流广告
            if (ttAdvertList.size() > 0) {
                Logger.errorWithTag("ArticalListContent", "广告测试：列表需要=============" + "头条广告数量=" + ttAdvertList.size());
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : ttAdvertList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                loadTtAds(media);
            }
            //广点通信息流广告
            if (gdtAdvertList.size() > 0) {
                Logger.errorWithTag("ArticalListContent", "广告测试: 列表需要=============" + "广点通广告数量=" + gdtAdvertList.size());
                // Groups slots by ad_posid so each position id is requested once for all its
                // slots. Example: posids A, A, B give {A: [ad1, ad2], B: [ad3]}. HashMap does not
                // keep insertion order across posids; order within each list follows the list
                // order.
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : gdtAdvertList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                loadGdtAdList(media);
            }
            //百度信息流广告
            if (bdAdvertList.size() > 0) {
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : bdAdvertList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                loadBaiduSdkAds(media);
            }
            //百度智能推荐广告
            if (bdAiAdvertList.size() > 0) {
                Logger.errorWithTag("info", "智能推荐广告=================bdAiAdvertList=" + bdAiAdvertList.size());
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : bdAiAdvertList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                loadBaiduAiAds(media);
            }
            //广点通模板广告
            if (gdtModelList.size() > 0) {
                Logger.errorWithTag("ArticalListContent", "广告测试: 列表需要=============" + "广点通模版广告数量=" + gdtModelList.size());
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : gdtModelList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                loadGdtAds(media);
            }
            //快手SDK广告
            if (ksSdkAdvertList.size() > 0) {
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : ksSdkAdvertList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                loadKsAds(media);
            }
            //中关互动广告
            if (zgAdvertList.size() > 0) {
                Logger.errorWithTag("ArticalListContent", "广告测试: 列表需要=============" + "中关互动广告数量=" + zgAdvertList.size());
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : zgAdvertList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                loadZgAdList(media);
            }
            //头条模板广告
            if (ttModelList.size() > 0) {
                Logger.errorWithTag("ArticalListContent", "广告测试: 列表需要=============" + "头条模板广告数量=" + ttModelList.size());
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : ttModelList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                loadTtExpressAds(media);
            }

            // One full refresh after all list changes. Ads fill their placeholders later through
            // the loaders.
            adapter.notifyDataSetChanged();

            // isLoading is cleared on every handled outcome so the next load can start.
            isLoading = false;
        } else if (response.getRtn_code().equals("R-ART-9999")) {

            isLoading = false;
            // This return code gets a dialog. Any other non-"ok" response shows its message as a
            // long toast.
            showDismissDialog(response.getRtn_msg());
        } else {

            isLoading = false;
            Toast.makeText(mContext, response.getRtn_msg(), Toast.LENGTH_LONG).show();
        }
    }

}
