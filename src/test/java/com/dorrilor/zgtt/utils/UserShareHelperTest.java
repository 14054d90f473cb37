package com.dorrilor.zgtt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import com.dorrilor.zgtt.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/** Sharing an article: the share config of share/share.action for that article reaches the copy-link target. */
@RunWith(RobolectricTestRunner.class)
public class UserShareHelperTest {

    @Test
    public void copyLinkPutsTheSharedArticlesLinkOnTheClipboard() throws Exception {
        try (Backend backend = Backend.start()) {
            Application app = RuntimeEnvironment.getApplication();
            State.User u = backend.server.state.newUser();
            SpUtils.putString(app, "username", u.openid);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // as the detail screens call it: the channel id first, then the article id
            ShareHelper.shareUrlCopy("2", "1007", "article", "copylink", activity, "");
            ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            assertTrue("nothing copied", Backend.idleUntil(cm::hasPrimaryClip, 10000));
            String text = cm.getPrimaryClip().getItemAt(0).getText().toString();
            assertEquals(backend.domain() + "/jkd/share/art.action?artid=1007&from=" + u.openid, text);
        }
    }
}
