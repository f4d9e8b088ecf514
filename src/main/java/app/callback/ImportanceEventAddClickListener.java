/*
 * Handles every tap on the add-or-edit screen for an important event. Each accepted tap first
 * hides the soft keyboard and then branches on the view id. The type, date and remind pickers work
 * only while the activity's isNewEvent flag is true, and rtl_edit sets that flag to unlock an
 * existing event. rtl_create either deletes, or validates and saves. Pro users delete and save at
 * once, and other users only after a rewarded video succeeds. A failed check sets a message that
 * is shown as one toast after the switch.
 */
package app.callback;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.raldator.lovetimehandbook_android.activity.ImportanceEventAddActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.Date2Util;
import com.raldator.lovetimehandbook_android.util.DialogUtil;
import com.raldator.lovetimehandbook_android.R;

import app.callback2.RewardSuccessCallback;
import app.callback2.ViewClickListener;

import java.util.Date;
import java.util.Objects;

public final class ImportanceEventAddClickListener implements ViewClickListener {
    public final ImportanceEventAddActivity activity;

    public ImportanceEventAddClickListener(ImportanceEventAddActivity importanceEventAddActivity) {
        this.activity = importanceEventAddActivity;
    }

    @Override // app.callback2.ViewClickListener
    public final void onClick(View view) {
        final ImportanceEventAddActivity importanceEventAddActivity = this.activity;
        Objects.requireNonNull(importanceEventAddActivity);
        // A repeat tap inside the fast-click window is dropped before the keyboard is touched.
        if (!BaseActivity.isFastClick()) {
            InputMethodManager inputMethodManager = (InputMethodManager) importanceEventAddActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, so the keyboard is hidden only when the manager
            // exists. It is hidden on every accepted tap, including taps that end in a toast.
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(importanceEventAddActivity.getWindow().getDecorView().getWindowToken(), 0);
            }
            // Only the validation branches assign this, and they break to the shared toast after
            // the switch. Every successful path returns early, so message is never read
            // unassigned.
            String message;
            switch (view.getId()) {
                case R.id.aei_data_type:
                    // isNewEvent is false while an existing event is only being viewed. The picker
                    // stays closed until rtl_edit switches the flag on.
                    if (!importanceEventAddActivity.isNewEvent) {
                        return;
                    }
                    DialogUtil.setTimeType(importanceEventAddActivity, importanceEventAddActivity.timeUnit);
                    return;
                case R.id.aei_event_data:
                    if (!importanceEventAddActivity.isNewEvent) {
                        return;
                    }
                    // The picker receives the activity's current eventDate and its isLunar and
                    // isFestival flags.
                    Date2Util.setData(importanceEventAddActivity, importanceEventAddActivity.eventDate, importanceEventAddActivity.isLunar, importanceEventAddActivity.isFestival);
                    return;
                case R.id.aei_event_remind:
                    if (importanceEventAddActivity.isNewEvent) {
                        String str = importanceEventAddActivity.eventDate;
                        // A null, empty or "无" date all count as no date, and the save branch
                        // repeats the same three-way test.
                        if (str == null || str.equals("") || importanceEventAddActivity.eventDate.equals("无")) {
                            message = "请输入日期！";
                        } else if (CommonUtil.isDateOneBiggerDate(importanceEventAddActivity.eventDate, importanceEventAddActivity.dateFormat.format(new Date())).equals("小于")) {
                            message = "过去事件无法设置提醒时间！";
                        } else if (ContextCompat.checkSelfPermission(importanceEventAddActivity, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(importanceEventAddActivity, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                            DialogUtil.setRemindTime(importanceEventAddActivity, importanceEventAddActivity.remindText);
                            return;
                        } else {
                            DialogUtil.setPermission(importanceEventAddActivity, 1, new CalendarPermissionRequester(importanceEventAddActivity));
                            return;
                        }
                    } else {
                        return;
                    }
                    // Reached only after one of the two validation messages above has been set.
                    break;
                case R.id.iv_close:
                    importanceEventAddActivity.finish();
                    return;
                case R.id.rtl_create:
                    // The button's current text decides between delete and save. "删除" means
                    // delete, rtl_edit replaces that text with the save string, and any other
                    // label takes the save path.
                    if (importanceEventAddActivity.tv_create.getText().toString().equals("删除")) {
                        if (CommonUtil.isPro()) {
                            importanceEventAddActivity.deleteEvent();
                            return;
                        } else {
                            // For users who are not pro, the delete runs only inside the reward
                            // callback, so the event stays until that callback fires.
                            DialogUtil.showRewardVideoAd(importanceEventAddActivity, new RewardSuccessCallback() {
                                @Override
                                public void onRewardSuccessShow() {
                                    importanceEventAddActivity.deleteEvent();
                                }
                            });
                            return;
                        }
                    } else {
                        EditText editText = importanceEventAddActivity.edit_name;
                        // A null name field counts as empty. The name is checked before the date,
                        // so when both are missing only the name message appears.
                        if (editText == null || editText.getText().toString().isEmpty()) {
                            message = "请输入事件名称！";
                        } else {
                            String str2 = importanceEventAddActivity.eventDate;
                            if (str2 == null || str2.equals("") || importanceEventAddActivity.eventDate.equals("无")) {
                                message = "请输入日期！";
                            } else if (CommonUtil.isPro()) {
                                importanceEventAddActivity.saveEvent();
                                return;
                            } else {
                                DialogUtil.showRewardVideoAd(importanceEventAddActivity, new RewardSuccessCallback() {
                                    @Override
                                    public void onRewardSuccessShow() {
                                        importanceEventAddActivity.saveEvent();
                                    }
                                });
                                return;
                            }
                        }
                    }
                    break;
                case R.id.rtl_edit:
                    // Switches to edit mode: the name can be edited, the button changes from
                    // delete to save, and the edit button is hidden.
                    importanceEventAddActivity.isNewEvent = true;
                    importanceEventAddActivity.edit_name.setEnabled(true);
                    importanceEventAddActivity.tv_create.setTextColor(ContextCompat.getColor(importanceEventAddActivity, R.color.color_f15c87_100));
                    importanceEventAddActivity.tv_create.setText(importanceEventAddActivity.getString(R.string.save));
                    importanceEventAddActivity.rtl_edit.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
            // One short toast shows whichever message the validation branches chose.
            Toast.makeText(importanceEventAddActivity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
