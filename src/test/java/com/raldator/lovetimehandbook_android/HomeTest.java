/*
 * Exercises the home screen of a user with a stored together day. The tests cover the day and time
 * counter, the next important day, the love-event title, the sugar level tabs, the drawer entries,
 * the more-app entries and the timer on recreation. Each test stores its data first, with
 * Screens.returningUser or with saveImportantDay and saveLoveEvent, which write EventRecords into
 * the default Realm. home() then launches the app and follows the splash, so the screen reads that
 * data as it starts. now is set before each test, and every offset counts from it.
 */
package com.raldator.lovetimehandbook_android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.itheima.wheelpicker.WheelPicker;
import com.raldator.lovetimehandbook_android.activity.AboutActivity;
import com.raldator.lovetimehandbook_android.activity.ImportanceEventActivity;
import com.raldator.lovetimehandbook_android.activity.LoveEventActivity;
import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;
import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.Constant;
import com.raldator.zh.bafenyilib.activity.WebActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

import app.model.EventRecord;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the home screen of a returning user (a together day stored). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Milliseconds; DAY works out to 86,400,000.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long DAY = 24 * 60 * MINUTE;

    private long now;

    @Before
    public void setUp() {
        // Taken once per test, so stored times and expected counts share one base.
        now = System.currentTimeMillis();
    }

    @Test
    public void counterShowsTheDaysSinceTheTogetherDayAndTicks() {
        // The day lies 400 days and 150 minutes back, so the counter shows 400 and the clock shows
        // 2 hours 30 minutes. note() drops seconds, so the elapsed time is 2:30 plus the current
        // seconds, and the minute can reach 31 before the check.
        Screens.returningUser(note(now - 400 * DAY - 150 * MINUTE));
        MainActivity main = home();

        assertEquals("400", Screens.text(main, R.id.tv_day));
        // the app's clock is the real one: the first start may take the minute on
        assertTrue(Screens.text(main, R.id.tv_time).matches("2时3[01]分\\d+秒"));
        // Clearing the text and idling one second shows that the ticker writes it again.
        main.tv_time.setText("");
        Screens.idle(1000);
        assertTrue(Screens.text(main, R.id.tv_time).matches("2时3[01]分\\d+秒"));
    }

    @Test
    public void nextImportantDayIsTheNearestStillToCome() {
        Screens.returningUser(note(now - 100 * DAY));
        // The three days lie 30 days ahead, 5 behind and just over 10 ahead. The nearest one still
        // to come is the third, shown as 10.
        saveImportantDay("去海边", now + 30 * DAY);
        saveImportantDay("第一次见面", now - 5 * DAY);
        // The extra 120 minutes keep it more than ten whole days away, so the count is 10 however
        // many seconds pass.
        saveImportantDay("她的生日", now + 10 * DAY + 120 * MINUTE);
        MainActivity main = home();

        assertEquals("10", Screens.text(main, R.id.tv_number_day));
        assertEquals("她的生日", Screens.text(main, R.id.tv_importance_date));
    }

    @Test
    public void withNoImportantDayToComeTheAnniversaryPlaceholderShows() {
        Screens.returningUser(note(now - 100 * DAY));
        saveImportantDay("第一次见面", now - 5 * DAY);
        MainActivity main = home();

        // With only a past day stored, the count shows N and the title a fixed placeholder.
        assertEquals("N", Screens.text(main, R.id.tv_number_day));
        assertEquals("我们的恋爱纪念日", Screens.text(main, R.id.tv_importance_date));
    }

    @Test
    public void loveTitleIsTheSweetestNewestLoveEventOrASuggestion() {
        Screens.returningUser(note(now - 100 * DAY));
        String suggestion = Screens.text(home(), R.id.tv_event_love_title);
        // With no love event stored, the title must be one of Constant.defaultEvent.
        assertTrue(suggestion, Arrays.asList(Constant.defaultEvent).contains(suggestion));

        // Level 5 beats level 2. Between the two level-5 events, create_date 2000 is the newer, so
        // that one leads, as in queryTypeTwoSorted's order.
        saveLoveEvent("一起看电影", 2, 3000L);
        saveLoveEvent("一起做饭", 5, 1000L);
        saveLoveEvent("一起去潜水", 5, 2000L);

        assertEquals("一起去潜水", Screens.text(home(), R.id.tv_event_love_title));
    }

    @Test
    public void sugarTabKeepsTheLevelForTheDayAndANewDayResetsIt() {
        Screens.returningUser(note(now - 100 * DAY));
        MainActivity main = home();
        Screens.click(main, R.id.iv_top_index_three);
        // The tab click stores its level under sugar_index.
        assertEquals(3, PreferenceUtil.getInt("sugar_index", 0));

        // A new home screen on the same day restores the selected tab.
        main = home();
        assertTrue(main.findViewById(R.id.iv_top_index_three).isSelected());
        Screens.click(main, R.id.iv_top_index_four);
        assertEquals(4, PreferenceUtil.getInt("sugar_index", 0));

        // An old date under today makes the next start see a new day, which resets sugar_index to
        // 0; the default of -1 proves that 0 was stored.
        PreferenceUtil.put("today", "2000-01-01");
        main = home();
        assertEquals(0, PreferenceUtil.getInt("sugar_index", -1));
        assertFalse(main.findViewById(R.id.iv_top_index_four).isSelected());
    }

    @Test
    public void sugarAddButtonLeadsThroughTheFormToTheLoveListAndTheNewTitle() {
        Screens.returningUser(note(now - 100 * DAY));
        CommonUtil.setPro();
        saveLoveEvent("一起做饭", 3, 1000L);
        MainActivity main = home();
        Screens.click(main, R.id.iv_top_index_four);
        Screens.click(main, R.id.tv_top_index_add);

        LoveEventAddActivity form = Screens.follow(LoveEventAddActivity.class);
        form.edit_name.setText("一起看日出");
        // Saving leads on to the love list.
        Screens.click(form, R.id.rtl_save);
        started(LoveEventActivity.class);
        // the new event carries level 4, so it now leads the stored level-3 one (message 4 refreshes the title)
        assertEquals("一起看日出", Screens.text(main, R.id.tv_event_love_title));
    }

    @Test
    public void changingTheTogetherDayInTheDrawerMovesTheCounter() {
        // A fixed day gives known wheel texts to check before a new day is picked.
        Screens.returningUser("2020年3月15日9点30分");
        MainActivity main = home();
        Screens.click(main, R.id.iv_setting);
        Screens.click(main, R.id.ll_select_together_day);

        View dialog = topLayer(main);
        WheelPicker year = dialog.findViewById(R.id.whellpicker_time);
        WheelPicker month = dialog.findViewById(R.id.whellpicker_two);
        WheelPicker day = dialog.findViewById(R.id.whellpicker_threed);
        // The three wheels show the stored day, each text with its unit.
        assertEquals("2020年 3月 15日", year.getText() + " " + month.getText() + " " + day.getText());
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(now - 20 * DAY);
        // Wheel positions use the same rule as the first-run form: year minus 1900, zero-based
        // month, day minus 1.
        year.setSelectedItemPosition(picked.get(Calendar.YEAR) - 1900);
        month.setSelectedItemPosition(picked.get(Calendar.MONTH));
        day.setSelectedItemPosition(picked.get(Calendar.DAY_OF_MONTH) - 1);
        Screens.click(dialog.findViewById(R.id.tv_save));
        // One second of looper time lets the counter pick up the new day.
        Screens.idle(1000);

        assertEquals("20", Screens.text(main, R.id.tv_day));
        // The drawer's date text shows the picked day without hour or minute.
        assertEquals(picked.get(Calendar.YEAR) + "年" + (picked.get(Calendar.MONTH) + 1) + "月" + picked.get(Calendar.DAY_OF_MONTH) + "日",
                Screens.text(main, R.id.sctv_time));
    }

    @Test
    public void drawerEntriesAndListCardsStartTheirScreens() {
        Screens.returningUser(note(now - 100 * DAY));
        MainActivity main = home();
        Screens.click(main, R.id.iv_setting);
        // Drawing frames runs the drawer's open slide, so isDrawerOpen reports the finished state.
        drawFrames(main);
        assertTrue(main.drawerlayout.isDrawerOpen(main.rtl_setting));

        // Each entry is checked against the next started intent, in click order.
        Screens.click(main, R.id.ll_feedback);
        assertEquals("https://example.com/feedback.html", started(WebActivity.class).getStringExtra("url"));
        Screens.click(main, R.id.ll_moreapp);
        assertEquals("https://example.com/more_app.html", started(WebActivity.class).getStringExtra("url"));
        Screens.click(main, R.id.ll_score);
        Intent score = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, score.getAction());
        // The score entry starts a VIEW intent with the market scheme.
        assertEquals("market", score.getData().getScheme());
        Screens.click(main, R.id.ll_share);
        Intent share = Screens.nextStarted();
        // The share entry starts a wrapper intent whose EXTRA_INTENT holds the SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Screens.click(main, R.id.ll_about);
        started(AboutActivity.class);
        Screens.click(main, R.id.iv_setting_close);
        drawFrames(main);
        assertFalse(main.drawerlayout.isDrawerOpen(main.rtl_setting));

        // With the drawer closed, the two list cards start their list screens.
        Screens.click(main, R.id.csl_love_event);
        started(LoveEventActivity.class);
        Screens.click(main, R.id.csl_importance_event);
        started(ImportanceEventActivity.class);
    }

    @Test
    public void closingTheMoreAppEntriesHidesThemForGood() {
        Screens.returningUser(note(now - 100 * DAY));
        MainActivity main = home();
        assertEquals(View.VISIBLE, main.iv_ad.getVisibility());
        // The close icon hides the ad, and the choice lasts: on the next start the ad, the close
        // icon and the banner are all gone.
        Screens.click(main, R.id.iv_close);
        assertEquals(View.GONE, main.iv_ad.getVisibility());

        main = home();
        assertEquals(View.GONE, main.iv_ad.getVisibility());
        assertEquals(View.GONE, main.iv_close.getVisibility());
        assertEquals(View.GONE, main.settingBannerView.getVisibility());
    }

    @Test
    public void aRecreatedHomeScreenStopsItsOldTimer() {
        Screens.returningUser(note(now - 100 * DAY));
        MainActivity main = home();
        // The timer runs from creation. After recreate and a short idle, the old activity's timer
        // is no longer started.
        assertTrue(shadowOf(main.countdownTimer).hasStarted());
        main.recreate(); // as a rotation does
        Screens.idle(100);
        assertFalse(shadowOf(main.countdownTimer).hasStarted());
    }

    /** Starts the app from the launcher and follows the splash to the home screen. */
    private static MainActivity home() {
        Screens.launch();
        return Screens.follow(MainActivity.class);
    }

    private static Intent started(Class<?> type) {
        Intent intent = Screens.nextStarted();
        // Fails if the next started intent names another class; an intent with no component would
        // throw here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Draws the window for half a second of frames, so the drawer's slide runs (Robolectric draws nothing itself). */
    private static void drawFrames(MainActivity activity) {
        // A 1×1 bitmap is enough, because only the draw pass matters.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Thirty frames of 17 ms each, about half a second.
        for (int i = 0; i < 30; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            Screens.idle(17);
        }
    }

    private static View topLayer(MainActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The last decor child is the dialog shown most recently.
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /** The app's date form "yyyy年M月d日H点m分". */
    private static String note(long time) {
        // Minute precision: seconds are dropped from the stored text.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日"
                + c.get(Calendar.HOUR_OF_DAY) + "点" + c.get(Calendar.MINUTE) + "分";
    }

    /** A type-1 record as ImportanceEventAddActivity saves it. */
    private static void saveImportantDay(String title, long time) {
        EventRecord record = new EventRecord();
        record.setType(1);
        record.setTitle(title);
        record.setNote(note(time));
        record.setImageUrl("天时分秒");
        record.setCategory("无");
        // dataTime holds the event time, which the type-1 queries sort on.
        record.setDataTime(time);
        record.create_date = time;
        save(record);
    }

    /** A type-2 record as LoveEventAddActivity saves it. */
    private static void saveLoveEvent(String title, int sugar, long createDate) {
        EventRecord record = new EventRecord();
        record.setType(2);
        record.setTitle(title);
        // The sugar level goes into index, the first sort key of the type-2 query.
        record.setIndex(sugar);
        record.create_date = createDate;
        save(record);
    }

    private static void save(EventRecord record) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(record);
        realm.commitTransaction();
    }
}
