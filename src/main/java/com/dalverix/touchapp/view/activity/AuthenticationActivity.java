/*
 * Hosts the login and sign-up screens as two tabs of a view pager under a toolbar with no title.
 * onCreate sets the layout first, then the toolbar, the pager with its tabs, and the collapsing
 * toolbar, each finding its views in that layout. selectTab lets other code switch pages, and back
 * presses go through the fragment back stacks before default handling.
 */
package com.dalverix.touchapp.view.activity;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.view.fragment.LoginFragment;
import com.dalverix.touchapp.view.fragment.RootFragment;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationActivity extends BaseActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AuthenticationPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_layout);
        setupToolbar();
        setupViewPager();
        setupCollapsingToolbar();
    }

    /**
     * setup collapsing toolbar
     */
    private void setupCollapsingToolbar() {
        // The collapsing layout's own title is turned off, matching the empty action bar title set
        // in setupToolbar.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbarLayout.setTitleEnabled(false);
    }

    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter is set before setupWithViewPager so the tab strip is built from its page
        // titles.
        setupPagerAdapter(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() may be null, so the title and flag calls are guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        }
    }

    /**
     * setup viewpager adapter
     *
     * @param viewPager - reference
     */
    private void setupPagerAdapter(ViewPager viewPager) {
        pagerAdapter = new AuthenticationPagerAdapter(getSupportFragmentManager());
        // Page order fixes tab indexes: 0 is login and 1 is sign-up, the values selectTab takes.
        pagerAdapter.addFragment(LoginFragment.newInstance(), getString(R.string.lbl_login));
        pagerAdapter.addFragment(new RootFragment(), getString(R.string.lbl_sign_up));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    /**
     * go to particular tab selection
     *
     * @param tabPosition - int
     */
    public void selectTab(int tabPosition) {
        // Needs setupViewPager to have run in onCreate; before that viewPager is null.
        viewPager.setCurrentItem(tabPosition);
    }

    @Override
    public void onBackPressed() {
        // When getSupportFragmentManager().getBackStackEntryCount() returns 1 the activity finishes outright. Otherwise the platform fragment
        // back stack is popped if it holds more than one entry. Default back handling runs only
        // after both checks fail.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fragments and titles are parallel lists filled together by addFragment, so a position
     * indexes both; the page count comes from the fragment list.
     */
    static class AuthenticationPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public AuthenticationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * add fragment here
         *
         * @param fragment - Fragment
         * @param title    - String
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
