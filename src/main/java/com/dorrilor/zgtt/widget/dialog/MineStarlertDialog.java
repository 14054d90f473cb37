/*
 * Shows a tappable image loaded from a picture URL. Tapping it opens the given link in the app's
 * web view when one is set; both the image and the close icon dismiss the dialog.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.utils.ActivityNavigator;

public class MineStarlertDialog extends Dialog {

    private ImageView mine_starlert_img;
    private ImageView mine_starlert_close;
    private Activity activity;
    private String pic;
    private String url;

    public MineStarlertDialog(@NonNull Context context,Activity activity,String pic,String url) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_mine_starlert);

        this.activity = activity;
        this.pic = pic;
        this.url = url;
        initView();
    }

    private void initView(){
        mine_starlert_img = (ImageView) findViewById(R.id.mine_starlert_img);
        mine_starlert_close = (ImageView) findViewById(R.id.mine_starlert_close);

        // Glide loads with the application context, so the request is not tied to this dialog's
        // lifecycle; a failed load shows the default image and nothing shows while loading.
        Glide.with(MyApplication.getSingleton())
                .load(pic)
                .asBitmap()
                .error(R.drawable.ico_image_load_default)
                .placeholder(null)
                .into(mine_starlert_img);

        mine_starlert_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty link only dismisses; the web view opens with the Activity passed in,
                // not the dialog's own context.
                if (!TextUtils.isEmpty(url)){
                    ActivityNavigator.getInstance().openDoWebView(activity,url);
                }
                dismiss();
            }
        });

        mine_starlert_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });



        // A touch outside the image also cancels the dialog.
        setCanceledOnTouchOutside(true);
    }
}
