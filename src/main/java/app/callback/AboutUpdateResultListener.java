/*
 * Receives the result of the update check started from the About screen's update row and tells the
 * user the outcome either way.
 */
package app.callback;

import android.widget.Toast;

import com.raldator.lovetimehandbook_android.activity.AboutActivity;
import com.raldator.lovetimehandbook_android.util.DialogUtil;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.raldator.lovetimehandbook_android.R;

import java.util.Objects;

public final class AboutUpdateResultListener implements BFYMethodListener.GetUpdateResult {
    public final AboutActivity activity;

    public AboutUpdateResultListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override // com.raldator.zh.bafenyilib.BFYMethodListener.GetUpdateResult
    public final void onResult(ShowUpdateType showUpdateType) {
        AboutActivity aboutActivity = this.activity;
        Objects.requireNonNull(aboutActivity);
        // With no update there is only a toast. Any other result opens the update dialog, forced
        // only for ShowUpdateTypeForceUpdate.
        if (showUpdateType == ShowUpdateType.ShowUpdateTypeNone) {
            // The toast text comes from the toast_latest_version string resource of the activity,
            // so it follows the device's resource configuration.
            Toast.makeText(aboutActivity, aboutActivity.getResources().getString(R.string.toast_latest_version), Toast.LENGTH_SHORT).show();
        } else {
            DialogUtil.set_update(aboutActivity, showUpdateType == ShowUpdateType.ShowUpdateTypeForceUpdate);
        }
    }
}
