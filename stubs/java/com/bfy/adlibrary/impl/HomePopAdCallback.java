// Stand-in for the ad library: its pop-up ad callback.
package com.bfy.adlibrary.impl;

public interface HomePopAdCallback {
    void onCompleteHomePopAd();

    void onRequestAd();

    void onShowHomePopAd();

    void getPopAdSuccess(boolean success);

    void onClickClose();
}
