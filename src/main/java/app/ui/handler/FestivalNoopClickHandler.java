package app.ui.handler;

import android.view.View;

import com.raldator.lovetimehandbook_android.util.Date2Util;

/**
 * Click handler that only reads Date2Util.festivalM and makes no other change.
 */
public final class FestivalNoopClickHandler implements l.a.a.p.c_2 {
    public static final FestivalNoopClickHandler INSTANCE = new FestivalNoopClickHandler();

    @Override
    public final void onClick(l.a.a.c_2 dialog, View view) {
        String festivalM = Date2Util.festivalM;
    }
}
