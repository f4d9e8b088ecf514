/*
 * Tests of the pro-for-a-day flow and the ad slots on MainActivity, driven through Screens with
 * Robolectric's paused main looper. Each test stores a returning user, launches the app and
 * follows into MainActivity, then taps views, advances the looper by fixed times and checks
 * CommonUtil.isPro, the latest toast and view visibility. The reward fallback keeps static state,
 * so the @Before method puts it back to its first try before every test.
 */
package com.raldator.lovetimehandbook_android;

import android.view.View;

import com.raldator.lovetimehandbook_android.activity.ImportanceEventActivity;
import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.DialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 14: pro for a day through the reward video (its 4-second fallback), the upsell, the banner slots. */
@RunWith(RobolectricTestRunner.class)
public class ProTest {

    /** The reward fallback's turn is static app state: each test starts at its first try. */
    @Before
    public void firstTry() throws Exception {
        // If this field is renamed, getDeclaredField throws NoSuchFieldException and every test in
        // the class fails before it runs.
        Field adError = DialogUtil.class.getDeclaredField("mAdError");
        adError.setAccessible(true);
        // The receiver is null because the field is static; setInt throws IllegalArgumentException
        // if the field stops being an int.
        adError.setInt(null, 0);
    }

    /**
     * The together-day record must be stored before launch; without it the start-up goes to
     * SelectRemembranceDayActivity, as CommonUtilTest shows, and follow fails its class check.
     */
    private static MainActivity home() {
        Screens.returningUser("2020年5月1日8点30分");
        Screens.launch();
        return Screens.follow(MainActivity.class);
    }

    @Test
    public void removeAdReachesProOnTheFallbacksSecondTry() {
        MainActivity home = home();
        Screens.click(home, R.id.iv_cancle); // the upsell shown after the start
        Screens.click(home, R.id.rtl_remove_ad);
        assertNotNull(Screens.findText(home, "播放一段视频后免费解锁"));
        // The offer dialog is gone after 3000 ms, so the video step comes after that.
        Screens.idle(3000);
        assertNull(Screens.findText(home, "播放一段视频后免费解锁"));
        Screens.idle(4000); // the video never fills: first fallback
        assertEquals(home.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(CommonUtil.isPro());
        assertEquals(View.VISIBLE, home.rtl_remove_ad.getVisibility());

        // The second try comes from a fresh tap; the fallback's turn has moved on since the first
        // try.
        Screens.click(home, R.id.rtl_remove_ad);
        // One wait of 7000 ms covers both steps of the first try: 3000 ms for the dialog plus 4000
        // ms for the fallback.
        Screens.idle(7000); // second fallback: the reward, message 2
        assertTrue(CommonUtil.isPro());
        assertEquals(View.GONE, home.rtl_remove_ad.getVisibility());
        assertEquals(View.VISIBLE, home.cl_show_ad_over_tips.getVisibility());
        // The tips are hidden with INVISIBLE, not GONE, so the check depends on which one the
        // activity uses.
        Screens.idle(3500);
        assertEquals(View.INVISIBLE, home.cl_show_ad_over_tips.getVisibility());
    }

    @Test
    public void upsellAfterTheStartOnlyForUsersWhoAreNotPro() {
        MainActivity home = home();
        // Activity.findViewById searches only the activity's own window, so the upsell must be
        // part of that view tree.
        assertNotNull(home.findViewById(R.id.tv_update_pro));

        CommonUtil.setPro();
        // A new MainActivity reads the pro state when it is created; the first one still shows its
        // upsell.
        MainActivity proHome = Screens.open(MainActivity.class);
        assertNull(proHome.findViewById(R.id.tv_update_pro));
        assertEquals(View.GONE, proHome.rtl_remove_ad.getVisibility());
    }

    @Test
    public void updateProUnlocksProAndClosesTheUpsell() {
        MainActivity home = home();
        Screens.click(home, R.id.tv_update_pro);
        Screens.idle(4000);
        // The upsell shares the reward fallback's turn with the remove-ad entry, so its first try
        // fails too.
        assertFalse(CommonUtil.isPro());
        Screens.click(home, R.id.tv_update_pro);
        Screens.idle(4000);
        assertTrue(CommonUtil.isPro());
        assertNull(home.findViewById(R.id.tv_update_pro));
        assertEquals(View.GONE, home.rtl_remove_ad.getVisibility());
    }

    /** The stand-in never fills an ad: the slot is asked for (its close mark wired) and hides on the error. */
    @Test
    public void bannerClosedStaysHiddenOnTheNextOpen() {
        MainActivity home = home();
        Screens.click(home, R.id.iv_cancle);
        Screens.click(home, R.id.csl_importance_event);
        ImportanceEventActivity events = Screens.follow(ImportanceEventActivity.class);
        // No ad is filled in these tests, so the slot is requested and then hidden when the ad
        // reports its error.
        assertEquals(View.GONE, events.container.getVisibility());
        assertTrue(events.iv_ad_close.hasOnClickListeners());
        Screens.click(events.iv_ad_close);

        Screens.click(home, R.id.csl_importance_event);
        ImportanceEventActivity again = Screens.follow(ImportanceEventActivity.class);
        assertEquals(View.GONE, again.container.getVisibility());
        // No listener on the close mark shows the slot was not requested at all on this opening,
        // so the close choice outlives the activity it was made in.
        assertFalse(again.iv_ad_close.hasOnClickListeners());
    }
}
