// Stand-in for the maker's SDK: the listeners BFYRequest calls back.
package com.raldator.zh.bafenyilib.request;

import java.util.ArrayList;

public class BFYRequestListener {

    public interface TimeStampResult {
        void onResult(boolean success, String timeStamp);
    }

    public interface GetParamsResult {
        void onResult(boolean success);
    }

    public interface getMoreAppPicResult {
        void onResult(boolean success, ArrayList pics);
    }

    public interface ReportStatisticalResult {
        void onResult(boolean success);
    }
}
