/*
 * Refreshes the love-event list when an UpdateLoveData message arrives while the activity is
 * alive: it leaves the empty-state layout if that is showing, makes sure an adapter exists,
 * re-queries the events and pushes them into the adapter. Other message types are ignored.
 */
package app.callback;

import android.view.View;

import com.raldator.lovetimehandbook_android.activity.LoveEventActivity;
import com.raldator.lovetimehandbook_android.adapter.LoveEventAdapter;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.MessageEvent;

import app.model.EventRecord;

public final class LoveEventMessageListener implements BaseActivity.OnMessageListener {
    public final LoveEventActivity activity;

    public LoveEventMessageListener(LoveEventActivity loveEventActivity) {
        this.activity = loveEventActivity;
    }

    @Override
    public final void onMessage(final MessageEvent messageEvent) {
        // A destroyed activity is skipped, so a late message never touches its views.
        if (!CommonUtil.isActivityDestroy(this.activity) && messageEvent.getMessage() == MessageEvent.UpdateLoveData) {
            // When the empty-state scroll view is visible, swap to the list layout and stop polling
            // on every auto_* view before showing data.
            if (this.activity.nest_scroll.getVisibility() == View.VISIBLE) {
                this.activity.iv_add.setVisibility(View.VISIBLE);
                this.activity.tv_record.setVisibility(View.GONE);
                this.activity.recyclerview.setVisibility(View.VISIBLE);
                this.activity.nest_scroll.setVisibility(View.GONE);
                this.activity.auto_first.stopPoll();
                this.activity.auto_second.stopPoll();
                this.activity.auto_third.stopPoll();
                this.activity.auto_four.stopPoll();
                this.activity.auto_five.stopPoll();
            }
            // With no adapter yet, loadEvents runs first; the lines below dereference
            // eventAdapter, so they rely on loadEvents having set it.
            if (this.activity.eventAdapter == null) {
                this.activity.loadEvents();
            }
            // The fresh query result replaces both the activity's list and the adapter's, and
            // notifyDataSetChanged redraws every row.
            this.activity.events = EventRecord.queryTypeTwoSorted(this.activity.dataHelper);
            LoveEventAdapter eventAdapter = this.activity.eventAdapter;
            eventAdapter.events = this.activity.events;
            eventAdapter.notifyDataSetChanged();
        }
    }
}
