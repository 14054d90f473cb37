/*
 * Keeps one SQLiteOpenHelper over jkd.db behind a lazily built singleton. All database access goes
 * through db(), and cursors are closed by try-with-resources. onCreate makes all ten tables at
 * version 1, and onUpgrade is empty. Newest-first ordering rests on counters from next() rather
 * than clock time. The three search histories share saveWord, words and deleteWord, which keep
 * each list to HISTORY_MAX words, and str() maps null text to an empty string when rows are turned
 * into entities by hand.
 */
package com.dorrilor.zgtt.db.jkd;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrilor.zgtt.db.entity.Tab_AdTitleKey;
import com.dorrilor.zgtt.db.entity.Tab_Read_History;
import com.dorrilor.zgtt.db.entity.Tab_Search_History;
import com.dorrilor.zgtt.db.entity.Tab_Search_History_Baidu;
import com.dorrilor.zgtt.db.entity.Tab_Search_History_SG;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.entity.Sogou_hotword;
import com.dorrilor.zgtt.net.response.ArtListResponse;
import com.dorrilor.zgtt.net.response.SearchHotWorldResponse;

import org.xutils.x;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's local database (SQLite): read history, collections, the three search histories, the
 * usage times (tab_user_time, one row for the day being counted, and the read time of each day) and
 * the daily ad-click counters.
 */
public class JkdDBManager {
    private static final String DB_NAME = "jkd.db";
    /**
     * onUpgrade does nothing, so the tables exist only as onCreate built them for a fresh file.
     */
    private static final int DB_VERSION = 1;
    /**
     * Each search history keeps its 20 newest words; the read history has no such cap.
     */
    private static final int HISTORY_MAX = 20;
    private static JkdDBManager instance;

    private final SQLiteOpenHelper helper;

    /**
     * synchronized so two threads cannot build two instances; the context comes from x.app() on
     * the first call.
     */
    public static synchronized JkdDBManager getInstance() {
        if (instance == null) {
            instance = new JkdDBManager(x.app());
        }
        return instance;
    }

