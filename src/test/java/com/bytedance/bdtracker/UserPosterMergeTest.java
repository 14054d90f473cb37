package com.bytedance.bdtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dorrilor.zgtt.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The article poster of the share flow (SignMergeImgHelper, as ShareHelper3.shareOperation starts
 * it): the article picture and the logo loaded through Glide, the QR code made from the share link,
 * all drawn on the poster background with the title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserPosterMergeTest {

    private static class Result {
        boolean done;
        boolean success;
        Bitmap bitmap;
        String msg;
    }

    private static String png(String name, int colour) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void posterCarriesTheArticlePictureAndAQrCodeOfTheLink() throws Exception {
        Backend.useThisTestsApplication();
        String art = png("art.png", Color.BLUE);
        String logo = png("logo.png", Color.GREEN);
        final Result r = new Result();
        SignMergeImgHelper.getInstance(RuntimeEnvironment.getApplication()).init(art,
                "http://127.0.0.1/jkd/share/art.action?artid=1001&from=op1000", logo, "标题", "描述",
                (success, bitmap, msg) -> {
                    r.done = true;
                    r.success = success;
                    r.bitmap = bitmap;
                    r.msg = msg;
                });
        assertTrue("no poster in time", Backend.idleUntil(() -> r.done, 10000));
        assertTrue(r.msg, r.success);
        assertNotNull(r.bitmap);
        assertEquals(650, r.bitmap.getWidth());
        assertEquals(693, r.bitmap.getHeight());
        // the article picture fills its box (70, 70, 512 x 230)
        assertEquals(Color.BLUE, r.bitmap.getPixel(300, 180));
        // the QR code box (30, 543, 120 x 120) holds black modules on white
        boolean black = false;
        boolean white = false;
        for (int x = 30; x < 150; x += 2) {
            for (int y = 543; y < 663; y += 2) {
                int p = r.bitmap.getPixel(x, y);
                if (p == Color.BLACK) black = true;
                if (p == Color.WHITE) white = true;
            }
        }
        assertTrue("no QR code drawn", black && white);
    }

    /** A share config without a logo still gets its answer, which closes the share's waiting dialog. */
    @Test
    public void aPosterWithoutLogoIsAnswered() throws Exception {
        Backend.useThisTestsApplication();
        String art = png("art.png", Color.BLUE);
        final Result r = new Result();
        SignMergeImgHelper.getInstance(RuntimeEnvironment.getApplication()).init(art,
                "share/art.action?artid=1001&from=op1000", "", "标题", "描述",
                (success, bitmap, msg) -> {
                    r.done = true;
                    r.success = success;
                });
        assertTrue("no answer in time", Backend.idleUntil(() -> r.done, 10000));
        assertFalse(r.success);
    }
}
