/*
 * Saves the index chosen in MainTopIndexView to the sugar_index preference.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.view.MainTopIndexView;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public final class SugarIndexListener implements MainTopIndexView.OnIndexSelectedListener {
    /**
     * Keeps no per-instance state, so one shared INSTANCE serves every caller.
     */
    public static final SugarIndexListener INSTANCE = new SugarIndexListener();

    @Override // com.raldator.lovetimehandbook_android.view.MainTopIndexView.OnIndexSelectedListener
    public final void onIndexSelected(int index) {
        int currentIndex = MainActivity.currentIndex;
        PreferenceUtil.put("sugar_index", index);
    }
}
