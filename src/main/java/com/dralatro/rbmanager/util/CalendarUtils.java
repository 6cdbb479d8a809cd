/*
 * Writes reminder events into the Android calendar provider and removes them again.
 * addCalendarEventRemind gets a calendar id from obtainCalendarAccount, inserts the event row,
 * then inserts a reminder row tied to the new event's id. deleteCalendarEventRemind finds events
 * by exact title, description and start time and deletes them one by one. Each outcome goes to the
 * optional listener, failures as an ERROR_ code through fail; all resolver calls run on the
 * caller's thread.
 */
package com.dralatro.rbmanager.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Adds and removes reminder events in the system calendar. Events go to the first calendar on the
 * device; when there is none, a local calendar account is created for them.
 */
public final class CalendarUtils {
    /**
     * Name and account used only when the device has no calendar and a local one must be created;
     * the account name is also its owner.
     */
    private static final String CALENDAR_NAME = "rbmanager";
    private static final String CALENDAR_ACCOUNT_NAME = "rbmanager@local";
    private static final String CALENDAR_DISPLAY_NAME = "rbmanager";

    /**
     * Codes passed to onFailed: no calendar found or created, event insert returned null, reminder
     * insert returned null, or a delete matched no row.
     */
    public static final int ERROR_NO_CALENDAR = 1;
    public static final int ERROR_INSERT_EVENT = 2;
    public static final int ERROR_INSERT_REMINDER = 3;
    public static final int ERROR_NO_EVENT = 4;

    /** Told how an add or a delete ended; the error is one of the ERROR_ codes. */
    public interface onCalendarRemindListener {
        void onFailed(int error);

        void onSuccess();
    }

    private CalendarUtils() {
    }

    /** Milliseconds of the given local date and time; month counts from 1. */
    public static long remindTimeCalculator(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so the result is a whole minute in
        // the default time zone; month - 1 maps to Calendar's zero-based months, e.g. month 3
        // becomes index 2, March.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Adds an event with an alarm remindTime minutes before it. With endTime 0 the event has no end:
     * it comes back every day at startTime's time.
     */
    public static void addCalendarEventRemind(Context context, String title, String description, long startTime,
                                              long endTime, int remindTime, onCalendarRemindListener listener) {
        // A negative id means no calendar existed and creating one failed.
        long calendarId = obtainCalendarAccount(context);
        if (calendarId < 0) {
            fail(listener, ERROR_NO_CALENDAR);
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, startTime);
        // endTime 0 makes a repeating event; the provider takes DURATION instead of DTEND for
        // those, so it lasts ten minutes (PT10M) and repeats daily from startTime.
        if (endTime == 0) {
            event.put(CalendarContract.Events.DURATION, "PT10M");
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
        } else {
            event.put(CalendarContract.Events.DTEND, endTime);
        }
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires a time zone on inserted events; the default one matches the zone
        // remindTimeCalculator works in.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            fail(listener, ERROR_INSERT_EVENT);
            return;
        }
        ContentValues reminder = new ContentValues();
        // The returned Uri ends with the new event's row id, which links the reminder to it; if
        // this insert fails, the event stays in the calendar.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, remindTime);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        if (context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
            fail(listener, ERROR_INSERT_REMINDER);
            return;
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /** Deletes the events with this title, description and start time, with their reminders. */
    public static void deleteCalendarEventRemind(Context context, String title, String description, long startTime,
                                                 onCalendarRemindListener listener) {
        ContentResolver resolver = context.getContentResolver();
        int deleted = 0;
        // The match is exact on all three columns, so startTime must be the same millisecond value
        // used when adding, e.g. from remindTimeCalculator with the same arguments.
        try (Cursor cursor = resolver.query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DESCRIPTION + "=? AND "
                        + CalendarContract.Events.DTSTART + "=?",
                new String[]{title, description, String.valueOf(startTime)}, null)) {
            // A null cursor counts as no match and ends in ERROR_NO_EVENT.
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = Uri.withAppendedPath(CalendarContract.Events.CONTENT_URI, String.valueOf(cursor.getLong(0)));
                // Summing the delete counts tells any match apart from none.
                deleted += resolver.delete(uri, null, null);
            }
        }
        if (deleted == 0) {
            fail(listener, ERROR_NO_EVENT);
        } else if (listener != null) {
            listener.onSuccess();
        }
    }

    /** The id of the first calendar, after adding the app's own local one if there is none; -1 if that fails. */
    private static long obtainCalendarAccount(Context context) {
        long id = firstCalendarId(context);
        if (id >= 0) {
            return id;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Only sync adapters may create calendars, so the Uri marks the call as one and names the
        // local account it acts for.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri added = context.getContentResolver().insert(uri, values);
        return added == null ? -1 : Long.parseLong(added.getLastPathSegment());
    }

    private static long firstCalendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // No sort order is given, so the first row is whichever the provider returns first; -1
            // when there are none.
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    private static void fail(onCalendarRemindListener listener, int error) {
        if (listener != null) {
            listener.onFailed(error);
        }
    }
}
