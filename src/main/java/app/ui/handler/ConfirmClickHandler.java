package app.ui.handler;

import android.view.View;

import app.callback2.ConfirmCancelCallback;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * Runs onConfirm before dialog.host.dismiss(), so the callback sees the dialog state from before that call.
 */
public final class ConfirmClickHandler implements Layer.OnClickListener {
    public final ConfirmCancelCallback confirmListener;

    public ConfirmClickHandler(ConfirmCancelCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final void onClick(DialogLayer dialog, View view) {
        confirmListener.onConfirm();
        dialog.host.dismiss();
    }
}
