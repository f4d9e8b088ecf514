/*
 * Binds the two views of a ColorAdapter.ViewHolder row by id from the row view and clears them
 * again on unbind. The constructor fills the fields that ColorAdapter.onBindViewHolder later
 * styles. unbind works once only: a second call finds target already null and throws.
 */
package com.raldator.lovetimehandbook_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.lovetimehandbook_android.R;

public class ColorAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ColorAdapter.ViewHolder target;

    @UiThread
    public ColorAdapter$ViewHolder_ViewBinding(ColorAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw; the quoted field name is
        // used in that error message.
        target.rtl_external = Utils.findRequiredViewAsType(source, R.id.rtl_external, "field 'rtl_external'", RelativeLayout.class);
        target.view_center = Utils.findRequiredViewAsType(source, R.id.view_center, "field 'view_center'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColorAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind fail fast instead of
        // silently doing nothing.
        this.target = null;

        target.rtl_external = null;
        target.view_center = null;
    }
}
