/*
 * Singleton that keeps one draggable overlay view on screen through WindowManager and remembers
 * its position in Preferences. init must run first: it builds the window params, touch listener
 * and handler tasks. show checks the overlay permission, adds the view and schedules hideTask
 * after 4 s. hideTask tells listeners onHide and queues snapTask 100 ms later. DragTouchListener
 * moves the window by raw touch deltas clamped to the screen, then on release snaps to the nearer
 * side edge with a bounce animation and reschedules the hide. A quick tap also calls onShow.
 * dismiss cancels both tasks, saves the position and removes the view.
 */
package com.ixvotix.sdk.operation.floatview;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;

import com.ixvotix.sdk.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import com.dorrilor.zgtt.utils.DeviceUtils;
import unnamed.Preferences;

public class DragFloatManager {
    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static DragFloatManager instance;
    /**
     * Weak, so the manager does not hold the context; init sets things up again only after it has
     * been cleared.
     */
    private WeakReference<Context> contextRef;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private DragFloatManager.DragTouchListener touchListener;
    private Handler handler;
    /**
     * Animates the view to the nearer side edge; queued by hideTask, by a tap and run directly on
     * every release.
     */
    private Runnable snapTask;
    /**
     * Posted 4000 ms after show or release; a touch down cancels it.
     */
    private Runnable hideTask;
    /**
     * Keyed by tag and created on first addListener; HashMap gives no order for notifications.
     */
    private HashMap<String, DragListener> listeners;
    /**
     * Last raw touch point; each move shifts the window by the difference from it.
     */
    private int lastRawX;
    private int lastRawY;
    private int screenWidth;
    private int screenHeight;
    /**
     * Bounds come from the screen size minus the view size and are recomputed at touch down and
     * before each snap.
     */
    private int minX;
    private int maxX;
    private int minY;
    private int maxY;
    private View floatView;
    /**
     * Guards show against adding the view twice and dismiss against removing a view that was never
     * added.
     */
    private boolean isShowing;
    /**
     * Time of the last touch down, used by isTouchTimeout to tell a tap from a drag.
     */
    private long downTime;

    public static DragFloatManager getInstance() {
        if (instance == null) {
            // Double-checked locking: the lock is taken only while no instance exists yet.
            synchronized(DragFloatManager.class) {
                if (instance == null) {
                    instance = new DragFloatManager();
                }
            }
        }

        return instance;
    }

    private DragFloatManager() {
    }

    public void init(Context context) {
        // Does nothing while an earlier context is still alive, so a later call with another
        // context is ignored.
        if (this.contextRef == null || this.contextRef.get() == null) {
            this.contextRef = new WeakReference<>(context);
            this.initWindowParams(context);
            this.touchListener = new DragFloatManager.DragTouchListener();
            // new Handler() binds to the calling thread's Looper, so init must run on a Looper
            // thread such as the main thread.
            this.initTasks();
        }
    }

    public boolean addListener(String tag, DragFloatManager.DragListener listener) {
        if (this.listeners == null) {
            this.listeners = new HashMap<>();
        }

        // A duplicate tag is rejected with false and the existing listener is kept.
        if (this.listeners.containsKey(tag)) {
            return false;
        } else {
            this.listeners.put(tag, listener);
            return true;
        }
    }

    private void initWindowParams(Context context) {
        this.windowManager = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        this.layoutParams = new WindowManager.LayoutParams();
        this.setWindowType(context.getApplicationContext(), this.layoutParams);
        // Touches outside the view reach the app beneath. Gravity 51 is TOP | LEFT, so x and y
        // count from the top-left corner, matching minX and minY of 0.
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.gravity = 51;
        // Restores the saved position, or (0, 300) on first use.
        this.layoutParams.x = Preferences.getInstance().getInt("float_drag_x", 0);
        this.layoutParams.y = Preferences.getInstance().getInt("float_drag_y", 300);
        Display display = this.windowManager.getDefaultDisplay();
        // The screen size is read once here; computeBounds uses these stored values.
        this.screenWidth = display.getWidth();
        this.screenHeight = display.getHeight();
    }