    private JkdDBManager(Context context) {
        helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // art_id is the key, so one article has one row; read_time is not in the entity
                // and only orders the list.
                db.execSQL("CREATE TABLE tab_read_history (art_id TEXT PRIMARY KEY, art_title TEXT, art_pic TEXT,"
                        + " art_picmode TEXT, art_url TEXT, art_typename TEXT, art_typeid TEXT, art_type TEXT,"
                        + " request_id TEXT, scene_type TEXT, list_share_msg TEXT, self_typeid TEXT, backvalue TEXT,"
                        + " video_source TEXT, read_date TEXT, read_time INTEGER)");
                // The composite key makes a second collect of the same article by the same user a
                // conflict, which addCollcetArticle detects.
                db.execSQL("CREATE TABLE tab_collect (openid TEXT, art_id TEXT, PRIMARY KEY (openid, art_id))");
                db.execSQL("CREATE TABLE tab_search_history (word TEXT PRIMARY KEY, time INTEGER)");
                db.execSQL("CREATE TABLE tab_search_history_baidu (word TEXT PRIMARY KEY, time INTEGER)");
                db.execSQL("CREATE TABLE tab_search_history_sg (word TEXT PRIMARY KEY, url TEXT, time INTEGER)");
                // Keyed by date, but dbFindUserTime reads the first row whatever its date.
                db.execSQL("CREATE TABLE tab_user_time (todayDate TEXT PRIMARY KEY, todayAllTime INTEGER,"
                        + " todayArticalTime INTEGER, todayVideoTime INTEGER)");
                db.execSQL("CREATE TABLE tab_read_time (read_date TEXT PRIMARY KEY, times INTEGER)");
                // One counter per day, ad type and ad kind.
                db.execSQL("CREATE TABLE tab_ad_click (click_date TEXT, ad_type INTEGER, ad_kind INTEGER, click_count INTEGER,"
                        + " PRIMARY KEY (click_date, ad_type, ad_kind))");
                db.execSQL("CREATE TABLE tab_ad_title_key (title_key TEXT)");
                db.execSQL("CREATE TABLE tab_hot_word (hot_word TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private SQLiteDatabase db() {
        // SQLiteOpenHelper caches the open database, so repeated calls reuse one connection; reads
        // use it too.
        return helper.getWritableDatabase();
    }

    /** The next number of an ordering column: later entries sort after earlier ones even within one millisecond. */
    private long next(String table, String column) {
        // An empty table gives 1; with a largest value of 7, the next value is 8.
        try (Cursor c = db().rawQuery("SELECT IFNULL(MAX(" + column + "), 0) + 1 FROM " + table, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    private static String str(Cursor c, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, and a null
        // value becomes "" so setters never receive null.
        String s = c.getString(c.getColumnIndexOrThrow(column));
        return s == null ? "" : s;
    }

    // ------------------------------------------------------------------ read history

    /** Keeps an opened article or video as the newest entry of the read history. */
    public void saveReadHistoryList(ArtListResponse.DatasBean bean) {
        // Nothing is saved without a bean and its art_id, because art_id is the key.
        if (bean == null || bean.getArt_id() == null) return;
        ContentValues v = new ContentValues();
        v.put("art_id", bean.getArt_id());
        v.put("art_title", bean.getArt_title());
        v.put("art_pic", bean.getArt_pic());
        v.put("art_picmode", bean.getArt_picmode());
        v.put("art_url", bean.getArt_url());
        v.put("art_typename", bean.getArt_typename());
        v.put("art_typeid", bean.getArt_typeid());
        v.put("art_type", bean.getArticle_video());
        v.put("request_id", bean.getRequest_id());
        v.put("scene_type", bean.getScenetype());
        v.put("list_share_msg", bean.getList_share_msg());
        v.put("self_typeid", bean.getSelf_typeid());
        v.put("backvalue", bean.getBackvalue());
        v.put("video_source", bean.getVideo_source());
        // The device's current day as yyyy-MM-dd, in the default time zone.
        v.put("read_date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        v.put("read_time", next("tab_read_history", "read_time"));
        // REPLACE deletes any existing row with the same art_id and inserts this one. Reopening an
        // article therefore moves it to the top with a fresh read_time and today's date.
        db().insertWithOnConflict("tab_read_history", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The read history, newest first. */
    public List<Tab_Read_History> getReadHistoryListData() {
        List<Tab_Read_History> list = new ArrayList<>();
        // read_time DESC puts the highest counter, which is the latest save, first.
        try (Cursor c = db().query("tab_read_history", null, null, null, null, null, "read_time DESC")) {
            while (c.moveToNext()) {
                Tab_Read_History h = new Tab_Read_History();
                h.setArt_id(str(c, "art_id"));
                h.setArt_title(str(c, "art_title"));
                h.setArt_pic(str(c, "art_pic"));
                h.setArt_picmode(str(c, "art_picmode"));
                h.setArt_url(str(c, "art_url"));
                h.setArt_typename(str(c, "art_typename"));
                h.setArt_typeid(str(c, "art_typeid"));
                h.setArt_type(str(c, "art_type"));
                h.setRequest_id(str(c, "request_id"));
                h.setScene_type(str(c, "scene_type"));
                h.setList_share_msg(str(c, "list_share_msg"));
                h.setSelf_typeid(str(c, "self_typeid"));
                h.setBackvalue(str(c, "backvalue"));
                h.setVideo_source(str(c, "video_source"));
                h.setRead_date(str(c, "read_date"));
                list.add(h);
            }
        }
        return list;
    }

    public void deleteReadHistoryData() {
        db().delete("tab_read_history", null, null);
    }

    // ------------------------------------------------------------------ collections

    /** Collects an article for the user; answers the message the screen shows. */
    public String addCollcetArticle(String openid, String artId) {
        ContentValues v = new ContentValues();
        v.put("openid", openid);
        v.put("art_id", artId);
        // CONFLICT_IGNORE returns -1 when the (openid, art_id) pair already exists, which selects
        // the first message; a new row selects the second.
        long row = db().insertWithOnConflict("tab_collect", null, v, SQLiteDatabase.CONFLICT_IGNORE);
        return row == -1 ? "已收藏" : "收藏成功";
    }

    public String delectCollectArticle(String openid, String artId) {
        // The same message is returned whether or not a row matched.
        db().delete("tab_collect", "openid = ? AND art_id = ?", new String[]{openid, artId});
        return "取消收藏成功";
    }

    /** 1 when the user has collected the article, else 0. */
    public int isCollectArticle(String openid, String artId) {
        try (Cursor c = db().query("tab_collect", null, "openid = ? AND art_id = ?",
                new String[]{openid, artId}, null, null, null)) {
            return c.moveToFirst() ? 1 : 0;
        }
    }

    // ------------------------------------------------------------------ search histories

    /** Whether the history of that kind holds any entry. */
    public boolean isTabExist(Class<?> table) {
        String name;
        // Only the three search-history classes map to a table; any other class answers false
        // without a query.
        if (table == Tab_Search_History_Baidu.class) {
            name = "tab_search_history_baidu";
        } else if (table == Tab_Search_History_SG.class) {
            name = "tab_search_history_sg";
        } else if (table == Tab_Search_History.class) {
            name = "tab_search_history";
        } else {
            return false;
        }
        // The limit of 1 stops at the first row, so moveToFirst is true only when the table holds
        // at least one word.
        try (Cursor c = db().query(name, new String[]{"word"}, null, null, null, null, null, "1")) {
            return c.moveToFirst();
        }
    }

    private void saveWord(String table, String word, String url) {
        // Null, empty and whitespace-only words are skipped. Other words are stored untrimmed, so
        // " tea" and "tea" become separate entries.
        if (word == null || word.trim().isEmpty()) return;
        ContentValues v = new ContentValues();
        v.put("word", word);
        // A repeated word is replaced with a new, highest time and so moves to the top.
        v.put("time", next(table, "time"));
        // Only tab_search_history_sg has a url column; the other two callers pass null, so no url
        // is written to tables that lack the column.
        if (url != null) v.put("url", url);
        SQLiteDatabase db = db();
        db.insertWithOnConflict(table, null, v, SQLiteDatabase.CONFLICT_REPLACE);
        // Keeps the HISTORY_MAX newest words: if 21 are stored after this insert, the one with the
        // lowest time is deleted.
        db.execSQL("DELETE FROM " + table + " WHERE word NOT IN (SELECT word FROM " + table
                + " ORDER BY time DESC LIMIT ?)", new Object[]{HISTORY_MAX});
    }

    /** Deletes one word, or the whole history when word is null. */
    private void deleteWord(String table, String word) {
        if (word == null) {
            db().delete(table, null, null);
        } else {
            db().delete(table, "word = ?", new String[]{word});
        }
    }

    private List<String> words(String table) {
        List<String> list = new ArrayList<>();
        // time DESC returns the newest word first.
        try (Cursor c = db().query(table, new String[]{"word"}, null, null, null, null, "time DESC")) {
            while (c.moveToNext()) list.add(c.getString(0));
        }
        return list;
    }

    public void saveHistorySearchData(String word) {
        saveWord("tab_search_history", word, null);
    }

    public List<String> getHistorySearchData() {
        return words("tab_search_history");
    }

    public void deleteHistorySearchData(String word) {
        deleteWord("tab_search_history", word);
    }

    public void saveHistorySearchDataBD(String word) {
        saveWord("tab_search_history_baidu", word, null);
    }

    public List<String> getHistorySearchDataBD() {
        return words("tab_search_history_baidu");
    }

    public void deleteHistorySearchDataBD(String word) {
        deleteWord("tab_search_history_baidu", word);
    }

    public void saveHistorySearchDataSG(String word, String url) {
        // A null url is stored as empty text, so every row of this history gets a url value.
        saveWord("tab_search_history_sg", word, url == null ? "" : url);
    }

    public List<Sogou_hotword> getHistorySearchDataSG() {
        List<Sogou_hotword> list = new ArrayList<>();
        // Columns are read by position in the projection's order: 0 is word and 1 is url.
        try (Cursor c = db().query("tab_search_history_sg", new String[]{"word", "url"}, null, null, null, null,
                "time DESC")) {
            while (c.moveToNext()) {
                Sogou_hotword w = new Sogou_hotword();
                w.setKwd(c.getString(0));
                w.setUrl(c.getString(1));
                list.add(w);
            }
        }
        return list;
    }

    public void deleteHistorySearchDataSG(String word) {
        deleteWord("tab_search_history_sg", word);
    }

    /** The cached hot words, or null when none are cached. */
    public List<SearchHotWorldResponse.DatasBean.HotwordBean> getHotWorldData() {
        List<SearchHotWorldResponse.DatasBean.HotwordBean> list = new ArrayList<>();
        // No ordering is requested, so SQLite returns the rows in whatever order it scans them.
        try (Cursor c = db().query("tab_hot_word", new String[]{"hot_word"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                SearchHotWorldResponse.DatasBean.HotwordBean w = new SearchHotWorldResponse.DatasBean.HotwordBean();
                w.setHot_word(c.getString(0));
                list.add(w);
            }
        }
        // Returns null rather than an empty list, so callers have to check for null.
        return list.isEmpty() ? null : list;
    }

    /** The ad title words, or null when none are kept. */
    public Tab_AdTitleKey getADTitleKeyData() {
        // Only the first row is read, even if several are stored.
        try (Cursor c = db().query("tab_ad_title_key", new String[]{"title_key"}, null, null, null, null, null, "1")) {
            if (!c.moveToFirst()) return null;
            Tab_AdTitleKey key = new Tab_AdTitleKey();
            key.setTitle_key(c.getString(0));
            return key;
        }
    }

    // ------------------------------------------------------------------ usage times

    /** The row of the day being counted; a new row for date when there is none yet. */
    public Tab_UserTime dbFindUserTime(String date) {
        SQLiteDatabase db = db();
        // There is no date filter: whatever row comes first is returned, and date is used only
        // when the table is empty.
        try (Cursor c = db.query("tab_user_time", null, null, null, null, null, null, "1")) {
            if (c.moveToFirst()) {
                Tab_UserTime t = new Tab_UserTime();
                t.setTodayDate(str(c, "todayDate"));
                t.setTodayAllTime(c.getLong(c.getColumnIndexOrThrow("todayAllTime")));
                t.setTodayArticalTime(c.getLong(c.getColumnIndexOrThrow("todayArticalTime")));
                t.setTodayVideoTime(c.getLong(c.getColumnIndexOrThrow("todayVideoTime")));
                return t;
            }
        }
        // Inserts a zero row for date; the returned object's three times are 0 from the long
        // defaults.
        createNewDay(date);
        Tab_UserTime t = new Tab_UserTime();
        t.setTodayDate(date);
        return t;
    }

    /** Starts counting a new day. */
    public void createNewDay(String date) {
        ContentValues v = new ContentValues();
        v.put("todayDate", date);
        v.put("todayAllTime", 0L);
        v.put("todayArticalTime", 0L);
        v.put("todayVideoTime", 0L);
        // IGNORE leaves an existing row of the same date, with its times, untouched.
        db().insertWithOnConflict("tab_user_time", null, v, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** Empties one of the app's tables (the caller names it). */
    public void deleteTabData(String table) {
        // Deletes every row of the named table; the table itself remains.
        db().delete(table, null, null);
    }

    private void updateUserTime(String column, long value) {
        ContentValues v = new ContentValues();
        v.put(column, value);
        // No selection is given, so the value goes into every row of tab_user_time.
        db().update("tab_user_time", v, null, null);
    }

    public void updateAllTimes(long time) {
        updateUserTime("todayAllTime", time);
    }

    public void updateArticalTime(long time) {
        updateUserTime("todayArticalTime", time);
    }

    public void updateVideoTime(long time) {
        updateUserTime("todayVideoTime", time);
    }

    /** The time (ms) the app was used on that day (yyyy-MM-dd). */
    public long getToadyReadTime(String date) {
        try (Cursor c = db().query("tab_read_time", new String[]{"times"}, "read_date = ?", new String[]{date},
                null, null, null)) {
            // Returns 0 for a day with no row.
            return c.moveToFirst() ? c.getLong(0) : 0L;
        }
    }

    public void updateToadyReadTimes(String date, long times) {
        ContentValues v = new ContentValues();
        v.put("read_date", date);
        v.put("times", times);
        // REPLACE writes times as the day's total, overwriting any earlier value rather than
        // adding to it.
        db().insertWithOnConflict("tab_read_time", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // ------------------------------------------------------------------ ad clicks

    /** The clicks on ads of that provider (adType) and kind on that day. */
    public int queryAdClickDBTable(String date, int adType, int adKind) {
        try (Cursor c = db().query("tab_ad_click", new String[]{"click_count"},
                "click_date = ? AND ad_type = ? AND ad_kind = ?",
                new String[]{date, String.valueOf(adType), String.valueOf(adKind)}, null, null, null)) {
            // Returns 0 when no counter exists for that day, type and kind.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void updateAdClickCount(String date, int adType, int adKind, int count) {
        ContentValues v = new ContentValues();
        v.put("click_date", date);
        v.put("ad_type", adType);
        v.put("ad_kind", adKind);
        v.put("click_count", count);
        // Stores count as given, replacing the row of the same day, type and kind. Raising a
        // counter therefore means reading it with queryAdClickDBTable and writing back one more:
        // for example, 2 read and 3 written.
        db().insertWithOnConflict("tab_ad_click", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
