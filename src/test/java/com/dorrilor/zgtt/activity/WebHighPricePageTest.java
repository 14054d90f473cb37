/*
 * Robolectric tests of the high-price reading reward. They check that the article page shows a
 * hint of 30 seconds and the item's coins, and that a claim pays only once that reading time has
 * passed. The first test follows the real path: a list page, then its bridge link, then the
 * welfare cards, then an article, read over two visits. The second opens an article directly, and
 * its first claim is refused. Elapsed time is faked by moving the open times in the backend's
 * g_gaojia_open table into the past.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Json;
import stubserver.State;

/** The high-price page: it shows the reading hint of its article and pays its coins once read as long as the hint says. */
@RunWith(RobolectricTestRunner.class)
public class WebHighPricePageTest {

    private Backend backend;
    private Application app;
    /**
     * The article page open at the moment; openFirstCard replaces it, and tearDown destroys
     * whichever is current.
     */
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

    /** An item of the high-price list (its welfare cards) opens its article with the card's coins and the reading hint; read part, leave, come back: the claim pays. */
    @Test
    public void anArticleOfTheHighPriceListReadOverTwoVisitsPaysTheHintsCoins() throws Exception {
        // The backend user whose openid setUp stored as the username; its coins field is read to
        // see what gets paid.
        State.User user = backend.server.state.users.get(SpUtils.getString(app, "username", ""));
        Activity tasks = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.getInstance().openDoWebView(tasks, AppUrl.getHOST() + "weixin20/station/gaojiaWeal.action");
        ActivityController<DoWebViewActivity> listPage = Robolectric.buildActivity(DoWebViewActivity.class,
                shadowOf(tasks).getNextStartedActivity()).create();
        ShadowWebView web = shadowOf((WebView) listPage.get().findViewById(R.id.web_do_detail));
        String url = web.getLastLoadedUrl();
        listPage.start().resume();
        // the page as the web view gets it; its first item's link calls the bridge
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        String html = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Captures the name of the bridge method in the first href="javascript:mobile.X()" link in
        // the page.
        Matcher item = Pattern.compile("href=\"javascript:mobile\\.(\\w+)\\(\\)\">").matcher(html);
        assertTrue(html, item.find());
        // Calls that method with no arguments on the page's "mobile" bridge object, as the web
        // view would when the link is tapped.
        AndroidJsUtils.class.getMethod(item.group(1)).invoke(web.getJavascriptInterface("mobile"));

        FuliActivity fuli = Robolectric.buildActivity(FuliActivity.class, shadowOf(listPage.get()).getNextStartedActivity()).setup().get();
        RecyclerView cards = fuli.findViewById(R.id.rv_fuli);
        assertTrue(Backend.idleUntil(() -> cards.getAdapter().getItemCount() > 0, 10000));
        // The RecyclerView is measured and laid out at 1080x1920 so that it binds view holders;
        // without this, findViewHolderForAdapterPosition(0) has nothing to return.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        AdvertWebViewActivity1 page = openFirstCard(fuli, cards);
        android.os.Bundle detail = page.getIntent().getBundleExtra("web_detail");
        assertEquals(AdvertWebViewActivity1.class.getName(), page.getIntent().getComponent().getClassName());
        assertTrue(detail.getString("loadUrl").contains("artPage.action?artid="));
        // The coins the backend keeps for the article in the card's articalVideoId.
        String profit = Json.str(backend.server.state.item(detail.getString("articalVideoId")), "profit");
        // the coins the card hands on are its article's own
        assertEquals("+" + profit + "金币", detail.getString("profit"));
        assertEquals("阅读满 30 秒可得 " + profit + " 金币", ((TextView) page.findViewById(R.id.tip_text)).getText().toString());

        // 12 s read, then back to the list; the card opens the article again, and 18 s more make the hint's 30
        backend.server.state.table("g_gaojia_open").replaceAll((k, v) -> (Long) v - 12_000);
        // The tap on the first toolbar menu finishes the article page, which stands for going back
        // to the list.
        page.findViewById(R.id.ll_tool_bar_menu1_layout).performClick();
        assertTrue(page.isFinishing());
        // The first article page is destroyed here, because openFirstCard overwrites controller
        // and tearDown would not reach this page.
        controller.pause().stop().destroy();
        page = openFirstCard(fuli, cards);
        backend.server.state.table("g_gaojia_open").replaceAll((k, v) -> (Long) v - 18_000);
        long before = user.coins;
        // The claim is sent directly instead of waiting for the page's reading timer to send it.
        page.requestVideoJifei();
        // Passes once the user's coins have risen by exactly the article's profit, for example 100
        // to 100 + 25.
        assertTrue(Backend.idleUntil(() -> user.coins == before + Integer.parseInt(profit), 5000));
        // tearDown only handles controller, so the list page is destroyed here.
        listPage.pause().stop().destroy();
    }

    /** A tap on the welfare list's first card: its article page, once it shows the reading hint. */
    private AdvertWebViewActivity1 openFirstCard(FuliActivity fuli, RecyclerView cards) {
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        controller = Robolectric.buildActivity(AdvertWebViewActivity1.class, shadowOf(fuli).getNextStartedActivity()).setup();
        View tip = controller.get().findViewById(R.id.tip_layout);
        assertTrue(Backend.idleUntil(() -> tip.getVisibility() == View.VISIBLE, 5000));
        return controller.get();
    }

    @Test
    public void highPriceReadingPaysTheHintsCoinsOnlyAfterItsSeconds() {
        State.User user = backend.server.state.users.get(SpUtils.getString(app, "username", ""));
        // Item 1001 is given a profit of 25, so both the hint and the payout can be checked
        // against that number.
        backend.server.state.item("1001").addProperty("profit", "25");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.getInstance().openAdvertWebView(list,
                AppUrl.getHOST() + "weixin20/station/cnzzinArticle.action?id=1001", "1001", "25", 1);
        controller = Robolectric.buildActivity(AdvertWebViewActivity1.class, shadowOf(list).getNextStartedActivity()).setup();
        AdvertWebViewActivity1 page = controller.get();
        TextView hint = page.findViewById(R.id.tip_text);
        assertTrue(Backend.idleUntil(() -> hint.getText().toString().equals("阅读满 30 秒可得 25 金币"), 5000));
        long before = user.coins;

        // the reading timer's claim before the hint's seconds: refused, and the page says so
        page.requestVideoJifei();
        // findViewsWithText appends any view whose text contains "秒才能领取" to the list. The list is
        // filled again on each poll until the refusal is shown.
        ArrayList<View> refused = new ArrayList<>();
        assertTrue(Backend.idleUntil(() -> {
            page.getWindow().getDecorView().findViewsWithText(refused, "秒才能领取", View.FIND_VIEWS_WITH_TEXT);
            return !refused.isEmpty();
        }, 5000));
        // The refused claim leaves the coins unchanged.
        assertEquals(before, user.coins);

        // 30 s on, the claim pays the item's coins
        backend.server.state.table("g_gaojia_open").replaceAll((k, v) -> (Long) v - 30_000);
        page.requestVideoJifei();
        assertTrue(Backend.idleUntil(() -> user.coins == before + 25, 5000));
    }
}
