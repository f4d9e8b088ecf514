// Stand-in for the ad library: its splash ad callback.
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnClick();

    void OnError(boolean isAds, String msg, int code);

    void OnShow(boolean isAds);

    void skipNextPager();
}
