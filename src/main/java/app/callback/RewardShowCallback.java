/*
 * Holds a swipe-menu tap until a rewarded video succeeds, then replays it by passing the stored
 * activity, menu bridge and position to LoveEventActivity.handleSwipeMenu.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.LoveEventActivity;

import app.callback2.RewardSuccessCallback;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

public final class RewardShowCallback implements RewardSuccessCallback {
    public final LoveEventActivity holder;
    public final SwipeMenuBridge event;
    public final int position;

    /**
     * All three values are fixed here, so the replay uses exactly the values from the original
     * tap.
     */
    public RewardShowCallback(LoveEventActivity holder, SwipeMenuBridge event, int position) {
        this.holder = holder;
        this.event = event;
        this.position = position;
    }

    @Override
    public final void onRewardSuccessShow() {
        // Event and position are the ones captured when the menu was tapped.
        LoveEventActivity.handleSwipeMenu(holder, event, position);
    }
}
