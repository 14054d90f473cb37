/*
 * Shows a title, a text and an image that Glide loads from picUrl, with a placeholder shown until
 * the load finishes. The open button calls ActivityNavigator.openFuliActivity, dismisses the
 * dialog and finishes the host activity. The close icon and outside taps only dismiss.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.utils.ActivityNavigator;

public class GaoJiaDialog extends Dialog {

    private Activity mActivity;

    private String title, text, picUrl;

    public GaoJiaDialog(@NonNull Activity context,
                        String title, String text, String picUrl) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_share_weal);
        this.title = title;
        this.text = text;
        this.picUrl = picUrl;
        this.mActivity = context;
        initView();
    }

    private TextView item_share_title;
    private TextView item_share_open;
    private TextView item_share_content;
    private ImageView item_share_clolse;

    private ImageView item_share_image;

    private void initView() {
        item_share_title = findViewById(R.id.item_share_title);
        item_share_open = findViewById(R.id.item_share_open);
        item_share_content = findViewById(R.id.item_share_content);
        item_share_clolse = findViewById(R.id.item_share_clolse);

        item_share_image = findViewById(R.id.item_share_image);
        // Glide is bound to the application object, so the load follows the application's
        // lifecycle rather than the host activity's. asBitmap decodes the result as a single still
        // bitmap.
        Glide.with(MyApplication.getSingleton())
                .load(picUrl).asBitmap()
                .placeholder(R.drawable.ico_image_load_default)
                .into(item_share_image);

        item_share_title.setText(title);
        item_share_content.setText(text);

        item_share_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before mActivity finishes, so its window is not still
                // attached when the host activity goes away.
                ActivityNavigator.getInstance().openFuliActivity(mActivity);
                GaoJiaDialog.this.dismiss();
                mActivity.finish();
            }
        });

        item_share_clolse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GaoJiaDialog.this.dismiss();
            }
        });

        // Outside taps are allowed to close this dialog, unlike the close-only handling of the
        // open button.
        this.setCanceledOnTouchOutside(true);

    }
}
