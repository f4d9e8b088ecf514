/*
 * Refreshes the important-events list when an EventBus message reports that data changed or that
 * an event was deleted.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.ImportanceEventActivity;
import com.raldator.lovetimehandbook_android.adapter.ImportanceEventAdapter;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.MessageEvent;

import java.util.Objects;

public final class ImportanceEventBusListener implements BaseActivity.OnMessageListener {
    public final ImportanceEventActivity activity;

    public ImportanceEventBusListener(ImportanceEventActivity importanceEventActivity) {
        this.activity = importanceEventActivity;
    }

    @Override // com.raldator.lovetimehandbook_android.base.BaseActivity.OnMessageListener
    public final void onMessage(MessageEvent messageEvent) {
        ImportanceEventActivity importanceEventActivity = this.activity;
        Objects.requireNonNull(importanceEventActivity);
        // Messages are ignored once the activity is destroyed, so a late message never touches a
        // finished screen's adapter. Any message other than UpdateData or importanceEventDelete is
        // ignored too.
        if (!CommonUtil.isActivityDestroy(importanceEventActivity) && (messageEvent.getMessage() == MessageEvent.UpdateData || messageEvent.getMessage() == MessageEvent.importanceEventDelete)) {
            // loadEvents must run before the list is handed over. The adapter receives whatever
            // importanceEvents holds at that moment, and notifyDataSetChanged then redraws every
            // row from it.
            importanceEventActivity.loadEvents();
            ImportanceEventAdapter adapter = importanceEventActivity.adapter;
            adapter.events = importanceEventActivity.importanceEvents;
            adapter.notifyDataSetChanged();
        }
    }
}
