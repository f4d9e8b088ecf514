/*
 * Receives notch-screen detection results and resizes a view to the height of the first cutout,
 * saving that height in preferences.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.smarx.notchlib.INotchScreen;

public final class StatusBarInsetListener implements INotchScreen.NotchScreenCallback {
    public final View view;

    @Override
    public final void onResult(INotchScreen.NotchScreenInfo info) {
        applyTopInset(info);
    }

    public StatusBarInsetListener(View view) {
        this.view = view;
    }

    // sizes the view to the first cutout rect and remembers that height
    private void applyTopInset(INotchScreen.NotchScreenInfo info) {
        // Nothing changes when no notch or no cutout rect is reported. Example: a first rect with
        // bottom 80 sets the height to 80 and stores 80 under screenTopH; a bottom of 0 sets
        // height 0 but stores nothing.
        if (info.hasNotch && info.notchRects.size() > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int bottom = info.notchRects.get(0).bottom;
            layoutParams.height = info.notchRects.get(0).bottom;
            if (bottom > 0) {
                PreferenceUtil.put("screenTopH", bottom);
                Log.e("asfasf13", bottom + " w");
            }
            view.setLayoutParams(layoutParams);
        }
    }
}
