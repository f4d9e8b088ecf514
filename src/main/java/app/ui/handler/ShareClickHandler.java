package app.ui.handler;

import android.app.Activity;
import android.view.View;

import com.raldator.zh.bafenyilib.BFYMethod;

/**
 * Shares through BFYMethod on every click. No other call is made on the dialog.
 */
public final class ShareClickHandler implements l.a.a.p.c_2 {
    public final Activity activity;

    public ShareClickHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(l.a.a.c_2 dialog, View view) {
        BFYMethod.share(activity);
    }
}
