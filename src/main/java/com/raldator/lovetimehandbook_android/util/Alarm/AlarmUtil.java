/*
 * Copies the reminders of important days into the system calendar. notifyByAlarm first gets a
 * calendar id from getCalendarId, which takes the first calendar the provider lists or creates a
 * local one. It then loads type-1 EventRecords from the default Realm and turns each category text
 * into minutes with getRemindMinutes. Records with no reminder, records already past, and records
 * hasEvent finds in the calendar are skipped. Every other record gets an event row, then a
 * reminder row keyed to that event's id.
 */
package com.raldator.lovetimehandbook_android.util.Alarm;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import app.model.EventRecord;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.TimeZone;

/**
 * Writes the important days (type 1) that have a reminder into the phone's calendar, each with its
 * reminder offset.
 */
public class AlarmUtil {
    public static final String ACCOUNT_NAME = "anniversary";
    public static final String CALENDAR_NAME = "纪念日";

    /**
     * For each type-1 record still to come whose reminder is not "无": an event at its dataTime
     * with an alert that many minutes before, unless the calendar already holds that event.
     */
    public static void notifyByAlarm(Context context) {
        ContentResolver resolver = context.getContentResolver();
        long calendarId = getCalendarId(resolver);
        // With no calendar id nothing can be inserted, so the method returns before it opens
        // Realm.
        if (calendarId < 0) {
            return;
        }
        // This Realm instance belongs to the method and is closed once the loop ends.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<EventRecord> records = realm.where(EventRecord.class).equalTo("type", 1).findAll();
        for (EventRecord record : records) {
            // The reminder choice is stored as its label in the record's category. For example,
            // "提前1小时" gives 60, and "无" or any unknown text gives -1.
            int minutes = getRemindMinutes(record.getCategory());
            // dataTime is compared with now in epoch milliseconds. A record at exactly the current
            // millisecond also counts as past.
            if (minutes < 0 || record.getDataTime() <= System.currentTimeMillis()) {
                continue;
            }
            // Duplicates are found by calendar, title and start time. A record whose title changed
            // is written again as a new event, and the old event stays.
            if (hasEvent(resolver, calendarId, record.getTitle(), record.getDataTime())) {
                continue;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, record.getTitle());
            event.put(CalendarContract.Events.DTSTART, record.getDataTime());
            // The end equals the start, so the event has no length and only marks the moment.
            event.put(CalendarContract.Events.DTEND, record.getDataTime());
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // A timed event needs a time zone in the provider; the device's default zone is used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            // insert returns null when the provider rejects the row. No event id exists then, so
            // the reminder is skipped.
            if (eventUri == null) {
                continue;
            }
            ContentValues reminder = new ContentValues();
            // parseId reads the trailing id of the returned event URI, which links the reminder to
            // that event.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            reminder.put(CalendarContract.Reminders.MINUTES, minutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        }
        realm.close();
    }

    /**
     * Minutes before the event for DialogUtil.setRemindTime's texts; -1 for "无" (or none).
     */
    public static int getRemindMinutes(String remind) {
        if (remind == null) {
            return -1;
        }
        switch (remind) {
            case "准时":
                return 0;
            case "提前15分钟":
                return 15;
            case "提前半小时":
                return 30;
            case "提前1小时":
                return 60;
            case "提前3小时":
                return 3 * 60;
            case "提前6小时":
                return 6 * 60;
            case "提前半天":
                return 12 * 60;
            case "提前1天":
                return 24 * 60;
            case "提前3天":
                // For example, 3 × 24 × 60 gives 4320 minutes.
                return 3 * 24 * 60;
            default:
                return -1;
        }
    }

    /**
     * The first calendar on the phone; when there is none, a local calendar account is added.
     * -1 when neither works.
     */
    public static long getCalendarId(ContentResolver resolver) {
        // The query has no selection or sort order, so "first" is whatever row the provider
        // returns first.
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                // An empty cursor falls through to creating the local calendar.
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider accepts new calendar rows only from a sync adapter. The URI therefore
        // carries the sync-adapter flag and the same account name and type as the values.
        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri inserted = resolver.insert(calendarUri, calendar);
        // -1 marks failure; notifyByAlarm checks for any negative id.
        return inserted == null ? -1 : ContentUris.parseId(inserted);
    }

    /**
     * Whether the calendar already holds an event with this title at this time, so saving again
     * does not write it twice.
     */
    public static boolean hasEvent(ContentResolver resolver, long calendarId, String title, long time) {
        // All three values go in as selection arguments, with the start time as its millisecond
        // number in text.
        Cursor cursor = resolver.query(CalendarContract.Events.CONTENT_URI, new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.CALENDAR_ID + " = ? AND " + CalendarContract.Events.TITLE + " = ? AND " + CalendarContract.Events.DTSTART + " = ?",
                new String[]{String.valueOf(calendarId), title, String.valueOf(time)}, null);
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }
}
