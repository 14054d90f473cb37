/*
 * A Robolectric test that creates an empty app.apk under external storage's xz_download folder and
 * passes it to AppHelper.installApk. It then inspects the Intent the activity was asked to start:
 * the package-archive MIME type, a content-scheme URI and the read-grant flag.
 */
package com.zenreren.xzlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorrilor.zgtt.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    /** On Android 7 and later the installer may read only a content URI that it is granted. */
    @Test
    public void theInstallerGetsTheApkAsAContentUriItMayRead() throws Exception {
        Backend.useThisTestsApplication();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // the folder the downloader saves apks to
        File apk = new File(android.os.Environment.getExternalStorageDirectory() + "/xz_download/", "app.apk");
        // mkdirs and createNewFile must both return true, so the folder and file must not exist
        // yet in the test's fresh storage.
        assertTrue(apk.getParentFile().mkdirs() && apk.createNewFile());
        AppHelper.installApk(a, apk);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
