/*
 * Screen for adding or editing a love event, stored as an EventRecord with type 2 in the Realm
 * held by dataHelper. initView picks the mode from the intent. Edit mode loads the record whose
 * create_date matches the passed key and copies its fields into the screen state. Add mode takes
 * an optional preset name and star count and defaults the date to today. The listeners created
 * there receive this activity, and saveEvent reads sugar, colorIndex, dateText and weather from
 * it, writes them in one transaction, posts UpdateLoveData and finishes; a KeyboardWatcher set up
 * in onCreate hides the save bar while the keyboard is up.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.adapter.ColorAdapter;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.MessageEvent;
import com.raldator.lovetimehandbook_android.view.MainTopIndexView;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.callback.AddEventAdHintWatcher;
import app.callback.AddEventAdHintWatcherCopy;
import app.callback.AddEventNameFocusListener;
import app.callback.ColorPickListener;
import app.callback.EditFocusListener;
import app.callback.LoveEventAddClickListener;
import app.callback.LoveEventAddIndexListener;
import app.keyboard.KeyboardWatcher;
import app.model.EventRecord;
import app.ui.topindex.DensityUtil;

import io.realm.RealmQuery;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LoveEventAddActivity extends BaseActivity implements KeyboardWatcher.KeyboardListener {
    @BindView(R.id.edit_message)
    public EditText edit_message;
    @BindView(R.id.edit_name)
    public EditText edit_name;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.mtiv_sugar)
    public MainTopIndexView mtiv_sugar;
    @BindView(R.id.rc_color)
    public RecyclerView rc_color;
    @BindView(R.id.rtl_save)
    public RelativeLayout rtl_save;
    @BindView(R.id.tv_save)
    public TextView tv_save;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_weather)
    public TextView tv_weather;

    public ColorAdapter colorAdapter;
    /**
     * Set only in add mode, when the intent's sugar extra is not -1; when true, saveEvent opens
     * LoveEventActivity before finishing.
     */
    public boolean hasSugarFromIntent;//是否由 Intent 携带星级
    public boolean isEditMode; //是否为编辑模式

    public boolean isNewEvent; //是否为新增

    /**
     * Selected colour position in the grid, stored in the record's priority field; stays 0 for a
     * new event unless changed before saving.
     */
    public int colorIndex = 0; // 颜色index
    /**
     * Realm-managed record found in edit mode and changed only inside the transaction in
     * saveEvent; stays null in add mode.
     */
    public EventRecord loveEvent;//编辑中的恋爱事件(type = 2)
    public KeyboardWatcher keyboardHelper;
    /**
     * Star count, stored in the record's index field; 0 unless the intent or the edited record
     * supplies one.
     */
    public int sugar;//星级
    //选时间
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy·M·d");//年·月·日
    /**
     * Stored in the record's note field and read back unchanged in edit mode, so it must keep the
     * year·month·day shape that formatDateText splits on.
     */
    public String dateText = "";

    //天气
    public String weather = "晴";
    //事件
    public String eventName = "";
    public String eventMessage = "";
    public String nameHint = "";
    public String messageHint = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_event_add;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // ADJUST_NOTHING keeps the window from resizing for the keyboard, so the save bar placed
        // by an absolute margin below would sit under it; onKeyboardShown hides the bar instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        adaptNotch(iv_top);

        //保存按钮的位置根据屏幕高度计算
        WindowManager wm = this.getWindowManager();
        DisplayMetrics phone = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(phone);
        int maxHeight = phone.heightPixels;
        //再加上记录的顶部高度

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rtl_save.getLayoutParams();
        // Top margin is screen height minus dp2px(80) plus the stored screenTopH; with a 2000 px
        // screen, dp2px(80) giving 240 and screenTopH 0, the bar's top lands at 1760 px.
        layoutParams.setMargins(0, maxHeight - DensityUtil.dp2px(80.0F) + PreferenceUtil.getInt("screenTopH", 0), 0, 0);
        rtl_save.setLayoutParams(layoutParams);


        //展示颜色
        colorAdapter = new ColorAdapter(this, new ColorPickListener(this));
        // Colour swatches are laid out eight per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rc_color.setLayoutManager(gridLayoutManager);
        rc_color.setAdapter(colorAdapter);

        //判断是不是编辑恋爱事件
        isEditMode = getIntent().getBooleanExtra("is_love_edit", false);
        if (isEditMode) {
            //编辑恋爱事件
            Long createDate = getIntent().getLongExtra("create_love_date", 0L);
            RealmQuery query = dataHelper.where(EventRecord.class);
            query.equalTo("type", 2);
            query.equalTo("create_date", createDate);
            loveEvent = (EventRecord) query.findFirst();
            tv_title.setText("");//编辑模式没有标题
            // Record fields are reused: note holds the display date, priority the colour, index
            // the stars, title the name, tag the message and subtitle the weather; saveEvent
            // writes them back in the same mapping.
            dateText = loveEvent.getNote();
            colorIndex = loveEvent.getPriority();
            sugar = loveEvent.getIndex();
            eventName = loveEvent.getTitle();
            eventMessage = loveEvent.getTag();
            weather = loveEvent.getSubtitle();
            tv_weather.setText(weather);
            edit_name.setText(eventName);
            edit_message.setText(eventMessage);
            tv_save.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            isNewEvent = true;
            //新增恋爱事件
            String intentEventName = getIntent().getStringExtra("event_love_name");
            if (!TextUtils.isEmpty(intentEventName)) {
                edit_name.setText(intentEventName);
            }
            // -1 marks "no preset"; start always puts this extra, so a caller wanting no preset
            // must pass -1.
            int shSugar = getIntent().getIntExtra("sugar", -1);
            if (shSugar != -1) {
                hasSugarFromIntent = true;
                sugar = shSugar;
            }

            // 选择的日期，默认为当前
            dateText = dateFormat.format(new Date());
        }
        tv_time.setText(dateText);
        tv_weather.setText(weather);
        // The selection is set on the adapter and the list redrawn so the stored colour shows as
        // picked on entry.
        colorAdapter.selectedIndex = colorIndex;
        colorAdapter.notifyDataSetChanged();
        // The indicator starts from the sugar value resolved above, which is 0 in add mode without
        // a preset.
        mtiv_sugar.setSugarIndex(sugar, new LoveEventAddIndexListener(this));


        //名称输入监听
        edit_name.addTextChangedListener(new AddEventAdHintWatcher(this));
        edit_name.setOnFocusChangeListener(new AddEventNameFocusListener(this));

        //内容输入监听
        edit_message.addTextChangedListener(new AddEventAdHintWatcherCopy(this));
        edit_message.setOnFocusChangeListener(new EditFocusListener(this));

        setOnClickListeners(new int[]{R.id.iv_close, R.id.rtl_time, R.id.rtl_weather, R.id.rtl_save}, new LoveEventAddClickListener(this));
        mtiv_sugar.backgroundView.setBackground(ContextCompat.getDrawable(mtiv_sugar.context, R.mipmap.bg_main_top_index_edit));
        if (CommonUtil.isPro()) {
            tv_save.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }


    /**
     * Writes all four extras in either mode; initView reads create_love_date only when editing,
     * and event_love_name and sugar only when adding.
     */
    public static void start(Context context, boolean isEdit, long createDate, String todayEventName, int index) {
        Intent intent = new Intent(context, LoveEventAddActivity.class);
        intent.putExtra("is_love_edit", isEdit);
        intent.putExtra("create_love_date", createDate);
        intent.putExtra("event_love_name", todayEventName);
        intent.putExtra("sugar", index);
        context.startActivity(intent);
    }

    //保存恋爱事件
    public final void saveEvent() {
        // The managed record is changed in place, which Realm allows only inside a write
        // transaction, so every setter sits between begin and commit.
        if (isEditMode) {
            dataHelper.beginTransaction();
            loveEvent.setTitle(edit_name.getText().toString());
            loveEvent.setNote(dateText);
            loveEvent.setIndex(sugar);
            loveEvent.setTag(edit_message.getText().toString());
            loveEvent.setPriority(colorIndex);
            loveEvent.setSubtitle(weather);

            loveEvent.setDescription(formatDateText());
            dataHelper.commitTransaction();
        } else {
            // A new unmanaged record is filled and then copied into Realm inside its own
            // transaction; its create_date from the current time is the key later used to find it
            // for editing.
            EventRecord record = new EventRecord();
            record.type = 2;
            record.create_date = System.currentTimeMillis();
            record.title = edit_name.getText().toString();
            record.note = dateText;
            record.index = sugar;
            record.tag = edit_message.getText().toString();
            record.priority = colorIndex;
            // The new record takes its weather from the label text, while the edit branch uses the
            // weather field.
            record.subtitle = tv_weather.getText().toString();
            record.description = formatDateText();
            dataHelper.beginTransaction();
            dataHelper.copyToRealm(record);
            dataHelper.commitTransaction();
        }

        // UpdateLoveData is sent before finish, whichever branch ran.
        postMessage(MessageEvent.UpdateLoveData);

        // Only an add started with a preset star count continues to LoveEventActivity; in either
        // mode the screen then finishes.
        if (hasSugarFromIntent) {
            //跳转到恋爱事件页
            startActivity(new Intent(this, LoveEventActivity.class));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The watcher reaches this activity through a weak reference, so holding the watcher does
        // not keep the activity from being collected.
        keyboardHelper = new KeyboardWatcher(this);
        keyboardHelper.listenerRef = new WeakReference<>(this);

    }

    @Override
    public void onDestroy() {
        // The layout listener is detached from the content view so it stops reporting keyboard
        // changes after destroy; the check skips this when contentRef no longer holds a view.
        if (keyboardHelper.contentRef.get() != null) {
            keyboardHelper.contentRef.get().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardHelper.layoutListener);
        }

        super.onDestroy();
        // 隐藏键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The decor view's window token targets this window, so a keyboard still open for it
            // is closed.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), NO_FLAG);
        }
    }

    //监听键盘是否弹出
    @Override
    public void onKeyboardShown(int height) {
        Log.e("23123131", "onKeyboardShown: ");
        // With the window not resizing, the bar would otherwise stay under the keyboard.
        rtl_save.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden() {
        Log.e("23123131", "onKeyboardShown: ");
        rtl_save.setVisibility(View.VISIBLE);
    }

    /**
     * Turns dateText of the form year·month·day into the year followed by a two-digit month and
     * day; month 3 and day 12 give the year plus 0312. Fewer than two middle dots throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public final String formatDateText() {
        String[] split = dateText.split("·");
        String month = split[1];
        String day = split[2];
        String suY = dateText.split("·")[0];
        // Padding needs both a value below 10 and a length of 1, so an already padded 07 is left
        // unchanged.
        if (Integer.parseInt(month) < 10) {
            if (month.length() == 1) {
                month = "0" + month;
            }
        }
        if (Integer.parseInt(day) < 10) {
            if (day.length() == 1) {
                day = "0" + day;
            }
        }
        suY = suY + month + day;
        return suY;
    }
}