    private void initTasks() {
        this.handler = new Handler();
        this.hideTask = new Runnable() {
            public void run() {
                DragFloatManager.this.notifyHide();
                // Snapping starts 100 ms after listeners are told to hide.
                DragFloatManager.this.handler.postDelayed(DragFloatManager.this.snapTask, 100L);
            }
        };
        this.snapTask = new Runnable() {
            public void run() {
                DragFloatManager.this.snapToEdge();
            }
        };
    }

    public void setFloatView(View view) {
        this.floatView = view;
    }

    public void show() {
        // Without the permission, checkOverlayPermission opens the settings screen and nothing is
        // shown.
        if (this.checkOverlayPermission()) {
            if (this.isShowing) {
                return;
            }

            this.ensureFloatView();
            this.isShowing = true;
            this.windowManager.addView(this.floatView, this.layoutParams);
            this.handler.postDelayed(this.hideTask, 4000L);
        }

    }

    public void dismiss() {
        // No-op before init, since the handler exists only after it.
        if (this.contextRef != null) {
            this.handler.removeCallbacks(this.snapTask);
            this.handler.removeCallbacks(this.hideTask);
            // The position is saved even when the view is not showing.
            this.saveFloatPosition();
            if (this.isShowing) {
                this.isShowing = false;
                this.windowManager.removeView(this.floatView);
            }

        }
    }

    private void notifyHide() {
        if (this.listeners != null && !this.listeners.isEmpty()) {
            for (DragListener listener : this.listeners.values()) {
                listener.onHide();
            }
        }
    }

    private void notifyShow() {
        if (this.listeners != null && !this.listeners.isEmpty()) {
            for (DragListener listener : this.listeners.values()) {
                listener.onShow();
            }
        }
    }

    private boolean checkOverlayPermission() {
        // Below API 23 the permission is treated as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this.contextRef.get())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            Uri uri = Uri.parse("package:" + this.contextRef.get().getPackageName());
            intent.setData(uri);
            this.contextRef.get().startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    private void ensureFloatView() {
        if (this.floatView == null) {
            this.floatView = View.inflate(this.contextRef.get(), R.layout.collect_view_float_window, null);
        }

        // The drag listener is attached on every show, including to a view supplied through
        // setFloatView.
        this.floatView.setOnTouchListener(this.touchListener);
    }

    private void saveFloatPosition() {
        Preferences.getInstance().putInt("float_drag_x", this.layoutParams.x);
        Preferences.getInstance().putInt("float_drag_y", this.layoutParams.y);
    }

    private void computeBounds() {
        this.minX = 0;
        this.minY = 0;
        // Example: screen 1080 wide and view 200 wide give maxX 880; a view wider than the screen
        // gives maxX below minX, and clamp then leaves x unchanged.
        this.maxX = this.screenWidth - this.floatView.getWidth();
        this.maxY = this.screenHeight - this.floatView.getHeight();
    }

    private void moveTo(int x, int y) {
        this.layoutParams.x = this.clamp(x, this.minX, this.maxX);
        this.layoutParams.y = this.clamp(y, this.minY, this.maxY);
        this.windowManager.updateViewLayout(this.floatView, this.layoutParams);
    }

    private void setWindowType(Context context, WindowManager.LayoutParams params) {
        // API 25 and up use the overlay types; below that, devices flagged by DeviceUtils get an
        // overlay or phone type, and others get TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.setOverlayType(params);
        } else if (DeviceUtils.requiresAlertWindowType()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.setOverlayType(params);
            } else {
                // From API 26, only TYPE_APPLICATION_OVERLAY is accepted for overlays.
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        } else {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }

    }

    private void setOverlayType(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

    }

