/*
 * Butter Knife binding for ImportanceEventAddActivity: the constructor finds each view by id under
 * source and assigns it to the activity's public fields, and unbind nulls those fields again. Each
 * binding can be unbound only once.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.view.AddEventItem;

public class ImportanceEventAddActivity_ViewBinding implements Unbinder {
  public ImportanceEventAddActivity target;

  @UiThread
  public ImportanceEventAddActivity_ViewBinding(ImportanceEventAddActivity target, View source) {
    // The activity reference is kept so unbind can reach the fields it clears.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.aei_event_data = Utils.findRequiredViewAsType(source, R.id.aei_event_data, "field 'aei_event_data'", AddEventItem.class);
    target.aei_event_remind = Utils.findRequiredViewAsType(source, R.id.aei_event_remind, "field 'aei_event_remind'", AddEventItem.class);
    target.aei_data_type = Utils.findRequiredViewAsType(source, R.id.aei_data_type, "field 'aei_data_type'", AddEventItem.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_create = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tv_create'", TextView.class);
    target.llt_type = Utils.findRequiredViewAsType(source, R.id.llt_type, "field 'llt_type'", LinearLayout.class);
    target.rtl_edit = Utils.findRequiredViewAsType(source, R.id.rtl_edit, "field 'rtl_edit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportanceEventAddActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what marks this binding as already unbound.
    this.target = null;

    target.tv_title = null;
    target.edit_name = null;
    target.aei_event_data = null;
    target.aei_event_remind = null;
    target.aei_data_type = null;
    target.iv_top = null;
    target.tv_create = null;
    target.llt_type = null;
    target.rtl_edit = null;
  }
}
