/*
 * Closes the attention screen when its pop_icon view is tapped, and taps on any other view do
 * nothing. There is no fast-click guard, so each repeated tap calls finish().
 */
package app.callback;

import android.view.View;

import com.raldator.lovetimehandbook_android.activity.AttentionActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.R;

import app.callback2.ViewClickListener;

import java.util.Objects;

public final class AttentionClickListener implements ViewClickListener {
    public final AttentionActivity activity;

    public AttentionClickListener(AttentionActivity attentionActivity) {
        this.activity = attentionActivity;
    }

    @Override // app.callback2.ViewClickListener
    public final void onClick(View view) {
        BaseActivity attentionActivity = this.activity;
        Objects.requireNonNull(attentionActivity);
        if (view.getId() == R.id.pop_icon) {
            attentionActivity.finish();
        }
    }
}
