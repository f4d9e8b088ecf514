/*
 * Looks up the title text, the color strip and the second text of a LoveEventAdapter row, and
 * clears them on unbind. The adapter later fills tv_title, tv_time and the background of
 * view_index through these fields. unbind may run only once; after it, target is null and a second
 * call throws.
 */
package com.raldator.lovetimehandbook_android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.lovetimehandbook_android.R;

public class LoveEventAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LoveEventAdapter.ViewHolder target;

    @UiThread
    public LoveEventAdapter$ViewHolder_ViewBinding(LoveEventAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // view_index is a plain View, so it is fetched without a type cast. Any view class with
        // this id is accepted.
        target.view_index = Utils.findRequiredView(source, R.id.view_index, "field 'view_index'");
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoveEventAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first guards against a second unbind.
        this.target = null;

        target.tv_title = null;
        target.view_index = null;
        target.tv_time = null;
    }
}
