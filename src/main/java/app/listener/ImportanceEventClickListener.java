/*
 * Opens the importance-event editor for the event bound to one list row, using the adapter's
 * context to launch it.
 */
package app.listener;

import android.view.View;

import com.raldator.lovetimehandbook_android.activity.ImportanceEventAddActivity;
import com.raldator.lovetimehandbook_android.adapter.ImportanceEventAdapter;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.bean.ImportanceTempBean;

public final class ImportanceEventClickListener implements View.OnClickListener {
    public final ImportanceEventAdapter adapter;
    public final ImportanceTempBean bean;

    @Override
    public final void onClick(View view) {
        ImportanceEventAdapter eventAdapter = this.adapter;
        ImportanceTempBean tempBean = this.bean;
        // Clicks for which isFastClick reports true are ignored. Passing true with the bean's
        // create_date selects a stored event; the type listener instead passes false, 0 and a
        // preset title, while this path leaves the title empty.
        if (!BaseActivity.isFastClick()) {
            // open the editor for an existing event
            ImportanceEventAddActivity.start(eventAdapter.context, true, tempBean.getCreate_date(), "");
        }
    }

    public ImportanceEventClickListener(ImportanceEventAdapter importanceEventAdapter, ImportanceTempBean importanceTempBean) {
        this.adapter = importanceEventAdapter;
        this.bean = importanceTempBean;
    }
}
