package app.ui.topindex;

import android.view.View;

import com.raldator.lovetimehandbook_android.view.MainTopIndexView;

/**
 * Click handler for the third tab. It switches the top index view to type 3.
 */
public final class TabClickThreeListener implements View.OnClickListener {
    public final MainTopIndexView topIndexView;

    public TabClickThreeListener(MainTopIndexView topIndexView) {
        this.topIndexView = topIndexView;
    }

    @Override
    public final void onClick(View view) {
        // 切换为用户选中的这种形式
        // The same type number goes into currentType, the switcher and setData, so the three stay
        // in step.
        topIndexView.currentType = 3;
        topIndexView.typeSwitcher.select(3);
        topIndexView.setData(3);
    }
}
