/*
 * Works like the starlert image dialog and reuses its layout and ids, but a tap on the image opens
 * the game screen through ActivityNavigator instead of a link. The close icon only dismisses, and
 * a touch outside cancels.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.utils.ActivityNavigator;

public class MineXianWanGameDialog extends Dialog {

    private ImageView mine_starlert_img;
    private ImageView mine_starlert_close;
    private Activity activity;
    private String pic;

    public MineXianWanGameDialog(@NonNull Context context, Activity activity, String pic) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_mine_starlert);

        this.activity = activity;
        this.pic = pic;
        initView();
    }

    private void initView(){
        mine_starlert_img = (ImageView) findViewById(R.id.mine_starlert_img);
        mine_starlert_close = (ImageView) findViewById(R.id.mine_starlert_close);

        // The image loads with the application context, falls back to the default drawable on
        // error and has no placeholder.
        Glide.with(MyApplication.getSingleton())
                .load(pic)
                .asBitmap()
                .error(R.drawable.ico_image_load_default)
                .placeholder(null)
                .into(mine_starlert_img);

        mine_starlert_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap always navigates, with no condition, and then dismisses.
                ActivityNavigator.getInstance().openXianWanGameActivity(activity);
                dismiss();
            }
        });

        mine_starlert_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });



        setCanceledOnTouchOutside(true);
    }
}
