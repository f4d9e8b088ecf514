/*
 * Looks up the five ImportanceEventActivity view fields by id in a source view, casting each to
 * its declared type, and sets them back to null on unbind. A null target marks the bindings as
 * already cleared.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.view.ImportanceTopView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ImportanceEventActivity_ViewBinding implements Unbinder {
  public ImportanceEventActivity target;

  @UiThread
  public ImportanceEventActivity_ViewBinding(ImportanceEventActivity target, View source) {
    this.target = target;

    // The header must be an ImportanceTopView and the list a SwipeRecyclerView; a missing id or a
    // view of another type stops binding with an error naming the quoted field.
    target.importanceTopView = Utils.findRequiredViewAsType(source, R.id.itv_top, "field 'importanceTopView'", ImportanceTopView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeRecyclerView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'container'", FrameLayout.class);
    target.iv_ad_close = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'iv_ad_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportanceEventActivity target = this.target;
    // Reading target into a local and nulling the field before clearing the views means a second
    // unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.importanceTopView = null;
    target.recyclerview = null;
    target.iv_top = null;
    target.container = null;
    target.iv_ad_close = null;
  }
}
