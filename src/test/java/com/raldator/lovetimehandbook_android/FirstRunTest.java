/*
 * Follows a first launch from the splash screen. The tests check the notice dialog and its links,
 * declining into the exit tips, and accepting into the permission request, the together-day form
 * and the home screen. A returning start that skips all of this is checked too. top() reads the
 * shown dialog as the decor view's last child. daysAgo() and note() build a day ten days back in
 * the app's date text, so the home counter can be checked as 10.
 */
package com.raldator.lovetimehandbook_android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.itheima.wheelpicker.WheelPicker;
import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.activity.SelectRemembranceDayActivity;
import com.raldator.zh.bafenyilib.activity.WebActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.model.EventRecord;
import io.realm.Realm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first run from the launcher: notices, permissions, statistics, the together day; later starts. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /**
     * The full text the notice dialog must show; it carries the two agreement links.
     */
    private static final String NOTICE = "我们依据相关法律制定了《用户协议》和《隐私政策》。请您仔细阅读并充分理解相关条款，方便您了解自己的权利。\n\n感谢您信任并使用！";

    @Test
    public void launcherShowsNoticeWhoseLinkOpensTheAgreement() {
        Activity splash = Screens.launch();
        TextView content = top(splash).findViewById(R.id.tvContent);
        assertEquals(NOTICE, content.getText().toString());
        // The text must be a Spanned, and exactly two ClickableSpans are expected on it.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        // Clicking the first span starts WebActivity, with the agreement address in its url extra.
        links[0].onClick(content);
        Intent web = Screens.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/user_agreement.html", web.getStringExtra("url"));
    }

    @Test
    public void declineShowsExitTipsAndDecliningTwiceFinishesTheSplash() {
        Activity splash = Screens.launch();
        // One decline swaps the notice for the exit tips; agreeing there brings the notice back
        // without finishing the splash.
        Screens.click(top(splash).findViewById(R.id.tvNotKnow));
        assertNotNull(Screens.findText(splash, "温馨提示"));

        Screens.click(top(splash).findViewById(R.id.tvKnow));
        assertNull(Screens.findText(splash, "温馨提示"));
        assertEquals(NOTICE, ((TextView) top(splash).findViewById(R.id.tvContent)).getText().toString());
        assertFalse(splash.isFinishing());

        // The first decline opens the tips again, and the second decline, on the tips, finishes
        // the splash. version stays 0, because only agreeing stores it.
        Screens.click(top(splash).findViewById(R.id.tvNotKnow));
        Screens.click(top(splash).findViewById(R.id.tvNotKnow));
        assertTrue(splash.isFinishing());
        assertEquals(0, PreferenceUtil.getInt("version", 0));
    }

    @Test
    public void firstRunStoresThePickedDayAndOpensHome() {
        Activity splash = Screens.launch();
        Screens.click(top(splash).findViewById(R.id.tvKnow));
        // Agreeing stores version 1 at once. The second tvKnow click accepts the next dialog,
        // which leads to the permission request.
        assertEquals(1, PreferenceUtil.getInt("version", 0));
        Screens.click(top(splash).findViewById(R.id.tvKnow));

        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        // Both permissions are asked for in one request, in this order.
        assertArrayEquals(asked, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Both permissions are first granted on the shadow application, then the result is
        // delivered to the splash directly under request code 1315.
        splash.onRequestPermissionsResult(1315, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Two seconds of looper time let the splash's delayed step run. After that, PhoneState is
        // set and the splash is finishing.
        Screens.idle(2000);
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false));
        assertTrue(splash.isFinishing());

        SelectRemembranceDayActivity select = Screens.follow(SelectRemembranceDayActivity.class);
        Calendar day = daysAgo(10);
        // After the picker opens, each wheel is set by position. The year position is the year
        // minus 1900, the month position is Calendar's zero-based month, and the day position is
        // the day minus 1, so day 15 is position 14.
        Screens.click(select, R.id.tv_select_date);
        ((WheelPicker) select.findViewById(R.id.whellpicker_time)).setSelectedItemPosition(day.get(Calendar.YEAR) - 1900);
        ((WheelPicker) select.findViewById(R.id.whellpicker_two)).setSelectedItemPosition(day.get(Calendar.MONTH));
        ((WheelPicker) select.findViewById(R.id.whellpicker_threed)).setSelectedItemPosition(day.get(Calendar.DAY_OF_MONTH) - 1);
        // Taken before the save, so the stored create_date must be no earlier than this.
        long before = System.currentTimeMillis();
        Screens.click(select, R.id.tv_save);

        // The picked day is saved as the newest type-0 record, with a note in the form note()
        // builds.
        EventRecord together = EventRecord.findLatestTypeZero(Realm.getDefaultInstance());
        assertEquals(note(day), together.getNote());
        assertTrue(together.create_date >= before);
        assertTrue(PreferenceUtil.getBoolean("select_time", false));
        assertTrue(select.isFinishing());
        MainActivity main = Screens.follow(MainActivity.class);
        // A day ten days back shows as 10 on the home counter.
        assertEquals("10", Screens.text(main, R.id.tv_day));
    }

    @Test
    public void decliningThePermissionNoticeStillGoesOn() {
        Activity splash = Screens.launch();
        Screens.click(top(splash).findViewById(R.id.tvKnow));
        // The notice is accepted, then the permission notice is declined: no permission request is
        // made, yet the day form still opens.
        Screens.click(top(splash).findViewById(R.id.tvNotKnow));
        Screens.idle(2000);

        assertNull(shadowOf(splash).getLastRequestedPermission());
        // The default of true makes this pass only if false was actually stored.
        assertFalse(PreferenceUtil.getBoolean("PhoneState", true));
        Screens.follow(SelectRemembranceDayActivity.class);
    }

    @Test
    public void laterStartGoesStraightHome() {
        Screens.returningUser(note(daysAgo(10)));
        Activity splash = Screens.launch();
        // A later start shows no notice dialog.
        assertNull(splash.findViewById(R.id.tvContent));
        Screens.idle(2000);

        MainActivity main = Screens.follow(MainActivity.class);
        assertEquals("10", Screens.text(main, R.id.tv_day));
    }

    /** The top dialog of the activity's dialog layer. */
    private static View top(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /**
     * Goes back by calendar days, so month and year roll back with it.
     */
    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    private static String note(Calendar day) {
        // Calendar months are zero-based, hence the +1; hour and minute are fixed at 0, matching
        // the text the day form saves.
        return day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日0点0分";
    }
}
