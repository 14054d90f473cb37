package com.bytedance.bdtracker;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorrilor.zgtt.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Baidu search screen's hot words: ahz loads the hot-word page (SP_SEARCH_URL, here the
 * stand-in's) through SearchModelImpl and hands its HTML to the screen, which reads the hw-text
 * entries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserHotWordPageTest {

    @Test
    public void hotWordPageReachesTheScreenWithTheWords() throws Exception {
        try (Backend backend = Backend.start()) {
            final String[] page = {null};
            aif view = new aif() {
                @Override
                public void cf(String html) {
                    page[0] = html;
                }

                @Override
                public void showToast(String msg) {
                }
            };
            new ahz(view, "").j(backend.domain() + "/rp/hotword", "3", "1022509a");
            assertTrue("no page in time", Backend.idleUntil(() -> page[0] != null, 10000));
            int words = page[0].split("class=\"hw-text\"", -1).length - 1;
            assertTrue("expected 3 hot words, page: " + page[0], words == 3);
        }
    }
}
