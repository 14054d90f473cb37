package com.dorrilor.zgtt.adapter;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.BaiduBigAdViewHolder;
import com.bytedance.bdtracker.ThreeImageAdViewHolder;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.AdInteraction;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import java.util.List;

/**
 * Binds SDK ads and in-house (in_zy) native ads into the video-detail list. The list holds mixed
 * item types, and each in_zy bind method expects an AdInteraction at its position.
 */
public class VideoAdAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private List<Object> list;

	public interface AdActionListener {
		void onAdItemClick(int indexPosition, int adType, String scrAdType, String posId, int articalType);
	}

	//百度三图Item
	private void bindBdThreeImageAd(View itemView, BrandAdItem brandAd) {

		// A null ad or view leaves the row showing whatever it was last bound to.
		if (brandAd == null || itemView == null) return;


		LinearLayout threeAdLayout = itemView.findViewById(R.id.item_video_native_ad_three_layout);
		TextView threeAdTitle = itemView.findViewById(R.id.item_video_native_ad_three_title);
		ImageView threeAdImageView1 = itemView.findViewById(R.id.item_video_native_ad_three_image1);
		ImageView threeAdImageView2 = itemView.findViewById(R.id.item_video_native_ad_three_image2);
		ImageView threeAdImageView3 = itemView.findViewById(R.id.item_video_native_ad_three_image3);
		ImageView threeAdLogoBDLogoImageView = itemView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
		ImageView threeAdLogoOtherLogoImageView = itemView.findViewById(R.id.item_video_native_ad_three_other_logo);
		TextView threeAdLogoTextView = itemView.findViewById(R.id.item_video_native_ad_three_desc);

		//广告标题处理
		threeAdTitle.setSingleLine();
		threeAdTitle.setEllipsize(TextUtils.TruncateAt.END);

		String title;

		// Title rule: use desc if it is longer than 5 characters, else posId if that is longer
		// than 5, else the short desc. For example, desc "abc" with posId "abcdefg" gives
		// "abcdefg". An empty desc falls back to posId whatever its length, and with both empty
		// the fixed text is used.
		if (!TextUtils.isEmpty(brandAd.getDesc())) {
			if (brandAd.getDesc().length() > 5) {
				title = brandAd.getDesc();

			} else {

				if (!TextUtils.isEmpty(brandAd.getPosId())) {

					if (brandAd.getPosId().length() > 5) {
						title = brandAd.getPosId();

					} else {
						title = brandAd.getDesc();
					}

				} else {
					title = brandAd.getDesc();
				}


			}

		} else if (!TextUtils.isEmpty(brandAd.getPosId())) {
			title = brandAd.getPosId();
		} else {
			title = "大家都在看";
		}

		//广告图；多张图片以英文分号分割 image1;image2;image3
		String imageUrl = brandAd.getExtra();


		//广告来源文字
		String logoTxt;

		// Label priority: the brand name first, then a tag built from the stored user city, then
		// the fixed text.
		if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
			logoTxt = brandAd.getBrandName();
		} else {

			if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
				logoTxt = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
			} else {
				logoTxt = "百度";
			}
		}

		threeAdLogoTextView.setText(logoTxt);
		// Visibility and the default logo are reset on every bind because rows are recycled. When
		// a remote icon URL is stored, it is loaded over this default.
		threeAdLogoBDLogoImageView.setVisibility(View.VISIBLE);
		threeAdLogoBDLogoImageView.setImageResource(R.drawable.icon_bd_logo);
		threeAdLogoOtherLogoImageView.setVisibility(View.GONE);

		String adLogoImageUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");

		if(!TextUtils.isEmpty(adLogoImageUrl)){
			Glide.with(context).load(adLogoImageUrl).into(threeAdLogoBDLogoImageView);
		}


		//加载标题
		threeAdTitle.setText(title);

		//加载图片
		if (imageUrl.indexOf(";") > 0) {

			// This is reached only when ';' follows at least one character. A leading ';' (index
			// 0), or no separator at all, takes the branch below. split drops trailing empty
			// parts, so "a;b;" gives 2 parts. With 2 parts the third view keeps whatever it showed
			// before, and 4 or more parts load no image.
			String[] images_url = imageUrl.split(";");
			if (images_url.length == 3) {

				Glide.with(context)
						.load(images_url[0])
						.aI(R.drawable.ico_image_load_default)
						.aJ(R.drawable.ico_image_load_default)
						.into(threeAdImageView1);

				Glide.with(context)
						.load(images_url[1])
						.aI(R.drawable.ico_image_load_default)
						.aJ(R.drawable.ico_image_load_default)
						.into(threeAdImageView2);

				Glide.with(context)
						.load(images_url[2])
						.aI(R.drawable.ico_image_load_default)
						.aJ(R.drawable.ico_image_load_default)
						.into(threeAdImageView3);

			} else if (images_url.length == 2) {

				Glide.with(context)
						.load(images_url[0])
						.aI(R.drawable.ico_image_load_default)
						.aJ(R.drawable.ico_image_load_default)
						.into(threeAdImageView1);

				Glide.with(context)
						.load(images_url[1])
						.aI(R.drawable.ico_image_load_default)
						.aJ(R.drawable.ico_image_load_default)
						.into(threeAdImageView2);

			} else if (images_url.length == 1) {

				Glide.with(context)
						.load(images_url[0])
						.aI(R.drawable.ico_image_load_default)
						.aJ(R.drawable.ico_image_load_default)
						.into(threeAdImageView1);
			}

		} else {
			// With no separator, the same URL fills all three image views.
			Glide.with(context)
					.load(imageUrl)
					.aI(R.drawable.ico_image_load_default)
					.aJ(R.drawable.ico_image_load_default)
					.into(threeAdImageView1);

			Glide.with(context)
					.load(imageUrl)
					.aI(R.drawable.ico_image_load_default)
					.aJ(R.drawable.ico_image_load_default)
					.into(threeAdImageView2);

			Glide.with(context)
					.load(imageUrl)
					.aI(R.drawable.ico_image_load_default)
					.aJ(R.drawable.ico_image_load_default)
					.into(threeAdImageView3);
		}


		// The show report below is sent on every bind, so a row scrolled back into view is
		// reported again.
		brandAd.registerViewForInteraction(threeAdLayout);


		AdReportApi.reportShow("video_detail",
				"bd_sdk",
				brandAd.getTitle(),
				brandAd.getAppId(),
				brandAd.getImageUrl(),
				brandAd.getDesc(),
				brandAd.getSource(),
				brandAd.getPosId(),
				brandAd.getAdType() + "",
				"百度",
				"SDK",
				brandAd.getExtra(),
				brandAd.getBrandName());
		threeAdLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSafeClick(View v) {
				// getSdkType() picks the counter: type 1 uses the MB counter and any other value
				// uses the ZXR counter. Both counters live in MyApplication, so clicks from every
				// list add to them.
				int clickCount = 0;
				if (brandAd.getSdkType() == 1) {
					clickCount = MyApplication.getAdClickCountBD_MB() + 1;
					MyApplication.setAdClickCountBD_MB(clickCount);
				} else {
					clickCount = MyApplication.getAdClickCountBD_ZXR() + 1;
					MyApplication.setAdClickCountBD_ZXR(clickCount);
				}

				// The counter is raised before this check. With a limit of 3, the fourth click is
				// the first one blocked. The counter keeps growing, so every later click stays
				// blocked too. A blocked click sends no click report and never reaches
				// handleClick.
				if (clickCount > CommonUtils.getMaxClickAdNum()) {
					//展示警告

					android.support.v7.app.AlertDialog.Builder builder = null;
					// show() can throw when the context cannot host a dialog. The error is only
					// printed, and that click then neither reports nor reaches the ad.
					try {
						builder = new android.support.v7.app.AlertDialog.Builder(context);
						builder.setTitle("提示");
						builder.setMessage(context.getString(R.string.ad_click_count_toast));
						builder.setPositiveButton("确定", (dialog, which) -> {
							dialog.dismiss();
						});
						builder.show();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else {
					AdReportApi.reportClick("video_detail",
							"bd_sdk",
							brandAd.getTitle(),
							brandAd.getAppId(),
							brandAd.getImageUrl(),
							brandAd.getDesc(),
							brandAd.getSource(),
							brandAd.getPosId(),
							brandAd.getAdType() + "",
							"百度",
							"SDK",
							brandAd.getExtra(),
							brandAd.getBrandName());
					brandAd.handleClick(v);
				}

			}
		});

	}

	//百度大图Item
	private void bindBdBigAd(View itemView, BrandAdItem brandAd) {

		// A null ad or view leaves the row showing whatever it was last bound to.
		if (brandAd == null || itemView == null) return;

		LinearLayout bigAdLayout = itemView.findViewById(R.id.item_video_native_ad_big_layout);

		TextView bigAdTitle = itemView.findViewById(R.id.item_video_native_ad_big_title);

		FrameLayout bigAdImageLayout = itemView.findViewById(R.id.item_video_native_ad_big_image_layout);
		ImageView bigAdImageView = itemView.findViewById(R.id.item_video_native_ad_big_image);
		ImageView bigAdLogoBDLogoImageView = itemView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
		ImageView bigAdLogoOtherLogoImageView = itemView.findViewById(R.id.item_video_native_ad_big_other_logo);
		LinearLayout bigAdBottomLayout = itemView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
		TextView bigAdLogoTextView = itemView.findViewById(R.id.item_video_native_ad_big_desc);

		// Appending "" turns a null source into the text "null".
		String source = brandAd.getSource() + "";

		String title;

		// Same title rule as the three-image item, but it falls back to source instead of posId.
		if (!TextUtils.isEmpty(brandAd.getDesc())) {
			if (brandAd.getDesc().length() > 5) {
				title = brandAd.getDesc();

			} else {

				if (!TextUtils.isEmpty(brandAd.getSource())) {

					if (brandAd.getSource().length() > 5) {
						title = brandAd.getSource();

					} else {
						title = brandAd.getDesc();
					}

				} else {
					title = brandAd.getDesc();
				}


			}

		} else if (!TextUtils.isEmpty(brandAd.getSource())) {
			title = brandAd.getSource();
		} else {
			title = "大家都在看";
		}


		//广告图；多张图片以英文分号分割 image1;image2;image3
		String imageUrl = brandAd.getExtra();

		Logger.infoWithTag("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + imageUrl);

		// With a null or empty extra, the image area is hidden and the bottom layout is shown. The
		// source text set here is replaced by logoTxt further down, because both write to the same
		// view.
		if (imageUrl == null || imageUrl.equals("")) {
			bigAdImageLayout.setVisibility(View.GONE);
			bigAdBottomLayout.setVisibility(View.VISIBLE);
			bigAdLogoTextView.setText(source);

		} else {
			bigAdImageView.setVisibility(View.VISIBLE);
			// The big layout shows only the first URL of a ';' list. For example, "a;b;c" loads
			// "a".
			if (imageUrl.indexOf(";") > 0) {
				String[] images_url = imageUrl.split(";");
				if (images_url.length > 0) {
					imageUrl = images_url[0];
				}
			}
		}

		//广告来源文字
		String logoTxt;

		if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
			logoTxt = brandAd.getBrandName();
		} else {

			if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
				logoTxt = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
			} else {
				logoTxt = "百度";
			}
		}

		bigAdLogoTextView.setText(logoTxt);
		bigAdLogoBDLogoImageView.setVisibility(View.VISIBLE);
		bigAdLogoBDLogoImageView.setImageResource(R.drawable.icon_bd_logo);
		bigAdLogoOtherLogoImageView.setVisibility(View.GONE);

		String adLogoImageUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");

		if(!TextUtils.isEmpty(adLogoImageUrl)){
			Glide.with(context).load(adLogoImageUrl).into(bigAdLogoBDLogoImageView);
		}

		//加载标题
		bigAdTitle.setText(title);

		//加载图片
		Glide.with(context)
				.load(imageUrl)
				.aI(R.drawable.ico_image_load_default)
				.aJ(R.drawable.ico_image_load_default)
				.into(bigAdImageView);

		brandAd.registerViewForInteraction(bigAdLayout);

		AdReportApi.reportShow("video_detail",
				"bd_sdk",
				brandAd.getTitle(),
				brandAd.getAppId(),
				brandAd.getImageUrl(),
				brandAd.getDesc(),
				brandAd.getSource(),
				brandAd.getPosId(),
				brandAd.getAdType() + "",
				"百度",
				"SDK",
				brandAd.getExtra(),
				brandAd.getBrandName());
		bigAdLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSafeClick(View v) {
				int clickCount = 0;
				if (brandAd.getSdkType() == 1) {
					clickCount = MyApplication.getAdClickCountBD_MB() + 1;
					MyApplication.setAdClickCountBD_MB(clickCount);
				} else {
					clickCount = MyApplication.getAdClickCountBD_ZXR() + 1;
					MyApplication.setAdClickCountBD_ZXR(clickCount);
				}

				if (clickCount > CommonUtils.getMaxClickAdNum()) {
					//展示警告

					android.support.v7.app.AlertDialog.Builder builder = null;
					try {
						builder = new android.support.v7.app.AlertDialog.Builder(context);
						builder.setTitle("提示");
						builder.setMessage(context.getString(R.string.ad_click_count_toast));
						builder.setPositiveButton("确定", (dialog, which) -> {
							dialog.dismiss();
						});
						builder.show();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else {
					AdReportApi.reportClick("video_detail",
							"bd_sdk",
							brandAd.getTitle(),
							brandAd.getAppId(),
							brandAd.getImageUrl(),
							brandAd.getDesc(),
							brandAd.getSource(),
							brandAd.getPosId(),
							brandAd.getAdType() + "",
							"百度",
							"SDK",
							brandAd.getExtra(),
							brandAd.getBrandName());
					brandAd.handleClick(v);
				}
			}
		});

	}

	//站内自营大图广告
	private void bindInzyBigAd(RecyclerView.ViewHolder viewHolder, int position) {


		// The element at position must be an AdInteraction, or the cast throws. The null check
		// only covers a null element.
		AdInteraction interaction = (AdInteraction) list.get(position);
		if (interaction == null || viewHolder == null) return;
		// Holders of any other type are left unbound.
		if (viewHolder instanceof BaiduBigAdViewHolder) {

			String title = "";

			if (!TextUtils.isEmpty(interaction.getDesc())) {
				if (interaction.getDesc().length() > 5) {
					title = interaction.getDesc();

				} else {

					if (!TextUtils.isEmpty(interaction.getSource())) {

						if (interaction.getSource().length() > 5) {
							title = interaction.getSource();

						} else {
							title = interaction.getDesc();
						}

					} else {
						title = interaction.getDesc();
					}


				}

			} else if (!TextUtils.isEmpty(interaction.getSource())) {
				title = interaction.getSource();
			} else {
				title = "大家都在看";
			}


			// Appending "" turns a null source into the text "null".
			String source = interaction.getSource() + "";
			String imageUrl = interaction.getExtra();
			Logger.infoWithTag("nativateArtical", "addBDSDKBigLayout: imageUrl = " + imageUrl);

			if (imageUrl == null || imageUrl.equals("")) {
				((BaiduBigAdViewHolder) viewHolder).adImageLayout.setVisibility(View.GONE);
				((BaiduBigAdViewHolder) viewHolder).adBottomLayout.setVisibility(View.VISIBLE);
				((BaiduBigAdViewHolder) viewHolder).adDesc.setText(source);

			} else {
				((BaiduBigAdViewHolder) viewHolder).adImage.setVisibility(View.VISIBLE);
				if (imageUrl.indexOf(";") > 0) {
					String[] images_url = imageUrl.split(";");
					if (images_url.length > 0) {
						imageUrl = images_url[0];
					}
				}
			}

			String logoTxt;
			// Label: posId when it is non-empty, else a tag built from the ad's own city.
			if ((interaction.getPosId() != null) && !interaction.getPosId().equals("")) {
				logoTxt = interaction.getPosId();
			} else {
				logoTxt = CommonUtils.buildRandomTag(interaction.getCity());
			}

			((BaiduBigAdViewHolder) viewHolder).adDesc.setText(logoTxt);
			((BaiduBigAdViewHolder) viewHolder).adLogo.setVisibility(View.VISIBLE);
			((BaiduBigAdViewHolder) viewHolder).adLogo.setImageResource(R.drawable.icon_in_zy_logo);
			((BaiduBigAdViewHolder) viewHolder).adOtherLogo.setVisibility(View.GONE);

			String adLogoImageUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");

			if(!TextUtils.isEmpty(adLogoImageUrl)){
				Glide.with(context).load(adLogoImageUrl).into(((BaiduBigAdViewHolder) viewHolder).adLogo);
			}

			applyTitleStyle(((BaiduBigAdViewHolder) viewHolder).adTitle);
			((BaiduBigAdViewHolder) viewHolder).adTitle.setText(title);

			Glide.with(context)
					.load(imageUrl)
					.aI(R.drawable.ico_image_load_default)
					.aJ(R.drawable.ico_image_load_default)
					.into(((BaiduBigAdViewHolder) viewHolder).adImage);

			// onADShow runs on every bind, before the show report.
			interaction.onADShow();

			AdReportApi.reportShow("video_detail",
					"in_zy",
					interaction.getTitle(),
					interaction.getAppId(),
					interaction.getImageUrl(),
					interaction.getDesc(),
					interaction.getSource(),
					interaction.getPosId(),
					interaction.getAdType() + "",
					"百度",
					"SDK",
					interaction.getExtra(),
					"");
			// The click is reported whether or not isClickBtn is set. Only a button click opens
			// target_url, and that cast requires context to be an Activity.
			interaction.bindClickView(((BaiduBigAdViewHolder) viewHolder).itemView, null, new AdInteraction.AdClickCallback() {
				@Override
				public void onAdClick(View v, AdInteraction t, boolean isClickBtn) {

					if (isClickBtn) {
						ActivityNavigator.getInstance().openUrl((Activity) context, interaction.getTarget_url());
					}
					AdReportApi.reportClick("video_detail",
							"in_zy",
							interaction.getTitle(),
							interaction.getAppId(),
							interaction.getImageUrl(),
							interaction.getDesc(),
							interaction.getSource(),
							interaction.getPosId(),
							interaction.getAdType() + "",
							"站内自营",
							"API",
							interaction.getExtra(),
							"");
				}

				@Override
				public void onViewClick(View v, AdInteraction t) {

				}
			});


		}
	}

	//站内自营三图广告
	private void bindInzyThreeImageAd(RecyclerView.ViewHolder viewHolder, int position) {


		// The element at position must be an AdInteraction, or the cast throws.
		AdInteraction interaction = (AdInteraction) list.get(position);
		if (interaction == null || viewHolder == null) return;


		// Holders of any other type are left unbound.
		if (viewHolder instanceof ThreeImageAdViewHolder) {

			String title = "";

			if (!TextUtils.isEmpty(interaction.getDesc())) {
				if (interaction.getDesc().length() > 5) {
					title = interaction.getDesc();

				} else {

					if (!TextUtils.isEmpty(interaction.getSource())) {

						if (interaction.getSource().length() > 5) {
							title = interaction.getSource();

						} else {
							title = interaction.getDesc();
						}

					} else {
						title = interaction.getDesc();
					}


				}

			} else if (!TextUtils.isEmpty(interaction.getSource())) {
				title = interaction.getSource();
			} else {
				title = "大家都在看";
			}


			// extra holds one URL or several separated by ';'.
			String imageUrl = interaction.getExtra();

			String logoTxt;
			if ((interaction.getPosId() != null) && !interaction.getPosId().equals("")) {
				logoTxt = interaction.getPosId();
			} else {
				logoTxt = CommonUtils.buildRandomTag(interaction.getCity());
			}

			((ThreeImageAdViewHolder) viewHolder).adDesc.setText(logoTxt);
			((ThreeImageAdViewHolder) viewHolder).adLogo.setVisibility(View.VISIBLE);
			((ThreeImageAdViewHolder) viewHolder).adLogo.setImageResource(R.drawable.icon_in_zy_logo);
			((ThreeImageAdViewHolder) viewHolder).adOtherLogo.setVisibility(View.GONE);

			String adLogoImageUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");

			if(!TextUtils.isEmpty(adLogoImageUrl)){
				Glide.with(context).load(adLogoImageUrl).into(((ThreeImageAdViewHolder) viewHolder).adLogo);
			}

			applyTitleStyle(((ThreeImageAdViewHolder) viewHolder).adTitle);
			((ThreeImageAdViewHolder) viewHolder).adTitle.setText(title);

			//加载图片
			if (imageUrl.indexOf(";") > 0) {

				// Same image rule as the SDK three-image item. A leading ';' or no separator loads
				// the whole string into all three views. With 2 parts the third view is untouched,
				// and 4 or more parts load nothing.
				String[] images_url = imageUrl.split(";");
				if (images_url.length == 3) {

					Glide.with(context)
							.load(images_url[0])
							.aI(R.drawable.ico_image_load_default)
							.aJ(R.drawable.ico_image_load_default)
							.into(((ThreeImageAdViewHolder) viewHolder).adImage1);

					Glide.with(context)
							.load(images_url[1])
							.aI(R.drawable.ico_image_load_default)
							.aJ(R.drawable.ico_image_load_default)
							.into(((ThreeImageAdViewHolder) viewHolder).adImage2);

					Glide.with(context)
							.load(images_url[2])
							.aI(R.drawable.ico_image_load_default)
							.aJ(R.drawable.ico_image_load_default)
							.into(((ThreeImageAdViewHolder) viewHolder).adImage3);

				} else if (images_url.length == 2) {

					Glide.with(context)
							.load(images_url[0])
							.aI(R.drawable.ico_image_load_default)
							.aJ(R.drawable.ico_image_load_default)
							.into(((ThreeImageAdViewHolder) viewHolder).adImage1);

					Glide.with(context)
							.load(images_url[1])
							.aI(R.drawable.ico_image_load_default)
							.aJ(R.drawable.ico_image_load_default)
							.into(((ThreeImageAdViewHolder) viewHolder).adImage2);

				} else if (images_url.length == 1) {

					Glide.with(context)
							.load(images_url[0])
							.aI(R.drawable.ico_image_load_default)
							.aJ(R.drawable.ico_image_load_default)
							.into(((ThreeImageAdViewHolder) viewHolder).adImage1);
				}

			} else {
				Glide.with(context)
						.load(imageUrl)
						.aI(R.drawable.ico_image_load_default)
						.aJ(R.drawable.ico_image_load_default)
						.into(((ThreeImageAdViewHolder) viewHolder).adImage1);

				Glide.with(context)
						.load(imageUrl)
						.aI(R.drawable.ico_image_load_default)
						.aJ(R.drawable.ico_image_load_default)
						.into(((ThreeImageAdViewHolder) viewHolder).adImage2);

				Glide.with(context)
						.load(imageUrl)
						.aI(R.drawable.ico_image_load_default)
						.aJ(R.drawable.ico_image_load_default)
						.into(((ThreeImageAdViewHolder) viewHolder).adImage3);
			}

			// onADShow runs on every bind, before the show report.
			interaction.onADShow();

			AdReportApi.reportShow("video_detail",
					"in_zy",
					interaction.getTitle(),
					interaction.getAppId(),
					interaction.getImageUrl(),
					interaction.getDesc(),
					interaction.getSource(),
					interaction.getPosId(),
					interaction.getAdType() + "",
					"站内自营",
					"API",
					interaction.getExtra(),
					"");
			// The click is reported whether or not isClickBtn is set. Only a button click opens
			// target_url, which needs context to be an Activity.
			interaction.bindClickView(((ThreeImageAdViewHolder) viewHolder).itemView, null, new AdInteraction.AdClickCallback() {
				@Override
				public void onAdClick(View v, AdInteraction t, boolean isClickBtn) {
					if (isClickBtn) {
						ActivityNavigator.getInstance().openUrl((Activity) context, interaction.getTarget_url());
					}
					AdReportApi.reportClick("video_detail",
							"in_zy",
							interaction.getTitle(),
							interaction.getAppId(),
							interaction.getImageUrl(),
							interaction.getDesc(),
							interaction.getSource(),
							interaction.getPosId(),
							interaction.getAdType() + "",
							"站内自营",
							"API",
							interaction.getExtra(),
							"");
				}

				@Override
				public void onViewClick(View v, AdInteraction t) {

				}
			});


		}
	}


}
