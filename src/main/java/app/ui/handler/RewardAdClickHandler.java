/*
 * Dialog button handler that starts a reward video. When the reward succeeds, ProUnlockCallback
 * unlocks pro and closes this same dialog.
 */
package app.ui.handler;

import android.view.View;

import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.DialogUtil;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public final class RewardAdClickHandler implements Layer.OnClickListener {
    public final BaseActivity activity;

    public RewardAdClickHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogLayer dialog, View view) {
        BaseActivity activity = this.activity;
        // A new callback for each click captures the clicked dialog. The dialog stays open here
        // and is closed only after a successful reward.
        DialogUtil.showRewardVideoAd(activity, new ProUnlockCallback(activity, dialog));
    }
}
