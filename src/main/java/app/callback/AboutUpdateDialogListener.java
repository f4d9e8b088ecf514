/*
 * Receives a version-check result for the About screen and shows the update dialog only when an
 * update exists. With no update it shows nothing, unlike AboutUpdateResultListener, which shows a
 * toast.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.AboutActivity;
import com.raldator.lovetimehandbook_android.util.DialogUtil;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;

import java.util.Objects;

public final class AboutUpdateDialogListener implements BFYMethodListener.GetUpdateResult {
    public final AboutActivity activity;

    public AboutUpdateDialogListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override // com.raldator.zh.bafenyilib.BFYMethodListener.GetUpdateResult
    public final void onResult(ShowUpdateType showUpdateType) {
        AboutActivity aboutActivity = this.activity;
        Objects.requireNonNull(aboutActivity);
        // Every type other than None reaches set_update, and the boolean is true only for
        // ShowUpdateTypeForceUpdate.
        if (showUpdateType != ShowUpdateType.ShowUpdateTypeNone) {
            DialogUtil.set_update(aboutActivity, showUpdateType == ShowUpdateType.ShowUpdateTypeForceUpdate);
        }
    }
}
