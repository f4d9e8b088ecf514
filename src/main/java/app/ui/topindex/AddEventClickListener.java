/*
 * Click handler for adding an event from the top index view. Unless BaseActivity.isFastClick()
 * rejects the click, it opens LoveEventAddActivity with the view's selected type and fixed false,
 * 0L and empty-string arguments.
 */
package app.ui.topindex;

import android.content.Context;
import android.view.View;

import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.view.MainTopIndexView;

public final class AddEventClickListener implements View.OnClickListener {
    public final MainTopIndexView topIndexView;
    public final Context context;

    public AddEventClickListener(MainTopIndexView topIndexView, Context context) {
        this.topIndexView = topIndexView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // 用户点击了添加时刻
        if (BaseActivity.isFastClick()) {
            // BaseActivity.isFastClick() 返回true时，会拒接本次操作
            return;
        }
        // currentType is read at click time, so a tab switch made before the click decides which
        // type is passed.
        LoveEventAddActivity.start(context, false, 0L, "", topIndexView.currentType);
    }
}
