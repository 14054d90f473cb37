/*
 * Full-screen pager that shows a list of image URLs from the launching intent, with one extra
 * trailing page built by PreviewImgAdFragment. The image strings flow from the intent extras into
 * the list, and from there into ImagePagerAdapter. That adapter builds one fragment per entry and
 * passes this activity to it as the PreviewImgListener. Taps and fragment callbacks either close
 * the screen or save the current image through Glide into FileUtils. A vertical swipe-back gesture
 * fades the black background and hides the overlay controls while dragging.
 */
package com.dorrilor.zgtt.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.PreviewImgListener;
import com.bytedance.bdtracker.SlideBackSwitch;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.fragment.view.impl.PreviewImgAdFragment;
import com.dorrilor.zgtt.activity.fragment.view.impl.PreviewImgFragment;
import com.dorrilor.zgtt.base.basev2.V2BaseActivity;
import com.dorrilor.zgtt.base.basev2.V2BaseFragment;
import com.dorrilor.zgtt.utils.StatusBarUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.FileUtils;
import com.dorrilor.zgtt.utils.ToastUtils;
import com.dorrilor.zgtt.utils.PermissionUtil;
import com.dorrilor.zgtt.widget.HackyViewPager;
import com.dorrilor.zgtt.widget.SwipeBackLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class DetailImgPreviewAty extends V2BaseActivity implements PreviewImgListener {
    private RelativeLayout rootLayout;
    private HackyViewPager pager;
    private RelativeLayout beforeLayout;
    private SwipeBackLayout swipeBackLayout;
    /**
     * Image URLs from the intent plus one appended entry, so its last index is always the extra
     * page and never a real image.
     */
    private ArrayList<String> list;
    private int position;
    private ImagePagerAdapter adapter;
    private TextView saveText;
    private ImageView closeImage;
    private TextView sizeText;

    /**
     * Reads the "preview_img" list and the "preview_pos" start index (default 0) that initData and
     * the adapter depend on, then returns the layout to inflate.
     */
    @Override
    public int resLayoutId() {
        list = getIntent().getStringArrayListExtra("preview_img");
        position = getIntent().getIntExtra("preview_pos", 0);
        return R.layout.activity_imgs_preview;
    }


    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, Color.BLACK, 255);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        beforeLayout = (RelativeLayout) findViewById(R.id.before);
        swipeBackLayout = (SwipeBackLayout) findViewById(R.id.swipe_back);
        pager = (HackyViewPager) findViewById(R.id.pager);
        saveText = (TextView) findViewById(R.id.preview_save);
        sizeText = (TextView) findViewById(R.id.preview_size);
        closeImage = (ImageView) findViewById(R.id.preview_close);
        closeImage.setOnClickListener(this);
        saveText.setOnClickListener(this);
        swipeBackLayout.setDragDirectMode(SwipeBackLayout.DragDirectMode.VERTICAL);
        rootLayout.getBackground().setAlpha(255);
        // Maps drag progress to background opacity; for example, fractionAnchor 0.5 gives
        // ceil(127.5) = 128, so alpha is 255 - 128 = 127.
        swipeBackLayout.setOnSwipeBackListener(new SwipeBackLayout.SwipeBackListener() {

            @Override
            public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
                int value = 255 - (int) (Math.ceil(fractionAnchor * 255));
                rootLayout.getBackground().setAlpha(value);
                // Opacity is 255 only when the drag fraction is 0, so the overlay controls
                // reappear only once the view is fully back in place.
                if (value == 255) {
                    if (beforeLayout.getVisibility() == LinearLayout.GONE) {
                        beforeLayout.setVisibility(LinearLayout.VISIBLE);
                    }
                } else {
                    if (beforeLayout.getVisibility() == LinearLayout.VISIBLE) {
                        beforeLayout.setVisibility(LinearLayout.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Appends the extra trailing entry before the size label and adapter use the list, so the
        // count shown includes it; with three images and position 2 the label reads "3/4".
        list.add("ad_zhanwei");
        sizeText.setText((position == 0 ? "1" : (position + 1) + "") + "/" + list.size());
        // Sliding is disabled on every page except the first; onPageSelected repeats this rule
        // when the page changes.
        SlideBackSwitch.of(this).setSlideDisabled(position != 0);
        adapter = new ImagePagerAdapter(getSupportFragmentManager(), list, this);
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                sizeText.setText((position == 0 ? "1" : (position + 1) + "") + "/" + list.size());
                // The save button is hidden on the last page because that page holds the extra
                // fragment, not an image.
                saveText.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
                SlideBackSwitch.of(DetailImgPreviewAty.this).setSlideDisabled(position != 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps up to two pages on each side alive once there are more than two entries, so
        // neighbouring images don't reload when swiping back and forth.
        if (list.size() > 2) {
            pager.setOffscreenPageLimit(2);
        }
    }

    /**
     * Called back by the page fragments: code 10 closes the screen, and code 11 follows the same
     * permission check and save path as the save button.
     */
    @Override
    public void onPreviewAction(int position) {
        if (position == 10) {
            finish();
        }
        if (position == 11) {
            if (!PermissionUtil.hasWritePermission(this)) {
                ToastUtils.showToast("没有写入SD卡权限");
                PermissionUtil.requestWritePermission(this);
            } else {
                saveImage();
            }
        }
    }

    /**
     * Picks the decode mode from the current URL: if it contains "gif" or "GIF" the bytes are
     * fetched as a GIF and saved with the flag true, otherwise they are fetched as a bitmap and
     * saved with false. Any exception while writing shows a failure message instead of
     * propagating.
     */
    private void saveImage() {
        if (!list.get(pager.getCurrentItem()).contains("gif") && !list.get(pager.getCurrentItem()).contains("GIF"))
            Glide.with(this)
                    .load(list.get(pager.getCurrentItem()))
                    .asBitmap()//强制Bitmap
                    .toBytes()
                    .into(new SimpleTarget<byte[]>() {
                        @Override
                        public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> transition) {
                            save(resource, transition);
                        }

                        public void save(byte[] data, GlideAnimation<? super byte[]> transition) {
                            try {
                                FileUtils.saveImageBytes(mContext, data, false);
                            } catch (Exception e) {
                                DeviceUtils.showMessage(mContext, "保存失败！");
                            }
                        }
                    });
        else Glide.with(this)
                .load(list.get(pager.getCurrentItem()))
                .asGif()//强制gif
                .toBytes()
                .into(new SimpleTarget<byte[]>() {
                    @Override
                    public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> transition) {
                        save(resource, transition);
                    }

                    public void save(byte[] data, GlideAnimation<? super byte[]> transition) {
                        try {
                            FileUtils.saveImageBytes(mContext, data, true);
                        } catch (Exception e) {
                            DeviceUtils.showMessage(mContext, "保存失败！");
                        }
                    }
                });
    }

    /**
     * The base class handles the click first; this override only adds the close and save buttons
     * registered in initView.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.preview_close:
                finish();
                break;
            case R.id.preview_save:

                // Without write permission it only shows a toast and requests permission, so the
                // user has to tap save again once permission is granted.
                if (!PermissionUtil.hasWritePermission(this)) {
                    ToastUtils.showToast("没有写入SD卡权限");
                    PermissionUtil.requestWritePermission(this);
                } else {
                    saveImage();
                }
                break;
            default:
        }
    }

    /**
     * Builds fragments on demand from the shared list; as a FragmentStatePagerAdapter it can
     * destroy and later recreate off-screen pages.
     */
    class ImagePagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> list;
        private PreviewImgListener listener;

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> list, PreviewImgListener listener) {
            super(fm);
            this.list = list;
            this.listener = listener;
        }

        /**
         * The last position always gets the extra-page fragment; every other position gets an
         * image fragment with its URL and this activity as listener, so actions on the image come
         * back to onPreviewAction.
         */
        public V2BaseFragment createFragment(int position) {
            if (position == list.size() - 1) {
                return PreviewImgAdFragment.newInstance();
            } else {
                return PreviewImgFragment.newInstance(list.get(position), listener, false);
            }
        }

        @Override
        public int getCount() {
            // Returns 0 when the list is null, which is the case after onDestroy clears it.
            return list == null ? 0 : list.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        list = null;
        adapter = null;
    }

    /**
     * Replaces the exit animation with a fade-out for every close path, including the close button
     * and action code 10.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.umeng_socialize_fade_out);
    }

    /**
     * Ends the analytics page session that onResume starts, so each visible period of the screen
     * is counted once.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PreviewPage");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PreviewPage");
    }
}
