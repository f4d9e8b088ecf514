/*
 * Stores the selected MainTopIndexView index under the sugar_index preference, the same key and
 * behaviour as SugarIndexListener.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.view.MainTopIndexView;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public final class SugarIndexSaver implements MainTopIndexView.OnIndexSelectedListener {
    /**
     * Keeps no per-instance state, so one shared INSTANCE serves every caller.
     */
    public static final SugarIndexSaver INSTANCE = new SugarIndexSaver();

    @Override // com.raldator.lovetimehandbook_android.view.MainTopIndexView.OnIndexSelectedListener
    public final void onIndexSelected(int index) {
        int currentIndex = MainActivity.currentIndex;
        PreferenceUtil.put("sugar_index", index);
    }
}
