/*
 * Shows one picture of an image preview, loaded by Glide with a default placeholder, either as a
 * still or, when gif is set, as an animation. A tap and a long press are passed to the listener as
 * action codes 10 and 11; the fragment itself does nothing else with them.
 */
package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.PreviewImgListener;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.basev2.V2BaseFragment;

/**
 * One picture of the preview pager. A tap closes the preview (onPreviewAction(10)), a long press saves the
 * picture (onPreviewAction(11)); gif loads the picture as an animation.
 */
public class PreviewImgFragment extends V2BaseFragment {

    private String url;
    private PreviewImgListener listener;
    private boolean gif;

    /**
     * The URL, listener and gif flag are stored in fields rather than in the arguments bundle, and
     * initView reads them from there.
     */
    public static PreviewImgFragment newInstance(String url, PreviewImgListener listener, boolean gif) {
        PreviewImgFragment fragment = new PreviewImgFragment();
        fragment.url = url;
        fragment.listener = listener;
        fragment.gif = gif;
        return fragment;
    }

    @Override
    public int resLayoutId() {
        return R.layout.c_fragment_preview_img;
    }

    @Override
    public void initView() {
        ImageView image = (ImageView) mRootView.findViewById(R.id.c_preview_image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onPreviewAction(10);
            }
        });
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) listener.onPreviewAction(11);
                // Returning true consumes the long press, so the tap listener does not fire as
                // well.
                return true;
            }
        });
        if (gif) {
            Glide.with(this).load(url).asGif().placeholder(R.drawable.ico_image_load_default).into(image);
        } else {
            Glide.with(this).load(url).placeholder(R.drawable.ico_image_load_default).into(image);
        }
    }

    @Override
    public void initData() {
    }
}
