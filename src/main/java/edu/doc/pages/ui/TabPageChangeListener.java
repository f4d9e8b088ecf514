package edu.doc.pages.ui;

import androidx.viewpager.widget.ViewPager;

import com.raldator.educationofficialdoc.ui.EducationOfficialDocView;

/**
 * Restyles the doc screen's tabs when its pager moves to another page.
 */
public class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public EducationOfficialDocView docView;

    public TabPageChangeListener(EducationOfficialDocView docView) {
        this.docView = docView;
    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager calls this for swipes and for setCurrentItem alike, so the tab styles follow
        // whichever way the page moved.
        EducationOfficialDocView.updateTextUi(docView, position);
    }
}
