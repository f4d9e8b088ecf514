/*
 * Binds UrlActivity's six view fields to the views with matching ids under the given root. Each
 * view is cast to ImageView, LinearLayout or TextView, and the lookup throws with the field's name
 * if a view is missing or of the wrong class.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.lovetimehandbook_android.R;

public class UrlActivity_ViewBinding implements Unbinder {
    public UrlActivity activity;

    @UiThread
    public UrlActivity_ViewBinding(UrlActivity activity, View view) {
        this.activity = activity;
        activity.iv_notch = Utils.findRequiredViewAsType(view, R.id.iv_notch, "field 'iv_notch'", ImageView.class);
        activity.ll_web = Utils.findRequiredViewAsType(view, R.id.ll_web, "field 'll_web'", LinearLayout.class);
        activity.iv_close = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        activity.tv_web_title = Utils.findRequiredViewAsType(view, R.id.tv_web_title, "field 'tv_web_title'", TextView.class);
        activity.iv_finish = Utils.findRequiredViewAsType(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
        activity.tv_tips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    }

    /**
     * unbind keeps the activity in a local, resets the instance field so any second call throws,
     * then nulls all six fields. After that, the chrome client's tv_tips and tv_web_title checks
     * see null and skip their updates.
     */
    @Override
    @CallSuper
    public void unbind() {
        UrlActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.iv_notch = null;
        activity.ll_web = null;
        activity.iv_close = null;
        activity.tv_web_title = null;
        activity.iv_finish = null;
        activity.tv_tips = null;
    }
}
