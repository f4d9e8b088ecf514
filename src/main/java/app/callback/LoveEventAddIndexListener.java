/*
 * Records the index chosen in the top selector as the activity's sugar value and, on a non-pro
 * user's first change, flags the event as new and shows the ad icon on the save label.
 */
package app.callback;

import androidx.core.content.ContextCompat;

import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.view.MainTopIndexView;
import com.raldator.lovetimehandbook_android.R;

public final class LoveEventAddIndexListener implements MainTopIndexView.OnIndexSelectedListener {
    public final LoveEventAddActivity activity;

    public LoveEventAddIndexListener(LoveEventAddActivity loveEventAddActivity) {
        this.activity = loveEventAddActivity;
    }

    @Override
    public final void onIndexSelected(int index) {
        // Stored before the check, so pro users' choices are kept too.
        this.activity.sugar = index;
        if (!(CommonUtil.isPro() || this.activity.isNewEvent)) {
            this.activity.isNewEvent = true;
            this.activity.tv_save.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this.activity, R.mipmap.ic_main_ad), null, null, null);
        }
    }
}
