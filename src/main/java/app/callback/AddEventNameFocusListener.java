/*
 * Switches the name field between a hint view and an editing view as it gains and loses focus,
 * keeping the hint text in the activity's nameHint so it can be restored later.
 */
package app.callback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;

public class AddEventNameFocusListener implements View.OnFocusChangeListener {
    public final LoveEventAddActivity activity;

    public AddEventNameFocusListener(LoveEventAddActivity loveEventAddActivity) {
        this.activity = loveEventAddActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditText editText = this.activity.edit_name;
        // On blur, close the keyboard, hide the cursor and bring the stored hint back only when
        // the field is still empty.
        if (!hasFocus) {
            ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.edit_name.getWindowToken(), 0);
            if (TextUtils.isEmpty(this.activity.edit_name.getText().toString())) {
                this.activity.edit_name.setHint(this.activity.nameHint);
            }
            this.activity.edit_name.setCursorVisible(false);
            return;
        }
        // Only a non-empty hint is stored, so a second focus after the hint was cleared does not
        // overwrite the saved copy.
        if (!TextUtils.isEmpty(editText.getHint().toString())) {
            this.activity.nameHint = this.activity.edit_name.getHint().toString();
        }
        this.activity.edit_name.setHint("");
        // Passing length() places the cursor after the last character of any existing text.
        this.activity.edit_name.setSelection(this.activity.edit_name.length());
        this.activity.edit_name.setCursorVisible(true);
    }
}
