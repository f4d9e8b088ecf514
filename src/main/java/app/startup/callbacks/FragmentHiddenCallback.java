/*
 * Relays a fragment's hidden-state result. When the fragment reports hidden, the wrapped
 * active-window callback receives BFYActiveWindow.isShowScoreOrShare(), and then
 * BFYMethod.updateParams is called with an empty string. A not-hidden report is dropped.
 */
package app.startup.callbacks;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.activeWindow.BFYActiveWindow;
import com.raldator.zh.bafenyilib.base.BFYBaseFragment;

public final class FragmentHiddenCallback implements BFYBaseFragment.FragmentHiddenListener {
    public final BFYMethodListener.GetActiveWindowResult callback;

    public FragmentHiddenCallback(BFYMethodListener.GetActiveWindowResult callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean hidden) {
        // BFYMethodListener.GetActiveWindowResult回调
        BFYMethodListener.GetActiveWindowResult callback = this.callback;
        // A false result does nothing at all. callback must not be null when hidden is true.
        if (hidden) {
            // isShowScoreOrShare() is evaluated before updateParams("") runs, so updateParams
            // cannot affect the value passed on.
            callback.onResult(BFYActiveWindow.isShowScoreOrShare());
            BFYMethod.updateParams("");
        }
    }
}
