// Stand-in for the ad library: its native ad callback.
package com.bfy.adlibrary.impl;

public interface NativeAdCallback {
    void OnClick();

    void OnError(boolean isGDTOrTTAd, String msg, int code);

    void OnClickDislike();

    void OnShow();
}
