/*
 * Shows one group's detail to a student or parent. onCreate reads the group id from the intent
 * extras and asks GroupPresenter to load the group, with handleGroupDetail as the callback. On
 * status 200, bindGroupDetail fills the header through data binding, loads the logo and builds two
 * pager tabs: the dashboard and the member list. Any other status shows the server's message. The
 * id is kept in a field because the member tab is built later, inside the callback, and needs it.
 */
package com.dalverix.touchapp.view.activity;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.res.ResourcesCompat;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.GroupDetailBinding2;
import com.dalverix.touchapp.model.entity.group.Member;
import com.dalverix.touchapp.model.entity.response.GroupDetailResponse;
import com.dalverix.touchapp.presenter.GroupPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.fragment.GroupDashboardFragment;
import com.dalverix.touchapp.view.fragment.MemberListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Group detail for students and parents ("GROUP_ID"): the group's logo and name, a dashboard tab
 * that opens the group's modules and a tab with its members, without the owner's actions.
 */
public class GroupDetailForStudentActivity extends BaseActivity {

    private GroupDetailBinding2 binding;
    private GroupPresenter groupRepository;
    private int groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_detail_student_layout);
        groupRepository = new GroupPresenter(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no group to show, so the screen closes before the toolbar is set
        // up or any load starts.
        if (bundle == null) {
            finish();
            return;
        }
        // Bundle.getInt returns 0 when "GROUP_ID" is absent, and that 0 is what gets loaded.
        groupId = bundle.getInt("GROUP_ID");

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
        binding.collapsingToolbar.setTitleEnabled(true);

        // Nothing below the toolbar is filled until this load answers, because the tabs are
        // created only in the callback.
        groupRepository.loadGroupDetail(this::handleGroupDetail, binding.coordinatorLayout, groupId);
    }

    /**
     * A null response is dropped without any message. An exception thrown while binding is logged
     * to Crashlytics instead of crashing the screen.
     */
    private void handleGroupDetail(GroupDetailResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    bindGroupDetail(response);
                } else {
                    // The server message goes through CommonHelper.getStringByName with this
                    // activity before it is shown.
                    CustomToast.show(this, CommonHelper.getStringByName(this, response.getMessage()), 0);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    private void bindGroupDetail(GroupDetailResponse response) {
        binding.setGroupDetail(response.getGroupDetail());

        // The logo URL is the base URL followed by the relative logo path; without a logo the
        // placeholder shows.
        String logoUrl = "";
        if (!StringUtils.isBlank(response.getGroupDetail().getLogoURL())) {
            logoUrl = response.getGroupDetail().getBaseImageURL() + response.getGroupDetail().getLogoURL();
        } else {
            binding.profileLayout.setBackgroundResource(R.drawable.main_background);
        }
        Drawable placeholder = ResourcesCompat.getDrawable(getResources(), R.drawable.group_default_vector, null);
        CommonHelper.loadImage(this, logoUrl, placeholder, binding.groupImage);

        // A null member list becomes an empty one, so the tab title still formats: 12 members put
        // 12 into R.string.member, and none puts 0.
        List<Member> members = response.getMemberList() != null ? response.getMemberList() : new ArrayList<>();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(GroupDashboardFragment.newInstance(response.getGroupDetail()),
                getString(R.string.dashboard));
        // The fragment gets a new ArrayList holding the members, not the response's own list.
        pagerAdapter.addFragment(MemberListFragment.newInstance(new ArrayList<>(members), groupId),
                String.format(getString(R.string.member), members.size()));
        // Both pages are added before the adapter is attached, since addFragment does not notify
        // the pager of new pages.
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Fragments and titles are parallel lists, one index per page. SelectStudentActivity uses it
     * too.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(FragmentManager fm) {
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
         * Appending to both lists together keeps title i with fragment i, which getPageTitle
         * relies on.
         */
        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
