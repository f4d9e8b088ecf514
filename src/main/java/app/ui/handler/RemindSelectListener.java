/*
 * Option listener for a selection dialog. It shows the value currently in DialogUtil.repeat in the
 * remind row of ImportanceEventAddActivity, stores it in remindText and closes the dialog.
 */
package app.ui.handler;

import android.view.View;

import com.raldator.lovetimehandbook_android.activity.ImportanceEventAddActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.DialogUtil;

import per.goweii.anylayer.DialogLayer;

public final class RemindSelectListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final DialogLayer holder;

    @Override
    public final void onClick(View view) {
        // Requires the activity to be an ImportanceEventAddActivity, or the click throws
        // ClassCastException.
        ImportanceEventAddActivity castedActivity = (ImportanceEventAddActivity) activity;
        // Reads the shared static DialogUtil.repeat at click time. RepeatSelectListener and
        // WeatherRepeatListener read the same field.
        String selectedTime = DialogUtil.repeat;
        castedActivity.aei_event_remind.bindItem(1, selectedTime);
        castedActivity.remindText = selectedTime;
        holder.host.dismiss();
    }

    public RemindSelectListener(BaseActivity activity, DialogLayer holder) {
        this.activity = activity;
        this.holder = holder;
    }
}
