/*
 * Decides the splash outcome after the ad-config step succeeds: when the ad is not skipped and
 * BFYMethod reports ads as enabled, the splash ad is shown in the activity's container with
 * SplashAdListener. Otherwise the app moves on to the next page after a fixed pause.
 */
package app.callback;

import android.os.Handler;
import android.util.Log;

import com.raldator.lovetimehandbook_android.activity.SplashActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;

public final class SplashAdCallback implements BFYMethodListener.AdCallBackForSplash {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(boolean skipAd, String adServer, String adJson) {
        Log.e("23312313", "DataInit: " + skipAd);
        Log.e("23312313", "DataInit: " + BFYMethod.isShowAdState());
        if (!skipAd && BFYMethod.isShowAdState()) {
            BFYAdMethod.showSplashAd(activity, activity.container, adServer, adJson, false, BFYConfig.getOtherParamsForKey("splashAd", ""), new SplashAdListener(activity));
        } else {
            // The Handler binds to the current thread's Looper and waits 1500 ms before calling
            // jumpToNextPage.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.jumpToNextPage();
                }
            }, 1500);
        }
    }
}
