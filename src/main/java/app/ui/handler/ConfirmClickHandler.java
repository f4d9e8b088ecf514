package app.ui.handler;

import android.view.View;

import app.callback2.ConfirmCancelCallback;

/**
 * Runs onConfirm before dialog.a.b(), so the callback sees the dialog state from before that call.
 */
public final class ConfirmClickHandler implements l.a.a.p.c_2 {
    public final ConfirmCancelCallback confirmListener;

    public ConfirmClickHandler(ConfirmCancelCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final void onClick(l.a.a.c_2 dialog, View view) {
        confirmListener.onConfirm();
        dialog.a.b();
    }
}
