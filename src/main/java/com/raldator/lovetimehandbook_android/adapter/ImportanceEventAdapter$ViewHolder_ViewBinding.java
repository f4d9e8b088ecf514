/*
 * Looks up the eight views of an ImportanceEventAdapter row and later clears them. All eight come
 * from the single item_importance_default layout, which holds two groups: the event group
 * (rtl_normal and its three texts plus tv_kind) and the placeholder group (rtl_no_data, tv_title,
 * iv_add). The adapter shows one group and hides the other, so every id must exist in the layout
 * even when its group is hidden. A missing id makes the constructor throw.
 */
package com.raldator.lovetimehandbook_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.lovetimehandbook_android.R;

public class ImportanceEventAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ImportanceEventAdapter.ViewHolder target;

    @UiThread
    public ImportanceEventAdapter$ViewHolder_ViewBinding(ImportanceEventAdapter.ViewHolder target, View source) {
        this.target = target;

        // The container views come first here, but the order of lookups doesn't matter; each one
        // only searches source by id.
        target.rtl_normal = Utils.findRequiredViewAsType(source, R.id.rtl_normal, "field 'rtl_normal'", RelativeLayout.class);
        target.tv_normal_title = Utils.findRequiredViewAsType(source, R.id.tv_normal_title, "field 'tv_normal_title'", TextView.class);
        target.tv_normal_countdown_time = Utils.findRequiredViewAsType(source, R.id.tv_normal_countdown_time, "field 'tv_normal_countdown_time'", TextView.class);
        target.tv_normal_time = Utils.findRequiredViewAsType(source, R.id.tv_normal_time, "field 'tv_normal_time'", TextView.class);
        target.tv_kind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tv_kind'", TextView.class);
        target.rtl_no_data = Utils.findRequiredViewAsType(source, R.id.rtl_no_data, "field 'rtl_no_data'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportanceEventAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes a second unbind throw instead of clearing the fields
        // twice.
        this.target = null;

        target.rtl_normal = null;
        target.tv_normal_title = null;
        target.tv_normal_countdown_time = null;
        target.tv_normal_time = null;
        target.tv_kind = null;
        target.rtl_no_data = null;
        target.tv_title = null;
        target.iv_add = null;
    }
}
