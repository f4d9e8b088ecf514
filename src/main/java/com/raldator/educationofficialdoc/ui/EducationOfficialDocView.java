/*
 * Builds a three-page tabbed view with three TextView tabs above a ViewPager. The constructor only
 * wires the tab clicks. setUp must be called afterward to fill the fragments list, attach the
 * adapter and register the page-change listener, and it also shows or hides tvSecurity depending
 * on the SecurityVerify result. A tab click scrolls that page's list to the top when the fragment
 * is attached, then selects the page. Page changes come back through updateTextUi to restyle the
 * tabs.
 */
package com.raldator.educationofficialdoc.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import edu.doc.pages.ui.ClassicFragment;
import edu.doc.pages.ui.HotFragment;
import edu.doc.pages.ui.NovelFragment;
import edu.doc.pages.ui.TabPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class EducationOfficialDocView extends BaseConstraintLayout {

    public TextView jdTab, rmTab, xsTab;
    public Context context;

    /**
     * Indexes 0, 1 and 2 map to the classic, hot and novel pages and to jdTab, rmTab and xsTab;
     * setTextUi reads all three entries.
     */
    public String[] titles = {"经典", "热门", "小说"};
    public BFYBaseActivity activity;

    /**
     * setUp appends three pages here, and both the adapter and the tab click handlers read from
     * this list by index.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public ViewPager viewPager;

    // Lets the page change listener refresh the tab styles
    public static void updateTextUi(EducationOfficialDocView view, int i) {
        view.setTextUi(i);
    }

    public EducationOfficialDocView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // This view starts visible and stays that way until setUp hides it, when the check passes.
        findViewById(R.id.tvSecurity).setVisibility(VISIBLE);
        jdTab = findViewById(R.id.tv_jd);
        rmTab = findViewById(R.id.tv_rm);
        xsTab = findViewById(R.id.tv_xs);
        viewPager = findViewById(R.id.viewPaper);
        jdTab.setOnClickListener(v -> {
            // The size and null checks let a click before setUp simply select the page. The cast
            // relies on setUp placing a ClassicFragment at index 0, and isAdded guards the
            // recyclerView access.
            if (fragments.size() > 0 && fragments.get(0) != null) {
                ClassicFragment fragment = (ClassicFragment) fragments.get(0);
                if (fragment.isAdded()) {
                    fragment.recyclerView.scrollToPosition(0);
                }
            }
            viewPager.setCurrentItem(0);
        });
        rmTab.setOnClickListener(view -> {
            if (fragments.size() > 1 && fragments.get(1) != null) {
                HotFragment fragment = (HotFragment) fragments.get(1);
                if (fragment.isAdded()) {
                    fragment.recyclerView.scrollToPosition(0);
                }
            }
            viewPager.setCurrentItem(1);
        });
        xsTab.setOnClickListener(view -> {
            if (fragments.size() > 2 && fragments.get(2) != null) {
                NovelFragment fragment = (NovelFragment) fragments.get(2);
                if (fragment.isAdded()) {
                    fragment.recyclerView.scrollToPosition(0);
                }
            }
            viewPager.setCurrentItem(2);
        });

    }

    @Override
    public int getLayout() {
        return R.layout.view_education_official_doc;
    }

    public void setUp(BFYBaseActivity activity, String security) {
        this.activity = activity;
        // tvSecurity is hidden when SecurityVerify accepts this app's package name with the given
        // string, and shown otherwise.
        findViewById(R.id.tvSecurity).setVisibility(SecurityVerify.securityPackageName(activity.getPackageName(), security) ? GONE : VISIBLE);

        // The tabs are styled for page 0 before any page-change event arrives, matching
        // setCurrentItem(0) below.
        setTextUi(0);
        // Each page gets its tab title under "name" and the same security string under "security"
        // in its arguments.
        for (int i = 0; i < titles.length; i++) {
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            if (i == 0) {
                fragment = new ClassicFragment();
                bundle.putString("name", titles[i]);

            } else if (i == 1) {
                fragment = new HotFragment();
                bundle.putString("name", titles[i]);

            } else {
                fragment = new NovelFragment();
                bundle.putString("name", titles[i]);
            }
            bundle.putString("security", security);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        viewPager.setAdapter(new DocPagerAdapter(activity.getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // A limit of 3 keeps all three pages alive, so switching tabs does not recreate them and
        // their scroll positions survive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * Highlights tab i. For i = 1, rmTab gets white text at size 20 with the btn_text_edu
     * background, while jdTab and xsTab get 0xB3FFFFFF (white at alpha 179 of 255) at size 18 with
     * the empty background. An i outside 0 to 2 leaves all three tabs unhighlighted.
     */
    private void setTextUi(int i) {
        jdTab.setTextColor(i == 0 ? Color.WHITE : 0xB3FFFFFF);
        rmTab.setTextColor(i == 1 ? Color.WHITE : 0xB3FFFFFF);
        xsTab.setTextColor(i == 2 ? Color.WHITE : 0xB3FFFFFF);

        jdTab.setTextSize(i == 0 ? 20 : 18);
        rmTab.setTextSize(i == 1 ? 20 : 18);
        xsTab.setTextSize(i == 2 ? 20 : 18);

        jdTab.setText(titles[0]);
        rmTab.setText(titles[1]);
        xsTab.setText(titles[2]);

        jdTab.setBackgroundResource(i == 0 ? R.mipmap.btn_text_edu : R.drawable.background_null_edu);
        rmTab.setBackgroundResource(i == 1 ? R.mipmap.btn_text_edu : R.drawable.background_null_edu);
        xsTab.setBackgroundResource(i == 2 ? R.mipmap.btn_text_edu : R.drawable.background_null_edu);

    }


    /**
     * Serves pages straight from the outer view's fragments list, so the page count is whatever
     * setUp added.
     */
    public class DocPagerAdapter extends FragmentPagerAdapter {
        public DocPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(final int position) {
            // FragmentPagerAdapter calls this only when its fragment manager holds no fragment for
            // the position yet; after that it reuses the one it has.
            return fragments.get(position);
        }
    }

}
