/*
 * Switches the importance screen's name field between showing a hint and accepting input as focus
 * changes, parking the hint text in the activity's remark field while the user types.
 */
package app.callback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.raldator.lovetimehandbook_android.activity.ImportanceEventAddActivity;

public class ImportanceNameFocusListener implements View.OnFocusChangeListener {
    public final ImportanceEventAddActivity activity;

    public ImportanceNameFocusListener(ImportanceEventAddActivity importanceEventAddActivity) {
        this.activity = importanceEventAddActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditText editText = this.activity.edit_name;
        // Losing focus closes the keyboard and hides the cursor; the parked text returns as the
        // hint only if nothing was typed.
        if (!hasFocus) {
            ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.edit_name.getWindowToken(), 0);
            if (TextUtils.isEmpty(this.activity.edit_name.getText().toString())) {
                this.activity.edit_name.setHint(this.activity.remark);
            }
            this.activity.edit_name.setCursorVisible(false);
            return;
        }
        // An empty hint is never copied, so refocusing after the hint was cleared keeps the
        // earlier remark.
        if (!TextUtils.isEmpty(editText.getHint().toString())) {
            this.activity.remark = this.activity.edit_name.getHint().toString();
        }
        this.activity.edit_name.setHint("");
        this.activity.edit_name.setSelection(this.activity.edit_name.length());
        this.activity.edit_name.setCursorVisible(true);
    }
}
