package com.dorrilor.zgtt.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bytedance.bdtracker.AdvertPresenter;
import com.bytedance.bdtracker.ArticleNewPresenterImpl;
import com.bytedance.bdtracker.ArticleNewView;
import com.bytedance.bdtracker.RelateSinglePicHolder;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.response.NewArtListResponse;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The rows of a feed page as the list shows them (ArticleListAdapter over the page the presenter
 * loads): articles with their titles, ad slots as placeholders, a tap handed to the host, a
 * dislike tap, and the grey title of a row once read.
 */
@RunWith(RobolectricTestRunner.class)
public class BFeedRowsTest {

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
    public void rowsBindTapsReachTheHostAndAReadRowTurnsGrey() {
        final NewArtListResponse[] page = new NewArtListResponse[1];
        AdvertPresenter presenter = new ArticleNewPresenterImpl(new ArticleNewView() {
            @Override
            public void showArtList(boolean refresh, Boolean loadMore, NewArtListResponse entity) {
                page[0] = entity;
            }

            @Override
            public void showError(boolean loadMore) {
            }

            @Override
            public void hideLoading() {
            }
        });
        presenter.loadNewArtList(true, true, "up", "1", "0", 0);
        assertTrue(Backend.idleUntil(() -> page[0] != null, 10000));

        ArrayList<Object> rows = new ArrayList<>();
        for (NewArticleEntity e : page[0].getArtlist()) {
            rows.add("advert".equals(e.getItem_type()) ? new ZhanWei(e.getAd_type(), e.getAd_appid()) : e);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final ArticleListAdapter adapter = new ArticleListAdapter(rows, new ArrayList<NewArticleEntity>(), host, true, "0");
        final Object[] tapped = new Object[2];
        adapter.setListener(new ArticleListAdapter.FeedActionListener() {
            @Override
            public void onArticleClick(View itemView, int position, NewArticleEntity item) {
                tapped[0] = item;
            }

            @Override
            public void onUnlikeClick(View view, int position) {
                tapped[1] = position;
            }
        });
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        int at = 0;
        while (!(rows.get(at) instanceof NewArticleEntity) || !"1".equals(((NewArticleEntity) rows.get(at)).getImage_model())) at++;
        NewArticleEntity first = (NewArticleEntity) rows.get(at);
        RelateSinglePicHolder row = (RelateSinglePicHolder) list.findViewHolderForAdapterPosition(at);
        assertEquals(first.getArt_title(), row.titleView.getText().toString());
        assertEquals(88, adapter.getItemViewType(rows.indexOf(rows.stream().filter(o -> o instanceof ZhanWei).findFirst().get())));

        row.itemView.performClick();
        assertSame(first, tapped[0]);
        row.unlikeButton.performClick();
        assertEquals(at, tapped[1]);

        first.setReadArtical(true);
        adapter.notifyItemChanged(at);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        TextView title = list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.b_art_title);
        assertEquals(Color.parseColor("#9F9F9F"), title.getCurrentTextColor());
    }
}
