/*
 * Writes and removes the sign-in reminder through the calendar content provider. Adding takes the
 * first calendar listed, inserts an event there, then inserts a reminder row tied to the new
 * event's id. Deleting matches events by exact title, so every event carrying that title is
 * removed at once.
 */
package com.dorrilor.zgtt.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * The sign-in reminder in the phone's calendar: an event with a reminder, found again by its title.
 */
public class CalendarUtil {

    /** Adds an event of one hour at startMillis, with a reminder previousMinutes before; false when no calendar takes it. */
    public static boolean addCalendarEvent(Context context, String title, String description, long startMillis, int previousMinutes) {
        long calendarId = firstCalendarId(context);
        // A value of -1 means no calendar row could be read, so nothing is inserted.
        if (calendarId < 0) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        // The event ends one hour after it starts: 60 × 60 × 1000 = 3,600,000 ms.
        event.put(CalendarContract.Events.DTEND, startMillis + 60 * 60 * 1000);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            return false;
        }
        ContentValues reminder = new ContentValues();
        // The id of the inserted event is the last segment of the returned content URI, and the
        // reminder row points at it.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        // With previousMinutes of 10, the alert comes ten minutes before startMillis.
        reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
    }

    /** Deletes every event with this title. */
    public static void deleteEventsByTitle(Context context, String title) {
        try {
            // Errors from the provider are printed and dropped, so the caller never learns of a
            // failed delete.
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + " = ?", new String[]{title});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static long firstCalendarId(Context context) {
        // Try-with-resources closes the cursor; only the first row's id is used, whatever order
        // the provider lists calendars in.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
