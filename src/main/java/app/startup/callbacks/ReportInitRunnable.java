/*
 * Wraps an "init" report for a given activity as a Runnable so it can be posted or run later. The
 * activity stays referenced until then.
 */
package app.startup.callbacks;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public final class ReportInitRunnable implements Runnable {
    public final BFYBaseActivity activity;

    public ReportInitRunnable(BFYBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BFYMethod.report(this.activity, "init");
    }
}
