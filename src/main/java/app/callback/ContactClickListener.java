/*
 * Closes the contact screen when its pop_icon view is tapped, and taps on any other view do
 * nothing. There is no fast-click guard, so each repeated tap calls finish().
 */
package app.callback;

import android.view.View;

import com.raldator.lovetimehandbook_android.activity.ContactUsActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.R;

import app.callback2.ViewClickListener;

import java.util.Objects;

public final class ContactClickListener implements ViewClickListener {
    public final ContactUsActivity activity;

    public ContactClickListener(ContactUsActivity contactUsActivity) {
        this.activity = contactUsActivity;
    }

    @Override // app.callback2.ViewClickListener
    public final void onClick(View view) {
        BaseActivity contactUsActivity = this.activity;
        Objects.requireNonNull(contactUsActivity);
        if (view.getId() == R.id.pop_icon) {
            contactUsActivity.finish();
        }
    }
}
