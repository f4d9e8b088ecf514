/*
 * Launches the love-event editor for a new event, seeded with the title shown in a default-event
 * row.
 */
package app.listener;

import android.view.View;

import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;
import com.raldator.lovetimehandbook_android.adapter.LoveDefaultEventAdapter;
import com.raldator.lovetimehandbook_android.base.BaseActivity;

public final class LoveDefaultEventClickListener implements View.OnClickListener {
    public final LoveDefaultEventAdapter adapter;
    public final LoveDefaultEventAdapter.ViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        LoveDefaultEventAdapter defaultAdapter = this.adapter;
        LoveDefaultEventAdapter.ViewHolder holder = this.viewHolder;
        // The title is read from the holder's text view at click time, not at bind time, so a
        // recycled holder yields whatever row it currently shows; fast repeat clicks skip the
        // launch entirely.
        if (!BaseActivity.isFastClick()) {
            // create a new event preset with the default title
            LoveEventAddActivity.start(defaultAdapter.context, false, 0L, holder.tv_title.getText().toString(), -1);
        }
    }

    public LoveDefaultEventClickListener(LoveDefaultEventAdapter loveDefaultEventAdapter, LoveDefaultEventAdapter.ViewHolder viewHolder) {
        this.adapter = loveDefaultEventAdapter;
        this.viewHolder = viewHolder;
    }
}
