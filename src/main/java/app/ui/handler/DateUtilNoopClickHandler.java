/*
 * Stateless dialog click listener whose click is ignored.
 */
package app.ui.handler;

import android.view.View;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * Click handler that makes no change.
 */
public final class DateUtilNoopClickHandler implements Layer.OnClickListener {
    /**
     * It holds no state, so this one shared instance can serve every registration.
     */
    public static final DateUtilNoopClickHandler INSTANCE = new DateUtilNoopClickHandler();

    @Override
    public final void onClick(DialogLayer dialog, View view) {
    }
}
