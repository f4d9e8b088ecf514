package app.ui.handler;

import android.view.View;

import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * Calls updateApk on every click.
 */
public final class UpdateApkClickHandler implements Layer.OnClickListener {
    public final boolean forceUpdate;
    public final BaseActivity activity;

    public UpdateApkClickHandler(boolean forceUpdate, BaseActivity activity) {
        this.forceUpdate = forceUpdate;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogLayer dialog, View view) {
        // With a forced update, dialog.host.dismiss() is skipped, so that call never happens on the forced
        // path.
        if (!forceUpdate) {
            dialog.host.dismiss();
        }
        BFYMethod.updateApk(activity);
    }
}
