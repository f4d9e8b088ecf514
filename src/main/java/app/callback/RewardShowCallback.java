package app.callback;

import com.raldator.lovetimehandbook_android.activity.LoveEventActivity;

import app.callback2.RewardSuccessCallback;
import e.r.a.j_2;

/**
 * Runs the swipe-menu action for one event only after a rewarded ad has been shown successfully.
 */
public final class RewardShowCallback implements RewardSuccessCallback {
    public final LoveEventActivity.MenuClickListener holder;
    public final j_2 event;
    public final int position;

    public RewardShowCallback(LoveEventActivity.MenuClickListener holder, j_2 event, int position) {
        this.holder = holder;
        this.event = event;
        this.position = position;
    }

    @Override
    public final void onRewardSuccessShow() {
        // holder.this$0 is the enclosing LoveEventActivity of the menu listener. Event and
        // position are the ones captured when the menu was tapped.
        LoveEventActivity.handleSwipeMenu(holder.this$0, event, position);
    }
}
