package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.ajg;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.yi;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 广告适配器2 将广告组合到一个适配器上 顺便把图片也加载一下
 * </pre>
 */
public class VideoAdAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Holds ad objects of mixed types. Each bind method casts the item at its position to the type
     * it expects: atz for the Toutiao layouts and atv for bindGdtAd2.
     */
    private List<Object> list;
    private Context context;
    /**
     * May be null. Every click callback checks it before use.
     */
    private AdClickListener listener;

    public interface AdClickListener{
        /**
         * Called after a click has been reported. It receives the bind-time position together with
         * the ad's getIndex(), getAd_time(), getReadcount() and getIs_hot() values.
         */
        void onItemAction(int position, int id, String adtime, String readcount, int type);
    }

    /**
     * 绑定头条视频样式广告
     */
    private void bindVideoAd(final RecyclerView.ViewHolder holder, final int position) {
        // The item at this position must be an atz, or the cast throws ClassCastException. A null
        // item skips binding, so the recycled holder keeps showing what its previous item set.
        final atz ttAd = (atz) this.list.get(position);

        if (ttAd != null) {


            // Unlike the other binders, this cast has no instanceof check, so only ajg holders may
            // reach this method.
            ajg adVideoViewHolder = (ajg) holder;
            adVideoViewHolder.aYK.setVisibility(View.VISIBLE);
            adVideoViewHolder.aYK.setImageResource(R.drawable.ico_tt_flag);
            adVideoViewHolder.aYG.setText(ttAd.EW());
            adVideoViewHolder.aYI.setText(ttAd.EV() + "");
            adVideoViewHolder.aYL.setVisibility(View.GONE);
            Glide.with(context)
                    .load(ttAd.EZ())
                    .iB()
                    .aE(R.drawable.ico_user_header_default)
                    .aF(R.drawable.ico_user_header_default)
                    .a(new yi(adVideoViewHolder.aYM) {
                        @Override
                        protected void r(Bitmap resource) {
                            // The loaded bitmap is wrapped in a circular drawable, so aYM shows a
                            // round image rather than the square original.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            ((ajg) holder).aYM.setImageDrawable(circularBitmapDrawable);
                        }

                    });

            //添加主图ImageView或者视频VideoView
            if (ttAd.Fj() != null&&ttAd.getAdView().getParent() == null) {
                //防止复用时视频View重复被添加
                adVideoViewHolder.aYE.removeAllViews();
                // aYE is cleared first so a recycled holder does not keep the video view of the ad
                // it showed before. A View can have only one parent, which is why the add only
                // runs when getAdView() has no parent; adding an attached view throws
                // IllegalStateException.
                adVideoViewHolder.aYE.addView(ttAd.Fj());
            }

            //可点击的view列表
            List<View> clickViews = new ArrayList<>();
            // Views in clickViews trigger onAdClicked. aYJ goes into creativeViews, so its taps
            // trigger onAdCreativeClick instead.
            clickViews.add(adVideoViewHolder.aYF);
            //可创意点击的view列表
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(adVideoViewHolder.aYJ);
            //触发创意广告的view（点击下载或拨打电话）
            ttAd.registerViewForInteraction(adVideoViewHolder.aYF, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    // Both click callbacks send the same report under placement "listview_v" and
                    // notify the listener. Keep the two paths in step when changing either one.
                    AdReportApi.reportAdClick("listview_v","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                    if (listener!=null){
                        // position is captured when the item is bound. It stays correct only until
                        // the item moves without being rebound.
                        listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    AdReportApi.reportAdClick("listview_v","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                    if (listener!=null){
                        listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                    }
                    // 4: 下载类广告
                    if (ad != null && ad.getInteractionType() == 4) {
                        DeviceUtils2.showToast("下载");
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    // Exposure is reported from onAdShow rather than at bind time, so an ad that
                    // is bound but never shown sends no exposure.
                    Logger.infoWithTag("ttad","video-onAdShow: ");
                    AdReportApi.reportAdExposure("listview_v","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                }
            });
            adVideoViewHolder.aYJ.setText(ttAd.Fi()+"");
        }
    }

    /**
     * 绑定头条小图样式广告
     */
    private void bindToutiaoAd(final RecyclerView.ViewHolder holder, final int position) {
        final atz ttAd = (atz) list.get(position);

        if (ttAd != null) {
            // A null holder, or a holder of another type, makes this method return without binding
            // anything.
            if (holder!=null && holder instanceof ali){
                // 标题
                String adTitle = "";

                if (!TextUtils.isEmpty(ttAd.EV())) {
                    // Title rule: use EV() when it is longer than 5 characters. Otherwise use EW()
                    // if that is longer than 5, or else fall back to EV(). An empty EV() falls
                    // back to EW(), then to "大家都在看". Example: EV() "abc" with EW() "abcdefgh"
                    // gives "abcdefgh", but with EW() "ab" it gives "abc". Length counts UTF-16
                    // units, so each Chinese character counts as one.
                    if (ttAd.EV().length() > 5) {//超过5字直接使用
                        adTitle = ttAd.EV();
                    } else {
                        if (!TextUtils.isEmpty(ttAd.EW())) {
                            if (ttAd.EW().length() > 5) {
                                adTitle = ttAd.EW();
                            } else {
                                adTitle = ttAd.EV();
                            }
                        } else {
                            adTitle = ttAd.EV();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(ttAd.EW())) {
                        adTitle = ttAd.EW();
                    } else {
                        adTitle = "大家都在看";
                    }
                }

                // 图片
                String adImgUrl = ttAd.EZ();
                // Only the first URL of a comma-separated value is loaded. Because the test is
                // indexOf > 0, a value starting with a comma is loaded whole. "u1,u2,u3" becomes
                // "u1", and "u1," also becomes "u1" because split drops trailing empty pieces.
                if (adImgUrl.indexOf(",") > 0) {
                    String[] split = adImgUrl.split(",");
                    if (split.length > 0) {
                        adImgUrl = split[0];
                    }

                }

                // 来源
                String adMark = "";
                // A non-empty EV() is shown as the source mark, and an empty one shows "头条".
                if (!ttAd.EV().equals("")) {
                    adMark = ttAd.EV();
                } else {
                    adMark = "头条";
                }

                ali smallAdHolder = (ali) holder;

                // 设置广告来源
                smallAdHolder.bcP.setText(adMark);
                smallAdHolder.bcN.setVisibility(View.VISIBLE);
                // The bundled flag is set first so it stays when no icon URL is stored under
                // "sp_ad_icon_toutiaoicon". A stored URL then replaces it through Glide.
                smallAdHolder.bcN.setImageResource(R.drawable.ico_tt_flag);
                // Visibility is set on every bind because ViewHolders are recycled and keep
                // whatever state the previous item gave them.
                smallAdHolder.bcO.setVisibility(View.GONE);
                final String  toutiaoIco = SpUtils.getString(MyApplication.getAppContext(),
                        "sp_ad_icon_toutiaoicon","");
                if(!TextUtils.isEmpty(toutiaoIco)){
                    Glide.with(context)
                            .load(toutiaoIco)
                            .into(smallAdHolder.bcN);
                }
                setupTextView(smallAdHolder.bcL);
                // 标题
                smallAdHolder.bcL.setText(adTitle);
                // 广告图片
                Glide.with(context)
                        .load(adImgUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(smallAdHolder.bcM);
                //开始绑定下载数据
                ttAd.registerViewForInteraction(smallAdHolder.bcK, smallAdHolder.bcK, new TTNativeAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        // The image layouts report under "video_detail", while the video layout
                        // uses "listview_v".
                        AdReportApi.reportAdClick("video_detail","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                        if (listener!=null){
                            listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                        if (listener!=null){
                            listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportAdExposure("video_detail","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                    }

                });

            }
        }
    }



    /**
     * 绑定头条大图样式广告
     */
    private void bindLargeImageAd(final RecyclerView.ViewHolder holder, final int position) {
        final atz ttAd = (atz) list.get(position);

        if (ttAd != null) {
            if (holder!=null && holder instanceof alh){
                // 标题
                String adTitle = "";

                if (!TextUtils.isEmpty(ttAd.EV())) {
                    // Same title rule as the small-image binder, except the second candidate here
                    // is EX() instead of EW().
                    if (ttAd.EV().length() > 5) {//超过5字直接使用
                        adTitle = ttAd.EV();
                    } else {
                        if (!TextUtils.isEmpty(ttAd.EX())) {
                            if (ttAd.EX().length() > 5) {
                                adTitle = ttAd.EX();
                            } else {
                                adTitle = ttAd.EV();
                            }
                        } else {
                            adTitle = ttAd.EV();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(ttAd.EX())) {
                        adTitle = ttAd.EX();
                    } else {
                        adTitle = "大家都在看";
                    }
                }

                // 图片
                String adImgUrl = ttAd.EZ();
                if (adImgUrl.indexOf(",") > 0) {
                    String[] split = adImgUrl.split(",");
                    if (split.length > 0) {
                        adImgUrl = split[0];
                    }

                }

                // 来源
                String adMark = "";
                if (!ttAd.EV().equals("")) {
                    adMark = ttAd.EV();
                } else {
                    adMark = "头条";
                }


                // 设置广告来源
                alh largeImageAdHolder = (alh) holder;
                largeImageAdHolder.bcI.setText(adMark);
                largeImageAdHolder.bcd.setVisibility(View.VISIBLE);
                largeImageAdHolder.bcd.setImageResource(R.drawable.ico_tt_flag);
                largeImageAdHolder.bce.setVisibility(View.GONE);
                final String toutiaoIco = SpUtils.getString(MyApplication.getAppContext(),
                        "sp_ad_icon_toutiaoicon","");
                if (!TextUtils.isEmpty(toutiaoIco)){
                    Glide.with(context)
                            .load(toutiaoIco)
                            .into(largeImageAdHolder.bcd);
                }

                setupTextView(largeImageAdHolder.bcc);
                // 标题
                largeImageAdHolder.bcc.setText(adTitle);

                // 广告图片
                Glide.with(context)
                        .load(adImgUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(largeImageAdHolder.bcj);



                //开始绑定下载数据
                ttAd.registerViewForInteraction(largeImageAdHolder.bcb, largeImageAdHolder.bcb, new TTNativeAd.AdInteractionListener() {


                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                        if (listener!=null){
                            listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                        if (listener!=null){
                            listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportAdExposure("video_detail","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                    }
                });
            }
        }
    }

    /**
     * 绑定头条三图样式广告
     */
    private void bindGroupImageAd(final RecyclerView.ViewHolder holder, final int position) {
        final atz ttAd = (atz) list.get(position);

        if (ttAd != null) {
            if (holder!=null && holder instanceof alg){
                // 标题
                String adTitle = "";

                if (!TextUtils.isEmpty(ttAd.EV())) {
                    if (ttAd.EV().length() > 5) {//超过5字直接使用
                        adTitle = ttAd.EV();
                    } else {
                        if (!TextUtils.isEmpty(ttAd.EW())) {
                            if (ttAd.EW().length() > 5) {
                                adTitle = ttAd.EW();
                            } else {
                                adTitle = ttAd.EV();
                            }
                        } else {
                            adTitle = ttAd.EV();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(ttAd.EW())) {
                        adTitle = ttAd.EW();
                    } else {
                        adTitle = "大家都在看";
                    }
                }

                // 图片
                String adImgUrl = ttAd.EZ();


                // 来源
                String adMark = "";
                if (!ttAd.EV().equals("")) {
                    adMark = ttAd.EV();
                } else {
                    adMark = "头条";
                }


                // 设置广告来源
                alg threeImageAdHolder = (alg) holder;
                threeImageAdHolder.bcH.setText(adMark);
                threeImageAdHolder.bcF.setVisibility(View.VISIBLE);
                threeImageAdHolder.bcG.setVisibility(View.GONE);
                threeImageAdHolder.bcF.setImageResource(R.drawable.ico_tt_flag);
                String toutiaoIco = SpUtils.getString(MyApplication.getAppContext(),
                        "sp_ad_icon_toutiaoicon","");
                if (!TextUtils.isEmpty(toutiaoIco)){
                    Glide.with(context)
                            .load(toutiaoIco)
                            .into(threeImageAdHolder.bcF);
                }
                setupTextView(threeImageAdHolder.bcB);
                // 标题
                threeImageAdHolder.bcB.setText(adTitle);
                // 广告图片
                if (adImgUrl.indexOf(",") > 0) {
                    String[] split = adImgUrl.split(",");
                    if (split.length == 3) {
                        Glide.with(context)
                                .load(split[0])
                                .aI(R.drawable.ico_image_load_default)
                                .aJ(R.drawable.ico_image_load_default)
                                .into(threeImageAdHolder.bcC);
                        Glide.with(context)
                                .load(split[1])
                                .aI(R.drawable.ico_image_load_default)
                                .aJ(R.drawable.ico_image_load_default)
                                .into(threeImageAdHolder.bcD);
                        Glide.with(context)
                                .load(split[2])
                                .aI(R.drawable.ico_image_load_default)
                                .aJ(R.drawable.ico_image_load_default)
                                .into(threeImageAdHolder.bcE);
                    } else if (split.length == 2) {
                        Glide.with(context)
                                .load(split[0])
                                .aI(R.drawable.ico_image_load_default)
                                .aJ(R.drawable.ico_image_load_default)
                                .into(threeImageAdHolder.bcC);
                        Glide.with(context)
                                .load(split[1])
                                .aI(R.drawable.ico_image_load_default)
                                .aJ(R.drawable.ico_image_load_default)
                                .into(threeImageAdHolder.bcD);
                    } else if (split.length == 1) {
                        Glide.with(context)
                                .load(split[0])
                                .aI(R.drawable.ico_image_load_default)
                                .aJ(R.drawable.ico_image_load_default)
                                .into(threeImageAdHolder.bcC);
                    }
                } else {
                    Glide.with(context)
                            .load(adImgUrl)
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(threeImageAdHolder.bcC);
                    Glide.with(context)
                            .load(adImgUrl)
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(threeImageAdHolder.bcD);
                    Glide.with(context)
                            .load(adImgUrl)
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(threeImageAdHolder.bcE);
                }




                //开始绑定下载数据
                ttAd.registerViewForInteraction(threeImageAdHolder.bcA, threeImageAdHolder.bcA, new TTNativeAd.AdInteractionListener() {


                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                        if (listener!=null){
                            listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                        if (listener!=null){
                            listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportAdExposure("video_detail","tt_sdk",ttAd.ET(),ttAd.getAppId(),ttAd.EU(),ttAd.EV(),ttAd.EW(),ttAd.EX(),ttAd.EY()+"","头条","SDK",ttAd.EZ(),"");
                    }

                });

            }
        }
    }




    /**
     * 绑定广点通小图样式广告
     */
    private void bindGdtAd2(final RecyclerView.ViewHolder holder, final int position) {
        final atv nativeAd = (atv) list.get(position);

        if (nativeAd != null) {
            if (holder!=null && holder instanceof ali){

                // 标题
                String adTitle = "";

                if (!TextUtils.isEmpty(nativeAd.EV())) {
                    if (nativeAd.EV().length() > 5) {//超过5字直接使用
                        adTitle = nativeAd.EV();
                    } else {
                        if (!TextUtils.isEmpty(nativeAd.EW())) {
                            if (nativeAd.EW().length() > 5) {
                                adTitle = nativeAd.EW();
                            } else {
                                adTitle = nativeAd.EV();
                            }
                        } else {
                            adTitle = nativeAd.EV();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(nativeAd.EW())) {
                        adTitle = nativeAd.EW();
                    } else {
                        adTitle = "大家都在看";
                    }
                }

                // 图片
                String adImgUrl = nativeAd.EZ();
                if (adImgUrl.indexOf(",") > 0) {
                    String[] split = adImgUrl.split(",");
                    if (split.length > 0) {
                        adImgUrl = split[0];
                    }

                }

                // 来源
                String adMark = "";
                // Unlike the Toutiao binders, the mark here comes from EW(), with "广点通" as the
                // fallback.
                if (!nativeAd.EW().equals("")) {
                    adMark = nativeAd.EW();
                } else {
                    adMark = "广点通";
                }



                ali smallAdHolder = (ali) holder;

                // 设置广告来源
                smallAdHolder.bcP.setText(adMark);
                smallAdHolder.bcN.setVisibility(View.VISIBLE);

                smallAdHolder.bcO.setVisibility(View.GONE);
                final String  gdtIco = SpUtils.getString(MyApplication.getAppContext(),
                        "sp_ad_icon_gdticon","");
                if (!TextUtils.isEmpty(gdtIco)){
                    Glide.with(context)
                            .load(gdtIco)
                            .into(smallAdHolder.bcN);
                }


                setupTextView(smallAdHolder.bcL);
                // 标题
                smallAdHolder.bcL.setText(adTitle);

                // 广告图片
                Glide.with(context)
                        .load(adImgUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(smallAdHolder.bcM);




                //开始绑定下载数据
                //register
                nativeAd.b(nativeAd);
                //click
                smallAdHolder.bcK.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // In this method the click is reported from bcK's own click listener with
                        // "gdt_api" and "API", and no exposure report is sent.
                        AdReportApi.reportAdClick("video_detail","gdt_api",nativeAd.ET(),nativeAd.getAppId(),nativeAd.EU(),nativeAd.EV(),nativeAd.EW(),nativeAd.EX(),nativeAd.EY()+"","广点通","API",nativeAd.EZ(),"");
                        if (listener!=null){
                            listener.onItemAction(position, nativeAd.getIndex(), nativeAd.getAd_time(), nativeAd.getReadcount(), nativeAd.getIs_hot());
                        }
                        // The report and the listener call both run before c receives nativeAd and
                        // the clicked bcK view.
                        nativeAd.c(nativeAd, ((ali) holder).bcK);
                    }
                });


            }
        }
    }

}
