package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.aky;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

// Adapter of the article detail list: binds the ad items (Baidu, toutiao,
// Guangdiantong and their API variants) to their holders and provides the simple setters.
public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Object> mDataset;
    private ArticleActionListener listener;
    private String copyright;
    private String is_js;
    private String is_click;
    private int art_spread;
    private int complain;
    private List<String> tagList;

    /**
     * Holder with no fields of its own, for rows that need nothing beyond the base
     * RecyclerView.ViewHolder.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Callbacks from the article detail list to its host; the ad binding here invokes only
     * onAdClick2.
     */
    public interface ArticleActionListener {
        void onRelateItemClick(View view, int position, ArticalInfoExtendResponseEntity.RelateBean relateBean);

        /**
         * Receives the bind-time position and the item's getIndex, getAd_time, getReadcount and
         * getIs_hot values. Only the Baidu and tt_sdk branches call it.
         */
        void onAdClick2(int position, int index, String adTime, String readCount, int isHot);

        void onComplainClick();

        void onLikeClick();

        void onDislikeClick();

        void onCollectClick();

        void onShareClick();
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setComplain(int complain) {
        this.complain = complain;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }
    private String channelName;

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
    public void setIs_click(String is_click) {
        this.is_click = is_click;
    }

    public void setIs_js(String is_js) {
        this.is_js = is_js;
    }
    public void setArt_spread(int art_spread) {
        this.art_spread = art_spread;
    }

    /**
     * Binds the ad item at position into an aky holder, choosing the branch by the item's runtime
     * class. The holder must be an aky whenever the item is one of the five ad classes, or every
     * cast below throws ClassCastException. A null item, or an item of any other class, leaves the
     * holder untouched.
     */
    private void bindAdItem(RecyclerView.ViewHolder holder, int position) {
        if(mDataset.get(position)!=null){
            if (mDataset.get(position) instanceof att) {
                final att brandAdItem =((att)mDataset.get(position));
                String Img=brandAdItem.EZ();
                if(null!=Img&&!("".equals(Img))){
                    // Baidu image lists are split on ";" while every other branch splits on ",".
                    // The check is indexOf(...) > 0, so a separator at index 0 falls through to
                    // the single-image path, which loads the whole string into all three slots.
                    // Example: "a;b;c" sends a, b and c to bcf, bcg and bch in that order, and "a"
                    // loads a into all three.
                    if(Img.indexOf(";")>0) {
                        String[] split = Img.split(";");
                        // Images load only when the split gives exactly three parts; two or four
                        // parts load nothing. String.split drops trailing empty strings, so "a;b;"
                        // counts as two parts.
                        if(split.length==3){
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[0])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bcf);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[1])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bcg);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[2])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bch);
                        }
                    }else{
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bcf);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bcg);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bch);
                    }
                }

                // This title rule is repeated in every branch. Use EV if it is longer than 5
                // characters, else EW if it is longer than 5, else EV. When EV is empty use EW,
                // and when both are empty keep the default text. Example: EV of length 4 with EW
                // of length 8 gives EW, while EV of length 4 with EW of length 3 gives EV.
                String title="大家都在看";
                if(!TextUtils.isEmpty(brandAdItem.EV())){
                    if(brandAdItem.EV().length()>5){
                        title=brandAdItem.EV();
                    }else{
                        if(!TextUtils.isEmpty(brandAdItem.EW())){
                            if(brandAdItem.EW().length()>5){
                                title=brandAdItem.EW();
                            }else{
                                title=brandAdItem.EV();
                            }
                        }else{
                            title=brandAdItem.EV();
                        }
                    }
                }else if(!TextUtils.isEmpty(brandAdItem.EW())){
                    title=brandAdItem.EW();
                }
                ((aky) holder).bcc.setText(title);
                ((aky) holder).bce.setVisibility(View.GONE);
                ((aky) holder).bcd.setVisibility(View.VISIBLE);
                ((aky) holder).bcd.setImageResource(R.drawable.icon_bd_logo);

                // The bundled logo was set just above, so it shows when no icon URL is stored; a
                // non-empty "sp_ad_icon_baiduicon" value replaces it through Glide.
                String bd_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
                if(!TextUtils.isEmpty(bd_icon)){
                    Glide.with(mContext).load(bd_icon).into(((aky) holder).bcd);
                }
                brandAdItem.M(((aky) holder).bcb);
                // Exposure is reported at bind time, so every rebind of this position, such as
                // scrolling back or notifyItemChanged, sends another report. The gdt_sdk and
                // gdt_api branches follow the same rule. EY() is turned into a string with +"",
                // and only this branch passes a brand name; the others pass "".
                AdReportApi.reportAdExposure("article_detail", "bd_sdk",brandAdItem.ET(),brandAdItem.getAppId(),brandAdItem.EU(),brandAdItem.EV(),brandAdItem.EW(),brandAdItem.EX(),brandAdItem.EY()+"","百度","SDK",brandAdItem.EZ(),brandAdItem.getBrandName());

                ((aky) holder).bcb.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // The Baidu click is reported and passed to the listener before
                        // brandAdItem.N(v) is called.
                        AdReportApi.reportAdClick("article_detail", "bd_sdk",brandAdItem.ET(),brandAdItem.getAppId(),brandAdItem.EU(),brandAdItem.EV(),brandAdItem.EW(),brandAdItem.EX(),brandAdItem.EY()+"","百度","SDK",brandAdItem.EZ(),brandAdItem.getBrandName());
                        if(listener!=null){
                            // position is the value captured when this holder was bound. If items
                            // are inserted or removed above it without a rebind, the listener
                            // receives the old position.
                            listener.onAdClick2(position,brandAdItem.getIndex(),brandAdItem.getAd_time(),brandAdItem.getReadcount(),brandAdItem.getIs_hot());
                        }
                        brandAdItem.N(v);
                    }
                });
            } else if (mDataset.get(position) instanceof atz) {
                final atz ttNativeAd =((atz)mDataset.get(position));
                String Img=ttNativeAd.EZ();
                if(null!=Img&&!("".equals(Img))){
                    // This branch splits on commas, unlike the semicolon list in the Baidu branch;
                    // the same exactly-three-parts rule applies.
                    if(Img.indexOf(",")>0) {
                        String[] split = Img.split(",");
                        if(split.length==3){
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[0])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bcf);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[1])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bcg);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[2])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bch);
                        }
                    }else{
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bcf);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bcg);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bch);
                    }
                }
                ((aky) holder).bce.setVisibility(View.GONE);
                ((aky) holder).bcd.setVisibility(View.VISIBLE);
                ((aky) holder).bcd.setImageResource(R.drawable.ico_tt_flag);

                String tt_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if(!TextUtils.isEmpty(tt_icon)){
                    Glide.with(mContext).load(tt_icon).into(((aky) holder).bcd);
                }

                String title="大家都在看";
                if(!TextUtils.isEmpty(ttNativeAd.EV())){
                    if(ttNativeAd.EV().length()>5){
                        title=ttNativeAd.EV();
                    }else{
                        if(!TextUtils.isEmpty(ttNativeAd.EW())){
                            if(ttNativeAd.EW().length()>5){
                                title=ttNativeAd.EW();
                            }else{
                                title=ttNativeAd.EV();
                            }
                        }else{
                            title=ttNativeAd.EV();
                        }
                    }
                }else if(!TextUtils.isEmpty(ttNativeAd.EW())){
                    title=ttNativeAd.EW();
                }
                ((aky) holder).bcc.setText(title);

                // The item view is registered as the click view (cs) as well as the creative view,
                // so the SDK reports taps on it through the callbacks below. No click listener is
                // set on it in this branch.
                List<View> cs = new ArrayList<View>();
                cs.add(((aky) holder).itemView);

                //触发创意广告的view（点击下载或拨打电话）
                List<View> ls = new ArrayList<View>();
                ls.add(((aky) holder).itemView);
                ttNativeAd.registerViewForInteraction((ViewGroup) ((aky) holder).itemView, cs, ls, new TTNativeAd.AdInteractionListener() {
                    // Both click callbacks send the same tt_sdk click report and notify the
                    // listener. A creative click differs only by the download toast below.
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        Logger.infoWithTag("ttad","artical-onAdClicked: = "+ad.getInteractionType() );
                        ad.getImageMode();
                        ad.getImageMode();
                        ad.getImageMode();
                        AdReportApi.reportAdClick("article_detail", "tt_sdk",ttNativeAd.ET(),ttNativeAd.getAppId(),ttNativeAd.EU(),ttNativeAd.EV(),ttNativeAd.EW(),ttNativeAd.EX(),ttNativeAd.EY()+"","头条","SDK",ttNativeAd.EZ(),"");
                        if(listener!=null){
                            listener.onAdClick2(position,ttNativeAd.getIndex(),ttNativeAd.getAd_time(),ttNativeAd.getReadcount(),ttNativeAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        Logger.infoWithTag("ttad","artical-onAdCreativeClick: " );
                        ad.getImageMode();
                        ad.getImageMode();
                        ad.getImageMode();
                        AdReportApi.reportAdClick("article_detail", "tt_sdk",ttNativeAd.ET(),ttNativeAd.getAppId(),ttNativeAd.EU(),ttNativeAd.EV(),ttNativeAd.EW(),ttNativeAd.EX(),ttNativeAd.EY()+"","头条","SDK",ttNativeAd.EZ(),"");
                        if(listener!=null){
                            listener.onAdClick2(position,ttNativeAd.getIndex(),ttNativeAd.getAd_time(),ttNativeAd.getReadcount(),ttNativeAd.getIs_hot());
                        }
                        // interaction type 4: download ad
                        if (ad != null && ad.getInteractionType() == 4) {
                            DeviceUtils2.showToast("开始下载");
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        Logger.infoWithTag("ttad","artical-onAdShow: " );
                        // Unlike the Baidu and gdt branches, tt_sdk exposure is reported only when
                        // the SDK calls onAdShow, not when the holder is bound.
                        AdReportApi.reportAdExposure("article_detail", "tt_sdk",ttNativeAd.ET(),ttNativeAd.getAppId(),ttNativeAd.EU(),ttNativeAd.EV(),ttNativeAd.EW(),ttNativeAd.EX(),ttNativeAd.EY()+"","头条","SDK",ttNativeAd.EZ(),"");
                    }
                });
            } else if (mDataset.get(position) instanceof aty) {
                final aty imageAd =((aty)mDataset.get(position));
                String Img=imageAd.EZ();
                if(null!=Img&&!("".equals(Img))){
                    if(Img.indexOf(",")>0) {
                        String[] split = Img.split(",");
                        if(split.length==3){
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[0])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bcf);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[1])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bcg);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[2])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bch);
                        }
                    }else{
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bcf);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bcg);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bch);
                    }
                }

                String title="大家都在看";
                if(!TextUtils.isEmpty(imageAd.EV())){
                    if(imageAd.EV().length()>5){
                        title=imageAd.EV();
                    }else{
                        if(!TextUtils.isEmpty(imageAd.EW())){
                            if(imageAd.EW().length()>5){
                                title=imageAd.EW();
                            }else{
                                title=imageAd.EV();
                            }
                        }else{
                            title=imageAd.EV();
                        }
                    }
                }else if(!TextUtils.isEmpty(imageAd.EW())){
                    title=imageAd.EW();
                }
                ((aky) holder).bce.setVisibility(View.GONE);
                ((aky) holder).bcd.setVisibility(View.VISIBLE);
                ((aky) holder).bcd.setImageResource(R.drawable.ico_tt_flag);

                String tt_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if(!TextUtils.isEmpty(tt_icon)){
                    Glide.with(mContext).load(tt_icon).into(((aky) holder).bcd);
                }

                ((aky) holder).bcc.setText(title);

                // For tt_api, onAdShow() is called on every bind, and no reportAdExposure call is
                // made in this branch.
                imageAd.onAdShow();

                // The callback here only reports the tt_api click; listener.onAdClick2 is never
                // called for this ad class.
                imageAd.b(imageAd, ((aky) holder).itemView, new aty.a() {

                    @Override
                    public void onAdClick(aty ad) {
                        AdReportApi.reportAdClick("article_detail", "tt_api",imageAd.ET(),imageAd.getAppId(),imageAd.EU(),imageAd.EV(),imageAd.EW(),imageAd.EX(),imageAd.EY()+"","头条","API",imageAd.EZ(),"");
                    }
                });

            }else if (mDataset.get(position) instanceof atw) {
                final atw gdtVideoAd =((atw)mDataset.get(position));
                String Img=gdtVideoAd.EZ();
                if(null!=Img&&!("".equals(Img))){
                    if(Img.indexOf(",")>0) {
                        String[] split = Img.split(",");
                        if(split.length==3){
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[0])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bcf);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[1])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bcg);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[2])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bch);
                        }
                    }else{
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bcf);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bcg);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bch);
                    }
                }
                String title="大家都在看";
                if(!TextUtils.isEmpty(gdtVideoAd.EV())){
                    if(gdtVideoAd.EV().length()>5){
                        title=gdtVideoAd.EV();
                    }else{
                        if(!TextUtils.isEmpty(gdtVideoAd.EW())){
                            if(gdtVideoAd.EW().length()>5){
                                title=gdtVideoAd.EW();
                            }else{
                                title=gdtVideoAd.EV();
                            }
                        }else{
                            title=gdtVideoAd.EV();
                        }
                    }
                }else if(!TextUtils.isEmpty(gdtVideoAd.EW())){
                    title=gdtVideoAd.EW();
                }
                ((aky) holder).bcc.setText(title);
                ((aky) holder).bcd.setVisibility(View.VISIBLE);
                ((aky) holder).bce.setVisibility(View.GONE);
                String gdt_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if(!TextUtils.isEmpty(gdt_icon)){
                    Glide.with(mContext).load(gdt_icon).into(((aky) holder).bcd);
                }
                gdtVideoAd.P(((aky) holder).bcb);
                AdReportApi.reportAdExposure("article_detail", "gdt_sdk",gdtVideoAd.ET(),gdtVideoAd.getAppId(),gdtVideoAd.EU(),gdtVideoAd.EV(),gdtVideoAd.EW(),gdtVideoAd.EX(),gdtVideoAd.EY()+"","广点通","SDK",gdtVideoAd.EZ(),"");
                ((aky) holder).itemView.setOnClickListener(new SafeClickListener() {
                    // gdt_sdk clicks are taken on the whole item view, while the Baidu branch
                    // listens on bcb only. This branch does not call listener.onAdClick2.
                    @Override
                    public void onSafeClick(final View v) {
                        if(gdtVideoAd!=null){
                            // O(v) runs before the click is reported, so the report follows the
                            // call on each accepted click.
                            gdtVideoAd.O(v);
                            AdReportApi.reportAdClick("article_detail", "gdt_sdk",gdtVideoAd.ET(),gdtVideoAd.getAppId(),gdtVideoAd.EU(),gdtVideoAd.EV(),gdtVideoAd.EW(),gdtVideoAd.EX(),gdtVideoAd.EY()+"","广点通","SDK",gdtVideoAd.EZ(),"");
                        }
                    }
                });

            } else if (mDataset.get(position) instanceof atv) {
                final atv nativeAdItem =((atv)mDataset.get(position));
                String Img=nativeAdItem.EZ();
                if(null!=Img&&!("".equals(Img))){
                    if(Img.indexOf(",")>0) {
                        String[] split = Img.split(",");
                        if(split.length==3){
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[0])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bcf);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[1])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bcg);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[2])
                                    .asBitmap()
                                    .aE(R.drawable.ico_image_load_default)
                                    .into(((aky) holder).bch);
                        }
                    }else{
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bcf);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bcg);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .aE(R.drawable.ico_image_load_default)
                                .into(((aky) holder).bch);
                    }
                }
                String title="大家都在看";
                if(!TextUtils.isEmpty(nativeAdItem.EV())){
                    if(nativeAdItem.EV().length()>5){
                        title=nativeAdItem.EV();
                    }else{
                        if(!TextUtils.isEmpty(nativeAdItem.EW())){
                            if(nativeAdItem.EW().length()>5){
                                title=nativeAdItem.EW();
                            }else {
                                title=nativeAdItem.EV();
                            }
                        }else{
                            title=nativeAdItem.EV();
                        }
                    }
                }else if(!TextUtils.isEmpty(nativeAdItem.EW())){
                    title=nativeAdItem.EW();
                }
                ((aky) holder).bcc.setText(title);
                ((aky) holder).bcd.setVisibility(View.VISIBLE);
                ((aky) holder).bce.setVisibility(View.GONE);
                String gdt_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if(!TextUtils.isEmpty(gdt_icon)){
                    Glide.with(mContext).load(gdt_icon).into(((aky) holder).bcd);
                }
                nativeAdItem.b(nativeAdItem);
                AdReportApi.reportAdExposure("article_detail", "gdt_api",nativeAdItem.ET(),nativeAdItem.getAppId(),nativeAdItem.EU(),nativeAdItem.EV(),nativeAdItem.EW(),nativeAdItem.EX(),nativeAdItem.EY()+"","广点通","API",nativeAdItem.EZ(),"");
                ((aky) holder).itemView.setOnClickListener(new SafeClickListener() {
                    // As with gdt_sdk, the whole item view takes the click and listener.onAdClick2
                    // is not called. c(nativeAdItem, v) runs before the gdt_api click report.
                    @Override
                    public void onSafeClick(View v) {
                        if(nativeAdItem!=null){
                            nativeAdItem.c(nativeAdItem,v);
                            AdReportApi.reportAdClick("article_detail", "gdt_api",nativeAdItem.ET(),nativeAdItem.getAppId(),nativeAdItem.EU(),nativeAdItem.EV(),nativeAdItem.EW(),nativeAdItem.EX(),nativeAdItem.EY()+"","广点通","API",nativeAdItem.EZ(),"");

                        }
                    }
                });
            }

        }

    }


}
