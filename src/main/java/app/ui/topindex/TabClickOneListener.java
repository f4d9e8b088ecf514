package app.ui.topindex;

import android.view.View;

import com.raldator.lovetimehandbook_android.view.MainTopIndexView;

/**
 * Click handler for the first tab. It switches the top index view to type 1.
 */
public final class TabClickOneListener implements View.OnClickListener {
    public final MainTopIndexView topIndexView;

    public TabClickOneListener(MainTopIndexView topIndexView) {
        this.topIndexView = topIndexView;
    }

    @Override
    public final void onClick(View view) {
        // 切换为用户选中的这种形式
        // The same type number goes into currentType, the switcher and setData, so the three stay
        // in step.
        topIndexView.currentType = 1;
        topIndexView.typeSwitcher.select(1);
        topIndexView.setData(1);
    }
}
