/*
 * Creates or edits one "importance" event, an EventRecord of type 1 kept in Realm through
 * dataHelper. initView reads the launch extras. In edit mode it loads the record by its
 * create_date and copies its fields into the screen-state fields; otherwise it starts from
 * defaults and an optional prefilled name. Listener and dialog classes that receive this activity
 * change that state, chiefly through setEventDate, and end in saveEvent or deleteEvent, which both
 * write in a Realm transaction, post a MessageEvent and finish. eventTime is derived from
 * eventDate by updateEventTime, so every change to eventDate must be followed by that call before
 * saving.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.Alarm.AlarmUtil;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.Date2Util;
import com.raldator.lovetimehandbook_android.util.DialogUtil;
import com.raldator.lovetimehandbook_android.util.MessageEvent;
import com.raldator.lovetimehandbook_android.util.calendarist.Calendarist;
import com.raldator.lovetimehandbook_android.util.calendarist.utils.CalendaristUtils;
import com.raldator.lovetimehandbook_android.view.AddEventItem;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.callback.EditNameWatcher;
import app.callback.ImportanceEventAddClickListener;
import app.callback.ImportanceNameFocusListener;
import app.model.EventRecord;
import app.ui.topindex.DensityUtil;

import io.realm.RealmQuery;

import java.text.SimpleDateFormat;

public class ImportanceEventAddActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.edit_name)
    public EditText edit_name;
    /**
     * Reminder label bound to the remind row (item 1) and stored in the record's category field;
     * new events start with this default label.
     */
    public String remindText = "无";
    /**
     * Label bound to the data-type row (item 2) and stored in the record's imageUrl field.
     */
    public String timeUnit = "天时分秒";
    @BindView(R.id.aei_event_data)
    public AddEventItem aei_event_data;
    @BindView(R.id.aei_event_remind)
    public AddEventItem aei_event_remind;
    @BindView(R.id.aei_data_type)
    public AddEventItem aei_data_type;
    /**
     * Solar date text that CommonUtil.getYearMonthDay splits into parts 0 to 4 (year, month, day,
     * hour, minute); stored in note and the source of eventTime. It stays empty for a new event
     * until setEventDate runs.
     */
    public String eventDate = "";
    /**
     * Festival text picked by the user; set only on the festival path of setEventDate and stored
     * in the record's name field.
     */
    public String lunarDate = "";
    /**
     * Result of getTime() on the time parsed from eventDate, stored as dataTime; it stays 0 until
     * a date has been set or loaded.
     */
    public long eventTime = 0;
    @BindView(R.id.iv_top)
    public ImageView iv_top;

    /**
     * Stored in the record's pinned field; true when the date row shows the lunar rendering.
     */
    public boolean isLunar = false;
    /**
     * Stored in the record's completed field; selects lunarDate instead of eventDate for the date
     * row.
     */
    public boolean isFestival = false;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
    /**
     * The managed record loaded in edit mode; it stays null in create mode, and deleteEvent and
     * the edit branch of saveEvent act on it directly.
     */
    public EventRecord importanceEvent;
    public boolean isEdit;
    public boolean isNewEvent = false;
    public String remark = "";
    @BindView(R.id.tv_create)
    public TextView tv_create;
    @BindView(R.id.llt_type)
    public LinearLayout llt_type;
    @BindView(R.id.rtl_edit)
    public RelativeLayout rtl_edit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_importance_event_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adaptNotch(iv_top);
        WindowManager wm1 = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        // Position the type panel near the bottom of the screen
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llt_type.getLayoutParams();
        // Top margin is screen height minus 214dp plus the saved "screenTopH" value (0 if never
        // saved); e.g. a 2000px screen where dp2px(214) returns 642 and screenTopH is 60 gives
        // 1418px.
        params.setMargins(0, height - DensityUtil.dp2px(214) + PreferenceUtil.getInt("screenTopH", 0), 0, 0);
        llt_type.setLayoutParams(params);
        // The mode comes from the extra set by start(); a launch without it opens in create mode.
        isEdit = getIntent().getBooleanExtra("is_importance_edit", false);
        EditNameWatcher editNameWatcher = new EditNameWatcher(this);
        if (isEdit) {
            // create_date identifies the record to edit; a missing extra becomes 0.
            Long createDate = getIntent().getLongExtra("create_date", 0L);
            RealmQuery query = dataHelper.where(EventRecord.class);
            query.equalTo("type", 1);
            query.equalTo("create_date", createDate);
            importanceEvent = (EventRecord) query.findFirst();
            edit_name.setText(importanceEvent.getTitle());
            // This mapping must match saveEvent: category holds remindText, imageUrl holds
            // timeUnit, note holds eventDate, pinned holds isLunar, name holds lunarDate and
            // completed holds isFestival.
            remindText = importanceEvent.getCategory();
            timeUnit = importanceEvent.getImageUrl();
            eventDate = importanceEvent.getNote();
            tv_title.setText("");
            isLunar = importanceEvent.isPinned();
            lunarDate = importanceEvent.getName();
            isFestival = importanceEvent.isCompleted();
            // eventTime is recomputed from the stored note instead of read from the stored
            // dataTime, so it matches eventDate.
            updateEventTime();
            // In edit mode the create button turns into a delete button, the edit row appears and
            // the name can no longer be changed.
            tv_create.setTextColor(ContextCompat.getColor(this, R.color.color_670b39_100));
            tv_create.setText(getString(R.string.delete));
            rtl_edit.setVisibility(View.VISIBLE);
            edit_name.setEnabled(false);
        } else {
            isNewEvent = true;
            String s = getIntent().getStringExtra("event_name");
            // A prefilled name is applied only when the extra is present and non-empty.
            if (s != null && !s.equals("")) edit_name.setText(s);
            isLunar = false;
            isFestival = false;
            tv_title.setText("新建");
        }
        edit_name.addTextChangedListener(editNameWatcher);
        edit_name.setOnFocusChangeListener(new ImportanceNameFocusListener(this));
        // Festival events show the festival text; all others show eventDate as stored, so a lunar
        // event opened for editing shows its solar text until setEventDate reformats it.
        if (!isFestival) {
            aei_event_data.bindItem(0, eventDate);
        } else {
            aei_event_data.bindItem(0, lunarDate);
        }
        aei_event_remind.bindItem(1, remindText);
        aei_data_type.bindItem(2, timeUnit);
        // All seven clickable ids share one listener that receives this activity.
        setOnClickListeners(new int[]{R.id.rtl_edit, R.id.csl_none, R.id.rtl_create, R.id.iv_close, R.id.aei_event_data, R.id.aei_event_remind, R.id.aei_data_type},
                new ImportanceEventAddClickListener(this));
        // Pro users see the create button without its compound drawables.
        if (CommonUtil.isPro()) {
            tv_create.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Writes the screen state back using the same field mapping as initView, then rebuilds alarms
     * and closes.
     */
    public final void saveEvent() {
        if (isEdit) {
            // The edit path changes the managed record in place, so every setter must run inside
            // the open transaction.
            dataHelper.beginTransaction();
            importanceEvent.setTitle(edit_name.getText().toString());
            importanceEvent.setNote(eventDate);
            importanceEvent.setImageUrl(timeUnit);
            importanceEvent.setCategory(remindText);
            importanceEvent.setPinned(isLunar);
            importanceEvent.setCompleted(isFestival);
            importanceEvent.setName(lunarDate);
            importanceEvent.setDataTime(eventTime);
            dataHelper.commitTransaction();
        } else {
            String title = edit_name.getText().toString();
            // The create path builds an unmanaged record and copies it in; the current time
            // becomes its create_date, the key start() later passes to reopen it for editing.
            EventRecord event = new EventRecord();
            event.type = 1;
            event.create_date = System.currentTimeMillis();
            event.title = title;
            event.note = eventDate;
            event.imageUrl = timeUnit;
            event.category = remindText;
            event.pinned = isLunar;
            event.completed = isFestival;
            event.name = lunarDate;
            event.dataTime = eventTime;
            dataHelper.beginTransaction();
            dataHelper.copyToRealm(event);
            dataHelper.commitTransaction();
        }
        // Alarms are rebuilt when either calendar permission is granted, whereas the permission
        // result handler below needs both before opening the reminder dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            AlarmUtil.notifyByAlarm(this);
        }
        // UpdateData follows a save and importanceEventDelete follows a delete, so listeners can
        // tell them apart.
        postMessage(MessageEvent.UpdateData);
        finish();
    }

    /**
     * isEditModel picks the mode, time is the create_date used to find the record in edit mode,
     * and name is only the create-mode prefill.
     */
    public static void start(Context context, boolean isEditModel, long time, String name) {
        Intent intent = new Intent(context, ImportanceEventAddActivity.class);
        intent.putExtra("is_importance_edit", isEditModel);
        intent.putExtra("create_date", time);
        intent.putExtra("event_name", name);
        context.startActivity(intent);
    }

    /**
     * Valid only in edit mode, where importanceEvent was loaded; the record is removed in its own
     * transaction before the activity closes.
     */
    public final void deleteEvent() {
        dataHelper.beginTransaction();
        importanceEvent.deleteFromRealm();
        dataHelper.commitTransaction();
        postMessage(MessageEvent.importanceEventDelete);
        Toast.makeText(this, "删除成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Joins the five parsed parts of eventDate with dots and passes the result to
     * CommonUtil.parseServerTime; parsing each part as an int drops leading zeros, so a month "07"
     * and day "05" appear as 7 and 5. Any non-numeric part throws NumberFormatException.
     */
    public final void updateEventTime() {
        long time = CommonUtil.parseServerTime(Integer.parseInt(CommonUtil.getYearMonthDay(eventDate, 0)) + "."
                + Integer.parseInt(CommonUtil.getYearMonthDay(eventDate, 1)) + "."
                + Integer.parseInt(CommonUtil.getYearMonthDay(eventDate, 2)) + "."
                + Integer.parseInt(CommonUtil.getYearMonthDay(eventDate, 3)) + "."
                + Integer.parseInt(CommonUtil.getYearMonthDay(eventDate, 4)), "").getTime();
        eventTime = time;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 5 is the calendar request handled here; the reminder-time dialog opens only
        // when both read and write were granted.
        if (requestCode == 5) {
            boolean hasCalendarRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
            boolean hasCalendarWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
            if (hasCalendarRead && hasCalendarWrite) {
                DialogUtil.setRemindTime(this, remindText);
            } else {
                Toast.makeText(this, "该功能需要日历权限!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Records the picked date and flags, updates the date row and ends by recomputing eventTime.
     * Festival picks keep the festival text in lunarDate and convert it to a solar date for
     * eventDate; other picks store the date as given and show it either raw or as lunar text.
     */
    public void setEventDate(String date, boolean isLunar1, boolean isFestival) {
        isLunar = isLunar1;
        // Sets the field and the parameter to the same value, so the branches below may read
        // either.
        isFestival = this.isFestival = isFestival;
        if (!isFestival) {
            eventDate = date;
            if (isLunar) {
                int year = Integer.parseInt(CommonUtil.getYearMonthDay(date, 0));
                int month = Integer.parseInt(CommonUtil.getYearMonthDay(date, 1));
                int day = Integer.parseInt(CommonUtil.getYearMonthDay(date, 2));
                int hour = Integer.parseInt(CommonUtil.getYearMonthDay(date, 3));
                int minute = Integer.parseInt(CommonUtil.getYearMonthDay(date, 4));

                // Show the date in the lunar calendar
                Calendarist date1 = Calendarist.fromSolar(year, month, day);
                // Year label from CalendaristUtils.ganZhi applied to the lunar year offset by 4,
                // followed by the year character.
                String year2 = CalendaristUtils.ganZhi(date1.toLunar().getYear() - 4) + "年";
                int leapMonth = CalendaristUtils.leapMonth(date1.toLunar().getYear());
                // When the lunar year has a leap month and the date falls in it, the label is the
                // leap prefix plus that month's name; otherwise it is the ordinary month name.
                // getMonthChinese takes a zero-based index, hence the minus 1.
                String leapmonth = leapMonth != 0 ?
                        (date1.toLunar().isLeapMonthOfCurrent() ? new StringBuilder("闰").append(Date2Util.getMonthChinese(leapMonth - 1)).append("月").toString()
                                : Date2Util.getMonthChinese(date1.toLunar().getMonth() - 1) + "月") :
                        Date2Util.getMonthChinese(date1.toLunar().getMonth() - 1) + "月";

                int day1 = date1.toLunar().getDay();
                // Zero-based from here: index 0 to 9 gives 初一 to 初十, 10 to 18 gives 十一 to 十九, 19
                // gives 二十, 29 gives 三十, and the rest give 廿 plus (index - 20).
                day1--;
                String day2;
                if (day1 < 10) {
                    day2 = new StringBuilder("初").append(Date2Util.getMonthChinese(day1)).toString();
                } else if (day1 < 19) {
                    day1 -= 10;
                    day2 = new StringBuilder("十").append(Date2Util.getMonthChinese(day1)).toString();
                } else if (day1 == 19) {
                    day2 = "二十";
                } else if (day1 == 29) {
                    day2 = "三十";
                } else {
                    day1 -= 20;
                    day2 = new StringBuilder("廿").append(Date2Util.getMonthChinese(day1)).toString();
                }
                // Hour and minute are appended as plain ints without padding, so 9 and 5 read
                // "9点5分".
                aei_event_data.bindItem(0, year2 + leapmonth + day2 + hour + "点" + minute + "分");
            } else {
                // Solar dates are shown exactly as received.
                aei_event_data.bindItem(0, date);
            }
        } else {
            lunarDate = date;
            eventDate = CommonUtil.getDataFromFestival(date);
            aei_event_data.bindItem(0, date);
        }
        // Runs on every path so eventTime reflects the eventDate just set, including one converted
        // from a festival.
        updateEventTime();
    }


}
