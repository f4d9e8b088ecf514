/*
 * Dialog button handler that opens the library's share flow for the stored activity and leaves the
 * dialog open.
 */
package app.ui.handler;

import android.app.Activity;
import android.view.View;

import com.raldator.zh.bafenyilib.BFYMethod;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public final class ShareClickHandler implements Layer.OnClickListener {
    public final Activity activity;

    public ShareClickHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogLayer dialog, View view) {
        // The activity is supplied as the context for the share flow.
        BFYMethod.share(activity);
    }
}
