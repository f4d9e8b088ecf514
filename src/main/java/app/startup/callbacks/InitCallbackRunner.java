/*
 * When run with the "init" action, notifies the ad callbacks registered in BFYConfig. The init
 * callback gets the "adJson" parameter (default empty), and the splash callback also gets the
 * review state and ad server. Unlike InitCallbackNotifier, it leaves setShowMoreApp untouched, and
 * any other action does nothing.
 */
package app.startup.callbacks;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.config.BFYConfig;

public final class InitCallbackRunner implements Runnable {
    public final String action;

    public InitCallbackRunner(String action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // Switching on a null String throws NullPointerException, so action must be non-null.
        switch (action) {
            case "init":
                BFYMethodListener.AdCallBackForInit adCallBackForInit = BFYConfig.adCallBackForInit;
                if (adCallBackForInit != null) {
                    adCallBackForInit.onSuccess(BFYConfig.getOtherParamsForKey("adJson"
                            , ""));
                }
                BFYMethodListener.AdCallBackForSplash adCallBackForSplash = BFYConfig.adCallBackForSplash;
                if (adCallBackForSplash != null) {
                    adCallBackForSplash.onSuccess(BFYMethod.isReviewState(),
                            BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey(
                                    "adJson", ""));
                }
                break;
        }
    }
}
