/*
 * Handles the version-check result on the main screen. For users who are not pro, it then shows
 * either a home pop-up ad or the pro upgrade dialog. The update dialog and that follow-up do not
 * exclude each other, so a non-pro user with an update gets both calls.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.DialogUtil;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;

import java.util.Objects;

public final class MainUpdateListener implements BFYMethodListener.GetUpdateResult {
    public final MainActivity activity;

    public MainUpdateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.raldator.zh.bafenyilib.BFYMethodListener.GetUpdateResult
    public final void onResult(ShowUpdateType showUpdateType) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        if (showUpdateType != ShowUpdateType.ShowUpdateTypeNone) {
            DialogUtil.set_update(mainActivity, showUpdateType == ShowUpdateType.ShowUpdateTypeForceUpdate);
        }
        // A user counts as pro if either the isPro preference or CommonUtil.isPro() says so, and
        // the ad or dialog is shown only when both are false.
        if (!PreferenceUtil.getBoolean("isPro", false) && !CommonUtil.isPro()) {
            // The PopAd remote parameter must equal "on" exactly. The empty default or any other
            // value falls back to the upgrade dialog. The same PopAd value is also passed on to
            // showHomePopAd.
            if (BFYConfig.getOtherParamsForKey("PopAd", "").equals("on")) {
                BFYAdMethod.showHomePopAd(mainActivity, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), false, BFYConfig.getOtherParamsForKey("PopAd", ""), new HomePopAdListener(mainActivity));
            } else {
                DialogUtil.setUpdatePro(mainActivity);
            }
        }
    }
}
