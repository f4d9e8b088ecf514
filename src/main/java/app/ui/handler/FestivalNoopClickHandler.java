package app.ui.handler;

import android.view.View;

import com.raldator.lovetimehandbook_android.util.Date2Util;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * Click handler that only reads Date2Util.festivalM and makes no other change.
 */
public final class FestivalNoopClickHandler implements Layer.OnClickListener {
    public static final FestivalNoopClickHandler INSTANCE = new FestivalNoopClickHandler();

    @Override
    public final void onClick(DialogLayer dialog, View view) {
        String festivalM = Date2Util.festivalM;
    }
}
