/*
 * Binds one list row's EventRecord to a click handler that, unless isFastClick reports true,
 * starts LoveEventAddActivity with the edit flag, the record's create_date, an empty title and -1.
 */
package app.listener;

import android.view.View;

import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;
import com.raldator.lovetimehandbook_android.adapter.LoveEventAdapter;
import com.raldator.lovetimehandbook_android.base.BaseActivity;

import app.model.EventRecord;

/**
 * Opens an existing love event for editing, keyed by its creation date.
 */
public final class LoveEventClickListener implements View.OnClickListener {
    public final LoveEventAdapter adapter;
    public final EventRecord event;

    @Override
    public final void onClick(View view) {
         // Returning early drops the click without any side effect.
         if (BaseActivity.isFastClick()) return;
         LoveEventAddActivity.start(adapter.context,true,event.getCreate_date(),"",-1);
    }

    public LoveEventClickListener(LoveEventAdapter adapter, EventRecord event) {
        this.adapter = adapter;
        this.event = event;
    }
}
