/*
 * Bottom-anchored share sheet, shown as a support DialogFragment, that turns taps into channel
 * callbacks for the host. onCreate reads share text, article id and link from the
 * "BottomShareParcel" argument. onCreateView keeps the Dialog in a field, which onActivityCreated
 * and onStart then read to decide dialog mode and to pin the window to the bottom. Each share row
 * reports a channel string through OnShareBoardClickListener and then closes the sheet. The
 * collection request flips isCollectArtical only when the server answers "ok", updates the icon
 * and reports the new state through onCollectionCall.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.parcel.BottomShareParcel;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.CollectionArticalRequest;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ViewUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.umeng.analytics.MobclickAgent;

import org.xutils.http.RequestParams;

/**
 * describe: 分享弹窗
 */

public class ShareBottomDialog extends DialogFragment {

    private final String TAG = "ShareBottomDialog";
    /**
     * Stays null when no arguments were given; the text, id and link fields then keep their
     * initial values.
     */
    private BottomShareParcel bean; //该界面传递参数获取使用对象
    /**
     * Optional: every callback is null-checked, so without a listener a tap only dismisses the
     * sheet.
     */
    private OnShareBoardClickListener mListener = null;

    private Context mContext;
    private Activity mActivity;
    private LinearLayout ll_share_system, ll_share_copylink, ll_share_shocang;
    private ImageView mShouCangImage;
    /**
     * Default title text; it is replaced by bean.shareTxt whenever a parcel is present, even if
     * that value is null.
     */
    private String shareText = "就要与好友一起分享~";
    private String mArticalVideoId;
    /**
     * Starts false and changes only in the collection success callback; it picks the icon in
     * onViewCreated and which way the next toggle goes.
     */
    private boolean isCollectArtical;
    private String link;
    private ImageView share_gif;

