/*
 * Reacts to the first text edit a non-pro user makes on the add-event screen: it sets isNewEvent
 * and shows the ad icon before the save text, so the save click then goes through a rewarded
 * video.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.R;

public class AddEventAdHintWatcherCopy implements TextWatcher {
    public final LoveEventAddActivity activity;

    public AddEventAdHintWatcherCopy(LoveEventAddActivity loveEventAddActivity) {
        this.activity = loveEventAddActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Once isNewEvent is true, or for pro users, this branch is skipped, so the drawable is
        // set at most once while the flag stays set.
        if (!CommonUtil.isPro() && !this.activity.isNewEvent) {
            this.activity.isNewEvent = true;
            this.activity.tv_save.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this.activity, R.mipmap.ic_main_ad), null, null, null);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) { }
}
