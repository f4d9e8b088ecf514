// Stand-in for the ad library: its init callback.
package com.bfy.adlibrary.impl;

public interface TTInitCallBack {
    void success();

    void fail(int code, String msg);
}
