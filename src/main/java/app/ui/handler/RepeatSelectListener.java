/*
 * Option listener that copies the current DialogUtil.repeat into ImportanceEventAddActivity's
 * timeUnit, shows it in the aei_data_type row and closes the dialog.
 */
package app.ui.handler;

import android.view.View;

import com.raldator.lovetimehandbook_android.activity.ImportanceEventAddActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.DialogUtil;

import per.goweii.anylayer.DialogLayer;

public final class RepeatSelectListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final DialogLayer holder;

    @Override
    public final void onClick(View view) {
        // The cast throws ClassCastException for any activity other than
        // ImportanceEventAddActivity.
        ImportanceEventAddActivity castedActivity = (ImportanceEventAddActivity) activity;
        // The chained assignment stores the value in timeUnit and in the local variable in one
        // step.
        String repeatValue = castedActivity.timeUnit = DialogUtil.repeat;
        castedActivity.aei_data_type.bindItem(2, repeatValue);
        holder.host.dismiss();
    }

    public RepeatSelectListener(BaseActivity activity, DialogLayer holder) {
        this.activity = activity;
        this.holder = holder;
    }
}
