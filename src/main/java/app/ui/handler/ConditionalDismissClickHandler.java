package app.ui.handler;

import android.view.View;

/**
 * Calls dialog.a.b() only when dismissOnClick is false. The name reads the opposite way, so go by
 * the code.
 */
public final class ConditionalDismissClickHandler implements l.a.a.p.c_2 {
    public final boolean dismissOnClick;

    @Override
    public final void onClick(l.a.a.c_2 dialog, View view) {
        if (!dismissOnClick) {
            dialog.a.b();
        }
    }

    public ConditionalDismissClickHandler(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }
}
