/*
 * Checks at bind time that SelectRemembranceDayActivity's layout holds tv_select_date as a
 * TextView, and throws if it does not. unbind only drops the activity reference and throws on a
 * second call.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.lovetimehandbook_android.R;

public class SelectRemembranceDayActivity_ViewBinding implements Unbinder {
    public SelectRemembranceDayActivity activity;

    @UiThread
    public SelectRemembranceDayActivity_ViewBinding(SelectRemembranceDayActivity activity, View view) {
        this.activity = activity;
        // The found view is discarded because no field receives it, so this lookup serves only as
        // the presence and type check.
        Utils.findRequiredViewAsType(view, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
    }
}
