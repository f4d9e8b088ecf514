/*
 * Routes clicks on the add-love-event screen: close finishes the activity, time and weather open
 * their pickers with the current label text, and save validates the form before storing it, either
 * directly or after a rewarded video.
 */
package app.callback;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.DateUtil;
import com.raldator.lovetimehandbook_android.util.DialogUtil;
import com.raldator.lovetimehandbook_android.R;

import app.callback2.RewardSuccessCallback;
import app.callback2.ViewClickListener;

public final class LoveEventAddClickListener implements ViewClickListener {
    public final LoveEventAddActivity activity;

    public LoveEventAddClickListener(LoveEventAddActivity loveEventAddActivity) {
        this.activity = loveEventAddActivity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        // The keyboard is hidden on every click, before the fast-click check, so even a repeat tap
        // that is dropped still closes it.
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);
        }
        // Clicks that BaseActivity.isFastClick flags skip every branch below.
        if (!BaseActivity.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_close:
                    this.activity.finish();
                    return;
                case R.id.rtl_save:
                    // Checks run in order, name then date; the first failure picks the toast text
                    // and falls through to the shared toast below.
                    if (this.activity.edit_name == null || this.activity.edit_name.getText().toString().isEmpty()) {
                        str = "请输入事件名称！";
                    } else if (this.activity.dateText == null || this.activity.dateText.equals("") || this.activity.dateText.equals("无")) {
                        str = "请输入日期！";
                    } else if (CommonUtil.isPro() || !this.activity.isNewEvent) {
                        this.activity.saveEvent();
                        return;
                    } else {
                        // For non-pro edits, saveEvent runs only from the reward callback, so
                        // nothing is stored unless the ad reports success.
                        DialogUtil.showRewardVideoAd(this.activity, new RewardSuccessCallback() {
                            @Override
                            public void onRewardSuccessShow() {
                                activity.saveEvent();
                            }
                        });
                        return;
                    }
                    // Reached only from the two validation failures.
                    Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
                    return;
                case R.id.rtl_time:
                    // Both pickers receive the label text as it is shown at click time.
                    DateUtil.setSelectLoveTimeDialog(this.activity, this.activity.tv_time.getText().toString());
                    return;
                case R.id.rtl_weather:
                    DialogUtil.setWeather(this.activity, this.activity.tv_weather.getText().toString());
                    return;
                default:
                    return;
            }
        }
    }
}
