/*
 * Receives the ad SDK's init result and discards it: the activity argument is not stored, and
 * success and failure are both no-ops.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.SplashActivity;
import com.bfy.adlibrary.impl.TTInitCallBack;

public class IgnoreAdInitResult implements TTInitCallBack {
    public IgnoreAdInitResult(SplashActivity activity) {
    }

    @Override
    public void success() {
    }

    @Override
    public void fail(int code, String msg) {
    }
}
