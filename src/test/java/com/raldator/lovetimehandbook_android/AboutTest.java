/*
 * Covers the About screen reached from the home drawer of a returning user. The tests check the
 * version and name texts, the privacy mark that clears on three views once the policy page opens,
 * the update check under each update type, and the contact and attention pages. openAbout() puts
 * the update type into BFYConfig's other params before About starts, so a forced type shows its
 * dialog on opening. A type changed afterwards only affects the next update click. top() takes the
 * decor view's last child, which the tests treat as the dialog on show.
 */
package com.raldator.lovetimehandbook_android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.raldator.lovetimehandbook_android.activity.AboutActivity;
import com.raldator.lovetimehandbook_android.activity.AttentionActivity;
import com.raldator.lovetimehandbook_android.activity.ContactUsActivity;
import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.zh.bafenyilib.activity.WebActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 13: the About screen from the home drawer, its privacy mark, update check, contact and attention. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Kept so a test can check the home screen's own privacy marks after About changes them.
     */
    private MainActivity main;

    /** A returning user opens the drawer on the home screen and taps its about entry. */
    private AboutActivity openAbout(String updateType) throws Exception {
        // With a stored together day, the launch leads to MainActivity instead of the first-run
        // notices.
        Screens.returningUser("2020年1月1日0点0分");
        Screens.launch();
        main = Screens.follow(MainActivity.class);
        // Set before About opens, because a forced update type shows its dialog as the screen
        // opens.
        BFYConfig.otherParams.put("updateType", updateType);
        Screens.click(main, R.id.iv_setting);
        Screens.click(main, R.id.ll_about);
        return Screens.follow(AboutActivity.class);
    }

    /** The top layer of the activity's window: a shown dialog, or the activity's own content. */
    private static View top(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    @Test
    public void showsVersionAndAppName() throws Exception {
        AboutActivity about = openAbout("ShowUpdateTypeNone");
        assertEquals("版本 1.0.0/2.7.7", Screens.text(about, R.id.tvVersionCode));
        assertEquals("恋爱时光手册", Screens.text(about, R.id.text_view_app_name));
    }

    @Test
    public void privacyMarkGoesOnceThePolicyIsOpened() throws Exception {
        AboutActivity about = openAbout("ShowUpdateTypeNone");
        // Before the policy is opened, the mark shows twice on the home screen and once on About.
        assertEquals(View.VISIBLE, main.iv_point.getVisibility());
        assertEquals(View.VISIBLE, main.iv_point_setting.getVisibility());
        assertEquals(View.VISIBLE, about.iv_point.getVisibility());

        // Opening the policy clears all three marks at once, including the home screen's, and
        // starts the web page.
        Screens.click(about, R.id.push_privacy);
        assertEquals(View.GONE, about.iv_point.getVisibility());
        assertEquals(View.GONE, main.iv_point.getVisibility());
        assertEquals(View.GONE, main.iv_point_setting.getVisibility());
        WebActivity page = Screens.follow(WebActivity.class);
        // The web page gets the URL stored under UrlTypePrivacy in BFYConfig's params.
        assertEquals(BFYConfig.getOtherParamsForKey("UrlTypePrivacy", ""), page.getIntent().getStringExtra("url"));

        // The version read is stored: About opened again shows no mark.
        assertEquals(View.GONE, Screens.open(AboutActivity.class).iv_point.getVisibility());
    }

    @Test
    public void updateCheckWithNoUpdateShowsOnlyAToast() throws Exception {
        AboutActivity about = openAbout("ShowUpdateTypeNone");
        // With type none, no update dialog exists either before or after the click.
        assertNull(about.findViewById(R.id.btn_update));
        Screens.click(about, R.id.push_update);
        assertEquals(about.getString(R.string.toast_latest_version), ShadowToast.getTextOfLatestToast());
        assertNull(about.findViewById(R.id.btn_update));
    }

    @Test
    public void updateCheckWithAnUpdateShowsTheDialog() throws Exception {
        AboutActivity about = openAbout("ShowUpdateTypeNone");
        // The type changes only after About opened, so no dialog appeared on opening and only this
        // click shows one.
        BFYConfig.otherParams.put("updateType", "ShowUpdateTypeUpdate");
        Screens.click(about, R.id.push_update);
        // A plain update shows its cancel icon.
        assertEquals(View.VISIBLE, top(about).findViewById(R.id.iv_cancle).getVisibility());

        // The update button starts a VIEW intent on the updateUrl param; for a plain update it
        // also closes the dialog.
        Screens.click(top(about).findViewById(R.id.btn_update));
        Intent update = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(BFYConfig.getOtherParamsForKey("updateUrl", ""), update.getDataString());
        assertNull("a plain update's dialog closes", about.findViewById(R.id.btn_update));
    }

    @Test
    public void forcedUpdateShowsOnOpeningWithNoCancel() throws Exception {
        AboutActivity about = openAbout("ShowUpdateTypeForceUpdate");
        View dialog = top(about);
        // A forced update hides the cancel icon with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_cancle).getVisibility());

        Screens.click(dialog.findViewById(R.id.btn_update));
        assertEquals(BFYConfig.getOtherParamsForKey("updateUrl", ""), Screens.nextStarted().getDataString());
        // After the update button is clicked, the forced dialog is still attached to the window.
        assertTrue("a forced update's dialog stays", dialog.isAttachedToWindow());
        Screens.click(dialog); // a tap outside lets the next test show its own dialog
    }

    @Test
    public void updateCheckWithAForcedUpdateShowsNoCancel() throws Exception {
        AboutActivity about = openAbout("ShowUpdateTypeNone");
        BFYConfig.otherParams.put("updateType", "ShowUpdateTypeForceUpdate");
        Screens.click(about, R.id.push_update);
        View cancel = top(about).findViewById(R.id.iv_cancle);
        Screens.click(top(about)); // a tap outside lets the next test show its own dialog
        // The cancel view was fetched before the dialog closed, so its visibility can still be
        // read afterwards.
        assertEquals(View.INVISIBLE, cancel.getVisibility());
    }

    @Test
    public void contactAndAttentionOpenAndClose() throws Exception {
        AboutActivity about = openAbout("ShowUpdateTypeNone");
        // Each page closes from its own pop_icon while About stays behind it; About's own pop_icon
        // is clicked last.
        Screens.click(about, R.id.push_contact);
        ContactUsActivity contact = Screens.follow(ContactUsActivity.class);
        Screens.click(contact, R.id.pop_icon);
        assertTrue(contact.isFinishing());

        Screens.click(about, R.id.push_attention);
        AttentionActivity attention = Screens.follow(AttentionActivity.class);
        Screens.click(attention, R.id.pop_icon);
        assertTrue(attention.isFinishing());

        Screens.click(about, R.id.pop_icon);
        assertTrue(about.isFinishing());
    }
}
