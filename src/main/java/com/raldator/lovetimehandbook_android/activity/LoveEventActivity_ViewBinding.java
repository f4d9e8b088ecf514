/*
 * Butter Knife binding for LoveEventActivity: the constructor looks up twelve views by id under
 * source and assigns them to the activity's public fields, and unbind nulls them so the activity
 * no longer holds the views. Unbinding the same binding twice is an error.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.view.AutoPollRecyclerView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LoveEventActivity_ViewBinding implements Unbinder {
  public LoveEventActivity target;

  @UiThread
  public LoveEventActivity_ViewBinding(LoveEventActivity target, View source) {
    // Kept so unbind can reach the fields it clears.
    this.target = target;

    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    // Each lookup throws if the id is absent or the view is of another class; the quoted text
    // names the field in that message.
    target.auto_first = Utils.findRequiredViewAsType(source, R.id.auto_first, "field 'auto_first'", AutoPollRecyclerView.class);
    target.auto_second = Utils.findRequiredViewAsType(source, R.id.auto_second, "field 'auto_second'", AutoPollRecyclerView.class);
    target.auto_third = Utils.findRequiredViewAsType(source, R.id.auto_third, "field 'auto_third'", AutoPollRecyclerView.class);
    target.auto_four = Utils.findRequiredViewAsType(source, R.id.auto_four, "field 'auto_four'", AutoPollRecyclerView.class);
    target.auto_five = Utils.findRequiredViewAsType(source, R.id.auto_five, "field 'auto_five'", AutoPollRecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeRecyclerView.class);
    target.nest_scroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nest_scroll'", NestedScrollView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
    // The field container is bound to the banner_container id, so field name and id differ here.
    target.container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'container'", FrameLayout.class);
    target.iv_ad_close = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'iv_ad_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveEventActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what marks this binding as used.
    this.target = null;

    target.iv_top = null;
    target.auto_first = null;
    target.auto_second = null;
    target.auto_third = null;
    target.auto_four = null;
    target.auto_five = null;
    target.recyclerview = null;
    target.nest_scroll = null;
    target.iv_add = null;
    target.tv_record = null;
    target.container = null;
    target.iv_ad_close = null;
  }
}
