/*
 * Handles a successful reward video. It is created for each click by RewardAdClickHandler and
 * holds the activity to notify and the dialog to close.
 */
package app.ui.handler;

import app.callback2.RewardSuccessCallback;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;

import per.goweii.anylayer.DialogLayer;

/**
 * After a successful reward, sets pro state, notifies the activity with state 2, then calls
 * holder.host.dismiss().
 */
public final class ProUnlockCallback implements RewardSuccessCallback {
    public final BaseActivity activity;
    public final DialogLayer holder;

    public ProUnlockCallback(BaseActivity activity, DialogLayer holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onRewardSuccessShow() {
        BaseActivity activity = this.activity;
        // setPro runs before postMessage, so the message is handled after pro has already been
        // set.
        CommonUtil.setPro();
        activity.postMessage(2);
        // Closes the dialog that started the reward flow, captured when this callback was created.
        holder.host.dismiss();
    }
}
