/*
 * Ties ColorAdapter's color-click listener type to a LoveEventAddActivity, which the constructor
 * stores once in a final field.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;
import com.raldator.lovetimehandbook_android.adapter.ColorAdapter;

public final class ColorPickListener implements ColorAdapter.OnColorClickListener {
    public final LoveEventAddActivity activity;

    public ColorPickListener(LoveEventAddActivity loveEventAddActivity) {
        this.activity = loveEventAddActivity;
    }
}
