/*
 * Starts the importance-event editor for a new event whose title comes from the
 * Constant.ImportanceEvent array at this row's position.
 */
package app.listener;

import android.view.View;

import com.raldator.lovetimehandbook_android.activity.ImportanceEventAddActivity;
import com.raldator.lovetimehandbook_android.adapter.ImportanceEventAdapter;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.Constant;

public final class ImportanceTypeClickListener implements View.OnClickListener {
    public final ImportanceEventAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        ImportanceEventAdapter eventAdapter = this.adapter;
        int index = this.position;
        // Ignored when isFastClick reports true. The position must be a valid index into
        // Constant.ImportanceEvent or the lookup throws; false with 0L marks a new event rather
        // than a stored one.
        if (!BaseActivity.isFastClick()) {
            // create a new event preset with the chosen title
            ImportanceEventAddActivity.start(eventAdapter.context, false, 0L, Constant.ImportanceEvent[index]);
        }
    }

    public ImportanceTypeClickListener(ImportanceEventAdapter importanceEventAdapter, int i) {
        this.adapter = importanceEventAdapter;
        this.position = i;
    }
}
