package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import com.bytedance.bdtracker.ajg;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.yi;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds list entries of several ad kinds into their holders. Each bind method casts its element
 * and holder, so the caller must route each position to the matching method.
 */
public class VideoAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> list;
    private Context context;
    private void bindBaiduAd(RecyclerView.ViewHolder holder,final int position){
        // The cast runs before the null and holder checks. A list element of another type throws
        // ClassCastException, so positions must be routed to the bind method matching their
        // element type.
        final att item = (att)list.get(position);
        if (item==null || holder==null || !(holder instanceof ali)){
            return;
        }
        // Title rule: use EV if it is longer than 5 characters, otherwise EX if that is longer
        // than 5, otherwise EV. An empty EV falls back to EX, then to the fixed default. For
        // example, EV of 2 characters and EX of 8 gives EX, while EV of 2 and EX of 4 keeps EV.
        String title="";
        if (!TextUtils.isEmpty(item.EV())){
            if (item.EV().length()>5){
                title = item.EV();
            }else if (!TextUtils.isEmpty(item.EX())){
                if (item.EX().length()>5){
                    title = item.EX();
                }else{
                    title=item.EV();
                }
            }else{
                title = item.EV();
            }
        }else if(!TextUtils.isEmpty(item.EX())){
            title = item.EX();
        }else{
            title="大家都在看";
        }

        String imgurl = item.EZ();
        // Baidu image lists are split on ';' and only the first URL is used: "a.jpg;b.jpg" gives
        // "a.jpg". A separator at index 0 does not split, so ";a.jpg" is used whole. EZ() must not
        // return null here.
        if (imgurl.indexOf(";")>0){
            String [] imgs = imgurl.split(";");
            if (imgs.length>0){
                imgurl=imgs[0];
            }
        }

        com.dorrilor.zgtt.utils.Logger.errorWithTag("V2VideoAdapter","adBDSDKSmallLayout() returned: " + imgurl);
        String ch ="百度";
        // The label comes from the brand name if present, otherwise from a random tag built from
        // the saved city, otherwise the default text.
        if (item.getBrandName()!=null && !item.getBrandName().equals("")){
            ch = item.getBrandName();
        }else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")){
            ch=CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
        }
        ali adViewHolder = (ali)holder;
        // Holders are recycled between ad kinds, so every bind sets the visibility of both bcN and
        // bcO. The Toutiao API binds show the opposite view.
        adViewHolder.bcO.setVisibility(View.GONE);
        adViewHolder.bcN.setVisibility(View.VISIBLE);
        adViewHolder.bcN.setImageResource(R.drawable.icon_bd_logo);

        // A configured icon replaces the logo set above only when the stored value is non-empty.
        String baiduicon=SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_baiduicon","");
        if (!TextUtils.isEmpty(baiduicon)){
            com.bumptech.glide.i.W(context).aF(baiduicon).c(adViewHolder.bcN);
        }
        adViewHolder.bcP.setText(ch);
        onTextViewBound(adViewHolder.bcL);
        adViewHolder.bcL.setText(title);
        com.bumptech.glide.i.W(context).aF(imgurl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(adViewHolder.bcM);
        item.M(adViewHolder.bcK);
        // Exposure is reported every time this method runs, so rebinding the same position reports
        // it again.
        AdReportApi.reportAdExposure("video_detail","bd_sdk",item.ET(),item.getAppId(),item.EU(),item.EV(),item.EW(),item.EX(),item.EY()+"","百度","SDK",item.EZ(),item.getBrandName());

        adViewHolder.bcK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // count clicks per ad source and block the click once the limit is exceeded
                int adClickCount = 0;
                // ES() == 1 selects one counter and any other value selects the second. Both live
                // in MyApplication, so the counts are shared by every place that reads them, not
                // just this adapter.
                if (item.ES() == 1){
                    adClickCount = MyApplication.getAdClickCountBD_MB() + 1;
                    MyApplication.setAdClickCountBD_MB(adClickCount);
                }else{
                    adClickCount = MyApplication.getAdClickCountBD_ZXR() + 1;
                    MyApplication.setAdClickCountBD_ZXR(adClickCount);
                }

                // The counter is raised before the limit check, so the click that crosses the
                // limit is counted too. With a limit of 3, clicks 1 to 3 are reported and passed
                // on, and every later click only shows the dialog.
                if (adClickCount > CommonUtils.getMaxClickAdNum()){
                    // AlertDialog needs a context that can host a window. Any exception from
                    // building or showing it is only printed, so the click handler never throws.
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage(context.getString(R.string.ad_click_count_toast));
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    // The click is reported before it is handed to the item.
                    AdReportApi.reportAdClick("video_detail", "bd_sdk", item.ET(), item.getAppId(), item.EU(), item.EV(), item.EW(), item.EX(), item.EY() + "", "百度", "SDK", item.EZ(), item.getBrandName());
                    item.N(view);
                }
            }
        });
    }

    private void bindToutiaoSmallApiAd(RecyclerView.ViewHolder holder,final int position){
        final aty item = (aty)list.get(position);
        if (item==null || holder==null || !(holder instanceof ali)){
            return;
        }
        String title="";
        if (!TextUtils.isEmpty(item.EV())){
            if (item.EV().length()>5){
                title  = item.EV();
            }else if (!TextUtils.isEmpty(item.EW())){
                if (item.EW().length()>5){
                    title  = item.EW();
                }else{
                    title=item.EV();
                }
            }else {
                title=item.EV();
            }
        }else if (!TextUtils.isEmpty(item.EW())){
            title  = item.EW();
        }else{
            title="大家都在看";
        }

        String imgurl = item.EZ();
        // Toutiao image lists are split on ',' rather than ';'. Only the first URL is kept, with
        // the same index-0 rule.
        if (imgurl.indexOf(",")>0){
            String [] imgs = imgurl.split(",");
            if (imgs.length>0){
                imgurl=imgs[0];
            }
        }

        // EW() must not return null here. It feeds both the title and the label in this method.
        String ch ="";
        if (!item.EW().equals("")){
            ch = item.EW();
        }else{
            ch="头条";
        }

        ali adViewHolder = (ali)holder;
        adViewHolder.bcP.setText(ch);
        adViewHolder.bcN.setVisibility(View.GONE);
        adViewHolder.bcO.setVisibility(View.VISIBLE);

        String toutiaoicon=SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_toutiaoicon","");
        if (!TextUtils.isEmpty(toutiaoicon)){
            com.bumptech.glide.i.W(context).aF(toutiaoicon).c(adViewHolder.bcO);
        }

        onTextViewBound(adViewHolder.bcL);
        adViewHolder.bcL.setText(title);
        com.bumptech.glide.i.W(context).aF(imgurl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(adViewHolder.bcM);

        // onAdShow() and the exposure report run on every bind. Clicks are reported only through
        // the callback registered below.
        item.onAdShow();
        AdReportApi.reportAdExposure("video_detail","tt_api",item.ET(),item.getAppId(),item.EU(),item.EV(),item.EW(),item.EX(),item.EY()+"","头条","API",item.EZ(),"");
        item.b(item, adViewHolder.bcK, new aty.a() {
            @Override
            public void onAdClick(aty clickedAd) {
                AdReportApi.reportAdClick("video_detail","tt_api",item.ET(),item.getAppId(),item.EU(),item.EV(),item.EW(),item.EX(),item.EY()+"","头条","API",item.EZ(),"");
            }
        });
    }

    private void bindToutiaoThreeImageAd(RecyclerView.ViewHolder holder,final int position){
        final aty item = (aty)list.get(position);
        if (item==null || holder==null || !(holder instanceof alg)){
            return;
        }
        String title="";
        if (!TextUtils.isEmpty(item.EV())){
            if (item.EV().length()>5){
                title  = item.EV();
            }else if (!TextUtils.isEmpty(item.EW())){
                if (item.EW().length()>5){
                    title  = item.EW();
                }else{
                    title=item.EV();
                }
            }else {
                title=item.EV();
            }
        }else if (!TextUtils.isEmpty(item.EW())){
            title  = item.EW();
        }else{
            title="大家都在看";
        }

        String imgurl = item.EZ();
        if (imgurl.indexOf(",")>0){
            String [] imgs = imgurl.split(",");
            if (imgs.length>0){
                imgurl=imgs[0];
            }
        }

        String ch ="";
        if (!item.EW().equals("")){
            ch = item.EW();
        }else{
            ch="头条";
        }

        alg adViewHolder = (alg)holder;
        adViewHolder.bcH.setText(ch);
        adViewHolder.bcF.setVisibility(View.GONE);
        adViewHolder.bcG.setVisibility(View.VISIBLE);

        String toutiaoicon=SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_toutiaoicon","");
        if (!TextUtils.isEmpty(toutiaoicon)){
            com.bumptech.glide.i.W(context).aF(toutiaoicon).c(adViewHolder.bcG);
        }
        onTextViewBound(adViewHolder.bcB);
        adViewHolder.bcB.setText(title);
        String allImgs = item.EZ();
        // Only a comma at index greater than 0 gets past this check. A trailing comma gives one
        // part: "a.jpg," becomes ["a.jpg"] and fills only bcC. Four or more parts fill no slot,
        // and slots without a part are not touched here.
        if (allImgs.indexOf(",")>0) {
            String [] imgs = allImgs.split(",");
            if (imgs.length==3){
                com.bumptech.glide.i.W(context).aF(imgs[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c((adViewHolder.bcC));
                com.bumptech.glide.i.W(context).aF(imgs[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c((adViewHolder.bcD));
                com.bumptech.glide.i.W(context).aF(imgs[2]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c((adViewHolder.bcE));
            }else if (imgs.length==2){
                com.bumptech.glide.i.W(context).aF(imgs[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c((adViewHolder.bcC));
                com.bumptech.glide.i.W(context).aF(imgs[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c((adViewHolder.bcD));
            }else if (imgs.length==1) {
                com.bumptech.glide.i.W(context).aF(imgs[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c((adViewHolder.bcC));
            }
        }

        item.onAdShow();
        AdReportApi.reportAdExposure("video_detail","tt_api",item.ET(),item.getAppId(),item.EU(),item.EV(),item.EW(),item.EX(),item.EY()+"","头条","API",item.EZ(),"");
        item.b(item, adViewHolder.bcA, new aty.a() {
            @Override
            public void onAdClick(aty clickedAd) {
                AdReportApi.reportAdClick("video_detail","tt_api",item.ET(),item.getAppId(),item.EU(),item.EV(),item.EW(),item.EX(),item.EY()+"","头条","API",item.EZ(),"");
            }
        });
    }

    private void bindToutiaoLargeAd(RecyclerView.ViewHolder holder,final int position){
        final aty item = (aty)list.get(position);
        if (item==null || holder==null || !(holder instanceof alh)){
            return;
        }
        String title="";
        if (!TextUtils.isEmpty(item.EV())){
            if (item.EV().length()>5){
                title  = item.EV();
            }else if (!TextUtils.isEmpty(item.EW())){
                if (item.EW().length()>5){
                    title  = item.EW();
                }else{
                    title=item.EV();
                }
            }else {
                title=item.EV();
            }
        }else if (!TextUtils.isEmpty(item.EW())){
            title  = item.EW();
        }else{
            title="大家都在看";
        }

        String imgurl = item.EZ();
        if (imgurl.indexOf(",")>0){
            String [] imgs = imgurl.split(",");
            if (imgs.length>0){
                imgurl=imgs[0];
            }
        }

        String ch ="";
        if (!item.EW().equals("")){
            ch = item.EW();
        }else{
            ch="头条";
        }

        alh adViewHolder = (alh)holder;
        adViewHolder.bcI.setText(ch);
        adViewHolder.bcd.setVisibility(View.GONE);
        adViewHolder.bce.setVisibility(View.VISIBLE);

        String toutiaoicon = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_toutiaoicon","");
        if (!TextUtils.isEmpty(toutiaoicon)){
            com.bumptech.glide.i.W(context).aF(toutiaoicon).c(adViewHolder.bce);
        }

        onTextViewBound(adViewHolder.bcc);
        adViewHolder.bcc.setText(title);
        com.bumptech.glide.i.W(context).aF(imgurl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c((adViewHolder.bcj));

        item.onAdShow();
        AdReportApi.reportAdExposure("video_detail","tt_api",item.ET(),item.getAppId(),item.EU(),item.EV(),item.EW(),item.EX(),item.EY()+"","头条","API",item.EZ(),"");
        item.b(item, adViewHolder.bcb, new aty.a() {
            @Override
            public void onAdClick(aty clickedAd) {
                AdReportApi.reportAdClick("video_detail","tt_api",item.ET(),item.getAppId(),item.EU(),item.EV(),item.EW(),item.EX(),item.EY()+"","头条","API",item.EZ(),"");
            }
        });
    }

    private void bindToutiaoSdkAd(RecyclerView.ViewHolder holder,final int position){
        final atz item = (atz)list.get(position);
        if (item==null || holder==null || !(holder instanceof ali)){
            return;
        }
        String title="";
        if (!TextUtils.isEmpty(item.EV())){
            if (item.EV().length()>5){
                title  = item.EV();
            }else if (!TextUtils.isEmpty(item.EW())){
                if (item.EW().length()>5){
                    title  = item.EW();
                }else{
                    title=item.EV();
                }
            }else {
                title=item.EV();
            }
        }else if (!TextUtils.isEmpty(item.EW())){
            title  = item.EW();
        }else{
            title="大家都在看";
        }

        String imgurl = item.EZ();
        if (imgurl.indexOf(",")>0){
            String [] imgs = imgurl.split(",");
            if (imgs.length>0){
                imgurl=imgs[0];
            }
        }
        // Unlike the API binds, the SDK bind takes the label from EV() rather than EW().
        String ch = "";
        if (!item.EV().equals("")){
            ch = item.EV();
        }else{
            ch="头条";
        }

        ali adViewHolder = (ali)holder;
        adViewHolder.bcP.setText(ch);
        // The SDK bind uses bcN with the flag drawable and hides bcO. A configured icon, if
        // present, replaces the flag.
        adViewHolder.bcN.setVisibility(View.VISIBLE);
        adViewHolder.bcN.setImageResource(R.drawable.ico_tt_flag);
        adViewHolder.bcO.setVisibility(View.GONE);

        String toutiaoicon = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_toutiaoicon","");
        if (!TextUtils.isEmpty(toutiaoicon)){
            com.bumptech.glide.i.W(context).aF(toutiaoicon).c(adViewHolder.bcN);
        }

        onTextViewBound(adViewHolder.bcL);
        adViewHolder.bcL.setText(title);
        com.bumptech.glide.i.W(context).aF(imgurl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(adViewHolder.bcM);

        // For SDK ads, exposure is reported from the SDK's onAdShow callback, not at bind time.
        // Both the plain and the creative click callbacks report a click.
        item.registerViewForInteraction(adViewHolder.bcK, adViewHolder.bcK, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail","tt_sdk",item.ET(),item.getAppId(),item.EU(),item.EV(),item.EW(),item.EX(),item.EY()+"","头条","SDK",item.EZ(),"");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail","tt_sdk",item.ET(),item.getAppId(),item.EU(),item.EV(),item.EW(),item.EX(),item.EY()+"","头条","SDK",item.EZ(),"");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportApi.reportAdExposure("video_detail","tt_sdk",item.ET(),item.getAppId(),item.EU(),item.EV(),item.EW(),item.EX(),item.EY()+"","头条","SDK",item.EZ(),"");
            }
        });
    }

    private void bindToutiaoSdkListAd(RecyclerView.ViewHolder holder,final int position){
        final atz item = (atz)list.get(position);
        // Only a null item is rejected. The holder is cast without a type check, so this position
        // must map to an ajg holder.
        if(item==null) return;

        ajg videoViewHolder = (ajg) holder;
        videoViewHolder.aYK.setVisibility(View.VISIBLE);
        videoViewHolder.aYK.setImageResource(R.drawable.ico_tt_flag);
        videoViewHolder.aYG.setText(item.EW());
        videoViewHolder.aYI.setText(item.EV()+"");
        videoViewHolder.aYL.setVisibility(View.GONE);

        // The loaded bitmap is wrapped in a circular RoundedBitmapDrawable before it is set on
        // aYM.
        com.bumptech.glide.i.W(context).aF(item.EZ()).iB().aE(R.drawable.ico_user_header_default).aF(R.drawable.ico_user_header_default).a(new yi(videoViewHolder.aYM) {
            @Override
            protected void J(Object resource) {
                r((Bitmap) resource);
            }

            @Override
            protected void r(Bitmap bitmap) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                circularBitmapDrawable.setCircular(true);
                ((ajg)holder).aYM.setImageDrawable(circularBitmapDrawable);
            }
        });

        // addView throws if the child already has a parent. The container is emptied and refilled
        // only when getAdView() has no parent, which keeps a recycled holder from re-adding an
        // attached view.
        if (item.Fj()!=null && item.getAdView().getParent()==null) {
            videoViewHolder.aYE.removeAllViews();
            videoViewHolder.aYE.addView(item.Fj());
        }

        // aYF is registered as a plain click view and aYJ as a creative view. Only creative clicks
        // can raise the download toast.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(videoViewHolder.aYF);
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(videoViewHolder.aYJ);
        item.registerViewForInteraction(videoViewHolder.aYF, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // Events from this bind use the "listview_v" tag instead of "video_detail".
                AdReportApi.reportAdClick("listview_v","tt_sdk",item.ET(),item.getAppId(),item.EU(),item.EV(),item.EW(),item.EX(),item.EY()+"","头条","SDK",item.EZ(),"");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("listview_v","tt_sdk",item.ET(),item.getAppId(),item.EU(),item.EV(),item.EW(),item.EX(),item.EY()+"","头条","SDK",item.EZ(),"");

                if (ad!=null && ad.getInteractionType()==TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    DeviceUtils2.showToast("下载");
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Logger.infoWithTag("ttad","video-onAdShow: ");
                AdReportApi.reportAdExposure("listview_v","tt_sdk",item.ET(),item.getAppId(),item.EU(),item.EV(),item.EW(),item.EX(),item.EY()+"","头条","SDK",item.EZ(),"");
            }
        });

        // Fi() is converted with +"", so a null value shows as the text "null".
        videoViewHolder.aYJ.setText(item.Fi()+"");
    }
}
