/*
 * Finishes ad setup after the init step reports success: it fetches the shared App instance and
 * passes it, the ad app id, the received ad JSON and an IgnoreAdInitResult listener to
 * BFYAdMethod.initAd.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.SplashActivity;
import com.raldator.lovetimehandbook_android.application.App;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.bfy.adlibrary.BFYAdMethod;

import app.ui.topindex.DensityUtil;

public final class AdInitCallback implements BFYMethodListener.AdCallBackForInit {
    public final SplashActivity activity;

    public AdInitCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String adJson) {
        App instance;
        // The read happens under the App.class monitor, so it is ordered with any writes made
        // under that same lock.
        synchronized (App.class) {
            instance = App.instance;
        }
        BFYAdMethod.initAd(instance, DensityUtil.getAdAppId(), false, adJson, false, new IgnoreAdInitResult(activity));
    }
}
