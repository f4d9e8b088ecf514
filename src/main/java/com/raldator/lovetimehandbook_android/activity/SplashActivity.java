/*
 * Entry screen that posts a SplashStartTask 200 ms after its view is set up, and blocks the back
 * and home keys in the meantime. reportStatistics hands the activity to
 * BFYMethod.splashReportStatistical together with an AdInitCallback and a SplashAdCallback built
 * from it. jumpToNextPage records two preference flags, then opens either MainActivity or
 * SelectRemembranceDayActivity depending on the stored "select_time" flag.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.callback.AdInitCallback;
import app.callback.SplashAdCallback;
import app.callback.SplashStartTask;
import com.blankj.utilcode.util.ActivityUtils;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    public ViewGroup container;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        // Handler() binds to the looper of the calling thread, so SplashStartTask runs on that
        // thread after the delay.
        new Handler().postDelayed(new SplashStartTask(this), 200);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back does not close the splash while it is waiting.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void reportStatistics(SplashActivity activity) {
        BFYMethod.splashReportStatistical(activity, new AdInitCallback(activity), new SplashAdCallback(activity));
    }

    public final void jumpToNextPage() {
        PreferenceUtil.put("safety_ad", true);
        PreferenceUtil.put("safety_ad1", true);
        // A missing "select_time" entry reads as false, so a first launch goes to
        // SelectRemembranceDayActivity. Once the flag is true, MainActivity opens instead.
        if (PreferenceUtil.getBoolean("select_time", false)) {
            // If the target activity is already the top activity, nothing is started and this
            // splash is not finished.
            if (ActivityUtils.getTopActivity() instanceof MainActivity) return;
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            if (ActivityUtils.getTopActivity() instanceof SelectRemembranceDayActivity) return;
            startActivity(new Intent(SplashActivity.this, SelectRemembranceDayActivity.class));
            finish();
        }
    }

}
