package app.ui.handler;

import android.view.View;

import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;

/**
 * Calls updateApk on every click.
 */
public final class UpdateApkClickHandler implements l.a.a.p.c_2 {
    public final boolean forceUpdate;
    public final BaseActivity activity;

    public UpdateApkClickHandler(boolean forceUpdate, BaseActivity activity) {
        this.forceUpdate = forceUpdate;
        this.activity = activity;
    }

    @Override
    public final void onClick(l.a.a.c_2 dialog, View view) {
        // With a forced update, dialog.a.b() is skipped, so that call never happens on the forced
        // path.
        if (!forceUpdate) {
            dialog.a.b();
        }
        BFYMethod.updateApk(activity);
    }
}
