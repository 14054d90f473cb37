package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;

/**
 * 视频详情页广告adapter。
 */

public class VideoAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Every Glide request in the bind methods is tied to this context, so it must be set before
     * any row is bound.
     */
    private Context context;

    /**
     * 绑定头条三方-三小图广告
     */
    private void bindTtThreeImageAd(View convertView, final atz ttNativeAd){
        // Returning here leaves the row's views untouched, so a recycled row keeps whatever it
        // showed before.
        if (convertView==null||ttNativeAd==null){
            return;
        }

        //广告layout
        LinearLayout itemVideoNativeAdThreeLayout = convertView.findViewById(R.id.item_video_native_ad_three_layout);
        //广告名称
        TextView itemVideoNativeAdThreeTitle = convertView.findViewById(R.id.item_video_native_ad_three_title);
        //广告图片1
        ImageView itemVideoNativeAdThreeImage1 = convertView.findViewById(R.id.item_video_native_ad_three_image1);
        //广告图片2
        ImageView itemVideoNativeAdThreeImage2 = convertView.findViewById(R.id.item_video_native_ad_three_image2);
        //广告图片3
        ImageView itemVideoNativeAdThreeImage3 = convertView.findViewById(R.id.item_video_native_ad_three_image3);
        //广告logo1
        ImageView itemVideoNativeAdThreeGdtLogo = convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        //广告logo2
        ImageView itemVideoNativeAdThreeOhterLogo = convertView.findViewById(R.id.item_video_native_ad_three_other_logo);
        //广告描述（来自什么广告）
        TextView itemVideoNativeAdThreeDesc = convertView.findViewById(R.id.item_video_native_ad_three_desc);

        // The title is kept to one line and cut with an ellipsis at the end, so a long ad title
        // cannot push the three images down.
        itemVideoNativeAdThreeTitle.setSingleLine();
        itemVideoNativeAdThreeTitle.setEllipsize(TextUtils.TruncateAt.END);

        //标题：优先用长于5个字的EV，其次长于5个字的EW
        String title;
        String imgUrls;
        // Title rule: EV if it is longer than 5 characters, else EW if that is longer than 5, else
        // EV. For example, EV "新品" with EW "限时优惠全场五折" gives EW. If EV is empty, EW is used
        // whatever its length, and "大家都在看" is used only when both are empty.
        if (!TextUtils.isEmpty(ttNativeAd.EV())){
            if (ttNativeAd.EV().length()>5){
                title=ttNativeAd.EV();
            }else{
                if (!TextUtils.isEmpty(ttNativeAd.EW())){
                    if (ttNativeAd.EW().length()>5){
                        title=ttNativeAd.EW();
                    }else{
                        title=ttNativeAd.EV();
                    }
                }else{
                    title=ttNativeAd.EV();
                }
            }
        }else{
            if (!TextUtils.isEmpty(ttNativeAd.EW())){
                title = ttNativeAd.EW();
            }else{
                title="大家都在看";
            }
        }
        imgUrls = ttNativeAd.EZ();
        // The description falls back to "头条" only when EV is exactly the empty string.
        itemVideoNativeAdThreeDesc.setText(ttNativeAd.EV().equals("")?"头条":ttNativeAd.EV());
        itemVideoNativeAdThreeGdtLogo.setVisibility(View.VISIBLE);
        itemVideoNativeAdThreeOhterLogo.setVisibility(View.GONE);

        // The local flag drawable is set first, so the logo is never blank. The remote icon
        // replaces it only when a URL is stored.
        itemVideoNativeAdThreeGdtLogo.setImageResource(R.drawable.ico_tt_flag);
        // An empty default means no remote icon is loaded unless this key was saved earlier.
        String urlTt = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_toutiaoicon","");
        if (!TextUtils.isEmpty(urlTt)){
            Glide.with(context).load(urlTt).into(itemVideoNativeAdThreeGdtLogo);
        }
        itemVideoNativeAdThreeTitle.setText(title);
        // A comma at index 0 does not count, so a list like ",a" goes to the single-URL branch.
        // For example, "a,b,c" fills all three images and "a,b" fills the first two. With "a,b"
        // the third view is not touched and keeps its previous image. Four or more parts match no
        // branch, and no image is loaded.
        if (imgUrls.indexOf(",")>0){
            String[] imgs = imgUrls.split(",");
            if (imgs.length==3){
                Glide.with(context)
                        .load(imgs[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
                Glide.with(context)
                        .load(imgs[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage2);
                Glide.with(context)
                        .load(imgs[2])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage3);
            }else if (imgs.length==2){
                Glide.with(context)
                        .load(imgs[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
                Glide.with(context)
                        .load(imgs[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage2);
            }else if (imgs.length==1){
                Glide.with(context)
                        .load(imgs[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
            }
        }else{
            // With no comma, the same single URL is shown in all three slots.
            Glide.with(context)
                    .load(imgUrls)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
            Glide.with(context)
                    .load(imgUrls)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage2);
            Glide.with(context)
                    .load(imgUrls)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage3);
        }
        // The same layout is passed as the container and as the clickable view, so the whole row
        // is the click area.
        ttNativeAd.registerViewForInteraction(itemVideoNativeAdThreeLayout,itemVideoNativeAdThreeLayout,new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                //广告点击
                AdReportApi.reportAdClick("video_detail","tt_sdk",ttNativeAd.ET(),ttNativeAd.getAppId(),ttNativeAd.EU(),ttNativeAd.EV(),ttNativeAd.EW(),ttNativeAd.EX(),ttNativeAd.EY()+"","头条","SDK",ttNativeAd.EZ(),"");
            }

            // A creative click is reported exactly like a normal click, so both paths produce the
            // same click event.
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail","tt_sdk",ttNativeAd.ET(),ttNativeAd.getAppId(),ttNativeAd.EU(),ttNativeAd.EV(),ttNativeAd.EW(),ttNativeAd.EX(),ttNativeAd.EY()+"","头条","SDK",ttNativeAd.EZ(),"");
            }

            // For this ad type, exposure is reported only when the SDK calls back, not at bind
            // time.
            @Override
            public void onAdShow(TTNativeAd ad) {
                //广告展示
                AdReportApi.reportAdExposure("video_detail","tt_sdk",ttNativeAd.ET(),ttNativeAd.getAppId(),ttNativeAd.EU(),ttNativeAd.EV(),ttNativeAd.EW(),ttNativeAd.EX(),ttNativeAd.EY()+"","头条","SDK",ttNativeAd.EZ(),"");
            }
        });
    }

    /**
     * 绑定头条三方-大图广告
     */
    private void bindTtBigImageAd(View convertView, final atz ttNativeAd){
        // This shares the big-image layout ids with bindApiBigImageAd. Both must keep the same
        // view ids.
        if (convertView==null||ttNativeAd==null){
            return;
        }

        //广告layout
        LinearLayout itemVideoNativeAdBigLayout = convertView.findViewById(R.id.item_video_native_ad_big_layout);
        //广告名称
        TextView itemVideoNativeAdBigTitle = convertView.findViewById(R.id.item_video_native_ad_big_title);
        //广告图片框
        FrameLayout itemVideoNativeAdBigImageLayout = convertView.findViewById(R.id.item_video_native_ad_big_image_layout);
        //广告图片
        ImageView itemVideoNativeAdBigImage = convertView.findViewById(R.id.item_video_native_ad_big_image);
        //广告logo1
        ImageView itemVideoNativeAdBigGdtLogo = convertView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        //广告logo2
        ImageView itemVideoNativeAdOhterLogo = convertView.findViewById(R.id.item_video_native_ad_big_other_logo);
        //广告layout
        LinearLayout itemVideoNativeAdBigBottomLayout = convertView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        //广告描述（来自什么广告）
        TextView itemVideoNativeAdThreeDesc = convertView.findViewById(R.id.item_video_native_ad_big_desc);


        String title;
        String desc = ttNativeAd.EW();
        String imgUrls;

        //标题：优先用长于5个字的EV，其次长于5个字的EX
        if (!TextUtils.isEmpty(ttNativeAd.EV())){
            // Same rule as the three-image ad, but the fallback is EX instead of EW. For example,
            // EV "新品" with EX "限时优惠全场五折" gives EX.
            if (ttNativeAd.EV().length()>5){
                title=ttNativeAd.EV();
            }else{
                if (!TextUtils.isEmpty(ttNativeAd.EX())){
                    if (ttNativeAd.EX().length()>5){
                        title=ttNativeAd.EX();
                    }else{
                        title=ttNativeAd.EV();
                    }
                }else{
                    title=ttNativeAd.EV();
                }
            }
        }else{
            if (!TextUtils.isEmpty(ttNativeAd.EX())){
                title = ttNativeAd.EX();
            }else{
                title="大家都在看";
            }
        }
        imgUrls = ttNativeAd.EZ();
        // Only the first URL is shown. For example, "a,b,c" shows "a". The report calls below
        // still send the full EZ string.
        if (imgUrls.indexOf(",")>0){
            String[] imgs = imgUrls.split(",");
            if (imgs.length>0){
                imgUrls = imgs[0];
            }
        }
        // Unlike bindApiBigImageAd, the description here comes from EV, with "头条" used when EV is
        // empty.
        itemVideoNativeAdThreeDesc.setText(ttNativeAd.EV().equals("")?"头条":ttNativeAd.EV());
        // The flag logo is shown and the other logo hidden. bindApiBigImageAd does the reverse, so
        // each bind must set both visibilities for recycled rows.
        itemVideoNativeAdBigGdtLogo.setVisibility(View.VISIBLE);
        itemVideoNativeAdBigGdtLogo.setImageResource(R.drawable.ico_tt_flag);
        itemVideoNativeAdOhterLogo.setVisibility(View.GONE);
        // This is the same preference key as the three-image ad, so both ad types share one icon.
        String urlTt = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_toutiaoicon","");
        if (!TextUtils.isEmpty(urlTt)){
            Glide.with(context).load(urlTt).into(itemVideoNativeAdBigGdtLogo);
        }
        itemVideoNativeAdBigTitle.setText(title);
        Glide.with(context)
                .load(imgUrls)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdBigImage);
        // Clicks and exposure are reported only through these SDK callbacks. Nothing is reported
        // at bind time.
        ttNativeAd.registerViewForInteraction(itemVideoNativeAdBigLayout,itemVideoNativeAdBigLayout,new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                //广告点击
                AdReportApi.reportAdClick("video_detail","tt_sdk",ttNativeAd.ET(),ttNativeAd.getAppId(),ttNativeAd.EU(),ttNativeAd.EV(),ttNativeAd.EW(),ttNativeAd.EX(),ttNativeAd.EY()+"","头条","SDK",ttNativeAd.EZ(),"");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail","tt_sdk",ttNativeAd.ET(),ttNativeAd.getAppId(),ttNativeAd.EU(),ttNativeAd.EV(),ttNativeAd.EW(),ttNativeAd.EX(),ttNativeAd.EY()+"","头条","SDK",ttNativeAd.EZ(),"");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                //广告展示
                AdReportApi.reportAdExposure("video_detail","tt_sdk",ttNativeAd.ET(),ttNativeAd.getAppId(),ttNativeAd.EU(),ttNativeAd.EV(),ttNativeAd.EW(),ttNativeAd.EX(),ttNativeAd.EY()+"","头条","SDK",ttNativeAd.EZ(),"");
            }
        });
    }

    /**
     * 绑定头条API-大图广告
     */
    private void bindApiBigImageAd(View convertView, final aty imageAd){
        // This uses the same big-image layout as bindTtBigImageAd. It is told apart only by which
        // logo view is made visible.
        if (convertView==null||imageAd==null){
            return;
        }

        //广告layout
        LinearLayout itemVideoNativeAdBigLayout = convertView.findViewById(R.id.item_video_native_ad_big_layout);
        //广告名称
        TextView itemVideoNativeAdBigTitle = convertView.findViewById(R.id.item_video_native_ad_big_title);
        //广告图片框
        FrameLayout itemVideoNativeAdBigImageLayout = convertView.findViewById(R.id.item_video_native_ad_big_image_layout);
        //广告图片
        ImageView itemVideoNativeAdBigImage = convertView.findViewById(R.id.item_video_native_ad_big_image);
        //广告logo1
        ImageView itemVideoNativeAdBigGdtLogo = convertView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        //广告logo2
        ImageView itemVideoNativeAdOhterLogo = convertView.findViewById(R.id.item_video_native_ad_big_other_logo);
        //广告layout
        LinearLayout itemVideoNativeAdBigBottomLayout = convertView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        //广告描述（来自什么广告）
        TextView itemVideoNativeAdThreeDesc = convertView.findViewById(R.id.item_video_native_ad_big_desc);

        //标题：优先用长于5个字的EV，其次长于5个字的EW
        String title;
        String imgUrls;
        if (!TextUtils.isEmpty(imageAd.EV())){
            if (imageAd.EV().length()>5){
                title=imageAd.EV();
            }else{
                if (!TextUtils.isEmpty(imageAd.EW())){
                    if (imageAd.EW().length()>5){
                        title=imageAd.EW();
                    }else{
                        title=imageAd.EV();
                    }
                }else{
                    title=imageAd.EV();
                }
            }
        }else{
            if (!TextUtils.isEmpty(imageAd.EW())){
                title = imageAd.EW();
            }else{
                title="大家都在看";
            }
        }
        imgUrls = imageAd.EZ();
        // Only the first URL of a comma-joined list is loaded. A list starting with a comma is
        // loaded whole.
        if (imgUrls.indexOf(",")>0){
            String[] imgs = imgUrls.split(",");
            if (imgs.length>0){
                imgUrls = imgs[0];
            }
        }
        // Here the description comes from EW, not EV, with "头条" used when EW is empty.
        itemVideoNativeAdThreeDesc.setText(imageAd.EW().equals("")?"头条":imageAd.EW());
        // The flag logo is hidden and the other logo shown, the reverse of the TT SDK binds.
        itemVideoNativeAdBigGdtLogo.setVisibility(View.GONE);
        itemVideoNativeAdOhterLogo.setVisibility(View.VISIBLE);
        // This reads the same icon key as the TT SDK ads. Since no drawable is set first, an empty
        // value leaves the other logo with whatever image it held before.
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_toutiaoicon","");
        if (!TextUtils.isEmpty(iconUrl)){
            Glide.with(context).load(iconUrl).into(itemVideoNativeAdOhterLogo);
        }
        itemVideoNativeAdBigTitle.setText(title);
        Glide.with(context)
                .load(imgUrls)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdBigImage);

        // onAdShow and the exposure report run on every bind. Rebinding the same ad, for example
        // when scrolling back, reports it again.
        imageAd.onAdShow();
        AdReportApi.reportAdExposure("video_detail","tt_api",imageAd.ET(),imageAd.getAppId(),imageAd.EU(),imageAd.EV(),imageAd.EW(),imageAd.EX(),imageAd.EY()+"","头条","API",imageAd.EZ(),"");
        // Clicks for this type are reported with "tt_api" and "API", matching the exposure report
        // above.
        imageAd.b(imageAd,itemVideoNativeAdBigLayout, new aty.a() {
            @Override
            public void onAdClick(aty ad) {
                AdReportApi.reportAdClick("video_detail","tt_api",imageAd.ET(),imageAd.getAppId(),imageAd.EU(),imageAd.EV(),imageAd.EW(),imageAd.EX(),imageAd.EY()+"","头条","API",imageAd.EZ(),"");
            }
        });
    }

    /**
     * 绑定广点通三方-三小图广告
     */
    private void bindGdtThreeImageAd(View convertView, final atw gdtVideoAd){
        // Unlike the TT three-image bind, this sets no drawable on the logo before loading the
        // remote icon.
        if (convertView==null||gdtVideoAd==null){
            return;
        }

        //广告layout
        final LinearLayout itemVideoNativeAdThreeLayout = convertView.findViewById(R.id.item_video_native_ad_three_layout);
        //广告名称
        TextView itemVideoNativeAdThreeTitle = convertView.findViewById(R.id.item_video_native_ad_three_title);
        // The title is set to one line with an end ellipsis, the same as the TT three-image ad.
        itemVideoNativeAdThreeTitle.setSingleLine();
        itemVideoNativeAdThreeTitle.setEllipsize(TextUtils.TruncateAt.END);
        //广告图片1
        ImageView itemVideoNativeAdThreeImage1 = convertView.findViewById(R.id.item_video_native_ad_three_image1);
        //广告图片2
        ImageView itemVideoNativeAdThreeImage2 = convertView.findViewById(R.id.item_video_native_ad_three_image2);
        //广告图片3
        ImageView itemVideoNativeAdThreeImage3 = convertView.findViewById(R.id.item_video_native_ad_three_image3);
        //广告logo1
        ImageView itemVideoNativeAdThreeGdtLogo = convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        //广告logo2
        ImageView itemVideoNativeAdThreeOhterLogo = convertView.findViewById(R.id.item_video_native_ad_three_other_logo);
        //广告描述
        TextView itemVideoNativeAdThreeDesc = convertView.findViewById(R.id.item_video_native_ad_three_desc);


        //标题：优先用长于5个字的EV，其次长于5个字的EX
        String title;
        String imgUrls;
        // Title rule: EV if it is longer than 5 characters, else EX if that is longer than 5, else
        // EV. If EV is empty, EX is used whatever its length, and "大家都在看" is used only when both
        // are empty.
        if (!TextUtils.isEmpty(gdtVideoAd.EV())){
            if (gdtVideoAd.EV().length()>5){
                title=gdtVideoAd.EV();
            }else{
                if (!TextUtils.isEmpty(gdtVideoAd.EX())){
                    if (gdtVideoAd.EX().length()>5){
                        title=gdtVideoAd.EX();
                    }else{
                        title=gdtVideoAd.EV();
                    }
                }else{
                    title=gdtVideoAd.EV();
                }
            }
        }else{
            if (!TextUtils.isEmpty(gdtVideoAd.EX())){
                title = gdtVideoAd.EX();
            }else{
                title="大家都在看";
            }
        }
        imgUrls = gdtVideoAd.EZ();
        // The description comes from EW, with "广点通" used only when EW is exactly empty.
        itemVideoNativeAdThreeDesc.setText(gdtVideoAd.EW().equals("")?"广点通":gdtVideoAd.EW());
        itemVideoNativeAdThreeGdtLogo.setVisibility(View.VISIBLE);
        itemVideoNativeAdThreeOhterLogo.setVisibility(View.GONE);
        // This uses a separate preference key from the TT ads. An empty value skips loading, and
        // the logo keeps its current image.
        String gdtIconUrl = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_gdticon","");
        if (!TextUtils.isEmpty(gdtIconUrl)){
            Glide.with(context).load(gdtIconUrl).into(itemVideoNativeAdThreeGdtLogo);
        }
        itemVideoNativeAdThreeTitle.setText(title);
        // This uses the same split rules as the TT three-image ad. One to three parts fill that
        // many slots, and other counts load nothing.
        if (imgUrls.indexOf(",")>0){
            String[] imgs = imgUrls.split(",");
            if (imgs.length==3){
                Glide.with(context)
                        .load(imgs[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
                Glide.with(context)
                        .load(imgs[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage2);
                Glide.with(context)
                        .load(imgs[2])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage3);
            }else if (imgs.length==2){
                Glide.with(context)
                        .load(imgs[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
                Glide.with(context)
                        .load(imgs[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage2);
            }else if (imgs.length==1){
                Glide.with(context)
                        .load(imgs[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
            }
        }else{
            // With no comma, the single URL fills all three slots.
            Glide.with(context)
                    .load(imgUrls)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
            Glide.with(context)
                    .load(imgUrls)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage2);
            Glide.with(context)
                    .load(imgUrls)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage3);
        }
        // P is called with the layout before the exposure report. Exposure is reported on every
        // bind, not from a callback.
        gdtVideoAd.P(itemVideoNativeAdThreeLayout);
        AdReportApi.reportAdExposure("video_detail","gdt_sdk",gdtVideoAd.ET(),gdtVideoAd.getAppId(),gdtVideoAd.EU(),gdtVideoAd.EV(),gdtVideoAd.EW(),gdtVideoAd.EX(),gdtVideoAd.EY()+"","广点通","SDK",gdtVideoAd.EZ(),"");
        // Setting this listener replaces any click listener left on the recycled layout by an
        // earlier bind.
        itemVideoNativeAdThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported before O is called with the same layout.
                AdReportApi.reportAdClick("video_detail","gdt_sdk",gdtVideoAd.ET(),gdtVideoAd.getAppId(),gdtVideoAd.EU(),gdtVideoAd.EV(),gdtVideoAd.EW(),gdtVideoAd.EX(),gdtVideoAd.EY()+"","广点通","SDK",gdtVideoAd.EZ(),"");
                gdtVideoAd.O(itemVideoNativeAdThreeLayout);
            }
        });
    }

}
