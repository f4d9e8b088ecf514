package app.ui.handler;

import android.view.View;

import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.DialogUtil;

/**
 * Starts a reward video. ProUnlockCallback runs only if the reward succeeds.
 */
public final class RewardAdClickHandler implements l.a.a.p.c_2 {
    public final BaseActivity activity;

    public RewardAdClickHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(l.a.a.c_2 dialog, View view) {
        BaseActivity activity = this.activity;
        DialogUtil.showRewardVideoAd(activity, new ProUnlockCallback(activity, dialog));
    }
}
