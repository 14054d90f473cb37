package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.GaoJiaDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 1 of the web pages, the high-price page: it shows the reading hint of its article and, back from a share, the share popup. */
@RunWith(RobolectricTestRunner.class)
public class WebHighPricePageTest {

    private Backend backend;
    private Application app;
    private ActivityController<AdvertWebViewActivity1> controller;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
        SpUtils.putString(app, "username", backend.server.state.newUser().openid);
        SpUtils.putString(app, "sp_domin_host", AppUrl.getHOST());
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.close();
    }

    @Test
    public void highPricePageShowsTheReadingHintAndTheSharePopupOnReturn() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.getInstance().openAdvertWebView(list,
                AppUrl.getHOST() + "weixin20/station/cnzzinArticle.action?id=1001", "1001", "10", 1);
        controller = Robolectric.buildActivity(AdvertWebViewActivity1.class, shadowOf(list).getNextStartedActivity()).setup();
        AdvertWebViewActivity1 page = controller.get();

        View tip = page.findViewById(R.id.tip_layout);
        assertTrue(Backend.idleUntil(() -> tip.getVisibility() == View.VISIBLE, 5000));
        assertEquals("阅读满 30 秒可得 10 金币", ((TextView) page.findViewById(R.id.tip_text)).getText().toString());

        controller.pause().stop();
        controller.restart().resume();
        assertTrue(Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GaoJiaDialog, 5000));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
    }
}
