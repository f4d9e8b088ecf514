/*
 * Butterknife binding for LoveEventAddActivity. The constructor finds each bound view in the
 * source view by id and stores it in the activity's public field, and unbind sets those fields
 * back to null. findRequiredViewAsType throws an exception naming the field when a view is missing
 * or has the wrong type, so the layout must contain every id used here.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.view.MainTopIndexView;

public class LoveEventAddActivity_ViewBinding implements Unbinder {


    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    public LoveEventAddActivity activity;

    @UiThread
    public LoveEventAddActivity_ViewBinding(LoveEventAddActivity activity, View source) {
        this.activity = activity;
        activity.mtiv_sugar = Utils.findRequiredViewAsType(source, R.id.mtiv_sugar, "field 'mtiv_sugar'", MainTopIndexView.class);
        activity.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
        activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        activity.rc_color = Utils.findRequiredViewAsType(source, R.id.rc_color, "field 'rc_color'", RecyclerView.class);
        activity.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        activity.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
        activity.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
        activity.edit_message = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'edit_message'", EditText.class);
        activity.rtl_save = Utils.findRequiredViewAsType(source, R.id.rtl_save, "field 'rtl_save'", RelativeLayout.class);
        activity.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoveEventAddActivity activity = this.activity;
        // A second unbind throws rather than doing nothing, because the first call already cleared
        // the activity reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Clearing the fields drops the activity's references to the views of the bound layout.
        activity.mtiv_sugar = null;
        activity.iv_top = null;
        activity.tv_title = null;
        activity.rc_color = null;
        activity.tv_time = null;
        activity.tv_weather = null;
        activity.edit_name = null;
        activity.edit_message = null;
        activity.rtl_save = null;
        activity.tv_save = null;

    }
}
