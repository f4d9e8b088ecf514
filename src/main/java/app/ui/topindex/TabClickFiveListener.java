package app.ui.topindex;

import android.view.View;

import com.raldator.lovetimehandbook_android.view.MainTopIndexView;

/**
 * Click handler for the fifth tab. It switches the top index view to type 5.
 */
public final class TabClickFiveListener implements View.OnClickListener {
    public final MainTopIndexView topIndexView;

    public TabClickFiveListener(MainTopIndexView topIndexView) {
        this.topIndexView = topIndexView;
    }

    @Override
    public final void onClick(View view) {
        // 切换为用户选中的这种形式
        MainTopIndexView topIndexView1 = this.topIndexView;
        // The same type number goes into currentType, the switcher and setData, so the three stay
        // in step.
        topIndexView1.currentType = 5;
        topIndexView1.typeSwitcher.select(5);
        topIndexView1.setData(5);
    }
}
