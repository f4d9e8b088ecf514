/*
 * Drives the doc screen through its static startActivity entry and checks its three tabs, page
 * switching and back button. start() launches it from a bare, set-up activity and takes the doc
 * activity that follows. assertSelected() checks the styling that the page-change listener
 * applies: one selected tab against the other two.
 */
package com.raldator.educationofficialdoc.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 16: the other app's screen, reached only through its own start call. */
@RunWith(RobolectricTestRunner.class)
public class EducationOfficialDocTest {

    private static EducationOfficialDocActivity start() {
        // Its caller is a screen of the other app: any activity.
        EducationOfficialDocActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), "key");
        return Screens.follow(EducationOfficialDocActivity.class);
    }

    /** Only the selected tab is white and larger. */
    private static void assertSelected(EducationOfficialDocView view, int index) {
        TextView[] tabs = {view.jdTab, view.rmTab, view.xsTab};
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab is opaque white; the others use 0xB3FFFFFF, which is white with a
            // lower alpha.
            assertEquals(i == index ? Color.WHITE : 0xB3FFFFFF, tabs[i].getCurrentTextColor());
            // getTextSize is in pixels; dividing by scaledDensity gives sp, so 20 for the selected
            // tab and 18 otherwise, within 0.01.
            assertEquals(i == index ? 20f : 18f, tabs[i].getTextSize() / tabs[i].getResources().getDisplayMetrics().scaledDensity, 0.01f);
        }
    }

    @Test
    public void opensOnTheFirstOfThreeTabsWithTheSecurityNotice() {
        EducationOfficialDocActivity activity = start();
        assertEquals("经典", Screens.text(activity, R.id.tv_jd));
        assertEquals("热门", Screens.text(activity, R.id.tv_rm));
        assertEquals("小说", Screens.text(activity, R.id.tv_xs));
        // The adapter holds three pages, one per tab, and the pager opens at index 0.
        assertEquals(3, activity.docView.viewPager.getAdapter().getCount());
        assertEquals(0, activity.docView.viewPager.getCurrentItem());
        assertSelected(activity.docView, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSecurity).getVisibility());
    }

    @Test
    public void aTabClickChangesThePageAndRestylesTheTabs() {
        EducationOfficialDocActivity activity = start();
        // Clicking the third tab moves the pager to index 2. The restyle comes through
        // onPageSelected, which passes the position to updateTextUi.
        Screens.click(activity, R.id.tv_xs);
        assertEquals(2, activity.docView.viewPager.getCurrentItem());
        assertSelected(activity.docView, 2);
        // Going back to the middle tab also checks that the restyle clears the tab selected
        // before.
        Screens.click(activity, R.id.tv_rm);
        assertEquals(1, activity.docView.viewPager.getCurrentItem());
        assertSelected(activity.docView, 1);
    }

    @Test
    public void backClosesTheScreen() {
        EducationOfficialDocActivity activity = start();
        Screens.click(activity, R.id.iv_back);
        // isFinishing is true once finish() is called; the screen need not be destroyed for this
        // check.
        assertTrue(activity.isFinishing());
    }
}
