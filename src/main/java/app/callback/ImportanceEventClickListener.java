/*
 * Handles the two header buttons of the important-events list. iv_add opens
 * ImportanceEventAddActivity through its static start method, and iv_back closes the list.
 */
package app.callback;

import android.view.View;

import com.raldator.lovetimehandbook_android.activity.ImportanceEventActivity;
import com.raldator.lovetimehandbook_android.activity.ImportanceEventAddActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.R;

import app.callback2.ViewClickListener;

import java.util.Objects;

public final class ImportanceEventClickListener implements ViewClickListener {
    public final ImportanceEventActivity activity;

    public ImportanceEventClickListener(ImportanceEventActivity importanceEventActivity) {
        this.activity = importanceEventActivity;
    }

    @Override // app.callback2.ViewClickListener
    public final void onClick(View view) {
        BaseActivity importanceEventActivity = this.activity;
        Objects.requireNonNull(importanceEventActivity);
        int id = view.getId();
        // Ids other than iv_add and iv_back have no effect. There is no fast-click guard, so two
        // quick taps on iv_add each call start.
        if (id != R.id.iv_add) {
            if (id == R.id.iv_back) {
                importanceEventActivity.finish();
            }
        } else {
            ImportanceEventAddActivity.start(importanceEventActivity, false, 0L, "");
        }
    }
}
