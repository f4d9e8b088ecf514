/*
 * Shows the activity_select_remembrance_day layout with the swipe-back gesture switched off.
 * Clicks on tv_select_date, the only id passed, go to a SelectDateClickListener that is given this
 * activity.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.base.BaseActivity;

import app.callback.SelectDateClickListener;

public class SelectRemembranceDayActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_remembrance_day;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        setOnClickListeners(new int[]{
                R.id.tv_select_date,
        }, new SelectDateClickListener(this));
    }

}
