/*
 * Swaps the hint and cursor of LoveEventAddActivity's message field as focus moves, keeping the
 * saved hint in the activity's messageHint so both branches share it. Gaining focus saves and
 * clears the hint and puts the cursor at the end. Losing focus hides the keyboard, restores the
 * hint if the field is empty and hides the cursor.
 */
package app.callback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;

public class EditFocusListener implements View.OnFocusChangeListener {

    public final LoveEventAddActivity activity;

    public EditFocusListener(LoveEventAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText editText = activity.edit_message;
        if (hasFocus) {
            // 此处为得到焦点时的处理内容
            if (!TextUtils.isEmpty(editText.getHint().toString())) {
                // The hint is saved only when it is non-empty. If it is still cleared from an
                // earlier focus, as happens when text was left in the field, the earlier saved
                // hint is kept.
                activity.messageHint = editText.getHint().toString();
            }
            activity.edit_message.setHint("");
            // 将光标移至文字末尾
            activity.edit_message.setSelection(activity.edit_message.length());
            // 获取焦点时显示光标
            activity.edit_message.setCursorVisible(true);
        } else {
            // 此处为失去焦点时的处理内容
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.edit_message.getWindowToken(), 0);
            // Restoring only when the field is empty keeps the hint from showing behind typed
            // text.
            if (TextUtils.isEmpty(activity.edit_message.getText().toString())) {
                activity.edit_message.setHint(activity.messageHint);
            }
            // 失去焦点时不显示光标
            activity.edit_message.setCursorVisible(false);
        }
    }
}
