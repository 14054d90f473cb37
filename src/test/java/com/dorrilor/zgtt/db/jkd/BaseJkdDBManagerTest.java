package com.dorrilor.zgtt.db.jkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorrilor.zgtt.db.entity.Tab_Read_History;
import com.dorrilor.zgtt.db.entity.Tab_Search_History;
import com.dorrilor.zgtt.db.entity.Tab_Search_History_SG;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.net.response.ArtListResponse;
import com.dorrilor.zgtt.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The local tables the reading, collecting, searching and usage-time jobs keep. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseJkdDBManagerTest {

    private JkdDBManager db;

    @Before
    public void setUp() {
        Backend.useThisTestsApplication();
        db = JkdDBManager.getInstance();
    }

    /** The start screen's flow: find today's row, count into it, upload yesterday's, start a new day. */
    @Test
    public void usageTimeRowIsMadeOnFirstLookupAndCountsUntilANewDay() {
        Tab_UserTime first = db.dbFindUserTime("20261216");
        assertEquals("20261216", first.getTodayDate());
        db.updateArticalTime(first.getTodayArticalTime() + 40);
        db.updateVideoTime(25);
        db.updateAllTimes(120000);
        // the row of the day being counted comes back whatever day is asked for, so a stale day can be seen
        Tab_UserTime next = db.dbFindUserTime("20261217");
        assertEquals("20261216", next.getTodayDate());
        assertEquals(40, next.getTodayArticalTime());
        assertEquals(25, next.getTodayVideoTime());
        assertEquals(120000, next.getTodayAllTime());

        db.deleteTabData("tab_user_time");
        db.createNewDay("20261217");
        Tab_UserTime fresh = db.dbFindUserTime("20261217");
        assertEquals("20261217", fresh.getTodayDate());
        assertEquals(0, fresh.getTodayArticalTime());

        db.updateToadyReadTimes("2026-12-17", 60000);
        db.updateToadyReadTimes("2026-12-17", 120000);
        assertEquals(120000, db.getToadyReadTime("2026-12-17"));
        assertEquals(0, db.getToadyReadTime("2026-12-16"));
    }

    @Test
    public void collectionsAreKeptPerUser() {
        assertEquals(0, db.isCollectArticle("u1", "1001"));
        db.addCollcetArticle("u1", "1001");
        assertEquals("已收藏", db.addCollcetArticle("u1", "1001"));
        assertEquals(1, db.isCollectArticle("u1", "1001"));
        assertEquals(0, db.isCollectArticle("u2", "1001"));
        db.delectCollectArticle("u1", "1001");
        assertEquals(0, db.isCollectArticle("u1", "1001"));
    }

    @Test
    public void searchHistoryIsNewestFirstWithoutRepeatsAndForgetsTheOldest() {
        assertFalse(db.isTabExist(Tab_Search_History.class));
        db.saveHistorySearchData("a");
        db.saveHistorySearchData("b");
        db.saveHistorySearchData("a");
        db.saveHistorySearchData("  ");
        assertEquals(Arrays.asList("a", "b"), db.getHistorySearchData());
        assertTrue(db.isTabExist(Tab_Search_History.class));
        assertFalse(db.isTabExist(Tab_Search_History_SG.class));
        for (int i = 0; i < 25; i++) db.saveHistorySearchData("w" + i);
        List<String> words = db.getHistorySearchData();
        assertEquals(20, words.size());
        assertEquals("w24", words.get(0));
        db.deleteHistorySearchData("w24");
        assertEquals("w23", db.getHistorySearchData().get(0));
        db.deleteHistorySearchData(null);
        assertTrue(db.getHistorySearchData().isEmpty());

        db.saveHistorySearchDataSG("天气", "");
        db.saveHistorySearchDataSG("新闻", "http://search.example/?q=news");
        assertEquals("新闻", db.getHistorySearchDataSG().get(0).getKwd());
        assertEquals("", db.getHistorySearchDataSG().get(1).getUrl());
    }

    @Test
    public void readHistoryKeepsOneEntryAnArticleNewestFirst() {
        db.saveReadHistoryList(item("1001", "1"));
        db.saveReadHistoryList(item("2001", "2"));
        db.saveReadHistoryList(item("1001", "1"));
        List<Tab_Read_History> list = db.getReadHistoryListData();
        assertEquals(2, list.size());
        assertEquals("1001", list.get(0).getArt_id());
        assertEquals("1", list.get(0).getArt_type());
        assertEquals("2", list.get(1).getArt_type());
        db.deleteReadHistoryData();
        assertTrue(db.getReadHistoryListData().isEmpty());
        assertNull(db.getHotWorldData());
    }

    private static ArtListResponse.DatasBean item(String id, String articleVideo) {
        ArtListResponse.DatasBean b = new ArtListResponse.DatasBean();
        b.setArt_id(id);
        b.setArt_title("title " + id);
        b.setArticle_video(articleVideo);
        b.setRequest_id("r" + id);
        b.setScenetype("list");
        return b;
    }
}
