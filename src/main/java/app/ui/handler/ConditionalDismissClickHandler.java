/*
 * Dialog button handler that lets a forced-update dialog stay open: when forceUpdate is true,
 * clicking does nothing at all.
 */
package app.ui.handler;

import android.view.View;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * Calls dialog.host.dismiss() only when forceUpdate is false.
 */
public final class ConditionalDismissClickHandler implements Layer.OnClickListener {
    /**
     * Fixed per instance, so one handler always behaves the same for its dialog.
     */
    public final boolean forceUpdate;

    @Override
    public final void onClick(DialogLayer dialog, View view) {
        if (!forceUpdate) {
            dialog.host.dismiss();
        }
    }

    public ConditionalDismissClickHandler(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
