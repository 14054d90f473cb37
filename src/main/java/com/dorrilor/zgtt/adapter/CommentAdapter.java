/*
 * Drives a RecyclerView over one mixed List<Object> that holds user comments, a picture banner
 * row, a "nomore" footer, empty ZhanWei slots and ad objects of five classes. getItemViewType
 * turns each entry into an integer code, onCreateViewHolder inflates a layout for that code, and
 * onBindViewHolder recomputes the code and hands the holder to one binder per ad class and image
 * layout, so the three methods must agree on every code. Comment rows build a nested adapter for
 * child replies and can fetch more of them over HTTP, using the artId given at construction.
 * replaceAdAt and addNoMoreItem change the shared list in place and notify the adapter, and the ad
 * binders send show and click reports both through AdReportApi and through each ad object's own
 * methods.
 */
package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bdtracker.DefaultNoLayoutViewHolder;
import com.bytedance.bdtracker.CommentAdBigViewHolder;
import com.bytedance.bdtracker.CommentAdThreeViewHolder;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.TtNativeAd;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.CommentListBean;
import com.dorrilor.zgtt.entity.CommentsBean;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.response.CommentListResponse;
import com.dorrilor.zgtt.net.response.VideoCommentListRequestEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Adapter over one mixed List<Object> holding comment beans, ZhanWei placeholders and ad entries.
 * The row type comes from the runtime class of each entry and, for ad entries, from the value of
 * getAdType(); onCreateViewHolder and onBindViewHolder must stay in step with getItemViewType.
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes for ad rows: 5x for the NativeAdItem and GdtVideoAd entries, 6x for ImageAd and TtNativeAd, 8x for BrandAdItem.
     * They must stay distinct from 0, 1, 2 and 99, which are used for comments, the banner ad, the
     * footer and the placeholder. Each BigType1/BigType2 pair inflates the same layout and uses
     * the same binder.
     */
    private final int ttApiBigType1 = 61;
    private final int ttApiBigType2 = 62;
    private final int ttApiThreeType3 = 63;
    private final int ttSdkBigType1 = 64;
    private final int ttSdkBigType2 = 65;
    private final int ttSdkThreeType3 = 66;
    private final int gdtApiBigType1 = 51;
    private final int gdtApiBigType2 = 52;
    private final int gdtApiThreeType3 = 53;
    private final int gdtSdkBigType1 = 54;
    private final int gdtSdkBigType2 = 55;
    private final int gdtSdkThreeType3 = 56;
    private final int baiduSdkBigType1 = 81;
    private final int baiduSdkBigType2 = 82;
    private final int baiduSdkThreeType3 = 83;


    /**
     * Serves three purposes: it is the Glide request owner for avatars and icons, the source of
     * Resources for the circular drawables, and, in bindAdHolder, the Activity passed to
     * ActivityNavigator. The banner click casts it to Activity, so an adapter that can show banner
     * rows must be built with an Activity context.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor keeps the caller's reference rather than a copy, so addNoMoreItem and
     * replaceAdAt change the caller's list directly. Any change the caller makes must be followed
     * by a notify call, because getItemViewType and the binders read this list by position. The
     * list may be null, in which case getItemCount reports 0 and no row is requested.
     */
    private List<Object> list;
    /**
     * Optional. The comment-row click handlers read this field when a click happens, not when the
     * row is bound, so a listener set after binding still receives clicks on rows already on
     * screen. Passing null makes those clicks do nothing.
     */
    private OnRecyclerViewClickListener clickListener;
    private AdapterCallback adapterCallback;
    /**
     * Passed as the first constructor argument of VideoCommentListRequestEntity when more child
     * replies are requested; it does not change for the life of the adapter.
     */
    private String artId;

    /**
     * No notify call is made here, so the list content at construction is what the RecyclerView
     * reads on its first layout pass. The inflater is created once from the given context and
     * reused by every onCreateViewHolder branch.
     */
    public CommentAdapter(Context context, List<Object> list, String artId) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.artId = artId;
    }



    /**
     * Replaces any earlier listener; the five forwarding handlers in bindCommentHolder all read
     * this field.
     */
    public void setClickListener(OnRecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setAdapterCallback(AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
    }


    @Override
    public int getItemViewType(int position) {
        // RecyclerView only asks for positions below getItemCount, so the list must not shrink
        // behind the adapter's back; otherwise list.get throws IndexOutOfBoundsException. A null
        // entry matches none of the instanceof checks and falls through to code 0.
        Object entity = list.get(position);
        if (entity instanceof CommentListBean) {
            // getItem_type() is dereferenced with equals on it, so a CommentListBean whose item
            // type is null throws NullPointerException here. Beans made by addNoMoreItem carry
            // "nomore", so they land on code 2.
            String id = ((CommentListBean) entity).getItem_type();
            if (id.equals("advert_dm")) {
                return 1;
            } else if (id.equals("nomore")) {
                return 2;
            }
        } else if (entity instanceof ZhanWei) {
            // Code 99 inflates an empty layout and has no case in onBindViewHolder, so nothing is
            // bound for a ZhanWei entry. replaceAdAt can later overwrite such a slot with an ad
            // object, which changes the code returned for that position.
            return 99;
        } else if (entity instanceof NativeAdItem) {
            // For each ad class the cast is safe because it follows the matching instanceof test.
            // The order of the else-if chain matters only if one object were an instance of two of
            // these classes; the first match wins.
            NativeAdItem item = (NativeAdItem) entity;
            // For each ad class, getAdType() values 1 and 2 both map to a big-image type and 3 maps to
            // the three-image type. Any other value drops to type 0.
            if (item.getAdType() == 1) {
                return gdtApiBigType1;
            } else if (item.getAdType() == 2) {
                return gdtApiBigType2;
            } else if (item.getAdType() == 3) {
                return gdtApiThreeType3;
            }
        } else if (entity instanceof GdtVideoAd) {
            GdtVideoAd item = (GdtVideoAd) entity;
            if (item.getAdType() == 1) {
                return gdtSdkBigType1;
            } else if (item.getAdType() == 2) {
                return gdtSdkBigType2;
            } else if (item.getAdType() == 3) {
                return gdtSdkThreeType3;
            }
        } else if (entity instanceof ImageAd) {
            ImageAd item = (ImageAd) entity;
            if (item.getAdType() == 1) {
                return ttApiBigType1;
            } else if (item.getAdType() == 2) {
                return ttApiBigType2;
            } else if (item.getAdType() == 3) {
                return ttApiThreeType3;
            }

        }  else if (entity instanceof TtNativeAd) {
            TtNativeAd item = (TtNativeAd) entity;
            if (item.getAdType() == 1) {
                return ttSdkBigType1;
            } else if (item.getAdType() == 2) {
                return ttSdkBigType2;
            } else if (item.getAdType() == 3) {
                return ttSdkThreeType3;
            }
        } else if (entity instanceof BrandAdItem) {
            BrandAdItem item = (BrandAdItem) entity;
            if (item.getAdType() == 1) {
                return baiduSdkBigType1;
            } else if (item.getAdType() == 2) {
                return baiduSdkBigType2;
            } else if (item.getAdType() == 3) {
                return baiduSdkThreeType3;
            }
        }
        // Any entry not matched above falls through to the RecyclerView default of 0, the comment
        // type. That covers an ordinary CommentListBean with any other item_type, and an ad entry
        // whose getAdType() is not 1, 2 or 3. Type 0 is bound with a cast to CommentListBean, so only
        // comment beans should reach it.
        return super.getItemViewType(position);
    }

    /**
     * Appends a footer bean whose item type is "nomore", so getItemViewType returns 2 for it.
     * Nothing checks for an earlier footer, so two calls add two footer rows. notifyItemInserted
     * is given the new last index: a list of 10 entries becomes 11 and index 10 is announced.
     */
    public void addNoMoreItem() {
        CommentListBean item = new CommentListBean();
        item.setItem_type("nomore");
        list.add(item);
        notifyItemInserted(list.size() - 1);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch must create the holder class that onBindViewHolder casts to for the same
        // code: 0 gives CommentViewHolder, 1 AdViewHolder, 2 NoMoreViewHolder, 99
        // DefaultNoLayoutViewHolder, every Big code CommentAdBigViewHolder and every Three code
        // CommentAdThreeViewHolder. Inflating with attachToRoot false lets RecyclerView attach the
        // view itself while the layout params still come from parent.
        if (viewType == 0) {
            // 评论
            return new CommentViewHolder(inflater.inflate(R.layout.item_listview_comment_layout_2,
                    parent, false));
        } else if (viewType == 1) {
            //广告
            return new AdViewHolder(inflater.inflate(R.layout.item_comment_ad,
                    parent, false));
        } else if (viewType == 2) {
            // 没有更多评论
            return new NoMoreViewHolder(inflater.inflate(R.layout.item_comment_no_more, parent, false));
        } else if (viewType == 99) {
            //四条评论 预留占位ad
            return new DefaultNoLayoutViewHolder(inflater.inflate(R.layout.item_defualt_nolayout, parent, false));
        } else if(viewType == gdtApiBigType1){
            // The Big and Three layouts are shared by all ad classes, so a recycled ad holder can
            // arrive carrying views set by another class's binder; each binder therefore resets
            // the logo views it owns.
            return new CommentAdBigViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_big_layout, parent, false));
        } else if(viewType == gdtApiBigType2){
            return new CommentAdBigViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_big_layout, parent, false));
        } else if(viewType == gdtApiThreeType3){
            return new CommentAdThreeViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_three_layout, parent, false));
        } else if(viewType == gdtSdkBigType1){
            return new CommentAdBigViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_big_layout, parent, false));
        } else if(viewType == gdtSdkBigType2){
            return new CommentAdBigViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_big_layout, parent, false));
        } else if(viewType == gdtSdkThreeType3){
            return new CommentAdThreeViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_three_layout, parent, false));

        } else if(viewType == ttApiBigType1){
            return new CommentAdBigViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_big_layout, parent, false));
        } else if(viewType == ttApiBigType2){
            return new CommentAdBigViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_big_layout, parent, false));
        } else if(viewType == ttApiThreeType3){
            return new CommentAdThreeViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_three_layout, parent, false));
        } else if(viewType == ttSdkBigType1){
            return new CommentAdBigViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_big_layout, parent, false));
        } else if(viewType == ttSdkBigType2){
            return new CommentAdBigViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_big_layout, parent, false));
        } else if(viewType == ttSdkThreeType3){
            return new CommentAdThreeViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_three_layout, parent, false));

        } else if(viewType == baiduSdkBigType1){
            return new CommentAdBigViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_big_layout, parent, false));
        } else if(viewType == baiduSdkBigType2){
            return new CommentAdBigViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_big_layout, parent, false));
        } else if(viewType == baiduSdkThreeType3){
            return new CommentAdThreeViewHolder(inflater.inflate(R.layout.item_listview_comment_ad_three_layout, parent, false));
        }


        // getItemViewType returns only the codes handled above, so this fallback is reached only
        // if the two methods fall out of step; it yields a comment holder, which code 0 binds by
        // cast.
        return new CommentViewHolder(inflater.inflate(R.layout.item_listview_comment_layout_2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The code is recomputed from the entry now at position rather than read from the holder.
        // If the list was changed without a notify call, the entry's class can differ from the
        // holder's, and the cast in the matching case throws ClassCastException.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                // 评论
                bindCommentHolder((CommentViewHolder) holder, position);
                break;
            case 1:
                //广告
                bindAdHolder((AdViewHolder) holder,  position);
                break;
            // The footer layout carries no data, so code 2 needs no binding; code 99 has no case
            // at all and is likewise left unbound.
            case 2:
                // 没有更多评论
                break;
            // These fields can serve as case labels because each is a final int initialized with a
            // constant, which makes it a compile-time constant; making one non-final or computing
            // its value would stop this switch compiling. Type1 and Type2 go to the same binder,
            // so getAdType() values 1 and 2 render the same way.
            case gdtApiBigType1:
                bindGdtApiBigHolder((CommentAdBigViewHolder) holder, position);
                break;
            case gdtApiBigType2:
                bindGdtApiBigHolder((CommentAdBigViewHolder) holder, position);
                break;
            case gdtApiThreeType3:
                bindGdtApiThreeHolder((CommentAdThreeViewHolder) holder, position);
                break;
            case gdtSdkBigType1:
                bindGdtSdkBigHolder((CommentAdBigViewHolder) holder, position);
                break;
            case gdtSdkBigType2:
                bindGdtSdkBigHolder((CommentAdBigViewHolder) holder, position);
                break;
            case gdtSdkThreeType3:
                bindGdtSdkThreeHolder((CommentAdThreeViewHolder) holder, position);
                break;
            case ttApiBigType1:
                bindTtApiBigHolder((CommentAdBigViewHolder) holder, position);
                break;
            case ttApiBigType2:
                bindTtApiBigHolder((CommentAdBigViewHolder) holder, position);
                break;
            case ttApiThreeType3:
                bindTtApiThreeHolder((CommentAdThreeViewHolder) holder, position);
                break;
            case ttSdkBigType1:
                bindTtSdkBigHolder((CommentAdBigViewHolder) holder, position);
                break;
            case ttSdkBigType2:
                bindTtSdkBigHolder((CommentAdBigViewHolder) holder, position);
                break;
            case ttSdkThreeType3:
                bindTtSdkThreeHolder((CommentAdThreeViewHolder) holder, position);
                break;
            case baiduSdkBigType1:
                bindBaiduBigHolder((CommentAdBigViewHolder) holder, position);
                break;
            case baiduSdkBigType2:
                bindBaiduBigHolder((CommentAdBigViewHolder) holder, position);
                break;
            case baiduSdkThreeType3:
                bindBaiduThreeHolder((CommentAdThreeViewHolder) holder, position);
                break;
        }
    }

    private void bindAdHolder(AdViewHolder holder, int position) {

        // The banner row reuses CommentListBean: getPic() supplies the image and getAdvurl() the
        // link. The bean is captured final so the click listener reads the entry bound at this
        // moment, even if the holder is later recycled and the listener replaced.
        final CommentListBean adBean = (CommentListBean) list.get(position);
        String imgUrl = adBean.getPic();
        // With a null or empty picture URL the Glide call is skipped, so a recycled holder keeps
        // whatever image it showed before; when a URL is present, the placeholder shows during
        // loading and the same drawable replaces a failed load.
        if (!TextUtils.isEmpty(imgUrl)) {
            com.bumptech.glide.Glide.with(context)
                    .load(imgUrl)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holder.adImage);

        }

        holder.adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null link makes the tap do nothing. The cast of context to Activity
                // happens only inside this handler, so a non-Activity context fails only when a
                // banner that has a link is tapped.
                if (!TextUtils.isEmpty(adBean.getAdvurl())) {
                    ActivityNavigator.getInstance().openDoWebView((Activity) context, adBean.getAdvurl());
                }
            }
        });

    }

    private void bindCommentHolder(final CommentViewHolder holder, int position) {
        final CommentListBean bean = (CommentListBean) list.get(position);
        // A null entry reaches this method through code 0 and skips all binding, leaving the
        // recycled holder's earlier text, images and listeners in place.
        if (bean != null) {

            // Concatenating with an empty string turns a null value into the text "null" rather
            // than passing null on; the same idiom is used below for the nickname, counts, source,
            // time and content texts.
            com.bumptech.glide.Glide.with(context)
                    .load("" + bean.getUpic())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapImageViewTarget(holder.headerImage) {
                        // The loaded bitmap is wrapped in a RoundedBitmapDrawable with
                        // setCircular(true), so the avatar is drawn as a circle. The ad binders
                        // use the same wrapping for iconView.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.headerImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            holder.nickText.setText("" + bean.getUname());

            holder.reportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // openJuBaoActivity receives the article id and the comment's pid, each
                    // converted with String.valueOf, plus the fixed kind "comment"; the bean is
                    // captured from this bind, so a tap always refers to the comment shown when
                    // the listener was set.
                    ActivityNavigator.getInstance().openJuBaoActivity(context, String.valueOf(bean.getArticleid()), String.valueOf(bean.getPid()),
                            "comment");
                }
            });

            holder.replyCountText.setText("" + bean.getAllcomment());//回复数量
            holder.replyCountText.setVisibility(View.GONE);//回复隐藏

            // A count above zero is shown as a number and anything else shows the fixed label
            // instead; for example getAllup() 3 displays "3", while 0 or a negative value displays
            // the label.
            if (bean.getAllup() > 0) {
                holder.likeCountText.setText("" + bean.getAllup());
            } else {
                holder.likeCountText.setText("赞");
            }

            // isCommentUp() equal to 0 keeps likeLayout enabled with the grey icon and #BEBEBE
            // text; any other value disables it and uses the highlighted icon and #EE6F43. A
            // disabled view does not deliver clicks, so the like handler set below fires only in
            // the first state. Both branches set all three properties because holders are
            // recycled.
            if (bean.isCommentUp() == 0) {//当前用户未点赞
                holder.likeLayout.setEnabled(true);
                holder.likeImage.setImageResource(R.drawable.ico_default_dianzan);
                holder.likeCountText.setTextColor(Color.parseColor("#BEBEBE"));
            } else {
                holder.likeLayout.setEnabled(false);
                holder.likeImage.setImageResource(R.drawable.ico_dianzan);
                holder.likeCountText.setTextColor(Color.parseColor("#EE6F43"));

            }

            holder.sourceText.setText("" + bean.getUsertype());
            holder.timeAgoText.setText("" + bean.getTimeago());
            holder.contentText.setText("" + bean.getContent());//评论

            //level==2,二级评论
            final List<CommentsBean> childComment = bean.getChildComment();

            // Child replies appear only when the bean has at least one. childList is a new
            // ArrayList filled from the bean's list, so the "more" marker and any fetched replies
            // are added to this copy and the bean's own list is left as it was.
            if (childComment != null && childComment.size() > 0) {
                holder.childCommentLayout.setVisibility(View.VISIBLE);
                final ArrayList<Object> childList = new ArrayList<>();
                childList.addAll(childComment);

                //评论较多，显示查看更多
                if (bean.getAllcomment() > 5) {
                    V2NativeAdapterEntity moreData = new V2NativeAdapterEntity(7);
                    childList.add(moreData);
                }

                // A new CommentAdapter2 and LinearLayoutManager are created on every bind that has
                // children, so a recycled holder's nested list never keeps the previous comment's
                // adapter or scroll state.
                final CommentAdapter2 childAdapter = new CommentAdapter2(childList, context);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                manager.setReverseLayout(false);
                holder.childCommentList.setLayoutManager(manager);
                holder.childCommentList.setAdapter(childAdapter);

                // The listener captures bean, childList and childAdapter from this bind, so a
                // fetch always targets the comment this holder showed when the listener was set.
                // The position argument is not used for the request.
                childAdapter.setListener(new CommentAdapter2.OnLookMoreListener() {
                    @Override
                    public void onLookMoreClick(int position) {
                        Logger.errorWithTag("info", "OnLookMore: 1===================");
                        // The request entity carries artId, the current login name, level 2, the
                        // parent comment id from getPid() as a string, a page size of 15 and page
                        // 1. It is serialized with Gson and posted as the single body field
                        // "jsondata" to the commentDetail action on the configured host.
                        VideoCommentListRequestEntity entity = new VideoCommentListRequestEntity(artId,0);
                        entity.setOpenid(CommonUtils.getLoginName());
                        entity.setLevel(2);
                        entity.setUp_commentid("" + bean.getPid());
                        entity.setPagesize(15);
                        entity.setPage(1);
                        String json = new Gson().toJson(entity);
                        RequestParams params = new RequestParams(AppUrl.getHOST() + "artcomment/commentDetail.action");
                        params.addBodyParameter("jsondata", json);
                        // HttpUtils calls back into onSuccess, onFailed and onFinished; only
                        // onSuccess changes the nested list, and onFinished does nothing.
                        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
                            @Override
                            public void onSuccess(String result) {
                                Logger.errorWithTag("info", "OnLookMore: 2===================" + result);
                                // Gson returns null for an empty body, which the null check
                                // covers; malformed JSON throws JsonSyntaxException inside this
                                // callback instead. The reply is accepted only when getRet()
                                // equals "ok", and getRet() must be non-null for that comparison.
                                CommentListResponse response = new Gson().fromJson(result, CommentListResponse.class);
                                if (response != null && response.getRet().equals("ok")) {
                                    // The last element is removed first, then the loop starts at
                                    // the resulting childList size and copies only uname and
                                    // content from each returned comment at that index or later.
                                    // For example, 3 children plus the marker: after the removal
                                    // the size is 3, a response of 15 comments appends indices 3
                                    // to 14, and childList ends with 15 entries and no marker.
                                    childList.remove( childList.size() - 1);
                                    for (int i = childList.size(); i < response.getComments().size(); i++) {
                                        CommentsBean commmentsBean = new CommentsBean();
                                        commmentsBean.setUname(response.getComments().get(i).getUname());
                                        commmentsBean.setContent(response.getComments().get(i).getContent());
                                        childList.add(commmentsBean);
                                    }

                                    // A full refresh is used on the nested adapter because both a
                                    // removal and a batch of appends happened.
                                    childAdapter.notifyDataSetChanged();

                                }
                            }

                            @Override
                            public void onFailed(Throwable e, boolean enable) {
                                // A failure only logs the message; childList keeps its marker and
                                // the nested list is left unchanged.
                                Logger.errorWithTag("info", "OnLookMore: 3===================" + e.getMessage());

                            }

                            @Override
                            public void onFinished() {

                            }
                        });

                    }
                });


            } else {
                // Hiding the layout when there are no children also clears a nested list that a
                // recycled holder left visible.
                holder.childCommentLayout.setVisibility(View.GONE);
            }

            // This handler and the four below forward the clicked view and the position captured
            // at bind time to clickListener, so the receiver tells reply, avatar, nickname,
            // content and like apart by the view it is given. The position is the value from this
            // bind; a receiver that needs the current index after later list changes must look it
            // up itself.
            holder.replyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onRecyclerViewClick(view, position);
                    }
                }
            });

            holder.headerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onRecyclerViewClick(view, position);
                    }
                }
            });


            holder.nickText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onRecyclerViewClick(view, position);
                    }
                }
            });

            holder.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onRecyclerViewClick(view, position);
                    }
                }
            });

            holder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onRecyclerViewClick(view, position);
                    }
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, which keeps RecyclerView from calling getItemViewType
        // or the binders.
        return list == null ? 0 : list.size();
    }

    /**
     * Overwrites the entry at adPosition, for example a ZhanWei slot, with the given ad object;
     * the object's class and getAdType() then decide the new row code in getItemViewType.
     * notifyDataSetChanged rebinds every visible row, so every visible ad row runs its bind-time
     * reporting again. A null ad throws NullPointerException in the log line before any check.
     */
    public void replaceAdAt(int adPosition, Object unifiedNativeAd) {
        Logger.debugWithTag("test", "addADData   object=" + unifiedNativeAd.getClass());
        // Positions at or beyond the list size are ignored without notice; a negative position
        // passes this check and makes list.remove throw IndexOutOfBoundsException.
        if (list != null && list.size() > adPosition) {
            list.remove(adPosition);
            list.add(adPosition, unifiedNativeAd);
            notifyDataSetChanged();
        }
    }


    private void bindBaiduBigHolder(final CommentAdBigViewHolder holder, int position) {

        // getItemViewType returns the baiduSdk codes only for BrandAdItem, so this cast holds
        // while the list matches what the adapter was last notified about. The title comes from
        // getTitle(), the cover from getImageUrl() and the circular icon from getIconUrl().
        final BrandAdItem brandAd = (BrandAdItem) list.get(position);
        if (brandAd != null) {
            String title = brandAd.getTitle();
            String coverUrl = brandAd.getImageUrl();
            String iconUrl = brandAd.getDescription();
            com.bumptech.glide.Glide.with(context)
                    .load(brandAd.getIconUrl())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapImageViewTarget(holder.iconView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.iconView.setImageDrawable(circularBitmapDrawable);
                        }
                    });


            holder.titleText.setText(title);
            // The source and tag labels are fixed strings chosen per binder, not read from the ad
            // object; each ad binder writes both on every bind so a recycled holder never keeps
            // another source's label.
            holder.sourceText.setText("百度");

            holder.tagText.setText("大家都在看");


            // Exactly one of baiduLogoView, logoView and apiLogoView is visible per ad source: baiduLogoView for
            // BrandAdItem, logoView for GdtVideoAd, NativeAdItem and TtNativeAd, apiLogoView for ImageAd. All three are
            // set on every bind, because a recycled holder may still carry another source's state.
            holder.baiduLogoView.setVisibility(View.VISIBLE);
            holder.logoView.setVisibility(View.GONE);
            holder.apiLogoView.setVisibility(View.GONE);

            // A null or empty cover URL skips the load, so a recycled holder keeps its previous
            // cover in that case.
            if (coverUrl !=null && !coverUrl.equals("")) {
                // Cover requests go through Glide.with(MyApplication.getSingleton()) rather than
                // context, the pattern that every cover and three-image load in this class
                // follows, while icon requests use context.
                com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                        .load(coverUrl)
                        .asBitmap()
                        .placeholder(R.drawable.ico_image_load_default)
                        .into(holder.coverView);
            }

                List<View> clickViewList = new ArrayList<View>();
                clickViewList.add(holder.itemView);
                List<View> creativeViewList = new ArrayList<View>();
                creativeViewList.add(holder.itemView);

                // recordImpression() is given the row view before the show report is sent; the click handler below
                // calls handleClick() with the clicked view before reporting the click.
                brandAd.recordImpression(holder.itemView);
                // Runs on every bind, so each rebind of this row, including the full refresh in
                // replaceAdAt, sends another show report. The getChannel() value is passed as a string
                // here.
                AdReportApi.reportShow("commentlist", "bd_sdk",brandAd.getChannel()+"", brandAd.getAppId(), brandAd.getAdId(),
                        brandAd.getTitle(),brandAd.getDescription(),brandAd.getSource(),brandAd.getAdType()+"","百度","SDK",brandAd.getImageUrl(),brandAd.getBrandName());


                // A tap passes the clicked view, which is itemView because only itemView gets this
                // listener, to handleClick() and then sends the click report with the same fields
                // as the show report.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        brandAd.handleClick(v);
                        AdReportApi.reportClick("commentlist", "bd_sdk",brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(),
                                brandAd.getTitle(),brandAd.getDescription(),brandAd.getSource(),brandAd.getAdType()+"","百度","SDK",brandAd.getImageUrl(),brandAd.getBrandName());


                    }
                });

            }
    }

    /**
     * Same flow as bindBaiduBigHolder, but the cover string is split into three images and the
     * show report passes getChannel() as it is rather than converting it to a string.
     */
    private void bindBaiduThreeHolder(final CommentAdThreeViewHolder holder, int position) {

        final BrandAdItem brandAd = (BrandAdItem) list.get(position);

        if (brandAd != null) {
            String title = brandAd.getTitle();
            String coverUrl = brandAd.getImageUrl();
            com.bumptech.glide.Glide.with(context)
                    .load(brandAd.getIconUrl())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapImageViewTarget(holder.iconView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.iconView.setImageDrawable(circularBitmapDrawable);
                        }
                    });



            holder.titleText.setText(title);
            holder.sourceText.setText("百度");

            holder.tagText.setText("大家都在看");

            holder.baiduLogoView.setVisibility(View.VISIBLE);
            holder.logoView.setVisibility(View.GONE);
            holder.apiLogoView.setVisibility(View.GONE);

            if (coverUrl!=null && !"".equals(coverUrl)) {

                // indexOf above 0 requires a ';' after the first character, so a string that
                // begins with ';' takes the single-image branch. Only exactly three parts fill the
                // views: "a;b;c" loads a, b and c in order, while "a;b" or "a;b;c;d" loads nothing
                // and leaves a recycled holder's images in place.
                if (coverUrl.indexOf(";") > 0) {
                    String[] array = brandAd.getImageUrl().split(";");
                    if (array.length == 3) {
                        //封面图1
                        com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                .load(array[0])
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(holder.imageView1);

                        //封面图2
                        com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                .load(array[1])
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(holder.imageView2);

                        //封面图3
                        com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                .load(array[2])
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(holder.imageView3);
                    }
                } else {
                    // Without a separator the single cover URL is loaded into all three image
                    // views, so the row still shows three images.
                    com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                            .load(coverUrl)
                            .asBitmap()
                            .placeholder(R.drawable.ico_image_load_default)
                            .into(holder.imageView1);

                    com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                            .load(coverUrl)
                            .asBitmap()
                            .placeholder(R.drawable.ico_image_load_default)
                            .into(holder.imageView2);

                    com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                            .load(coverUrl)
                            .asBitmap()
                            .placeholder(R.drawable.ico_image_load_default)
                            .into(holder.imageView3);
                }
            }

                List<View> clickViewList = new ArrayList<View>();
                clickViewList.add(holder.itemView);
                List<View> creativeViewList = new ArrayList<View>();
                creativeViewList.add(holder.itemView);

                // Impression recording and the show report run on every bind, as in the big-image
                // binder, so each rebind of the row reports again.
                brandAd.recordImpression(holder.itemView);

                AdReportApi.reportShow("commentlist", "bd_sdk",brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(),
                        brandAd.getTitle(),brandAd.getDescription(),brandAd.getSource(),brandAd.getAdType()+"","百度","SDK",brandAd.getImageUrl(),brandAd.getBrandName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        brandAd.handleClick(v);
                        AdReportApi.reportClick("commentlist", "bd_sdk",brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(),
                                brandAd.getTitle(),brandAd.getDescription(),brandAd.getSource(),brandAd.getAdType()+"","百度","SDK",brandAd.getImageUrl(),brandAd.getBrandName());

                    }
                });

            }
    }

    private void bindGdtSdkBigHolder(final CommentAdBigViewHolder holder, int position) {

        // GdtVideoAd rows take the circular icon from getIconUrl() and the cover from
        // getImageUrl(). Their show and click reports pass an empty string as the last field,
        // where the BrandAdItem rows pass getBrandName().
        final GdtVideoAd gdtItem = (GdtVideoAd) list.get(position);

        if (gdtItem != null) {
            String title = gdtItem.getTitle();
            String coverUrl = gdtItem.getImageUrl();

            com.bumptech.glide.Glide.with(context)
                    .load(gdtItem.getIconUrl())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapImageViewTarget(holder.iconView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.iconView.setImageDrawable(circularBitmapDrawable);
                        }
                    });


            holder.titleText.setText(title);
            holder.sourceText.setText("广点通");

            holder.tagText.setText("大家都在看");


            holder.baiduLogoView.setVisibility(View.GONE);
            holder.logoView.setVisibility(View.VISIBLE);
            holder.apiLogoView.setVisibility(View.GONE);

            if (coverUrl!=null && !coverUrl.equals("")) {
                com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                        .load(coverUrl)
                        .asBitmap()
                        .placeholder(R.drawable.ico_image_load_default)
                        .into(holder.coverView);
            }

            // bindExposureView() is given the row view on every bind; clicks go through bindClickView() below, followed by the
            // click report.
            gdtItem.bindExposureView(holder.itemView);

            AdReportApi.reportShow("commentlist", "gdt_sdk",gdtItem.getChannel(), gdtItem.getAppId(), gdtItem.getAdId(),
                    gdtItem.getTitle(),gdtItem.getDescription(),gdtItem.getSource(),gdtItem.getAdType()+"","广点通","SDK",gdtItem.getImageUrl(),"");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gdtItem != null) {
                        // bindClickView() receives the clicked view, which is itemView, and the
                        // click report follows it with the same fields as the show report above.
                        gdtItem.bindClickView(v);

                        AdReportApi.reportClick("commentlist", "gdt_sdk",gdtItem.getChannel(), gdtItem.getAppId(), gdtItem.getAdId(),
                                gdtItem.getTitle(),gdtItem.getDescription(),gdtItem.getSource(),gdtItem.getAdType()+"","广点通","SDK",gdtItem.getImageUrl(),"");

                    }
                }
            });

        }
    }

    private void bindGdtSdkThreeHolder(final CommentAdThreeViewHolder holder, int position) {

        // Same flow as bindGdtSdkBigHolder, but the cover string feeds three image views instead
        // of coverView.
        final GdtVideoAd gdtItem = (GdtVideoAd) list.get(position);
        if (gdtItem != null) {
            String title = gdtItem.getTitle();
            String coverUrl = gdtItem.getImageUrl();

            com.bumptech.glide.Glide.with(context)
                    .load(gdtItem.getIconUrl())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapImageViewTarget(holder.iconView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.iconView.setImageDrawable(circularBitmapDrawable);
                        }
                    });



            holder.titleText.setText(title);
            holder.sourceText.setText("广点通");

            holder.tagText.setText("大家都在看");


            holder.baiduLogoView.setVisibility(View.GONE);
            holder.logoView.setVisibility(View.VISIBLE);
            holder.apiLogoView.setVisibility(View.GONE);

            if (coverUrl!=null && !"".equals(coverUrl)) {
                    // This binder splits on ',' where bindBaiduThreeHolder splits on ';'. For
                    // example "x,y,z" fills imageView1 to imageView3 in that order, while a string
                    // with a comma but two or four parts loads nothing, and a string with no comma
                    // loads the whole value into all three views.
                    if (coverUrl.indexOf(",") > 0) {
                        String[] array = gdtItem.getImageUrl().split(",");
                        if (array.length == 3) {
                            //封面图1
                            com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                    .load(array[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(holder.imageView1);

                            //封面图2
                            com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                    .load(array[1])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(holder.imageView2);

                            //封面图3
                            com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                    .load(array[2])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(holder.imageView3);
                        }
                    } else {
                        com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                .load(coverUrl)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(holder.imageView1);

                        com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                .load(coverUrl)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(holder.imageView2);

                        com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                .load(coverUrl)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(holder.imageView3);
                    }

            }

            // Exposure binding and the show report repeat each time the row is rebound, including
            // every rebind caused by replaceAdAt.
            gdtItem.bindExposureView(holder.itemView);

                AdReportApi.reportShow("commentlist", "gdt_sdk",gdtItem.getChannel(), gdtItem.getAppId(), gdtItem.getAdId(),
                        gdtItem.getTitle(),gdtItem.getDescription(),gdtItem.getSource(),gdtItem.getAdType()+"","广点通","SDK",gdtItem.getImageUrl(),"");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gdtItem != null) {
                        gdtItem.bindClickView(v);
                        AdReportApi.reportClick("commentlist", "gdt_sdk",gdtItem.getChannel(), gdtItem.getAppId(), gdtItem.getAdId(),
                                gdtItem.getTitle(),gdtItem.getDescription(),gdtItem.getSource(),gdtItem.getAdType()+"","广点通","SDK",gdtItem.getImageUrl(),"");
                    }

                }
            });

            }
    }

    private void bindGdtApiBigHolder(final CommentAdBigViewHolder holder, int position) {

        // NativeAdItem rows report twice per event: first through the item's own reportShow or
        // reportClick, which receive the item itself, then through AdReportApi under "gdt_api"
        // with the "API" label.
        final NativeAdItem gdtApiItem = (NativeAdItem) list.get(position);

        if (gdtApiItem != null) {
            String title = gdtApiItem.getTitle();
            String coverUrl = gdtApiItem.getImageUrl();

            // The circular icon here is loaded from getImageUrl(), the same URL used for the cover
            // below.
            com.bumptech.glide.Glide.with(context)
                    .load(gdtApiItem.getImageUrl())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapImageViewTarget(holder.iconView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.iconView.setImageDrawable(circularBitmapDrawable);
                        }
                    });



            holder.titleText.setText(title);
            holder.sourceText.setText("广点通");

            holder.tagText.setText("大家都在看");


            holder.baiduLogoView.setVisibility(View.GONE);
            holder.logoView.setVisibility(View.VISIBLE);
            holder.apiLogoView.setVisibility(View.GONE);

            if (coverUrl!=null && !coverUrl.equals("")) {
                com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                        .load(coverUrl)
                        .asBitmap()
                        .placeholder(R.drawable.ico_image_load_default)
                        .into(holder.coverView);
            }

            // Runs on every bind, so each rebind of this row sends a show both through the item
            // and through AdReportApi.
            gdtApiItem.reportShow(gdtApiItem);

                AdReportApi.reportShow("commentlist", "gdt_api",gdtApiItem.getChannel(), gdtApiItem.getAppId(), gdtApiItem.getAdId(),
                        gdtApiItem.getTitle(),gdtApiItem.getDescription(),gdtApiItem.getSource(),gdtApiItem.getAdType()+"","广点通","API",gdtApiItem.getImageUrl(),"");


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gdtApiItem != null) {
                        // reportClick() receives the item and the clicked view before the
                        // AdReportApi click report is sent with the same fields as the show
                        // report.
                        gdtApiItem.reportClick(gdtApiItem, v);
                        AdReportApi.reportClick("commentlist", "gdt_api",gdtApiItem.getChannel(), gdtApiItem.getAppId(), gdtApiItem.getAdId(),
                                gdtApiItem.getTitle(),gdtApiItem.getDescription(),gdtApiItem.getSource(),gdtApiItem.getAdType()+"","广点通","API",gdtApiItem.getImageUrl(),"");

                    }
                }
            });

            }
    }

    private void bindGdtApiThreeHolder(final CommentAdThreeViewHolder holder, int position) {

        // Same flow as bindGdtApiBigHolder, with the cover string split on ',' into three image
        // views exactly as in bindGdtSdkThreeHolder.
        final NativeAdItem gdtApiItem = (NativeAdItem) list.get(position);
        if (gdtApiItem != null) {
            String title = gdtApiItem.getTitle();
            String coverUrl = gdtApiItem.getImageUrl();


            // As in the big NativeAdItem binder, the circular icon is loaded from getImageUrl()
            // rather than getIconUrl().
            com.bumptech.glide.Glide.with(context)
                    .load(gdtApiItem.getImageUrl())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapImageViewTarget(holder.iconView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.iconView.setImageDrawable(circularBitmapDrawable);
                        }
                    });



            holder.titleText.setText(title);
            holder.sourceText.setText("广点通");

            holder.tagText.setText("大家都在看");


            holder.baiduLogoView.setVisibility(View.GONE);
            holder.logoView.setVisibility(View.VISIBLE);
            holder.apiLogoView.setVisibility(View.GONE);

            if (coverUrl!=null && !"".equals(coverUrl)) {

                    // A string with ',' after its first character and exactly three parts fills
                    // the three views in order; any other part count loads nothing, and no comma
                    // loads the one URL three times.
                    if (coverUrl.indexOf(",") > 0) {
                        String[] array = gdtApiItem.getImageUrl().split(",");
                        if (array.length == 3) {
                            //封面图1
                            com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                    .load(array[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(holder.imageView1);

                            //封面图2
                            com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                    .load(array[1])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(holder.imageView2);

                            //封面图3
                            com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                    .load(array[2])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(holder.imageView3);
                        }
                    } else {
                        com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                .load(coverUrl)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(holder.imageView1);

                        com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                .load(coverUrl)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(holder.imageView2);

                        com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                .load(coverUrl)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(holder.imageView3);
                    }
            }

            // The item's own show report and the AdReportApi show report both run on every bind of
            // this row.
            gdtApiItem.reportShow(gdtApiItem);

            AdReportApi.reportShow("commentlist", "gdt_api",gdtApiItem.getChannel(), gdtApiItem.getAppId(), gdtApiItem.getAdId(),
                    gdtApiItem.getTitle(),gdtApiItem.getDescription(),gdtApiItem.getSource(),gdtApiItem.getAdType()+"","广点通","API",gdtApiItem.getImageUrl(),"");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gdtApiItem != null) {
                        gdtApiItem.reportClick(gdtApiItem, v);
                        AdReportApi.reportClick("commentlist", "gdt_api",gdtApiItem.getChannel(), gdtApiItem.getAppId(), gdtApiItem.getAdId(),
                                gdtApiItem.getTitle(),gdtApiItem.getDescription(),gdtApiItem.getSource(),gdtApiItem.getAdType()+"","广点通","API",gdtApiItem.getImageUrl(),"");

                    }
                }
            });

        }
    }

    private void bindTtApiBigHolder(final CommentAdBigViewHolder holder, int position) {

        // ImageAd rows are the only ones that show apiLogoView; the circular icon and the cover
        // both come from getImageUrl().
        final ImageAd ttItem = (ImageAd) list.get(position);

        if (ttItem != null) {
            String title = ttItem.getTitle();
            String coverUrl = ttItem.getImageUrl();
            String iconUrl = ttItem.getDescription();

            com.bumptech.glide.Glide.with(context)
                    .load(ttItem.getImageUrl())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapImageViewTarget(holder.iconView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.iconView.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            holder.titleText.setText(title);
            holder.sourceText.setText("头条");

            holder.tagText.setText("大家都在看");

            holder.baiduLogoView.setVisibility(View.GONE);
            holder.logoView.setVisibility(View.GONE);
            holder.apiLogoView.setVisibility(View.VISIBLE);

            if (coverUrl!=null && !coverUrl.equals("")) {
                    com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                            .load(coverUrl)
                            .asBitmap()
                            .placeholder(R.drawable.ico_image_load_default)
                            .into(holder.coverView);
            }

            List<View> clickViewList = new ArrayList<View>();
            clickViewList.add(holder.itemView);
            List<View> creativeViewList = new ArrayList<View>();
            creativeViewList.add(holder.itemView);

            // ImageAd rows report the show at bind time, so every rebind of the row, including the
            // full refresh in replaceAdAt, reports again.
            ttItem.onAdShow();
            AdReportApi.reportShow("commentlist", "tt_api",ttItem.getChannel(), ttItem.getAppId(), ttItem.getAdId(),
                    ttItem.getTitle(),ttItem.getDescription(),ttItem.getSource(),ttItem.getAdType()+"","头条","API",ttItem.getImageUrl(),"");

            // The click report for ImageAd rows is sent only from this callback; no OnClickListener is
            // set on itemView here.
            ttItem.registerInteraction(ttItem, holder.itemView, new ImageAd.ClickListener() {
                // The report fields are read from the captured ttItem rather than from clickedAd,
                // so the report describes the ad bound at this position when registerInteraction
                // was called.
                @Override
                public void onAdClick(ImageAd clickedAd) {
                    AdReportApi.reportClick("commentlist", "tt_api",ttItem.getChannel(), ttItem.getAppId(), ttItem.getAdId(),
                            ttItem.getTitle(),ttItem.getDescription(),ttItem.getSource(),ttItem.getAdType()+"","头条","API",ttItem.getImageUrl(),"");

                }
            });

        }
    }

    /**
     * Same flow as bindTtApiBigHolder, except that the circular icon comes from getIconUrl() and
     * the cover string feeds three image views.
     */
    private void bindTtApiThreeHolder(final CommentAdThreeViewHolder holder, int position) {
        final ImageAd ttItem = (ImageAd) list.get(position);

        if (ttItem != null) {
            String title = ttItem.getTitle();
            String coverUrl = ttItem.getImageUrl();

            com.bumptech.glide.Glide.with(context)
                    .load(ttItem.getIconUrl())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapImageViewTarget(holder.iconView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.iconView.setImageDrawable(circularBitmapDrawable);
                        }
                    });



            holder.titleText.setText(title);
            holder.sourceText.setText("头条");
            holder.tagText.setText("大家都在看");
            holder.baiduLogoView.setVisibility(View.GONE);
            holder.logoView.setVisibility(View.GONE);
            holder.apiLogoView.setVisibility(View.VISIBLE);

            if (coverUrl!=null && !"".equals(coverUrl)) {

                    // Split rules match the other comma-separated binders: exactly three parts
                    // fill the views in order, another part count loads nothing, and a string
                    // without a comma after its first character loads the one URL three times.
                    if (coverUrl.indexOf(",") > 0) {
                        String[] array = ttItem.getImageUrl().split(",");
                        if (array.length == 3) {
                            //封面图1
                            com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                    .load(array[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(holder.imageView1);

                            //封面图2
                            com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                    .load(array[1])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(holder.imageView2);

                            //封面图3
                            com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                    .load(array[2])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(holder.imageView3);
                        }
                    } else {

                        com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                .load(coverUrl)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(holder.imageView1);

                        com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                .load(coverUrl)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(holder.imageView2);

                        com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                .load(coverUrl)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(holder.imageView3);
                    }

            }
            List<View> clickViewList = new ArrayList<View>();
            clickViewList.add(holder.itemView);
            List<View> creativeViewList = new ArrayList<View>();
            creativeViewList.add(holder.itemView);

            // onAdShow() and the AdReportApi show report run at bind time, so each rebind of this
            // row counts as another show.
            ttItem.onAdShow();

            AdReportApi.reportShow("commentlist", "tt_api",ttItem.getChannel(), ttItem.getAppId(), ttItem.getAdId(),
                    ttItem.getTitle(),ttItem.getDescription(),ttItem.getSource(),ttItem.getAdType()+"","头条","API",ttItem.getImageUrl(),"");

            // Each bind registers a new ClickListener against the current itemView, tied to the
            // ImageAd now at this position, and the click report is sent only from that callback.
            ttItem.registerInteraction(ttItem, holder.itemView, new ImageAd.ClickListener() {
                @Override
                public void onAdClick(ImageAd clickedAd) {

                    AdReportApi.reportClick("commentlist", "tt_api",ttItem.getChannel(), ttItem.getAppId(), ttItem.getAdId(),
                            ttItem.getTitle(),ttItem.getDescription(),ttItem.getSource(),ttItem.getAdType()+"","头条","API",ttItem.getImageUrl(),"");

                }
            });
        }
    }

    private void bindTtSdkBigHolder(final CommentAdBigViewHolder holder, int position) {


        // TtNativeAd rows take both the circular icon and the cover from getImageUrl(), and set
        // logoView's image on every bind.
        final TtNativeAd ttNativeItem = (TtNativeAd) list.get(position);
        if (ttNativeItem != null) {
            String title = ttNativeItem.getTitle();
            String coverUrl = ttNativeItem.getImageUrl();
            String iconUrl = ttNativeItem.getDescription();

            com.bumptech.glide.Glide.with(context)
                    .load(ttNativeItem.getImageUrl())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapImageViewTarget(holder.iconView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.iconView.setImageDrawable(circularBitmapDrawable);
                        }
                    });



            holder.titleText.setText(title);
            holder.sourceText.setText("头条");

            holder.tagText.setText("大家都在看");


            holder.baiduLogoView.setVisibility(View.GONE);
            holder.logoView.setVisibility(View.VISIBLE);
            // TtNativeAd rows share logoView with the GdtVideoAd and NativeAdItem rows but set its image to ico_tt_flag.
            // The GdtVideoAd and NativeAdItem binders do not set this image.
            holder.logoView.setImageResource(R.drawable.ico_tt_flag);
            holder.apiLogoView.setVisibility(View.GONE);

            if (coverUrl!=null && !coverUrl.equals("")) {
                com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                        .load(coverUrl)
                        .asBitmap()
                        .placeholder(R.drawable.ico_image_load_default)
                        .into(holder.coverView);
            }

            List<View> clickViewList = new ArrayList<View>();
            clickViewList.add(holder.itemView);
            List<View> creativeViewList = new ArrayList<View>();
            creativeViewList.add(holder.itemView);

            if ( holder.itemView != null ) {
                // Show and click reporting for TtNativeAd rows comes only from the
                // TTNativeAd.AdInteractionListener callbacks below, not from the bind itself. The
                // root of the ad layout must be a ViewGroup for this cast. itemView is in both the
                // click list and the creative-click list.
                ttNativeItem.registerViewForInteraction((ViewGroup) holder.itemView, clickViewList, creativeViewList,
                        new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        // In this binder a plain click only logs the interaction type; the click
                        // report is sent from onAdCreativeClick, whereas bindTtSdkThreeHolder
                        // reports from both callbacks.
                        Logger.infoWithTag("ttad","artical-onAdClicked: = "+ad.getInteractionType());
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        Logger.infoWithTag("ttad","artical-onAdCreativeClick: ");

                        AdReportApi.reportClick("commentlist", "tt_sdk",ttNativeItem.getChannel(), ttNativeItem.getAppId(), ttNativeItem.getAdId(),
                                ttNativeItem.getTitle(),ttNativeItem.getDescription(),ttNativeItem.getSource(),ttNativeItem.getAdType()+"","头条","SDK",ttNativeItem.getImageUrl(),"");

                        if ( ad != null ) {
                            // The click report is sent before this check; when
                            // getInteractionType() equals 4 a toast with a fixed message follows,
                            // and any other value shows nothing.
                            if ( ad.getInteractionType() == 4 ) {
                                DeviceUtils2.showToast("开始下载");
                            }
                        }
                    }
                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        Logger.infoWithTag("ttad","artical-onAdShow: ");
                        // Sent only from this callback, so the show report follows the SDK's own
                        // timing rather than the number of binds.
                        AdReportApi.reportShow("commentlist", "tt_sdk",ttNativeItem.getChannel(), ttNativeItem.getAppId(), ttNativeItem.getAdId(),
                                ttNativeItem.getTitle(),ttNativeItem.getDescription(),ttNativeItem.getSource(),ttNativeItem.getAdType()+"","头条","SDK",ttNativeItem.getImageUrl(),"");
                    }
                });
            }

            }
    }

  private void bindTtSdkThreeHolder(final CommentAdThreeViewHolder holder, int position) {
      // Same flow as bindTtSdkBigHolder, with the cover string split on ',' into three image
      // views; unlike the big binder, both click callbacks here send a click report.
      final TtNativeAd ttNativeItem = (TtNativeAd) list.get(position);

                if (ttNativeItem != null) {
                    String title = ttNativeItem.getTitle();
                    String coverUrl = ttNativeItem.getImageUrl();


                    com.bumptech.glide.Glide.with(context)
                            .load(ttNativeItem.getImageUrl())
                            .asBitmap()
                            .placeholder(R.drawable.ico_user_header_default)
                            .error(R.drawable.ico_user_header_default)
                            .into(new BitmapImageViewTarget(holder.iconView) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    holder.iconView.setImageDrawable(circularBitmapDrawable);
                                }
                            });



                    holder.titleText.setText(title);
                    holder.sourceText.setText("头条");

                    holder.tagText.setText("大家都在看");


                    holder.baiduLogoView.setVisibility(View.GONE);
                    holder.logoView.setVisibility(View.VISIBLE);
                    // The image is set on every bind because the GdtVideoAd and NativeAdItem
                    // binders show the same logoView without setting its image.
                    holder.logoView.setImageResource(R.drawable.ico_tt_flag);
                    holder.apiLogoView.setVisibility(View.GONE);

                    if (coverUrl!=null && !"".equals(coverUrl)) {

                            if (coverUrl.indexOf(",") > 0) {
                                String[] array = ttNativeItem.getImageUrl().split(",");
                                if (array.length == 3) {
                                    //封面图1
                                    com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                            .load(array[0])
                                            .asBitmap()
                                            .placeholder(R.drawable.ico_image_load_default)
                                            .into(holder.imageView1);

                                    //封面图2
                                    com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                            .load(array[1])
                                            .asBitmap()
                                            .placeholder(R.drawable.ico_image_load_default)
                                            .into(holder.imageView2);

                                    //封面图3
                                    com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                            .load(array[2])
                                            .asBitmap()
                                            .placeholder(R.drawable.ico_image_load_default)
                                            .into(holder.imageView3);
                                }
                            } else {

                                com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                        .load(coverUrl)
                                        .asBitmap()
                                        .placeholder(R.drawable.ico_image_load_default)
                                        .into(holder.imageView1);

                                com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                        .load(coverUrl)
                                        .asBitmap()
                                        .placeholder(R.drawable.ico_image_load_default)
                                        .into(holder.imageView2);

                                com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                                        .load(coverUrl)
                                        .asBitmap()
                                        .placeholder(R.drawable.ico_image_load_default)
                                        .into(holder.imageView3);
                            }

                    }



                    List<View> clickViewList = new ArrayList<View>();
                    clickViewList.add(holder.itemView);
                    List<View> creativeViewList = new ArrayList<View>();
                    creativeViewList.add(holder.itemView);

                    if (holder.itemView != null) {
                        // The cast needs the root of the three-image layout to be a ViewGroup;
                        // itemView is passed as the container and is the only entry in both view
                        // lists.
                        ttNativeItem.registerViewForInteraction((ViewGroup) holder.itemView, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {
                                // The click report is sent from both onAdClicked and
                                // onAdCreativeClick in this binder, so one SDK event of either
                                // kind produces one report.
                                Logger.infoWithTag("ttad","artical-onAdClicked: = "+ad.getInteractionType());
                                ad.getImageMode();
                                ad.getImageMode();
                                ad.getImageMode();
                                AdReportApi.reportClick("commentlist", "tt_sdk",ttNativeItem.getChannel(), ttNativeItem.getAppId(), ttNativeItem.getAdId(),
                                        ttNativeItem.getTitle(),ttNativeItem.getDescription(),ttNativeItem.getSource(),ttNativeItem.getAdType()+"","头条","SDK",ttNativeItem.getImageUrl(),"");

                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                Logger.infoWithTag("ttad","artical-onAdCreativeClick: ");
                                ad.getImageMode();
                                ad.getImageMode();
                                ad.getImageMode();
                                AdReportApi.reportClick("commentlist", "tt_sdk",ttNativeItem.getChannel(), ttNativeItem.getAppId(), ttNativeItem.getAdId(),
                                        ttNativeItem.getTitle(),ttNativeItem.getDescription(),ttNativeItem.getSource(),ttNativeItem.getAdType()+"","头条","SDK",ttNativeItem.getImageUrl(),"");

                                if ( ad != null ) {
                                    if ( ad.getInteractionType() == 4 ) {
                                        DeviceUtils2.showToast("开始下载");
                                    }
                                }
                            }
                            @Override
                            public void onAdShow(TTNativeAd ad) {
                                Logger.infoWithTag("ttad","artical-onAdShow: ");
                                // As in the big binder, the show report is sent only when the SDK
                                // calls onAdShow, not at bind time.
                                AdReportApi.reportShow("commentlist", "tt_sdk",ttNativeItem.getChannel(), ttNativeItem.getAppId(), ttNativeItem.getAdId(),
                                        ttNativeItem.getTitle(),ttNativeItem.getDescription(),ttNativeItem.getSource(),ttNativeItem.getAdType()+"","头条","SDK",ttNativeItem.getImageUrl(),"");

                            }
                        });
                    }

                    }
        }


    /**
     * Holds the single banner image looked up by id iv_ad; bindAdHolder loads the picture into it
     * and sets its click handler.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        public ImageView adImage;

        public AdViewHolder(View itemView) {
            super(itemView);
            adImage = (ImageView) itemView.findViewById(R.id.iv_ad);
        }
    }

    /**
     * No views are looked up because code 2 is never bound; the layout is shown as inflated.
     */
    class NoMoreViewHolder extends RecyclerView.ViewHolder {
        public NoMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Every view is looked up once when the holder is created and reused on each rebind, which is
     * why bindCommentHolder sets every text, image, visibility and listener it uses on every bind.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView reportButton;
        public LinearLayout parentLayout;
        public ImageView headerImage;
        public TextView nickText;
        public TextView contentText;
        public ImageView likeImage;
        public TextView likeCountText;

        public TextView timeText;
        public TextView replyCountText;
        public LinearLayout likeLayout;
        public LinearLayout childCommentLayout;//二级评论
        public TextView sourceText;
        public TextView timeAgoText;
        public ImageView goldIcon;
        public LinearLayout replyLayout;
        public RecyclerView childCommentList;

        public CommentViewHolder(View itemView) {
            super(itemView);

            goldIcon = (ImageView) itemView.findViewById(R.id.iv_comment_gold);

            reportButton = (TextView) itemView.findViewById(R.id.jubao);

            parentLayout = (LinearLayout) itemView.findViewById(R.id.comment_parent);
            headerImage = (ImageView) itemView.findViewById(R.id.comment_header);
            nickText = (TextView) itemView.findViewById(R.id.comment_nick);
            likeImage = (ImageView) itemView.findViewById(R.id.comment_dianzan_img);
            likeCountText = (TextView) itemView.findViewById(R.id.comment_zan_num);
            contentText = (TextView) itemView.findViewById(R.id.comment_content);
            timeText = (TextView) itemView.findViewById(R.id.comment_time);
            replyCountText = (TextView) itemView.findViewById(R.id.native_video_comment_reply_num);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.comment_zan_layout);
            childCommentLayout = (LinearLayout) itemView.findViewById(R.id.two_comment_layout);
            sourceText = (TextView) itemView.findViewById(R.id.native_video_comment_source);
            // Uses the same id as timeText, so both fields refer to the one TextView;
            // bindCommentHolder writes the time text through this field.
            timeAgoText = (TextView) itemView.findViewById(R.id.comment_time);
            replyLayout = (LinearLayout) itemView.findViewById(R.id.comment_reply_layout);
            // Receives a new adapter and layout manager on every bind of a comment that has child
            // replies.
            childCommentList = (RecyclerView) itemView.findViewById(R.id.comment_two_recyclerView);

        }
    }


    /**
     * Declares no methods; setAdapterCallback stores an instance of it in adapterCallback.
     */
    public interface AdapterCallback {

    }

}
