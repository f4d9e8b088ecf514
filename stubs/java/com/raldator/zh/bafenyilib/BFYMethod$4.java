// Stand-in for the maker's SDK: the result listener of its report.
package com.raldator.zh.bafenyilib;

import android.app.Activity;

import com.raldator.zh.bafenyilib.request.BFYRequestListener;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public class BFYMethod$4 implements BFYRequestListener.ReportStatisticalResult {
    public final Activity activity;
    public final String type;

    public BFYMethod$4(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResult(boolean success) {
        // A report that went through resets the count of failed attempts.
        if (success) {
            PreferenceUtil.put("report_num", 0);
        }
    }
}
