/*
 * Posted to the main thread by GetParamsCallback after params arrive. It clears the more-app
 * setting with setShowMoreApp(null). Only for the "init" action, it then hands the "adJson"
 * parameter (default empty) to the init ad callback, and passes it with review state and ad server
 * to the splash ad callback.
 */
package app.startup.callbacks;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.config.BFYConfig;

public final class InitCallbackNotifier implements Runnable {
    public final String action;

    public InitCallbackNotifier(String action) {
        this.action = action;
    }

    @Override
    public final void run() {
        String string = this.action;
        // Runs for every action, not just "init".
        BFYMethod.setShowMoreApp(null);
        // action must be non-null, since calling equals on a null reference throws
        // NullPointerException.
        if (string.equals("init")) {
            BFYMethodListener.AdCallBackForInit adCallBackForInit = BFYConfig.adCallBackForInit;
            // Each callback is optional in BFYConfig; an unset one is skipped without affecting
            // the other.
            if (adCallBackForInit != null) {
                adCallBackForInit.onSuccess(BFYConfig.getOtherParamsForKey("adJson", ""));
            }
            BFYMethodListener.AdCallBackForSplash adCallBackForSplash = BFYConfig.adCallBackForSplash;
            if (adCallBackForSplash != null) {
                adCallBackForSplash.onSuccess(BFYMethod.isReviewState(), BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""));
            }
        }
    }
}
