/*
 * Forwards the splash ad's finish to SplashActivity: only skipNextPager moves on, by calling
 * jumpToNextPage. The click, error and show callbacks are empty.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.SplashActivity;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class SplashAdListener implements SplashAdCallBack {

    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnClick() {

    }

    @Override
    public void OnError(boolean isAds, String msg, int code) {

    }

    @Override
    public void OnShow(boolean isAds) {

    }

    @Override
    public void skipNextPager() {
        activity.jumpToNextPage();
    }
}
