/*
 * Deletes the love event at a stored list position: run() checks that the activity is alive, then
 * posts the work to the UI thread, where the record is removed from the database and the list is
 * re-queried. If nothing is left, loadEvents rebuilds the screen; otherwise the adapter receives
 * the new list.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.LoveEventActivity;
import com.raldator.lovetimehandbook_android.adapter.LoveEventAdapter;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.MessageEvent;

import app.model.EventRecord;

public class LoveEventRefreshTask implements Runnable {
    public final LoveEventActivity activity;
    public final int position;

    public LoveEventRefreshTask(LoveEventActivity loveEventActivity, int position) {
        this.activity = loveEventActivity;
        this.position = position;
    }

    @Override
    public void run() {
        // The liveness check happens only here, before posting; the posted block does not repeat
        // it.
        if (!CommonUtil.isActivityDestroy(this.activity)) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // position indexes the events list as it stands when the block runs; a value
                    // outside that list throws.
                    EventRecord record = activity.events.get(position);
                    // deleteFromRealm sits between beginTransaction and commitTransaction, so the
                    // delete runs inside that transaction.
                    activity.dataHelper.beginTransaction();
                    record.deleteFromRealm();
                    activity.dataHelper.commitTransaction();
                    activity.events = EventRecord.queryTypeTwoSorted(activity.dataHelper);
                    if (activity.events == null || activity.events.size() == 0) {
                        activity.loadEvents();
                    } else {
                        LoveEventAdapter eventAdapter = activity.eventAdapter;
                        eventAdapter.events = activity.events;
                        eventAdapter.notifyDataSetChanged();
                    }
                    // postMessage runs on both branches after the data has changed.
                    activity.postMessage(MessageEvent.LoveEventDelete);
                }
            });
        }
    }
}
