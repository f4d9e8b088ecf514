package app.ui.handler;

import android.content.Context;
import android.view.View;

import app.callback2.ConfirmCancelCallback;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.NoticeUtil;

/**
 * Passes the tips callback to NoticeUtil. The context must be a BaseActivity or the cast throws.
 */
public final class ExitTipsClickHandler implements l.a.a.p.c_2 {
    public final Context context;
    public final ConfirmCancelCallback tipsListener;

    public ExitTipsClickHandler(Context context, ConfirmCancelCallback tipsListener) {
        this.context = context;
        this.tipsListener = tipsListener;
    }

    @Override
    public final void onClick(l.a.a.c_2 dialog, View view) {
        NoticeUtil.setTipsExit((BaseActivity) context, tipsListener);
    }
}
