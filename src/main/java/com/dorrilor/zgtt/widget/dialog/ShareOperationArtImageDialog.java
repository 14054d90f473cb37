package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrilor.zgtt.R;

/** The merged article picture (userOperation 3), saved to the gallery: shown with its title and the server's text. */
public class ShareOperationArtImageDialog extends Dialog {

    public ShareOperationArtImageDialog(Context context, String mergePicUrl, String title, String des) {
        super(context);
        setContentView(R.layout.e_dialog_share_operation);
        ((TextView) findViewById(R.id.e_share_op_title)).setText(title);
        ((TextView) findViewById(R.id.e_share_op_msg)).setText(des);
        ImageView image = findViewById(R.id.e_share_op_image);
        image.setVisibility(View.VISIBLE);
        Glide.with(context).load(mergePicUrl).into(image);
        Button ok = findViewById(R.id.e_share_op_right);
        ok.setText("知道了");
        ok.setOnClickListener(v -> dismiss());
    }
}
