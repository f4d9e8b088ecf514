// Stand-in for the ad library: its reward video callback.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onShowRewardVideo(boolean isAds);

    void onCloseRewardVideo(boolean isAds);

    void onErrorRewardVideo(boolean isAds, String msg, int code, boolean isLast);

    void onGetReward(boolean isAds, int amount, String name, int code, String msg);
}
