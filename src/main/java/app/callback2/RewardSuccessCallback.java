/*
 * Single-method callback that RewardAdClickHandler passes to the reward-video display.
 */
package app.callback2;

public interface RewardSuccessCallback {
    void onRewardSuccessShow();
}
