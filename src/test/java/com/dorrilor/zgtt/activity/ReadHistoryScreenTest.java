/*
 * Checks the read-history screen against items recorded through JkdDBManager as the feed records
 * them. read stores a row, the screen is built and its list is laid out so rows bind, then a row
 * is tapped and the history is cleared through the confirm dialog. findText locates views by their
 * exact text, used both for a row and for the dialog's confirm button. The final checks cover the
 * adapter, the empty-state layout and the database itself.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.net.response.ArtListResponse;
import com.dorrilor.zgtt.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The read history ("足迹") as the feed records it: the rows, a tap that reopens an item, and
 * "清空" that empties it after the confirm and shows the way back to Home.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadHistoryScreenTest {

    /**
     * Saves one item as read; art_pic is an empty JSON array, so the row has no pictures to parse.
     */
    private static void read(String id, String title, String articleVideo) {
        ArtListResponse.DatasBean bean = new ArtListResponse.DatasBean();
        bean.setArt_id(id);
        bean.setArt_title(title);
        bean.setArticle_video(articleVideo);
        bean.setArt_pic("[]");
        JkdDBManager.getInstance().saveReadHistoryList(bean);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly; null
     * if none.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void listsWhatWasReadReopensItAndClearsAfterTheConfirm() {
        // Called first so the database and the screen use this test's application.
        Backend.useThisTestsApplication();
        read("1001", "first read", "4");
        read("2001", "then a video", "1");
        ReadHistoryActivity activity = Robolectric.buildActivity(ReadHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_read_history_listview);
        // A RecyclerView binds no rows until measured and laid out; 1080x1920 is enough room for
        // both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_data_layout).getVisibility());
        assertNotNull(findText(list, "then a video"));

        // The newest read is listed first, so "1001", read before "2001", sits at position 1.
        View tapped = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("first read", ((TextView) tapped.findViewById(R.id.b_history_title)).getText().toString());
        tapped.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(NativeArticalDetailActivity.class.getName(), opened.getComponent().getClassName());
        // the tapped row's article
        assertEquals("1001", opened.getBundleExtra("artical_detail_bundle").getString("articalID"));

        // The toolbar's second menu item only opens the confirm dialog; nothing is removed until
        // its confirm button is tapped.
        activity.findViewById(R.id.text_tool_bar_menu2).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        findText(confirm.getWindow().getDecorView(), "确定").performClick();
        // Work queued on the main looper by the confirm runs here, before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_data_layout).getVisibility());
        // Checks the stored history too, not only the adapter.
        assertTrue(JkdDBManager.getInstance().getReadHistoryListData().isEmpty());
    }
}
