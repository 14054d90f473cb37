package com.dorrilor.zgtt.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.dorrilor.zgtt.utils.FileUtils;
import com.dorrilor.zgtt.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.xutils.x;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test support: runs the backend stand-in on a free port of 127.0.0.1 and points the app at it
 * (the setting SP_APP_INPUT_DOMAIN that AppUrl.getDomain() reads through SpUtils). Use it as
 * {@code try (Backend backend = Backend.start()) {...}} or start it in @Before and close it in @After.
 */
public final class Backend implements AutoCloseable {

    public final StubServer server;

    private Backend(StubServer server) {
        this.server = server;
    }

    /** Starts the stand-in, makes sure xUtils is set up, and points the app's domain setting at it. */
    public static Backend start() throws IOException {
        StubServer server = StubServer.start(0);
        Application app = useThisTestsApplication();
        SpUtils.putString(app, "SP_APP_INPUT_DOMAIN", server.domain());
        return new Backend(server);
    }

    /**
     * Robolectric makes a new application (and new storage folders) for every test, while xUtils
     * (x.app(), which the app's helpers and JkdDBManager use), JkdDBManager and FileUtils.baseDir keep
     * the first ones they were given in static fields (FileProvider its roots): this points them at the running test's.
     * Returns that application.
     */
    public static Application useThisTestsApplication() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            Class<?> manager = Class.forName("com.dorrilor.zgtt.db.jkd.JkdDBManager");
            // under JkdDBManager's lock: the application's start-up thread gets its instance either before
            // (on the last test's database) or after (this one's), never a second one on this test's database
            synchronized (manager) {
                x.Ext.init(app);
                Field xApp = x.Ext.class.getDeclaredField("app");
                xApp.setAccessible(true);
                if (xApp.get(null) != app) {
                    xApp.set(null, app);
                    Field db = manager.getDeclaredField("instance");
                    db.setAccessible(true);
                    db.set(null, null);
                }
            }
            FileUtils.baseDir = Environment.getExternalStorageDirectory() + "/jkd/";
            // so does the FileProvider's cache of its roots (the storage folders)
            Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            synchronized (roots.get(null)) {
                ((java.util.Map<?, ?>) roots.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return app;
    }

    /** The stand-in's address, e.g. http://127.0.0.1:40123 */
    public String domain() {
        return server.domain();
    }

    /**
     * Runs the main looper until the condition holds or the time is up; xUtils answers on its own
     * threads and posts the callbacks to the main looper. Returns whether the condition came to hold.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // with frames held (ShadowChoreographer paused: an endless animation on screen), each round lets one frame pass
            if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            else shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    private boolean closed;

    @Override
    public void close() {
        if (!closed) server.stop();
        closed = true;
    }
}
