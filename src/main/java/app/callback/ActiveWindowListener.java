/*
 * Receives the library's active-window decision for MainActivity and reacts to it: only the share
 * type does anything, opening the home share dialog, and every other type is ignored.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.util.DialogUtil;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.util.Enum.ShowActiveWindowType;

public final class ActiveWindowListener implements BFYMethodListener.GetActiveWindowResult {

    public final MainActivity activity;

    public ActiveWindowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ShowActiveWindowType showActiveWindowType) {
        // The comparison is by identity, so a null result simply falls through and nothing is
        // shown.
        if (showActiveWindowType == ShowActiveWindowType.ShowActiveWindowTypeShare) {
            DialogUtil.showHomeShareDialog(activity);
        }
    }
}