    private boolean isTouchTimeout() {
        // A touch counts as a tap only if it ends within 100 ms of the down event.
        return System.currentTimeMillis() - this.downTime > 100L;
    }

    private void snapToEdge() {
        this.computeBounds();
        int x = this.layoutParams.x;
        ObjectAnimator animator;
        // Example: maxX 880 gives a midpoint of 440, so x 500 animates to 880 and x 300 animates
        // to 0.
        if (x >= this.maxX / 2) {
            // The property name "moveX" makes ObjectAnimator call setMoveX by reflection on each
            // frame, so that method must keep its public name.
            animator = ObjectAnimator.ofInt(this, "moveX", new int[]{x, this.maxX});
        } else {
            animator = ObjectAnimator.ofInt(this, "moveX", new int[]{x, this.minX});
        }

        animator.setDuration(500L);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }

    @SuppressLint({"ObjectAnimatorBinding"})
    public void setMoveX(int x) {
        // Stops animation frames that arrive after dismiss from updating a removed view.
        if (!this.isShowing) {
            return;
        }

        // Only x animates; y stays where the drag left it.
        this.moveTo(x, this.layoutParams.y);
    }

    private int clamp(int value, int min, int max) {
        // With inverted bounds the value passes through unclamped.
        if (min > max) {
            return value;
        } else {
            // Example: clamp(-20, 0, 880) returns 0 and clamp(900, 0, 880) returns 880.
            if (value < min) {
                value = min;
            } else if (value > max) {
                value = max;
            }

            return value;
        }
    }

    class DragTouchListener implements View.OnTouchListener {
        private DragTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // ACTION_MASK strips the pointer index so multi-touch actions match these cases.
            switch(event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    DragFloatManager.this.computeBounds();
                    // Keeps the parent from taking over the gesture once a drag starts.
                    DragFloatManager.this.floatView.getParent().requestDisallowInterceptTouchEvent(true);
                    DragFloatManager.this.lastRawX = (int)event.getRawX();
                    DragFloatManager.this.lastRawY = (int)event.getRawY();
                    DragFloatManager.this.handler.removeCallbacks(DragFloatManager.this.hideTask);
                    DragFloatManager.this.downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    // A release within 100 ms counts as a tap when listeners exist: they get
                    // onShow and a snap is queued.
                    if (!DragFloatManager.this.isTouchTimeout() && DragFloatManager.this.listeners != null && !DragFloatManager.this.listeners.isEmpty()) {
                        DragFloatManager.this.notifyShow();
                        DragFloatManager.this.handler.postDelayed(DragFloatManager.this.snapTask, 100L);
                    }

                    // Every release snaps at once and restarts the 4 s hide timer, tap or drag.
                    DragFloatManager.this.snapToEdge();
                    DragFloatManager.this.handler.postDelayed(DragFloatManager.this.hideTask, 4000L);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int rawX = (int)event.getRawX();
                    int rawY = (int)event.getRawY();
                    // Example: lastRawX 500 and rawX 520 give dx 20, so the window moves 20 px
                    // right before clamping.
                    int dx = rawX - DragFloatManager.this.lastRawX;
                    int dy = rawY - DragFloatManager.this.lastRawY;
                    DragFloatManager.this.lastRawX = rawX;
                    DragFloatManager.this.lastRawY = rawY;
                    DragFloatManager.this.moveTo(DragFloatManager.this.layoutParams.x + dx, DragFloatManager.this.layoutParams.y + dy);
                    break;
                default:
                    break;
            }

            // After 100 ms the event is consumed as a drag; a quicker event goes to the view's own
            // onTouchEvent so its click handling still works.
            return DragFloatManager.this.isTouchTimeout() || DragFloatManager.this.floatView.onTouchEvent(event);
        }
    }

    /**
     * onShow fires on a tap and onHide when hideTask runs.
     */
    public interface DragListener {
        void onShow();

        void onHide();
    }
}
