/*
 * A listener that discards every more-app picture result, shared through one static instance so
 * callers need not allocate one.
 */
package app.startup.callbacks;

import com.raldator.zh.bafenyilib.request.BFYRequestListener;

import java.util.ArrayList;

public final class IgnoreMoreAppPicResult implements BFYRequestListener.getMoreAppPicResult {
    public static final IgnoreMoreAppPicResult instance = new IgnoreMoreAppPicResult();

    @Override
    public final void onResult(boolean success, ArrayList pics) {
    }
}
