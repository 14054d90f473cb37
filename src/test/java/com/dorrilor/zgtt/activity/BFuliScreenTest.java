package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The welfare list (福利专题): the direct-ad cards load, and a tap opens the card's page with the coins of its article. */
@RunWith(RobolectricTestRunner.class)
public class BFuliScreenTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        SpUtils.putString(Backend.useThisTestsApplication(), "username", backend.server.state.newUser().openid);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    @Test
    public void cardsLoadAndATapOpensTheCardsPage() {
        FuliActivity activity = Robolectric.buildActivity(FuliActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_fuli);
        assertTrue("no cards", Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0, 10000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(AdvertWebViewActivity1.class.getName(), opened.getComponent().getClassName());
        android.os.Bundle detail = opened.getBundleExtra("web_detail");
        assertTrue(detail.getString("loadUrl").contains("artPage.action?artid="));
        // the coins the card hands on are its article's own
        assertEquals("+" + backend.server.state.item(detail.getString("articalVideoId")).get("profit").getAsString() + "金币",
                detail.getString("profit"));
    }
}
