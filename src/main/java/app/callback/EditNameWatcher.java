package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.raldator.lovetimehandbook_android.activity.ImportanceEventAddActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.R;

/**
 * Name watcher of the important-day form, like AddEventAdHintWatcher: the first text change by a
 * non-pro user marks the event as new and puts the ad icon on tv_create.
 */
public class EditNameWatcher implements TextWatcher {
    /**
     * The important-day form whose isNewEvent flag and tv_create button this watcher updates.
     */
    public final ImportanceEventAddActivity activity;

    public EditNameWatcher(ImportanceEventAddActivity importanceEventAddActivity) {
        this.activity = importanceEventAddActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only the first change acts. Once isNewEvent is set, later keystrokes skip the drawable
        // update, and pro users never get the flag or the icon from here.
        if (!CommonUtil.isPro() && !this.activity.isNewEvent) {
            this.activity.isNewEvent = true;
            this.activity.tv_create.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this.activity, R.mipmap.ic_main_ad), null, null, null);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) { }
}
