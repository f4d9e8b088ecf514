package app.callback;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.activity.LoveEventActivity;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import app.ui.topindex.DensityUtil;

/**
 * Gives every love-event row one right-hand swipe item, "delete"; its click reaches the
 * activity's OnItemMenuClickListener.
 */
public final class LoveEventCallback implements SwipeMenuCreator {
    public final LoveEventActivity activity;

    public LoveEventCallback(LoveEventActivity loveEventActivity) {
        this.activity = loveEventActivity;
    }

    @Override
    public final void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        // Full row height; SwipeRecyclerView needs an explicit width for the item.
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.color_e41d2c_100))
                .setText(R.string.delete)
                .setTextColor(ContextCompat.getColor(activity, R.color.color_ffffff_100))
                .setWidth(DensityUtil.dp2px(70))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    }
}
