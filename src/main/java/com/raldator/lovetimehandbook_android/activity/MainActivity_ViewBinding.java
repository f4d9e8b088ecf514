/*
 * Connects MainActivity to its layout. The constructor finds twenty-two views under a root view by
 * resource id, casts each one to its expected class and stores it in the matching activity field.
 * unbind releases them all again. The constructor must run after a layout containing every listed
 * id has been inflated, and unbind may run only once per binding. The activity reference also
 * records whether the bindings are still live.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.view.MainTopIndexView;
import com.raldator.lovetimehandbook_android.view.SettingCountdownTopView;
import com.ms.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views. unbind sets it to null, and that null is what makes
     * a second unbind call fail.
     */
    public MainActivity activity;

    /**
     * Every lookup is required: a missing id or a view of the wrong class raises an exception
     * whose message names the quoted field. Because the lookups run in order, a failure leaves the
     * earlier fields already filled.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View view) {
        this.activity = activity;
        activity.tv_day = Utils.findRequiredViewAsType(view, R.id.tv_day, "field 'tv_day'", TextView.class);
        activity.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        activity.iv_point = Utils.findRequiredViewAsType(view, R.id.iv_point, "field 'iv_point'", ImageView.class);
        // The layout must declare these ids with the custom MainTopIndexView,
        // SettingCountdownTopView and Banner classes (or subclasses of them), or the typed lookup
        // fails.
        activity.mtiv_sugar_index = Utils.findRequiredViewAsType(view, R.id.mtiv_sugar_index, "field 'mtiv_sugar_index'", MainTopIndexView.class);
        activity.drawerlayout = Utils.findRequiredViewAsType(view, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
        activity.rtl_remove_ad = Utils.findRequiredViewAsType(view, R.id.rtl_remove_ad, "field 'rtl_remove_ad'", RelativeLayout.class);
        activity.iv_space = Utils.findRequiredViewAsType(view, R.id.iv_space, "field 'iv_space'", ImageView.class);
        activity.iv_photo_printing = Utils.findRequiredViewAsType(view, R.id.iv_photo_printing, "field 'iv_photo_printing'", ImageView.class);
        activity.tv_event_love_title = Utils.findRequiredViewAsType(view, R.id.tv_event_love_title, "field 'tv_event_love_title'", TextView.class);
        activity.tv_number_day = Utils.findRequiredViewAsType(view, R.id.tv_number_day, "field 'tv_number_day'", TextView.class);
        activity.tv_importance_date = Utils.findRequiredViewAsType(view, R.id.tv_importance_date, "field 'tv_importance_date'", TextView.class);
        activity.cl_show_ad_over_tips = Utils.findRequiredViewAsType(view, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
        activity.ll_tips = Utils.findRequiredViewAsType(view, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
        activity.iv_tips = Utils.findRequiredViewAsType(view, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
        activity.rtl_setting = Utils.findRequiredViewAsType(view, R.id.rtl_setting, "field 'rtl_setting'", RelativeLayout.class);
        activity.sctv_time = Utils.findRequiredViewAsType(view, R.id.sctv_time, "field 'sctv_time'", SettingCountdownTopView.class);
        activity.ll_moreapp = Utils.findRequiredViewAsType(view, R.id.ll_moreapp, "field 'll_moreapp'", LinearLayout.class);
        activity.settingBannerView = Utils.findRequiredViewAsType(view, R.id.settingBannerView, "field 'settingBannerView'", Banner.class);
        activity.iv_point_setting = Utils.findRequiredViewAsType(view, R.id.iv_point_setting, "field 'iv_point_setting'", ImageView.class);
        activity.iv_close = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        activity.iv_ad = Utils.findRequiredViewAsType(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
        activity.tv_top = Utils.findRequiredViewAsType(view, R.id.tv_top, "field 'tv_top'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local first, so the view fields can still be cleared after
        // the instance field is reset.
        MainActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Resetting the reference here is what triggers the null check above on any later call.
        this.activity = null;

        // Dropping every view reference lets the view hierarchy be released even if the activity
        // object lives on. Code that reads these fields afterwards gets null.
        activity.tv_day = null;
        activity.tv_time = null;
        activity.iv_point = null;
        activity.mtiv_sugar_index = null;
        activity.drawerlayout = null;
        activity.rtl_remove_ad = null;
        activity.iv_space = null;
        activity.iv_photo_printing = null;
        activity.tv_event_love_title = null;
        activity.tv_number_day = null;
        activity.tv_importance_date = null;
        activity.cl_show_ad_over_tips = null;
        activity.ll_tips = null;
        activity.iv_tips = null;
        activity.rtl_setting = null;
        activity.sctv_time = null;
        activity.ll_moreapp = null;
        activity.settingBannerView = null;
        activity.iv_point_setting = null;
        activity.iv_close = null;
        activity.iv_ad = null;
        activity.tv_top = null;
    }
}
