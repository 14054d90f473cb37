/*
 * Turns a mixed list of user-info and module entries into RecyclerView rows for a profile-style
 * page. getItemViewType picks a row type from each entry's class and, for modules, from its
 * item_name string. onCreateViewHolder inflates the layout for that type, and onBindViewHolder
 * recomputes the type to send each row to one bind method. Every tap in those rows is reported
 * through the MineMenuListener given to setListener, as an open type plus a link URL or as a login
 * request. All handlers except the login button call that listener without a null check, so it has
 * to be set before rows can be tapped.
 */
package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.TransitionEffect;

import com.bytedance.bdtracker.MineMenuDefaultViewHolder;
import com.bytedance.bdtracker.CarouselBannerViewHolder;
import com.bytedance.bdtracker.MineActModuleViewHolder;
import com.bytedance.bdtracker.MineMenuModuleViewHolder;
import com.bytedance.bdtracker.MineRightsModuleViewHolder;
import com.bytedance.bdtracker.MineShareViewHolder;
import com.bytedance.bdtracker.MineUserInfoViewHolder;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.fragment.view.impl.V2MineFragment;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.V2MineResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.DialogJinbiTip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MineMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = "MineFragmentMenuAdapter";
    /**
     * View-type codes that getItemViewType returns. They are compile-time constants (private final
     * with a literal initializer), which lets onCreateViewHolder and onBindViewHolder use them as
     * switch case labels.
     */
    private final int viewTypeUserInfo = 1;
    private final int viewTypeBanner = 2;
    private final int viewTypeSt = 3;
    private final int viewTypeModule = 4;
    private final int viewTypeActModule = 5;
    private final int viewTypeDefault = 6;
    private final int viewTypeRights = 7;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Row data, kept by reference to the caller's list. Entries are expected to be UserInfo or
     * Module objects; any other type gets the default row.
     */
    private List<Object> list;
    private MineMenuListener listener;
    private V2MineFragment mineFragment;

    private OnRecyclerViewClickListener eventHandler = null;

    public void setEventHandler(OnRecyclerViewClickListener handler) {
        eventHandler = handler;
    }

    /**
     * The same context inflates rows, drives every Glide load and builds the coin tip dialog, so
     * the dialog can only appear when this context is an Activity.
     */
    public MineMenuAdapter(Context context, List<Object> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The class is checked first, and for a Module the item_name must match exactly. For
        // example, "act_module" gives 5, "rights_module" gives 7 and an unknown name gives 6. A
        // module whose getItem_name() is null would throw here, because equals is called on the
        // returned value.
        if (list.get(position) instanceof V2MineResponseEntity.UserInfo) {
            return viewTypeUserInfo;
        } else if (list.get(position) instanceof V2MineResponseEntity.Module) {
            if (((V2MineResponseEntity.Module) list.get(position)).getItem_name().equals("banner_module")) {
                return viewTypeBanner;
            } else if (((V2MineResponseEntity.Module) list.get(position)).getItem_name().equals("st_module")) {
                return viewTypeSt;
            } else if (((V2MineResponseEntity.Module) list.get(position)).getItem_name().equals("nomal_module")) {
                return viewTypeModule;
            } else if (((V2MineResponseEntity.Module) list.get(position)).getItem_name().equals("act_module")) {
                return viewTypeActModule;
            } else if (((V2MineResponseEntity.Module) list.get(position)).getItem_name().equals("rights_module")) {
                return viewTypeRights;
            } else {
                return viewTypeDefault;
            }
        } else {
            return viewTypeDefault;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each type inflates its own layout with attachToRoot false so that RecyclerView attaches
        // the row itself. A code outside the known set falls back to the same default layout as
        // viewTypeDefault.
        switch (viewType) {
            case viewTypeUserInfo:
                holder = new MineUserInfoViewHolder(inflater.inflate(R.layout.mine_user_info_layout, parent, false));
                break;
            case viewTypeBanner:
                holder = new CarouselBannerViewHolder(inflater.inflate(R.layout.mine_banner_layout, parent, false));
                break;
            case viewTypeSt:
                holder = new MineShareViewHolder(inflater.inflate(R.layout.mine_st_layout, parent, false));
                break;
            case viewTypeModule:
                holder = new MineMenuModuleViewHolder(inflater.inflate(R.layout.mine_module_layout, parent, false));
                break;
            case viewTypeRights:
                holder = new MineRightsModuleViewHolder(inflater.inflate(R.layout.mine_rights_module_layout, parent, false));
                break;
            case viewTypeActModule:
                holder = new MineActModuleViewHolder(inflater.inflate(R.layout.mine_act_module_layout, parent, false));
                break;
            case viewTypeDefault:
                holder = new MineMenuDefaultViewHolder(inflater.inflate(R.layout.item_defualt_layout, parent, false));
                break;
            default:
                holder = new MineMenuDefaultViewHolder(inflater.inflate(R.layout.item_defualt_layout, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView's base payload overload forwards to the two-argument onBindViewHolder, so a
        // partial update rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current entry. Default rows receive no binding and stay
        // as inflated.
        switch (getItemViewType(position)) {
            case viewTypeUserInfo:
                bindUserInfo(holder, position);
                break;
            case viewTypeBanner:
                bindBanner(holder, position);
                break;
            case viewTypeSt:
                bindStModule(holder, position);
                break;
            case viewTypeModule:
                bindModule(holder, position);
                break;
            case viewTypeRights:
                bindRightsModule(holder, position);
                break;
            case viewTypeActModule:
                bindActModule(holder, position);
                break;
            default:
                break;
        }
    }

    public void setMineFragment(V2MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Fills the header row. When getIsYK() returns 1, it shows the user block with the avatar,
     * counters and tap targets. Any other value hides that block and shows only the login block.
     */
    private void bindUserInfo(RecyclerView.ViewHolder holder, int position) {
        final MineUserInfoViewHolder userHolder = (MineUserInfoViewHolder) holder;
        final V2MineResponseEntity.UserInfo userInfo = (V2MineResponseEntity.UserInfo) list.get(position);
        if (userInfo.getIsYK() == 1) {
            userHolder.userBlock.setVisibility(View.VISIBLE);
            userHolder.loginBlock.setVisibility(View.GONE);
            userHolder.useTimeText.setText(CommonUtils.formatOnlineDuration(userInfo.getUseTime()));
            userHolder.userCodeText.setText(userInfo.getUsercode());
            // Glide keeps one request per ImageView, so the circular load that follows replaces
            // this plain load on avatarView.
            com.bumptech.glide.Glide.with(context).load(userInfo.getHeadurl()).into(userHolder.avatarView);
            // This second load of the same head URL draws the result as a circular drawable.
            com.bumptech.glide.Glide.with(context).load(userInfo.getHeadurl()).asBitmap().placeholder(R.drawable.icon_mine_det_headimg).error(R.drawable.icon_mine_det_headimg).into(new BitmapImageViewTarget(userHolder.avatarView){
                @Override
                protected void setResource(Bitmap resource) {
                    // Wrapping the bitmap lets setCircular clip it to a circle. Placeholder and
                    // error images do not pass through setResource, so they are shown unclipped.
                    RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    dr.setCircular(true);
                    userHolder.avatarView.setImageDrawable(dr);
                }
            });
            userHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The avatar opens the "setting" target with an empty link.
                    listener.onItemOpen("setting", "");
                }
            });
            userHolder.nameText.setText(userInfo.getUsername());
            userHolder.sumCashText.setNumberString(userInfo.getInfoMeSumCashItem().getValue());
            userHolder.sumCashText.setDuration(1000);
            userHolder.sumCashTitleText.setText(userInfo.getInfoMeSumCashItem().getTitle());
            // The value and its title open the same link, so either one works as a tap target. The
            // current-cash and gold pairs below follow the same pattern.
            userHolder.sumCashText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemOpen("inweb", userInfo.getInfoMeSumCashItem().getLinkUrl());
                }
            });
            userHolder.sumCashTitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemOpen("inweb", userInfo.getInfoMeSumCashItem().getLinkUrl());
                }
            });
            userHolder.curCashText.setNumberString(userInfo.getInfoMeCurCashItem().getValue());
            userHolder.curCashText.setDuration(1000);
            userHolder.curCashTitleText.setText(userInfo.getInfoMeCurCashItem().getTitle());
            userHolder.curCashText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemOpen("inweb", userInfo.getInfoMeCurCashItem().getLinkUrl());
                }
            });
            userHolder.curCashTitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemOpen("inweb", userInfo.getInfoMeCurCashItem().getLinkUrl());
                }
            });

            userHolder.goldText.setNumberString(userInfo.getInfoMeGoldItem().getValue());
            userHolder.goldText.setDuration(1000);
            userHolder.goldTitleText.setText(userInfo.getInfoMeGoldItem().getTitle());
            // TextUtils.isEmpty treats both null and "" as empty, so either value hides the money
            // line.
            if(!TextUtils.isEmpty(userInfo.getInfoMeGoldItem().getMoney())){
                userHolder.goldMoneyText.setVisibility(View.VISIBLE);
                userHolder.goldMoneyText.setText(userInfo.getInfoMeGoldItem().getMoney());
            }else{
                userHolder.goldMoneyText.setVisibility(View.GONE);
            }

            userHolder.goldTitleText.setText(userInfo.getInfoMeGoldItem().getTitle());
            // The gold value is compared with the count saved under sp_user_jinbi_number (0 if
            // absent). If the saved count is 120 and the new value is 150, the dialog shows "+30"
            // followed by the reward-unit string, and 150 is saved. A drop leaves the saved count
            // unchanged, so later rises are measured from the older, higher number. A non-numeric
            // value throws in parseInt and is swallowed by the outer catch: no dialog is shown and
            // nothing is saved.
            try {
                int coins_number_saved = SpUtils.getInt(context, "sp_user_jinbi_number", 0);
                int coins_number_update = Integer.parseInt(userInfo.getInfoMeGoldItem().getValue());
                if (coins_number_update > coins_number_saved) {
                    try {
                        // A dialog needs a live Activity window, which is why the instanceof and
                        // isFinishing checks are made. The count is saved only inside this branch,
                        // so a rise seen without a usable Activity is reported again on a later
                        // bind.
                        if (null != context && context instanceof Activity && !(((Activity) context).isFinishing())) {
                            DialogJinbiTip dialog = new DialogJinbiTip(context, "+"+(coins_number_update - coins_number_saved)+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
                            dialog.show();
                            SpUtils.putInt(context, "sp_user_jinbi_number", coins_number_update);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }catch (Exception ex) {
            }

            userHolder.goldText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemOpen("inweb", userInfo.getInfoMeGoldItem().getLinkUrl());
                }
            });
            userHolder.goldTitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemOpen("inweb", userInfo.getInfoMeGoldItem().getLinkUrl());
                }
            });

            // Gold and wallet icons load straight from the URLs the server sends, with no
            // placeholder.
            com.bumptech.glide.Glide.with(context).load(userInfo.getInfoMeGoldItem().getPicUrl()).into(userHolder.goldIconView);

            com.bumptech.glide.Glide.with(context).load(userInfo.getInfoMeWalletItem().getPicUrl()).into(userHolder.walletIconView);
            userHolder.walletTitleText.setText(userInfo.getInfoMeWalletItem().getTitle());

            userHolder.walletIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both wallet taps log an event with fixed labels before opening the wallet
                    // link in "inweb".
                    AdReportApi.uploadEventLog("我的","钱包","钱包");
                    listener.onItemOpen("inweb", userInfo.getInfoMeWalletItem().getLinkUrl());
                }
            });
            userHolder.walletTitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.uploadEventLog("我的","钱包","钱包");
                    listener.onItemOpen("inweb", userInfo.getInfoMeWalletItem().getLinkUrl());
                }
            });

            // Visibility follows the recruit URL, and the click below opens that same URL. A
            // listener is attached only when that URL is not empty.
            if(TextUtils.isEmpty(userInfo.getRecruit_url())){
                userHolder.recruitView.setVisibility(View.GONE);
            }else{
                userHolder.recruitView.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(userInfo.getRecruit_url())){
                userHolder.recruitView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View views) {
                        listener.onItemOpen("inweb", userInfo.getRecruit_url());
                    }
                });
            }
        } else {
            // Logged-out branch. Listeners and images set by an earlier logged-in bind on a
            // recycled holder stay attached but are hidden with userBlock.
            userHolder.userBlock.setVisibility(View.GONE);
            userHolder.loginBlock.setVisibility(View.VISIBLE);
            userHolder.loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This handler is the only one that checks the listener for null first.
                    if (listener != null) {
                        listener.onLoginRequired();
                    }
                }
            });
        }
    }

    /**
     * Flattens the module's items into parallel lists. Icon URLs become the banner pages, and a
     * click looks the item up again by index in module.getItems(), so banner page i maps to item
     * i.
     */
    private void bindBanner(RecyclerView.ViewHolder holder, final int position) {
        final V2MineResponseEntity.Module module = (V2MineResponseEntity.Module) list.get(position);
        List<String> imgeUrlList = new ArrayList<>();
        List<String> labelNameList = new ArrayList<>();
        List<String> openType = new ArrayList<>();
        List<String> linkUrl = new ArrayList<>();
        // getItems() must be non-null here, because size() is called on it directly. An empty list
        // gives zero pages.
        if (module.getItems().size() > 0) {
            for (V2MineResponseEntity.Module.Item item : module.getItems()) {
                imgeUrlList.add(item.getIcon());
                openType.add(item.getOpentype());
                linkUrl.add(item.getLinkUrl());
            }
        }
        // Autoplay turns on only when there is more than one page. For example, a single item
        // gives a static banner and three items rotate.
        if (linkUrl.size() > 1 && linkUrl.size() > 1) {
            ((CarouselBannerViewHolder) holder).bannerView.setAutoPlayAble(true);
        } else {
            ((CarouselBannerViewHolder) holder).bannerView.setAutoPlayAble(false);
        }
        ((CarouselBannerViewHolder) holder).bannerView.setTransitionEffect(TransitionEffect.Default);
        ((CarouselBannerViewHolder) holder).bannerView.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView imageView, String name, int position) {
                // Each page loads with a default placeholder and error image, centerCrop and no
                // fade. The listener then resizes the page and the banner to match the image.
                com.bumptech.glide.Glide.with(context).load(name)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .dontAnimate()
                        .centerCrop()
                        .listener(new com.bumptech.glide.request.RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                if (imageView == null) {
                                    return false;
                                }
                                if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                }
                                // Scale the height to keep the image's aspect ratio at the view's width
                                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                // The height is chosen to keep the image's aspect ratio at the
                                // view's content width. Suppose the view is 1080 wide with 20
                                // padding on each side, so vw is 1040, and the image is 520x200:
                                // scale is 2.0 and the height becomes 400 plus the vertical
                                // padding. If the view has not been laid out yet, getWidth() is 0,
                                // scale is 0 and the height is only the padding.
                                int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                                float scale = (float) vw / (float) resource.getIntrinsicWidth();
                                int vh = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                                params.height = vh;
                                System.out.println("image height:" + params.height);
                                System.out.println("image width:" + params.width);
                                imageView.setLayoutParams(params);
                                // The banner takes the page's width and height so the carousel
                                // wraps the image. Whichever page finishes loading last sets the
                                // final size.
                                ViewGroup.LayoutParams lp = banner.getLayoutParams();
                                lp.width = params.width;
                                lp.height = params.height;
                                banner.setLayoutParams(lp);

                                // Returning false lets Glide still put the drawable into the
                                // ImageView. Returning true would mean this listener had handled
                                // it.
                                return false;
                            }

                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                // Returning false here lets Glide show the error drawable.
                                return false;
                            }
                        })
                        .into(imageView);
            }
        });
        ((CarouselBannerViewHolder) holder).bannerView.setData(imgeUrlList, labelNameList);
        ((CarouselBannerViewHolder) holder).bannerView.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Banner taps depend on the stored is_tourists flag, not on the row's getIsYK(). A
                // value of 0, or no stored value, asks for login instead of opening anything.
                if (0 == SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0)){
                    listener.onLoginRequired();
                } else {
                    // Only items with a non-null open type open. The page index is part of both
                    // event labels, so the third page logs "2" and "banner2".
                    if (module.getItems().get(position).getOpentype() != null) {
                        AdReportApi.uploadEventLog("我的","广告banner",""+position);
                        MobclickAgent.onEvent(context, "banner"+position);
                        listener.onItemOpen(module.getItems().get(position).getOpentype(), module.getItems().get(position).getLinkUrl());
                    }
                }
            }
        });
    }

    /**
     * Binds the three-slot share row. Item 0 also fills an outer title, and each slot's icon and
     * texts log the same fixed labels and open that item's type and link.
     */
    private void bindStModule(RecyclerView.ViewHolder holder, int position) {
        final V2MineResponseEntity.Module module = (V2MineResponseEntity.Module) list.get(position);

        // Anything other than exactly three items returns early without binding. A recycled holder
        // then keeps the views and listeners from its previous binding.
        if (module.getItems() == null || module.getItems().size() != 3) {
            return;
        }
        com.bumptech.glide.Glide.with(context).load(module.getItems().get(0).getIcon()).into(((MineShareViewHolder) holder).iconView1);
        ((MineShareViewHolder) holder).titleText1.setText(module.getItems().get(0).getTitle());
        ((MineShareViewHolder) holder).outTitleText1.setText(module.getItems().get(0).getOuttitle());

        ((MineShareViewHolder) holder).iconView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.uploadEventLog("我的","分享区域","邀请好友");
                listener.onItemOpen(module.getItems().get(0).getOpentype(), module.getItems().get(0).getLinkUrl());
            }
        });
        ((MineShareViewHolder) holder).titleText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.uploadEventLog("我的","分享区域","邀请好友");
                listener.onItemOpen(module.getItems().get(0).getOpentype(), module.getItems().get(0).getLinkUrl());
            }
        });
        ((MineShareViewHolder) holder).outTitleText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.uploadEventLog("我的","分享区域","邀请好友");
                listener.onItemOpen(module.getItems().get(0).getOpentype(), module.getItems().get(0).getLinkUrl());
            }
        });

        // Slot 2 has no outer title, only an icon and a title.
        com.bumptech.glide.Glide.with(context).load(module.getItems().get(1).getIcon()).into(((MineShareViewHolder) holder).iconView2);
        ((MineShareViewHolder) holder).titleText2.setText(module.getItems().get(1).getTitle());

        ((MineShareViewHolder) holder).iconView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.uploadEventLog("我的","分享区域","发微信群");
                listener.onItemOpen(module.getItems().get(1).getOpentype(), module.getItems().get(1).getLinkUrl());
            }
        });
        ((MineShareViewHolder) holder).titleText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.uploadEventLog("我的","分享区域","发微信群");
                listener.onItemOpen(module.getItems().get(1).getOpentype(), module.getItems().get(1).getLinkUrl());
            }
        });

        com.bumptech.glide.Glide.with(context).load(module.getItems().get(2).getIcon()).into(((MineShareViewHolder) holder).iconView3);
        ((MineShareViewHolder) holder).titleText3.setText(module.getItems().get(2).getTitle());

        ((MineShareViewHolder) holder).iconView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.uploadEventLog("我的","分享区域","发朋友圈");
                listener.onItemOpen(module.getItems().get(2).getOpentype(), module.getItems().get(2).getLinkUrl());
            }
        });
        ((MineShareViewHolder) holder).titleText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.uploadEventLog("我的","分享区域","发朋友圈");
                listener.onItemOpen(module.getItems().get(2).getOpentype(), module.getItems().get(2).getLinkUrl());
            }
        });

    }

    /**
     * Shows a titled grid of menu items, four per row. A new ModuleItemAdapter is built on every
     * bind, and its item taps are forwarded unchanged to onItemOpen.
     */
    private void bindModule(RecyclerView.ViewHolder holder, int position) {
        final V2MineResponseEntity.Module module = (V2MineResponseEntity.Module) list.get(position);

        // When the title is null the text is not touched, so a recycled holder keeps the title it
        // showed before.
        if (module.getMain_title() != null) {
            ((MineMenuModuleViewHolder) holder).titleText.setText(module.getMain_title());
        }
        List<Object> itemList = new ArrayList<>();
        // Items are copied into a new list, so the child adapter never holds the module's own
        // list. getItems() must be non-null.
        if (module.getItems().size() > 0) {
            itemList.addAll(module.getItems());
        }
        // The main title is also passed to the child adapter, and may be null there.
        ModuleItemAdapter adapter = new ModuleItemAdapter(context, module.getMain_title(), itemList);
        ((MineMenuModuleViewHolder) holder).recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        ((MineMenuModuleViewHolder) holder).recyclerView.setAdapter(adapter);
        adapter.setModuleItemListener(new ModuleItemAdapter.ModuleItemListener() {
            @Override
            public void onModuleItemOpen(String opentype, String linkUrl) {
                listener.onItemOpen(opentype, linkUrl);
            }
        });
    }

    /**
     * Shows a horizontal strip of rights items. Their taps go to onSubItemOpen rather than
     * onItemOpen, while the "more" view opens the module's own link in "inweb".
     */
    private void bindRightsModule(RecyclerView.ViewHolder holder, int position) {
        final V2MineResponseEntity.Module module = (V2MineResponseEntity.Module) list.get(position);
        if (module.getMain_title() != null) {
            ((MineRightsModuleViewHolder) holder).titleText.setText(module.getMain_title());
        }
        List<Object> itemList = new ArrayList<>();
        if (module.getItems().size() > 0) {
            itemList.addAll(module.getItems());
        }
        // A new adapter and layout manager are created on every bind, so scroll position in the
        // strip is not kept across rebinds.
        RightsItemAdapter adapter = new RightsItemAdapter(context, itemList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((MineRightsModuleViewHolder) holder).recyclerView.setLayoutManager(manager);
        ((MineRightsModuleViewHolder) holder).recyclerView.setAdapter(adapter);
        adapter.setRightsItemListener(new RightsItemAdapter.RightsItemListener() {
            @Override
            public void onRightsItemOpen(String opentype, String linkUrl) {
                listener.onSubItemOpen(opentype, linkUrl);
            }
        });

        ((MineRightsModuleViewHolder) holder).moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemOpen("inweb", module.getLinkUrl());
            }
        });
    }

    /**
     * Builds one inflated view per activity item and hands the whole set to the holder's banner. A
     * null or empty item list gives an empty set, while the "more" link is still wired.
     */
    private void bindActModule(RecyclerView.ViewHolder holder, int position) {
        final V2MineResponseEntity.Module module = (V2MineResponseEntity.Module) list.get(position);
        if (module.getMain_title() != null) {
            ((MineActModuleViewHolder) holder).titleText.setText(module.getMain_title());
        }
        List<View> actViews = new ArrayList<>();
        if (module.getItems() != null) {
            if (module.getItems().size() > 0) {
                for (int i = 0; i < module.getItems().size(); i++) {
                    final int position1 = i;
                    V2MineResponseEntity.Module.Item item = module.getItems().get(i);
                    // Inflated without a parent; the banner becomes its container.
                    View v = View.inflate(context, R.layout.mine_act_banner_item_layout, null);
                    bindActBannerItem(position1, v, item);
                    actViews.add(v);
                }
            }
        }
        ((MineActModuleViewHolder) holder).moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.uploadEventLog("我的","活动中心","更多活动");
                listener.onItemOpen("inweb", module.getLinkUrl());

            }
        });
        ((MineActModuleViewHolder) holder).bannerView.setData(actViews);
    }

    /**
     * Fills one activity page with icon, title and outer title. The captured index is used only as
     * the event label, and a tap opens the item's own open type and link.
     */
    private void bindActBannerItem(final int position, View v, final V2MineResponseEntity.Module.Item item) {
        ImageView iconIv = (ImageView) v.findViewById(R.id.mineActBannerIcon);
        TextView titleTv = (TextView) v.findViewById(R.id.mineActBannerTitle);
        TextView contextTv = (TextView) v.findViewById(R.id.mineActBannerContext);
        com.bumptech.glide.Glide.with(context).load(item.getIcon()).into(iconIv);
        titleTv.setText(item.getTitle());
        contextTv.setText(item.getOuttitle());
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.uploadEventLog("我的","活动中心",""+position);
                listener.onItemOpen(item.getOpentype(), item.getLinkUrl());
            }
        });
    }

    /**
     * Handlers read this field at tap time rather than capturing it, so replacing the listener
     * also affects rows that are already bound.
     */
    public void setListener(MineMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks through which the rows report taps. The host decides what each open type means for
     * the given link.
     */
    public interface MineMenuListener {
        /**
         * Fired for almost every tap, including the avatar ("setting"), counters, wallet, recruit
         * link ("inweb"), banner, share slots, grid items and "more" views.
         */
        void onItemOpen(String openType, String linkurl);

        /**
         * Fired only by items in the rights strip.
         */
        void onSubItemOpen(String openType, String linkurl);

        /**
         * Fired by the login button in the logged-out header and by banner taps when the
         * is_tourists flag is 0.
         */
        void onLoginRequired();
    }

}
