/*
 * Handles header clicks on the love-event list: the close icon finishes the activity, while the
 * add icon and the record text both open the add screen with the same fixed arguments.
 */
package app.callback;

import android.view.View;

import com.raldator.lovetimehandbook_android.activity.LoveEventActivity;
import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.R;

import app.callback2.ViewClickListener;

public final class LoveEventClickListener implements ViewClickListener {
    public final LoveEventActivity activity;

    public LoveEventClickListener(LoveEventActivity loveEventActivity) {
        this.activity = loveEventActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!BaseActivity.isFastClick()) {
            int id = view.getId();
            // iv_add skips the inner checks and goes straight to start; ids other than iv_close
            // and tv_record return without doing anything.
            if (id != R.id.iv_add) {
                if (id == R.id.iv_close) {
                    this.activity.finish();
                    return;
                }
                if (id != R.id.tv_record) {
                    return;
                }
            }
            LoveEventAddActivity.start(this.activity, false, 0, "", -1);
        }
    }
}
