/*
 * Option listener for LoveEventAddActivity's weather field. It copies DialogUtil.repeat into
 * weather and tv_weather, then closes the dialog. For users without pro it also sets isNewEvent
 * and puts the ad icon on the save button.
 */
package app.ui.handler;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.DialogUtil;
import com.raldator.lovetimehandbook_android.R;

import per.goweii.anylayer.DialogLayer;

public final class WeatherRepeatListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final DialogLayer holder;

    @Override
    public final void onClick(View view) {
        // Requires a LoveEventAddActivity, or the click throws ClassCastException.
        LoveEventAddActivity castedActivity = (LoveEventAddActivity) activity;
        String repeatValue = DialogUtil.repeat;
        // Skipped for pro users and whenever isNewEvent is already true, so repeat clicks do not
        // set the icon again.
        if (!CommonUtil.isPro() && !castedActivity.isNewEvent) {
            castedActivity.isNewEvent = true;
            // Sets the relative start drawable, which is left in LTR layouts and right in RTL
            // layouts, and clears the other three sides.
            castedActivity.tv_save.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(castedActivity, R.mipmap.ic_main_ad), null, null, null);
        }
        // The value is stored and displayed before holder.host.dismiss() runs.
        castedActivity.weather = repeatValue;
        castedActivity.tv_weather.setText(repeatValue);
        holder.host.dismiss();
    }

    public WeatherRepeatListener(BaseActivity activity, DialogLayer holder) {
        this.activity = activity;
        this.holder = holder;
    }
}
