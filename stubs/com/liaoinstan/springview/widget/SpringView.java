// Stand-in for the SpringView pull-to-refresh layout (com.liaoinstan.springview), which no registry serves.
// A FrameLayout that hosts one content child, shows the header while refreshing and the footer while
// loading more, and calls its listener's onRefresh/onLoadmore when pulled past the edge or when asked.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A drag starts only past the touch slop, when nothing is busy, the content child cannot scroll
 * further that way, and the header or footer is enabled, set and allowed by give. Releasing at
 * limit (60 dp) or more starts a refresh or load-more and sets busy until onFinishFreshAndLoad; a
 * shorter drag or a cancel hides both boxes. The header and footer views sit in boxes over the
 * content and are only shown or hidden, so nothing moves with the finger.
 */
public class SpringView extends FrameLayout {

    public enum Type { OVERLAP, FOLLOW }

    public enum Give { BOTH, TOP, BOTTOM, NONE }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** A header or footer: it makes its view and is told where the drag stands. */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        void onPreDrag(View rootView);

        void onDropAnim(View rootView, int dy);

        void onLimitDes(View rootView, boolean upORdown);

        void onStartAnim();

        void onFinishAnim();
    }

    private Type type = Type.OVERLAP;
    private Give give = Give.BOTH;
    private boolean enableHeader = true;
    private boolean enableFooter = true;
    private OnFreshListener listener;
    private DragHander header;
    private DragHander footer;
    private final FrameLayout headerBox;
    private final FrameLayout footerBox;
    private final int touchSlop;
    private final int limit;
    private float downY;
    private boolean dragging;
    private boolean pastLimit;
    private boolean busy;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        limit = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerBox = new FrameLayout(context);
        footerBox = new FrameLayout(context);
        headerBox.setVisibility(GONE);
        footerBox.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachBoxes();
    }

    private void attachBoxes() {
        if (headerBox.getParent() == null) {
            addView(headerBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (footerBox.getParent() == null) {
            addView(footerBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    private void fill(FrameLayout box, DragHander hander) {
        box.removeAllViews();
        if (hander == null) {
            return;
        }
        View view = hander.getView(LayoutInflater.from(getContext()), box);
        if (view != null && view != box && view.getParent() == null) {
            box.addView(view);
        }
        attachBoxes();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerBox && child != footerBox) {
                return child;
            }
        }
        return null;
    }

    /**
     * Unlike the real SpringView, which positions header and content by this type, this stub only
     * stores it for getType.
     */
    public void setType(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public void setGive(Give give) {
        this.give = give;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DragHander header) {
        this.header = header;
        fill(headerBox, header);
    }

    public void setFooter(DragHander footer) {
        this.footer = footer;
        fill(footerBox, footer);
    }

    public DragHander getHeader() {
        return header;
    }

    public DragHander getFooter() {
        return footer;
    }

    public void setEnable(boolean enable) {
        enableHeader = enable;
        enableFooter = enable;
    }

    public void setEnableHeader(boolean enable) {
        enableHeader = enable;
    }

    public void setEnableFooter(boolean enable) {
        enableFooter = enable;
    }

    private boolean topAllowed() {
        return enableHeader && header != null && (give == Give.BOTH || give == Give.TOP);
    }

    private boolean bottomAllowed() {
        return enableFooter && footer != null && (give == Give.BOTH || give == Give.BOTTOM);
    }

    /** Shows the header and refreshes, as a pull down would. */
    public void callFresh() {
        if (busy) {
            return;
        }
        startRefresh();
    }

    private void startRefresh() {
        busy = true;
        if (header != null) {
            headerBox.setVisibility(VISIBLE);
            header.onStartAnim();
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadmore() {
        busy = true;
        if (footer != null) {
            footerBox.setVisibility(VISIBLE);
            footer.onStartAnim();
        }
        if (listener != null) {
            listener.onLoadmore();
        }
    }

    /** Ends a refresh or a load-more: hides the header and footer. */
    public void onFinishFreshAndLoad() {
        busy = false;
        if (headerBox.getVisibility() == VISIBLE) {
            headerBox.setVisibility(GONE);
            if (header != null) {
                header.onFinishAnim();
            }
        }
        if (footerBox.getVisibility() == VISIBLE) {
            footerBox.setVisibility(GONE);
            if (footer != null) {
                footer.onFinishAnim();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                pastLimit = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!busy && Math.abs(dy) > touchSlop) {
                    boolean atTop = content == null || !content.canScrollVertically(-1);
                    boolean atBottom = content == null || !content.canScrollVertically(1);
                    if ((dy > 0 && atTop && topAllowed()) || (dy < 0 && atBottom && bottomAllowed())) {
                        dragging = true;
                        DragHander hander = dy > 0 ? header : footer;
                        (dy > 0 ? headerBox : footerBox).setVisibility(VISIBLE);
                        hander.onPreDrag(this);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        DragHander hander = dy > 0 ? header : footer;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (hander != null) {
                    hander.onDropAnim(this, (int) Math.abs(dy));
                    boolean past = Math.abs(dy) >= limit;
                    if (past != pastLimit) {
                        pastLimit = past;
                        hander.onLimitDes(this, !past);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (pastLimit && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy > 0) {
                        startRefresh();
                    } else {
                        startLoadmore();
                    }
                } else {
                    headerBox.setVisibility(GONE);
                    footerBox.setVisibility(GONE);
                }
                return true;
            default:
                return true;
        }
    }
}
