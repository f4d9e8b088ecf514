/*
 * Stores the date picked in the date dialog as the note of MainActivity's today event, then
 * reloads that event so the activity holds the stored record.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.MainActivity;
import app.callback2.StringResultCallback;
import app.model.EventRecord;

public final class DateSelectedListener implements StringResultCallback {

    public final MainActivity activity;

    public DateSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String date) {
        activity.dataHelper.beginTransaction();
        // The note is the date string with a fixed time-of-day suffix appended. It is written
        // between begin and commit so the change is persisted.
        activity.todayEvent.setNote(date + "0点0分");
        activity.dataHelper.commitTransaction();
        activity.todayEvent = EventRecord.findLatestTypeZero(activity.dataHelper);
    }

}
