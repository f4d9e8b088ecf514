/*
 * Dialog button handler that opens the exit-tips flow through NoticeUtil.setTipsExit with the
 * stored callback. It never dismisses the current dialog itself.
 */
package app.ui.handler;

import android.content.Context;
import android.view.View;

import app.callback2.ConfirmCancelCallback;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.NoticeUtil;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public final class ExitTipsClickHandler implements Layer.OnClickListener {
    public final Context context;
    public final ConfirmCancelCallback tipsListener;

    public ExitTipsClickHandler(Context context, ConfirmCancelCallback tipsListener) {
        this.context = context;
        this.tipsListener = tipsListener;
    }

    @Override
    public final void onClick(DialogLayer dialog, View view) {
        // The cast requires context to be a BaseActivity. Any other Context throws
        // ClassCastException on click.
        NoticeUtil.setTipsExit((BaseActivity) context, tipsListener);
    }
}
