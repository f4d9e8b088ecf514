/*
 * Shows the contact screen from its layout and sends taps on pop_icon to ContactClickListener,
 * which is built with this activity.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.os.Bundle;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.base.BaseActivity;

import app.callback.ContactClickListener;

//联系我们
public class ContactUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override public void initView(Bundle savedInstanceState) {
        setOnClickListeners(new int[]{R.id.pop_icon}, new ContactClickListener( this ));
    }
}
