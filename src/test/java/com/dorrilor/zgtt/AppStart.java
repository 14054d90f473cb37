package com.dorrilor.zgtt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrilor.zgtt.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (the host's part only): runs the backend stand-in, points the app at it, starts the
 * app from its launcher activity as a phone would (MyApplication comes from the manifest, the
 * permissions are granted as a user would), follows each activity the app starts, taps "agree" on
 * the first-run privacy dialog, and for each screen prints the activity and its visible texts and
 * writes a PNG screenshot under target/. It stops once the main screen shows.
 *
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * (its name matches no test pattern, so it runs only when named).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private static final String MAIN = "com.dorrilor.zgtt.activity.MainActivity";
    private int shot = 0;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName());
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        try (Backend backend = Backend.start()) {
            System.out.println("[start] backend stand-in: " + backend.domain());
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("no launcher activity in the manifest", intent);
            boolean reachedMain = false;
            for (int step = 0; step < 8 && intent != null; step++) {
                Activity activity = launch(intent);
                if (MAIN.equals(activity.getClass().getName())) {
                    // the tabs come from the cached menu and the fragments load from the stand-in
                    pass(4000);
                    show(activity);
                    reachedMain = true;
                    break;
                }
                intent = waitForNext(activity);
            }
            assertTrue("the start did not reach " + MAIN, reachedMain);
        }
    }

    private Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = controller.get();
        pass(300);
        show(activity);
        return activity;
    }

    /** Runs the app until it starts another activity; a dialog that waits for the user is shown and answered. */
    private Intent waitForNext(Activity activity) {
        Application app = RuntimeEnvironment.getApplication();
        Dialog answered = null;
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; i < 10 && shadowOf(activity).peekNextStartedActivity() == null
                    && shadowOf(app).peekNextStartedActivity() == null; i++) {
                pass(100);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                // the screen as it was when it moved on (a welcome screen shows its splash ad here)
                show(activity);
                System.out.println("[start] " + activity.getClass().getSimpleName() + " starts " + next.getComponent().getClassName());
                return next;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog != answered) {
                showDialog(dialog);
                int agree = app.getResources().getIdentifier("agree_button", "id", app.getPackageName());
                View button = agree == 0 ? null : dialog.findViewById(agree);
                if (button != null) {
                    System.out.println("[start] taps agree");
                    button.performClick();
                }
                answered = dialog;
            }
        }
        System.out.println("[start] " + activity.getClass().getSimpleName() + " started no other activity");
        return null;
    }

    /** Lets the app run for a while: its clock moves on (delayed tasks run) and the stand-in answers. */
    private static void pass(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("[screen] " + activity.getClass().getName());
        print(root);
        screenshot(root, activity.getClass().getSimpleName());
    }

    private void showDialog(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        System.out.println("[dialog] " + dialog.getClass().getName());
        print(root);
        screenshot(root, dialog.getClass().getSimpleName());
    }

    private void print(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("    " + text);
        }
    }

    private void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private void screenshot(View root, String name) {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File dir = new File(System.getProperty("start.out", "target"));
        dir.mkdirs();
        File file = new File(dir, String.format("start-%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("    screenshot: " + file.getPath());
        } catch (Exception e) {
            System.out.println("    screenshot failed: " + e);
        }
    }
}