    /**
     * Set this before the sheet is shown; the listener is not written to the saved state, so a
     * recreated fragment has none until it is set again.
     */
    public void setOnShareBoardClickListener(OnShareBoardClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Channels passed to onShareTargetClick are "weixin", "weixintmline", "qq", "qzone", "system"
     * and "copylink".
     */
    public interface OnShareBoardClickListener {
        void onShareTargetClick(View v, String channel);

        void onCollectionCall(boolean iscollectArtical);

        void onCopyLink(String link);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // The host context must be an Activity, otherwise this cast throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // dialog is filled in onCreateView; if it is null, showsDialog is turned off before super
        // runs, because super.onActivityCreated uses that flag to decide whether to put the view
        // into a Dialog.
        if (dialog == null || mActivity == null) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one the caller used when building the arguments Bundle.
        Bundle arguments = getArguments();
        if (arguments != null) {
            bean = arguments.getParcelable("BottomShareParcel");
            if (bean != null) {
                shareText = bean.shareTxt;
                mArticalVideoId = bean.artid;
                link = bean.loadUrl;//检索地址
            }
            Logger.error("link:" + link);
            Logger.error("shareText:" + shareText);
            Logger.error("mArticalVideoId:" + mArticalVideoId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // dialog is null when the fragment is not shown as a dialog, and then the window setup is
        // skipped.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Gravity BOTTOM plus MATCH_PARENT width makes the sheet span the screen along its
                // bottom edge; the transparent background that follows lets the layout's own shape
                // show.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
                //窗体背景透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Written in onCreateView, which runs before onActivityCreated and onStart, the two places
     * that read it.
     */
    private Dialog dialog = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        if (dialog != null) {
            // The no-title feature has to be requested before content is attached, and
            // DialogFragment attaches this view only later, in onActivityCreated.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View rootView = inflater.inflate(R.layout.layout_share_dialog, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout ll_share_wx = view.findViewById(R.id.ll_share_wx);
        LinearLayout ll_share_wx_pyq = view.findViewById(R.id.ll_share_wx_pyq);
        LinearLayout ll_share_qq = view.findViewById(R.id.ll_share_qq);
        LinearLayout ll_share_qzone = view.findViewById(R.id.ll_share_qzone);
        TextView tv_share_cancle = view.findViewById(R.id.tv_share_cancle);
        TextView ll_share_title = view.findViewById(R.id.ll_share_title);
        share_gif = view.findViewById(R.id.share_gif);
        ll_share_title.setText(shareText);
        ll_share_system = view.findViewById(R.id.ll_share_system);
        ll_share_copylink = view.findViewById(R.id.ll_share_copylink);
        ll_share_shocang = view.findViewById(R.id.ll_share_shocang);
        mShouCangImage = view.findViewById(R.id.mShouCangImage);
        // An optional banner URL; when it is null or empty the GIF view is hidden instead of
        // loaded.
        String eventShare = CommonUtils.getBottomShareTopUrl();

        if (!TextUtils.isEmpty(eventShare)) {
            share_gif.setVisibility(View.VISIBLE);
            // asGif decodes the URL as an animation, and DiskCacheStrategy.SOURCE caches the
            // downloaded bytes as they are.
            Glide.with(getActivity()).load(eventShare).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(share_gif);
        }else{
            share_gif.setVisibility(View.GONE);
        }
        // The icon reflects the collection state at the moment the view is built.
        if (isCollectArtical) {
            mShouCangImage.setImageResource(R.drawable.icon_shoucang_selected);
        } else {
            mShouCangImage.setImageResource(R.drawable.icon_shoucang_normal);
        }
        // Every share row follows the same order: notify the listener, then dismiss;
        // dismissAllowingStateLoss avoids an IllegalStateException if the host has already saved
        // its state.
        ll_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.errorWithTag(TAG, "分享微信");
                if (null != mListener) {
                    mListener.onShareTargetClick(v, "weixin");//微信好友
                }
                dismissAllowingStateLoss();
            }
        });
        ll_share_wx_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.errorWithTag(TAG, "分享微信朋友圈");
                if (null != mListener) {
                    mListener.onShareTargetClick(v, "weixintmline");//微信朋友圈
                }
                dismissAllowingStateLoss();
            }
        });
        ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.errorWithTag(TAG, "分享QQ");
                if (null != mListener) {
                    mListener.onShareTargetClick(v, "qq");//QQ
                }
                dismissAllowingStateLoss();
            }
        });
        ll_share_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.errorWithTag(TAG, "分享QQ空间");
                if (null != mListener) {
                    mListener.onShareTargetClick(v, "qzone");//QQ空间
                }
                dismissAllowingStateLoss();
            }
        });
        // Cancel does not call the listener; it shows a toast, dismisses, and records the
        // "detail_share_cancel" analytics event against the attached context.
        tv_share_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtils2.showToast("分享取消啦~");
                dismissAllowingStateLoss();
                MobclickAgent.onEvent(mContext, "detail_share_cancel");
            }
        });
        ll_share_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onShareTargetClick(v, "system");//系统分享
                }
                dismissAllowingStateLoss();
            }
        });
        ll_share_copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onShareTargetClick(v, "copylink");//复制链接
                }
                dismissAllowingStateLoss();
            }
        });
        ll_share_shocang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ViewUtils.adjustView(view);
    }

    /**
     * 添加用户收藏文章
     */
    private void addUserCollectionArtical() {
        // Reads the stored user name, or "" when none has been saved.
        String value = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        CollectionArticalRequest requestBean = new CollectionArticalRequest(value, mArticalVideoId, "");
        // Wraps the request in BaseRequestEntity with the app version, then serializes it with
        // Gson into the "jdata" form field.
        BaseRequestEntity signIn = new BaseRequestEntity();
        signIn.setPars(requestBean);
        signIn.setVersion(DeviceUtils2.getVersionName());
        Gson gson = new Gson();
        String jsonString = gson.toJson(signIn);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        requestParams.setHeader("appsign", "YOUR_APP_SIGN");
        // The server action is chosen by "opttype", and the JSON payload goes in "jdata".
        requestParams.addBodyParameter("opttype", "zqArticleStore");
        requestParams.addBodyParameter("jdata", jsonString);
        Logger.errorWithTag(TAG, "添加文章收藏 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=zqArticleStore&jdata=" + jsonString);
        HttpUtils.getInstance().send(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.errorWithTag(TAG, "收藏文章成功 result = " + result);
                // Gson returns null for an empty body, which the null check below catches.
                CollectArticalVideoResponse mCollectArticalVideoResponse = new Gson().fromJson(result, new TypeToken<CollectArticalVideoResponse>() {
                }.getType());
                // Only a ret of "ok" counts as success; any other answer leaves the state, icon
                // and sheet as they were.
                if (mCollectArticalVideoResponse != null && mCollectArticalVideoResponse.getRet().equals("ok")) {
                    // Toggle example: false becomes true with the selected icon and an "added"
                    // message; a second success turns true back into false with the normal icon.
                    if (!isCollectArtical) {
                        isCollectArtical = true;
                        mShouCangImage.setImageResource(R.drawable.icon_shoucang_selected);
                        DeviceUtils.showMessage(getActivity(), "添加收藏成功~");
                    } else {
                        isCollectArtical = false;
                        mShouCangImage.setImageResource(R.drawable.icon_shoucang_normal);
                        DeviceUtils.showMessage(getActivity(), "取消收藏成功~");
                    }
                    if (null != mListener) {
                        mListener.onCollectionCall(isCollectArtical);
                    }
                    // The sheet closes only after a successful toggle has been reported to the
                    // listener.
                    dismissAllowingStateLoss();
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // On failure the state and icon stay unchanged, and the sheet stays open with the
                // error message shown.
                Logger.errorWithTag(TAG, "收藏文章失败 ex = " + ex.getMessage());
                DeviceUtils.showMessage(getActivity(), "收藏文章失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * These lifecycle overrides only log, so the listener and views are never cleared here.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Logger.errorWithTag(TAG, "onDetach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.errorWithTag(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.errorWithTag(TAG, "onDestroy");
    }
}
