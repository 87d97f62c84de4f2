/*
 * Shows an "about us" screen as two swipeable tabs, detail and contact, over a layout bound to an
 * empty AboutUsDetail. onCreateView inflates and binds the layout, then setupViewPager fills a
 * TabAdapter and links the tab strip to the pager so each tab takes its label from the adapter.
 */
package com.dalverix.touchapp.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AboutUsBaseBinding;
import com.dalverix.touchapp.model.entity.aboutus.AboutUsDetail;

import java.util.ArrayList;
import java.util.List;

public class AboutUsFragment2 extends GroupFilterFragment {

    private AboutUsBaseBinding binding;
    private AboutUsDetail aboutUsDetail;

    public static final AboutUsFragment2 newInstance() {
        AboutUsFragment2 fragment = new AboutUsFragment2();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupViewPager runs, because that method reaches the pager
        // and tab views through it.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_about_us_layout, container, false);

        aboutUsDetail = new AboutUsDetail();
        binding.setAboutUsDetail(aboutUsDetail);
        setupViewPager(aboutUsDetail);

        return binding.getRoot();
    }

    private void setupViewPager(AboutUsDetail aboutUsData) {
        // The child fragment manager is used because the pages are nested inside this fragment and
        // should follow its lifecycle.
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(AboutUsFragment.newInstance(), getString(R.string.detail));
        adapter.addFragment(ContactFragment.newInstance(), getString(R.string.contact));
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        // Runs after setAdapter so the tabs are built from the adapter's two pages and their
        // titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Keeps pages and titles in two parallel lists, so index i gives both the fragment and its tab
     * label.
     */
    class TabAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private TabAdapter(android.support.v4.app.FragmentManager fragmentManager) {
            super(fragmentManager);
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
         * Adds to both lists together to keep their indexes aligned; getPageTitle relies on this.
         */
        private void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
