package com.raldator.lovetimehandbook_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.util.Constant;

import app.ui.topindex.AddEventClickListener;
import app.ui.topindex.TabClickFiveListener;
import app.ui.topindex.TabClickFourListener;
import app.ui.topindex.TabClickOneListener;
import app.ui.topindex.TabClickThreeListener;
import app.ui.topindex.TabClickTwoListener;

/**
 * Sugar rating: five tabs for levels 1 to 5 (0 is none). The indicator, hidden unless a screen
 * shows it, holds the icon of the current level and the add button.
 */
public class MainTopIndexView extends FrameLayout {
    public Context context;
    public View backgroundView;
    public View indicatorView;
    public ImageView sugarView;
    public TypeSwitcher typeSwitcher;
    public int currentType;
    public OnIndexSelectedListener listener;

    public MainTopIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_main_top_index, this);
        this.context = context;
        backgroundView = findViewById(R.id.view_top_index_background);
        indicatorView = findViewById(R.id.ll_top_index_indicator);
        sugarView = (ImageView) findViewById(R.id.iv_top_index_sugar);
        // The tab order matches the levels: position 0 is level 1.
        typeSwitcher = new TypeSwitcher(new View[]{findViewById(R.id.iv_top_index_one), findViewById(R.id.iv_top_index_two),
                findViewById(R.id.iv_top_index_three), findViewById(R.id.iv_top_index_four), findViewById(R.id.iv_top_index_five)});
        findViewById(R.id.iv_top_index_one).setOnClickListener(new TabClickOneListener(this));
        findViewById(R.id.iv_top_index_two).setOnClickListener(new TabClickTwoListener(this));
        findViewById(R.id.iv_top_index_three).setOnClickListener(new TabClickThreeListener(this));
        findViewById(R.id.iv_top_index_four).setOnClickListener(new TabClickFourListener(this));
        findViewById(R.id.iv_top_index_five).setOnClickListener(new TabClickFiveListener(this));
        // The add button gets the context as well as this view.
        findViewById(R.id.tv_top_index_add).setOnClickListener(new AddEventClickListener(this, context));
    }

    /**
     * Shows the given level and keeps the listener for later tab clicks; the listener is not told
     * of this starting level.
     */
    public void setSugarIndex(int index, OnIndexSelectedListener listener) {
        // index must be 0 to 5 and within SugarIndexTips.
        currentType = index;
        typeSwitcher.select(index);
        sugarView.setImageResource(Constant.SugarIndexTips[index]);
        this.listener = listener;
    }

    /**
     * Shows level index and tells the listener.
     */
    public void setData(int index) {
        // Changes only the icon and tells the listener. The tab highlight and currentType stay as
        // they were. setSugarIndex must have run first, or listener is null.
        sugarView.setImageResource(Constant.SugarIndexTips[index]);
        listener.onIndexSelected(index);
    }

    public interface OnIndexSelectedListener {
        void onIndexSelected(int index);
    }

    /**
     * Marks the tab of one level as selected; level 0 selects none.
     */
    public static class TypeSwitcher {
        public View[] tabs;

        public TypeSwitcher(View[] tabs) {
            this.tabs = tabs;
        }

        public void select(int type) {
            for (int i = 0; i < tabs.length; i++) {
                // Tab i is level i + 1. Unselected tabs fade to 40% opacity, and level 0 leaves
                // them all faded.
                tabs[i].setSelected(i + 1 == type);
                tabs[i].setAlpha(i + 1 == type ? 1f : 0.4f);
            }
        }
    }
}
