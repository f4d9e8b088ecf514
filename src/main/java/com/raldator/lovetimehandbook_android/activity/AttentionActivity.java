/*
 * Shows the attention screen from its layout and hands taps on the single pop_icon view to
 * AttentionClickListener, which is built with this activity.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.os.Bundle;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.base.BaseActivity;

import app.callback.AttentionClickListener;

public class AttentionActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setOnClickListeners(new int[]{R.id.pop_icon}
                , new AttentionClickListener( this ));
    }
}
