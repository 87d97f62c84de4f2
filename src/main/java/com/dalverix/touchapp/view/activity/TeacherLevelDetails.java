/*
 * Shows a teacher's level assignments in two tabs: academic levels first through
 * AcademicLevelFragment2 and non-academic levels second through AcademicLevelFragment. onCreate
 * binds the layout, loadLevelDetails reads both lists from the intent extras, and setupViewPager
 * fills a LevelPagerAdapter, attaches it to the ViewPager and links the TabLayout to it.
 */
package com.dalverix.touchapp.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.TabsViewPagerBinding;
import com.dalverix.touchapp.model.entity.myProfile.AcademicLevelDetails;
import com.dalverix.touchapp.view.fragment.AcademicLevelFragment;
import com.dalverix.touchapp.view.fragment.AcademicLevelFragment2;

import java.util.ArrayList;
import java.util.List;

public class TeacherLevelDetails extends BaseActivity {

    TabsViewPagerBinding binding;
    private LevelPagerAdapter pagerAdapter;
    private List<AcademicLevelDetails> academicLevelDetails, nonAcademicLevelDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_level_details);
        loadLevelDetails();
        setToolbarTitle(getString(R.string.assign_subject));
    }

    private void loadLevelDetails() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extras are cast to ArrayList; a missing key yields null, which is passed to the
            // fragment unchanged. Without any extras no pager is set up and the screen stays
            // empty.
            academicLevelDetails = (ArrayList<AcademicLevelDetails>) bundle.getSerializable("ACADEMIC_LEVEL_DETAILS");
            nonAcademicLevelDetails = (ArrayList<AcademicLevelDetails>) bundle.getSerializable("NON_ACADEMIC_LEVEL_DETAILS");
            setupViewPager();
        }


    }

    private void setupViewPager() {
        pagerAdapter = new LevelPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(AcademicLevelFragment2.newInstance(academicLevelDetails), getString(R.string.academic));
        pagerAdapter.addFragment(AcademicLevelFragment.newInstance(nonAcademicLevelDetails), getString(R.string.nonAcademic));
        binding.viewPager.setAdapter(pagerAdapter);
        // Tab 0 is the academic list, the first page added.
        binding.viewPager.setCurrentItem(0);
        // setupWithViewPager takes tab titles from getPageTitle, so every title must be added with
        // its fragment before this call.
        binding.tabsLevel.setupWithViewPager(binding.viewPager);
    }


    /**
     * View Pager adapter
     **/
    private class LevelPagerAdapter extends FragmentPagerAdapter {

        /**
         * fragments and titles are parallel lists: addFragment appends to both, so index i holds a
         * page and its tab title.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        private LevelPagerAdapter(FragmentManager fragmentManager) {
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
