package com.raldator.lovetimehandbook_android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.raldator.lovetimehandbook_android.util.CommonUtil;

import app.model.EventRecord;

/**
 * Shows the together day of the type-0 record as "yyyy年M月d日".
 */
public class SettingCountdownTopView extends AppCompatTextView {

    public SettingCountdownTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The record's note is "yyyy年M月d日H点m分"; only its day is shown.
     */
    public void setData(EventRecord record) {
        // For "2020年2月14日9点30分" this shows "2020年2月14日".
        String date = record.getNote();
        setText(CommonUtil.getYearMonthDay(date, 0) + "年" + CommonUtil.getYearMonthDay(date, 1) + "月"
                + CommonUtil.getYearMonthDay(date, 2) + "日");
    }
}
