/*
 * Robolectric tests cover the love events list and its add/edit form. They check the empty state
 * with its five auto-scrolling suggestion rows, saving with the date and weather pickers, the name
 * and date checks, sugar-ordered rows, swipe deletion and the reward fallback for users who are
 * not pro. Each test reaches the list through openList, which keeps the home screen in main so its
 * love-event title can be checked. store writes type-2 records keyed by create_date, and find
 * reads them back by that key.
 */
package com.raldator.lovetimehandbook_android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.lovetimehandbook_android.activity.LoveEventActivity;
import com.raldator.lovetimehandbook_android.activity.LoveEventAddActivity;
import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.Constant;
import com.raldator.lovetimehandbook_android.util.DialogUtil;
import com.itheima.wheelpicker.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.model.EventRecord;
import app.ui.topindex.DensityUtil;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 11: the love events list (from the home screen's csl_love_event) and its add/edit form. */
@RunWith(RobolectricTestRunner.class)
public class LoveEventsTest {

    @Before
    public void setUp() throws Exception {
        // Robolectric runs each frame at once and moves its clock a frame (15 ms) on; the five
        // suggestion rows each scroll (and so ask for a frame) every 15-20 ms, so with that frame
        // step the clock outruns them and an idle never ends.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        // The reward fallback's try counter is static and outlives other tests' screens.
        Field adError = DialogUtil.class.getDeclaredField("mAdError");
        // setInt(null, ...) sets a static field, and setAccessible allows access to the declared
        // field.
        adError.setAccessible(true);
        adError.setInt(null, 0);
        // Every test starts as a returning user whose together day is 2020年1月1日0点0分.
        Screens.returningUser("2020年1月1日0点0分");
    }

    @Test
    public void emptyStateShowsSuggestionRowsAndASuggestionOpensAPrefilledForm() {
        LoveEventActivity list = openList();
        // With no records, the list shows the record button and the suggestions and hides the add
        // button and the list.
        assertEquals(View.VISIBLE, list.tv_record.getVisibility());
        assertEquals(View.GONE, list.iv_add.getVisibility());
        assertEquals(View.GONE, list.recyclerview.getVisibility());
        assertEquals("the banner ad never fills", View.GONE, list.container.getVisibility());
        List<String> suggestions = Arrays.asList(Constant.defaultEvent);
        for (RecyclerView row : new RecyclerView[]{list.auto_first, list.auto_second, list.auto_third, list.auto_four, list.auto_five}) {
            assertTrue(row.getChildCount() > 0);
            assertTrue(suggestions.contains(title(row.getChildAt(0))));
        }
        // The first suggestion in a row sits 24dp in from the edge as a decoration.
        assertEquals("edge spacing", DensityUtil.dp2px(24), list.auto_first.getLayoutManager().getLeftDecorationWidth(list.auto_first.getChildAt(0)));
        // The offset is read before one idle second and again after it.
        int before = list.auto_first.computeHorizontalScrollOffset();
        Screens.idle(1000);
        assertTrue("rows scroll by themselves", list.auto_first.computeHorizontalScrollOffset() > before);

        View suggestion = list.auto_second.getChildAt(0);
        Screens.click(suggestion);
        LoveEventAddActivity form = Screens.follow(LoveEventAddActivity.class);
        assertEquals(title(suggestion), form.edit_name.getText().toString());
        // A suggestion's form starts with today's date as yyyy·M·d, 晴 as the weather and colour
        // index 0.
        assertEquals(new SimpleDateFormat("yyyy·M·d").format(new Date()), form.tv_time.getText().toString());
        assertEquals("晴", form.tv_weather.getText().toString());
        assertEquals(0, form.colorAdapter.selectedIndex);
    }

    @Test
    public void proUserSavesANewEventAndSeesItInTheList() {
        CommonUtil.setPro();
        LoveEventActivity list = openList();
        Screens.click(list.tv_record);
        LoveEventAddActivity form = Screens.follow(LoveEventAddActivity.class);
        assertEquals("", form.edit_name.getText().toString());
        form.edit_name.setText("一起看电影");
        form.edit_message.setText("第一次");
        // The fourth colour and the third index icon are chosen; the record then keeps 3 in both
        // priority and index.
        Screens.click(form.rc_color.getChildAt(3));
        Screens.click(form, R.id.iv_top_index_three);
        Screens.click(form, R.id.rtl_save);

        assertTrue(form.isFinishing());
        EventRecord saved = Realm.getDefaultInstance().where(EventRecord.class).equalTo("type", 2).findFirst();
        assertEquals("一起看电影", saved.getTitle());
        assertEquals("第一次", saved.getTag());
        assertEquals(3, saved.getPriority());
        assertEquals(3, saved.getIndex());
        assertEquals("晴", saved.getSubtitle());
        assertEquals(new SimpleDateFormat("yyyy·M·d").format(new Date()), saved.getNote());
        // The description is the same date as yyyyMMdd, and the note as yyyy·M·d.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), saved.getDescription());
        assertEquals(View.VISIBLE, list.recyclerview.getVisibility());
        assertEquals(View.VISIBLE, list.iv_add.getVisibility());
        assertEquals(View.GONE, list.tv_record.getVisibility());
        assertNotNull(Screens.findText(list, "一起看电影"));
        assertNotNull(Screens.findText(list, saved.getNote()));
        // main is the home screen set by openList, and its love-event title follows the new event.
        assertEquals("the home screen's title follows", "一起看电影", Screens.text(main, R.id.tv_event_love_title));
    }

    @Test
    public void theDatePickerAndTheWeatherPickerFillTheForm() {
        CommonUtil.setPro();
        LoveEventActivity list = openList();
        Screens.click(list.tv_record);
        LoveEventAddActivity form = Screens.follow(LoveEventAddActivity.class);
        form.edit_name.setText("一起过情人节");
        Screens.click(form, R.id.rtl_time);
        ((WheelPicker) topDialog(form).findViewById(R.id.whellpicker_time)).setSelectedItemPosition(2021 - 1900);
        ((WheelPicker) topDialog(form).findViewById(R.id.whellpicker_two)).setSelectedItemPosition(1);
        ((WheelPicker) topDialog(form).findViewById(R.id.whellpicker_threed)).setSelectedItemPosition(13);
        Screens.click(topDialog(form).findViewById(R.id.tv_save));
        assertEquals("2021·2·14", form.tv_time.getText().toString());
        Screens.click(form, R.id.rtl_weather);
        ((WheelPicker) topDialog(form).findViewById(R.id.wheelpicker_remind)).setSelectedItemPosition(1);
        Screens.click(topDialog(form).findViewById(R.id.tv_save));
        assertEquals("多云", form.tv_weather.getText().toString());
        Screens.click(form, R.id.rtl_save);

        EventRecord saved = Realm.getDefaultInstance().where(EventRecord.class).equalTo("type", 2).findFirst();
        assertEquals("2021·2·14", saved.getNote());
        assertEquals("20210214", saved.getDescription());
        assertEquals("多云", saved.getSubtitle());
    }

    @Test
    public void savingNeedsANameThenADate() {
        CommonUtil.setPro();
        // An empty record lets the form show both checks in order; it stays open and the record is
        // unchanged.
        long key = store("", "", 0, 1000L);
        LoveEventActivity list = openList();
        Screens.click(list.recyclerview.getChildAt(0));
        LoveEventAddActivity form = Screens.follow(LoveEventAddActivity.class);
        Screens.click(form, R.id.rtl_save);
        assertEquals("请输入事件名称！", ShadowToast.getTextOfLatestToast());
        form.edit_name.setText("一起跨年");
        Screens.click(form, R.id.rtl_save);
        assertEquals("请输入日期！", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals("", find(key).getTitle());
    }

    @Test
    public void rowsComeBySugarAndEditingOneRenamesIt() {
        CommonUtil.setPro();
        // The record with sugar 2 and create_date 1000 is listed before the one with sugar 0 and
        // create_date 2000.
        long key = store("一起吃饭", "2023·5·20", 2, 1000L);
        store("一起散步", "2023·6·1", 0, 2000L);
        LoveEventActivity list = openList();
        assertEquals("一起吃饭", title(list.recyclerview.getChildAt(0)));
        assertEquals("一起散步", title(list.recyclerview.getChildAt(1)));
        Screens.click(list.recyclerview.getChildAt(0));
        LoveEventAddActivity form = Screens.follow(LoveEventAddActivity.class);
        assertEquals("一起吃饭", form.edit_name.getText().toString());
        assertEquals("2023·5·20", form.tv_time.getText().toString());
        assertEquals(2, form.sugar);
        form.edit_name.setText("一起吃火锅");
        Screens.click(form, R.id.rtl_save);

        assertTrue(form.isFinishing());
        assertEquals("一起吃火锅", find(key).getTitle());
        // The description is rebuilt from the note on save: 2023·5·20 becomes 20230520.
        assertEquals("20230520", find(key).getDescription());
        assertEquals("一起吃火锅", title(list.recyclerview.getChildAt(0)));
        assertNull(Screens.findText(list, "一起吃饭"));
    }

    @Test
    public void deletingTheLastEventThroughTheSwipeMenuBringsBackTheEmptyState() {
        CommonUtil.setPro();
        long key = store("去年的约定", "2023·9·29", 0, 1000L);
        LoveEventActivity list = openList();
        assertEquals("去年的约定", Screens.text(main, R.id.tv_event_love_title));
        // The swipe menu is opened from code, and the idle lets its animation finish before the
        // menu is searched.
        list.recyclerview.smoothOpenRightMenu(0);
        Screens.idle(500);
        TextView delete = findText((ViewGroup) list.recyclerview.getChildAt(0), "删除");
        assertNotNull("the row's swipe menu has a delete item", delete);
        // The click goes to the parent of the "删除" text, the menu item itself.
        Screens.click((View) delete.getParent());
        Screens.idle(300);

        assertNull(find(key));
        assertEquals(View.VISIBLE, list.tv_record.getVisibility());
        assertEquals(View.GONE, list.recyclerview.getVisibility());
        assertEquals(View.VISIBLE, list.nest_scroll.getVisibility());
        assertTrue(list.auto_first.getChildCount() > 0);
        // The home screen's love-event title no longer shows the deleted event.
        assertNotEquals("the home screen's title is told", "去年的约定", Screens.text(main, R.id.tv_event_love_title));
    }

    @Test
    public void aUserWhoIsNotProSavesOnTheSecondTryOfTheRewardFallback() {
        // Not pro: each save waits out the reward fallback for 4.5 s. The first try ends in the
        // try_again toast with nothing saved. The second succeeds because setUp reset the static
        // try counter.
        LoveEventActivity list = openList();
        Screens.click(list.tv_record);
        LoveEventAddActivity form = Screens.follow(LoveEventAddActivity.class);
        form.edit_name.setText("一起种花");
        Screens.click(form, R.id.rtl_save);
        Screens.idle(4500);
        assertEquals(form.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        assertNull(Realm.getDefaultInstance().where(EventRecord.class).equalTo("type", 2).findFirst());
        assertFalse(form.isFinishing());

        Screens.click(form, R.id.rtl_save);
        Screens.idle(4500);
        assertTrue(form.isFinishing());
        assertEquals("一起种花", Realm.getDefaultInstance().where(EventRecord.class).equalTo("type", 2).findFirst().getTitle());
        assertNotNull(Screens.findText(list, "一起种花"));
    }

    @Test
    public void aUserWhoIsNotProSavesAnUnchangedEditWithoutTheReward() {
        // A non-pro edit that changes nothing is saved straight away, without the reward step.
        long key = store("一起吃饭", "2023·5·20", 2, 1000L);
        LoveEventActivity list = openList();
        Screens.click(list.recyclerview.getChildAt(0));
        LoveEventAddActivity form = Screens.follow(LoveEventAddActivity.class);
        Screens.click(form, R.id.rtl_save);
        assertTrue(form.isFinishing());
        assertEquals("一起吃饭", find(key).getTitle());
    }

    /**
     * Set by openList so that tests can read the home screen's title.
     */
    private MainActivity main;

    /** Home screen -> csl_love_event -> the love events list. */
    private LoveEventActivity openList() {
        Screens.launch();
        main = Screens.follow(MainActivity.class);
        Screens.click(main, R.id.csl_love_event);
        return Screens.follow(LoveEventActivity.class);
    }

    /**
     * Writes a type-2 record with weather 晴, and returns create_date as the key that find looks it
     * up by.
     */
    private static long store(String name, String date, int sugar, long createDate) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        EventRecord record = new EventRecord();
        record.setType(2);
        record.setTitle(name);
        record.setNote(date);
        record.setIndex(sugar);
        record.setSubtitle("晴");
        record.create_date = createDate;
        realm.copyToRealm(record);
        realm.commitTransaction();
        return createDate;
    }

    private static EventRecord find(long key) {
        // The type-2 record with that create_date, or null once it has been deleted.
        return Realm.getDefaultInstance().where(EventRecord.class).equalTo("type", 2).equalTo("create_date", key).findFirst();
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    private static View topDialog(LoveEventAddActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given text, or null.
     */
    private static TextView findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) return (TextView) child;
            if (child instanceof ViewGroup) {
                TextView found = findText((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
