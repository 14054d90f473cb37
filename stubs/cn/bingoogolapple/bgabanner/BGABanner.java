// Stand-in for the BGABanner carousel (cn.bingoogolapple.bgabanner), which no registry serves: a ViewPager
// that shows the given pages (views, or ImageViews filled by the adapter from models), turns them on a
// timer when auto play is on, and reports page clicks to the delegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.transformer.TransitionEffect;

public class BGABanner extends FrameLayout {

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private final Pager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> views = new ArrayList<View>();
    private final List<Object> models = new ArrayList<Object>();
    private Adapter adapter;
    private Delegate delegate;
    private boolean autoPlay = true;
    private boolean userScrollable = true;
    private int interval = 3000;
    private TransitionEffect effect = TransitionEffect.Default;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % views.size(), true);
            }
            schedule();
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub passes attrs only to FrameLayout and adds no indicator points, so banner
     * attributes set in layout XML have no effect. BGABanner, by contrast, reads its own styleable
     * attributes, such as auto play and interval, and draws page indicators.
     */
    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new Pager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAllowUserScrollable(boolean allow) {
        userScrollable = allow;
    }

    public void setAutoPlayAble(boolean able) {
        autoPlay = able;
        schedule();
    }

    public void setAutoPlayInterval(int millis) {
        interval = millis;
        schedule();
    }

    /**
     * The effect is only stored and never applied to the pager, so pages always slide with
     * ViewPager's default animation. BGABanner sets a matching page transformer for the chosen
     * effect.
     */
    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Pages are the given views themselves. */
    public void setData(List<View> pages) {
        views.clear();
        models.clear();
        if (pages != null) {
            views.addAll(pages);
            models.addAll(pages);
        }
        show();
    }

    /** One ImageView page per model; the adapter fills each. Tips are not shown. */
    public void setData(List<? extends Object> newModels, List<String> tips) {
        views.clear();
        models.clear();
        if (newModels != null) {
            for (Object model : newModels) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                views.add(imageView);
                models.add(model);
            }
        }
        show();
    }

    public int getItemCount() {
        return views.size();
    }

    @SuppressWarnings("unchecked")
    private void show() {
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            final View view = views.get(i);
            if (adapter != null) {
                adapter.fillBannerItem(this, view, models.get(i), i);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerItemClick(BGABanner.this, view, models.get(position), position);
                    }
                }
            });
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(turn);
        if (autoPlay && views.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(turn, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class Pager extends ViewPager {
        Pager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return userScrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return userScrollable && super.onTouchEvent(ev);
        }
    }
}
