/*
 * Fills SplashActivity.container with the ViewGroup whose id is splash_container, and throws if
 * that view is absent or of another class. unbind clears the field again. It resets its own
 * activity reference first, so a second call throws instead of repeating the work.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.lovetimehandbook_android.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity activity;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity activity, View view) {
        this.activity = activity;
        activity.container = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'container'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.container = null;
    }
}
