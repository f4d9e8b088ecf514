package app.ui.handler;

import android.view.View;

import com.raldator.lovetimehandbook_android.util.DateUtil;

/**
 * Click handler that only reads DateUtil.selectedIndex and makes no other change.
 */
public final class DateUtilNoopClickHandler implements l.a.a.p.c_2 {
    public static final DateUtilNoopClickHandler INSTANCE = new DateUtilNoopClickHandler();

    @Override
    public final void onClick(l.a.a.c_2 dialog, View view) {
        int selectedIndex = DateUtil.selectedIndex;
    }
}
