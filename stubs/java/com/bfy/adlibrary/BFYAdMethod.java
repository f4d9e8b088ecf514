// Stand-in for the ad library: no ad is ever filled.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bfy.adlibrary.impl.HomePopAdCallback;
import com.bfy.adlibrary.impl.NativeAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.bfy.adlibrary.impl.TTInitCallBack;

public class BFYAdMethod {

    public static void initAd(Context context, String appId, boolean isDebug, String adJson, boolean isMain,
                              TTInitCallBack callBack) {
    }

    /**
     * The splash ad fails, then the splash moves on.
     */
    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson,
                                    boolean isReview, String splashAd, SplashAdCallBack callBack) {
        callBack.OnError(false, "no ad", -1);
        callBack.skipNextPager();
    }

    public static void showNativeAd(Activity activity, String adServer, String adJson, FrameLayout container,
                                    int width, NativeAdCallback callBack) {
        callBack.OnError(false, "no ad", -1);
    }

    /**
     * Not shown, and no callback.
     */
    public static void showHomePopAd(Activity activity, String adServer, String adJson, boolean isReview,
                                     String popAd, HomePopAdCallback callBack) {
    }

    /**
     * Never shows and never rewards: no callback.
     */
    public static void showRewardVideoAd(Activity activity, boolean isVertical, String adServer, String adJson,
                                         RewardVideoAdCallBack callBack) {
    }

    public static void MainShowEyeData(Activity activity) {
    }
}
