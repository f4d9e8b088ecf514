/*
 * Opens the date-picker dialog when tv_select_date is tapped. It passes an empty string and a
 * RemembranceDayListener, which saves the picked date and moves on.
 */
package app.callback;

import android.view.View;

import com.raldator.lovetimehandbook_android.activity.SelectRemembranceDayActivity;
import com.raldator.lovetimehandbook_android.util.DateUtil;
import com.raldator.lovetimehandbook_android.R;

import app.callback2.ViewClickListener;

import java.util.Objects;

public final class SelectDateClickListener implements ViewClickListener {
    public final SelectRemembranceDayActivity activity;

    public SelectDateClickListener(SelectRemembranceDayActivity selectRemembranceDayActivity) {
        this.activity = selectRemembranceDayActivity;
    }

    @Override // app.callback2.ViewClickListener
    public final void onClick(View view) {
        SelectRemembranceDayActivity selectRemembranceDayActivity = this.activity;
        Objects.requireNonNull(selectRemembranceDayActivity);
        // Any other view id is ignored. Each tap creates a new RemembranceDayListener for the same
        // activity.
        if (view.getId() == R.id.tv_select_date) {
            DateUtil.setSelectTimeDialog(selectRemembranceDayActivity, "", new RemembranceDayListener(selectRemembranceDayActivity));
        }
    }
}
