/*
 * Marks the add-event form as needing a rewarded ad once a non-pro user types into the watched
 * field, by setting the activity's isNewEvent flag and putting the ad icon at the start of the
 * save label.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.R;

public class AddEventAdHintWatcher implements TextWatcher {
    public final LoveEventAddActivity activity;

    public AddEventAdHintWatcher(LoveEventAddActivity loveEventAddActivity) {
        this.activity = loveEventAddActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The flag makes this a one-shot: later keystrokes skip the body, and pro users never
        // reach it.
        if (!CommonUtil.isPro() && !this.activity.isNewEvent) {
            this.activity.isNewEvent = true;
            this.activity.tv_save.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this.activity, R.mipmap.ic_main_ad), null, null, null);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) { }
}
