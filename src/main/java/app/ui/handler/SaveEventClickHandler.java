/*
 * Confirm handler for an event date picker. It reads the static picker state in Date2Util and
 * passes a date string, with the lunar and festival flags, to
 * ImportanceEventAddActivity.setEventDate. A festival choice passes festivalM alone. A solar
 * choice joins the year, month, day, hour and minute pieces. A lunar choice is converted to solar
 * with Calendarist and formatted as year年month月day日 followed by hourM and minuteM. The festival
 * check comes first, so it wins even when ISLUNAR is also true.
 */
package app.ui.handler;

import android.util.Log;
import android.view.View;

import com.raldator.lovetimehandbook_android.activity.ImportanceEventAddActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.Date2Util;
import com.raldator.lovetimehandbook_android.util.calendarist.Calendarist;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public final class SaveEventClickHandler implements Layer.OnClickListener {
    public final BaseActivity activity;

    public SaveEventClickHandler(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the event date string from the picker state held in Date2Util, then calls
     * dialog.host.dismiss().
     */
    @Override
    public final void onClick(DialogLayer dialog, View view) {
        //计算日期
        if (Date2Util.ISFESTIVAL) {
            ((ImportanceEventAddActivity) activity).setEventDate(Date2Util.festivalM, Date2Util.ISLUNAR, Date2Util.ISFESTIVAL);
        } else if (!Date2Util.ISLUNAR) {
            ((ImportanceEventAddActivity) activity).setEventDate(Date2Util.yearM + Date2Util.monthM + Date2Util.dayM + Date2Util.hourM + Date2Util.minuteM, Date2Util.ISLUNAR, Date2Util.ISFESTIVAL);
        } else {
            // Lunar branch: only the date is converted, and the hour and minute pieces are
            // appended unchanged.
            Calendarist calendarist;
            // A month label containing 闰 (leap) selects the leap-month overload, passing true and
            // MONTH as the leap month.
            if (Date2Util.monthM.contains("闰")) {
                calendarist = Calendarist.fromLunar(Date2Util.YEAR, Date2Util.MONTH, Date2Util.DAY, 0, 0, 0, 0, true, Date2Util.MONTH);
            } else {
                calendarist = Calendarist.fromLunar(Date2Util.YEAR, Date2Util.MONTH, Date2Util.DAY);
            }
            // Logs the converted solar date.
            Log.e("siabdh", "setData: " + calendarist.toSolar().toString());
            ((ImportanceEventAddActivity) activity).setEventDate(calendarist.toSolar().getYear() + "年" + calendarist.toSolar().getMonth() + "月" + calendarist.toSolar().getDay() + "日" + Date2Util.hourM + Date2Util.minuteM, Date2Util.ISLUNAR, Date2Util.ISFESTIVAL);
        }
        // Runs after setEventDate in each of the three branches, so the activity receives the date
        // before the dialog closes.
        dialog.host.dismiss();
    }
}
