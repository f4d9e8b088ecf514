/*
 * Binds the title text and the background container of a LoveDefaultEventAdapter row, and releases
 * them once on unbind. Both ids must be present in item_love_event_no_data, or the constructor
 * throws. The adapter sets a random background on csl_main and a cycling title on tv_title through
 * these fields. After unbind the fields are null, and any later bind would fail.
 */
package com.raldator.lovetimehandbook_android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.lovetimehandbook_android.R;

public class LoveDefaultEventAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LoveDefaultEventAdapter.ViewHolder target;

    @UiThread
    public LoveDefaultEventAdapter$ViewHolder_ViewBinding(LoveDefaultEventAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The lookup casts to ConstraintLayout, so the view with this id must be that class or a
        // subclass of it.
        target.csl_main = Utils.findRequiredViewAsType(source, R.id.csl_main, "field 'csl_main'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoveDefaultEventAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated unbind throw.
        this.target = null;

        target.tv_title = null;
        target.csl_main = null;
    }
}
