// Stand-in for the maker's SDK: the result listener of its reward ad report.
package com.raldator.zh.bafenyilib;

import android.util.Log;

import com.raldator.zh.bafenyilib.request.BFYRequestListener;

public class BFYMethod$3 implements BFYRequestListener.ReportStatisticalResult {
    public final boolean timeStampSuccess;

    public BFYMethod$3(boolean timeStampSuccess) {
        this.timeStampSuccess = timeStampSuccess;
    }

    @Override
    public void onResult(boolean success) {
        Log.i("report", "reward ad report: " + success);
    }
}
