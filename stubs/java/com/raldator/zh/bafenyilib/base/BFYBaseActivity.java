// Stand-in for the maker's SDK: its base activity with the hooks its subclasses fill in.
package com.raldator.zh.bafenyilib.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BFYBaseActivity extends AppCompatActivity {

    /**
     * Gets every permission result of this activity.
     */
    public PermissionsLinsten permissionsLinsten;

    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    public abstract int getBaseLayout();

    public abstract void onPrepareCreate();

    public abstract void initBaseView(Bundle savedInstanceState);

    /**
     * Runs once the screen is up.
     */
    public abstract void initAnylayerShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareCreate();
        setContentView(getBaseLayout());
        initBaseView(savedInstanceState);
        getWindow().getDecorView().post(this::initAnylayerShow);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * White status bar with dark icons.
     */
    public void setBarForWhite() {
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsLinsten != null) {
            permissionsLinsten.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public interface PermissionsLinsten {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * The swipe-to-go-back gesture; this stand-in has no gesture, it only keeps the setting.
     */
    public static class SwipeBackLayout {
        public boolean enableGesture = true;

        public void setEnableGesture(boolean enable) {
            enableGesture = enable;
        }
    }
}
