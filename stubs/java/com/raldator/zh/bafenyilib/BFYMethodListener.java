// Stand-in for the maker's SDK: the listeners BFYMethod calls back.
package com.raldator.zh.bafenyilib;

import com.raldator.zh.bafenyilib.util.Enum.ShowActiveWindowType;
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;

public class BFYMethodListener {

    public interface AdCallBackForInit {
        void onSuccess(String adJson);
    }

    public interface AdCallBackForSplash {
        void onSuccess(boolean isReviewState, String adServer, String adJson);
    }

    public interface GetUpdateResult {
        void onResult(ShowUpdateType showUpdateType);
    }

    public interface GetActiveWindowResult {
        void onResult(ShowActiveWindowType showActiveWindowType);
    }
}
