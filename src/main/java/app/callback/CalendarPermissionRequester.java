/*
 * Confirm-dialog callback that asks at runtime for calendar write and read access; cancelling does
 * nothing.
 */
package app.callback;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.raldator.lovetimehandbook_android.activity.ImportanceEventAddActivity;

import app.callback2.ConfirmCancelCallback;

public class CalendarPermissionRequester implements ConfirmCancelCallback {
    public final ImportanceEventAddActivity activity;

    public CalendarPermissionRequester(ImportanceEventAddActivity importanceEventAddActivity) {
        this.activity = importanceEventAddActivity;
    }

    @Override
    public void onConfirm() {
        // The result comes back to the activity's onRequestPermissionsResult tagged with request
        // code 5, which that handler must match.
        ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 5);
    }

    @Override
    public void onCancel() { }
}
