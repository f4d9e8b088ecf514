/*
 * Handles a tap on a colour swatch: stores the row as the adapter's selection, hands it to the
 * add-event screen through the adapter's listener, then redraws every row so the highlight moves.
 */
package app.listener;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;
import com.raldator.lovetimehandbook_android.adapter.ColorAdapter;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.R;

import app.callback.ColorPickListener;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        ColorAdapter colorAdapter = this.adapter;
        // Chained assignment: tapping row 3 sets both selectedIndex and selected to 3.
        int selected = colorAdapter.selectedIndex = this.position;
        ColorAdapter.OnColorClickListener listener = colorAdapter.listener;
        // With no listener attached, the selection is still recorded and redrawn, but no activity
        // is updated.
        if (listener != null) {
            LoveEventAddActivity activity = ((ColorPickListener) listener).activity;
            // non-pro users get an ad marker on the save button once they pick a color
            if (!CommonUtil.isPro() && !activity.isNewEvent) {
                // Setting the flag first means later picks skip this block, so the drawable is
                // applied only once.
                activity.isNewEvent = true;
                activity.tv_save.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(activity,
                        R.mipmap.ic_main_ad), null, null, null);
            }
            activity.colorIndex = selected;
        }
        colorAdapter.notifyDataSetChanged();
    }

    public ColorClickListener(ColorAdapter colorAdapter, int i) {
        this.adapter = colorAdapter;
        this.position = i;
    }
}
