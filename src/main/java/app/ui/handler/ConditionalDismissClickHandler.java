package app.ui.handler;

import android.view.View;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * Calls dialog.host.dismiss() only when dismissOnClick is false. The name reads the opposite way, so go by
 * the code.
 */
public final class ConditionalDismissClickHandler implements Layer.OnClickListener {
    public final boolean dismissOnClick;

    @Override
    public final void onClick(DialogLayer dialog, View view) {
        if (!dismissOnClick) {
            dialog.host.dismiss();
        }
    }

    public ConditionalDismissClickHandler(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }
}
