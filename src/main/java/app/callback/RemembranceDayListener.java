/*
 * Turns a picked date into a stored record and replaces the picker screen with the main screen. It
 * runs as the result callback of the dialog that SelectDateClickListener opens.
 */
package app.callback;

import android.content.Intent;

import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.activity.SelectRemembranceDayActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.callback2.StringResultCallback;
import app.model.EventRecord;

import java.util.Objects;

/**
 * Runs once a date is picked. It stores the date as the together day (the type-0 record), marks
 * it as chosen and moves on to the main screen.
 */
public final class RemembranceDayListener implements StringResultCallback {
    public final SelectRemembranceDayActivity activity;

    public RemembranceDayListener(SelectRemembranceDayActivity selectRemembranceDayActivity) {
        this.activity = selectRemembranceDayActivity;
    }

    @Override // app.callback2.StringResultCallback
    public final void onResult(String date) {
        SelectRemembranceDayActivity selectRemembranceDayActivity = this.activity;
        Objects.requireNonNull(selectRemembranceDayActivity);
        EventRecord record = new EventRecord();
        record.type = 0;
        // "0点0分" is appended straight after the picked date with no separator, so any code that
        // parses note must expect the date text followed by that time text.
        record.note = date + "0点0分";
        record.create_date = System.currentTimeMillis();
        // copyToRealm runs between beginTransaction and commitTransaction on the activity's
        // dataHelper, because Realm rejects writes made outside an open transaction.
        selectRemembranceDayActivity.dataHelper.beginTransaction();
        selectRemembranceDayActivity.dataHelper.copyToRealm(record);
        selectRemembranceDayActivity.dataHelper.commitTransaction();
        // The select_time flag is set only after the record has been committed.
        PreferenceUtil.put("select_time", true);
        selectRemembranceDayActivity.startActivity(new Intent(selectRemembranceDayActivity, MainActivity.class));
        // finish() removes the picker from the back stack, so Back from the main screen does not
        // return here.
        selectRemembranceDayActivity.finish();
    }
}
