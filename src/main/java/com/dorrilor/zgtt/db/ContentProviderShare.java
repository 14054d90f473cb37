/*
 * Backs the content provider with one SQLite file, share_provider.db, whose only table holds an
 * autoincrement _id and a shareappid text. Every operation goes to that table whatever uri path it
 * is given. Selection, arguments and ordering pass to SQLite unchanged, and only insert notifies
 * observers of the uri.
 */
package com.dorrilor.zgtt.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Shares the app's share ids with the other apps of the maker: rows of one table (shareappid), added
 * by insert and read by query.
 */
public class ContentProviderShare extends ContentProvider {

    public static final String AUTHORITY = "com.dorrilor.zgtt.share";
    public static final String shareUri = "content://" + AUTHORITY + "/share";

    private static final String TABLE = "share";
    /**
     * Created in onCreate; the database file itself opens on the first read or write.
     */
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "share_provider.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, shareappid TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Yields vnd.android.cursor.dir/vnd.com.dorrilor.zgtt.share.share, a directory type, for
        // any uri.
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + TABLE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLite returns -1 when the insert fails, so the returned uri then ends in /-1. Otherwise
        // row 5, for example, gives the given uri with /5 appended.
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        Context context = getContext();
        if (context != null) context.getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of deleted rows; unlike insert, it sends no change notification.
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }
}
