package app.ui.handler;

import android.view.View;

import com.raldator.lovetimehandbook_android.util.DateUtil;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * Click handler that only reads DateUtil.selectedIndex and makes no other change.
 */
public final class DateUtilNoopClickHandler implements Layer.OnClickListener {
    public static final DateUtilNoopClickHandler INSTANCE = new DateUtilNoopClickHandler();

    @Override
    public final void onClick(DialogLayer dialog, View view) {
        int selectedIndex = DateUtil.selectedIndex;
    }
}
