/*
 * Loads the current user's groups through GroupListPresenter and shows them as tabs for the
 * teacher role, or as a single JoinGroupsFragment in a container for other roles. onCreate reads
 * an optional user detail id from the arguments. onCreateView shows a progress dialog, then calls
 * fetchUser if that id differs from the current user's role detail id, and refreshData otherwise.
 * refreshData gives handleGroupResponse to the presenter as its callback; a status of 200 builds
 * the tabs and any other status shows the message as a toast. Submitted search text is posted on
 * the default EventBus as an EventMessage.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractMainTabsBinding;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.presenter.GroupListPresenter;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment listing the user's groups; teachers get them in tabs.
 *
 */
public class GroupSearchFragment extends GroupFilterFragment implements SearchView.OnQueryTextListener {

    private Context context;
    //Binding
    private AbstractMainTabsBinding binding;
    //Presenter
    private GroupListPresenter presenter;
    private String userDetailId;
    //Pager Adapter
    GroupPagerAdapter pagerAdapter;

    /**
     * The id is stored as a string argument so it lasts through fragment recreation, and onCreate
     * reads it back under the same key.
     */
    public static GroupSearchFragment newInstance(String userDetailId) {
        Bundle args = new Bundle();
        args.putString("NOTIFICATION_USER_DETAIL_ID", userDetailId);
        GroupSearchFragment fragment = new GroupSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userDetailId = getArguments().getString("NOTIFICATION_USER_DETAIL_ID");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_maingroup_layout, container, false);

        if (getActivity() != null) context = getActivity();
        presenter = new GroupListPresenter(context);
        binding.setMainViewModel(presenter);
        setHasOptionsMenu(true);

        // Every branch shows a progress dialog, so context must be a BaseActivity.
        if (!StringUtils.isBlank(userDetailId)) {
            // Integer.parseInt throws NumberFormatException on non-numeric text, so the argument
            // must be a numeric string. fetchUser gets the current role detail id, the target id
            // and the current user detail id, in that order.
            if (Integer.parseInt(userDetailId) != ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
                ((BaseActivity) context).showProgressDialog(context, null);
                fetchUser(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId(),
                        Integer.parseInt(userDetailId),
                        ClassConnectApp.getEventState().getCurrentUser().getUserDetailId());
            } else {
                ((BaseActivity) context).showProgressDialog(context, null);
                refreshData();
            }
        } else {
            ((BaseActivity) context).showProgressDialog(context, null);
            refreshData();
        }

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * Like onCreateView, this casts context to BaseActivity, so it works only while the fragment
     * is attached to one.
     */
    public void reloadGroupsWithProgress() {
        ((BaseActivity) context).showProgressDialog(context, null);
        refreshData();
    }

    //*********** Service Call and Response Methods ****************//

    /**
     * Requests the group list from the presenter
     */
    public void refreshData() {
        presenter.loadGroups(this::handleGroupResponse);
    }

    /**
     * Handles the group list response
     */
    private void handleGroupResponse(GroupListResponse response) {
        // A null response is ignored. Any exception while handling a non-null one, such as a null
        // joined list in setupViewPager, is logged to Crashlytics instead of being thrown.
        if (response != null) {
            try {
                if (response.getStatus() == 200) setupTabs(response);
                else CustomToast.show(context, response.getMessage(), Toast.LENGTH_SHORT);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void setupTabs(GroupListResponse response) {
        // Only the exact role name TEACHER_ROLE gets tabs; every other role gets the joined-groups
        // list in the plain container.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
            binding.tabs.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);
            setupViewPager(response);
        } else {
            binding.tabs.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, JoinGroupsFragment.newInstance(response));
            fragmentTransaction.addToBackStack(null);
            // commitAllowingStateLoss lets the replace run even after the activity has saved its
            // state, for example when the response arrives late. The back-stack entry means Back
            // first undoes this replace.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    // Search Menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The query listener is attached only when the search item is selected, so nothing is
        // posted before that first tap.
        if (item.getItemId() == R.id.search_menu) {
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
            searchView.setOnQueryTextListener(this);
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    // The setting of the Pager Adapter is done
    private void setupViewPager(GroupListResponse response) {
        pagerAdapter = new GroupPagerAdapter(getChildFragmentManager());
        // Teachers always get My Groups and get Join Groups only when the joined list is
        // non-empty. The else branch cannot run when called from setupTabs, which calls this only
        // for teachers.
        if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("TEACHER_ROLE")) {
            pagerAdapter.addFragment(MyGroupsFragment.newInstance(response), getString(R.string.my_group));
            if (!response.getJoinedGroupList().isEmpty()) {
                pagerAdapter.addFragment(JoinGroupsFragment.newInstance(response), getString(R.string.join_group));
            }
        } else {
            pagerAdapter.addFragment(JoinGroupsFragment.newInstance(response), getString(R.string.join_group));
        }
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0);
        // With one page the tab strip is hidden, but it is still linked to the pager below.
        if(pagerAdapter.fragments.size() <= 1){
            binding.tabs.setVisibility(View.GONE);
        }
        binding.tabs.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        EventMessage message = new EventMessage();
        message.setMessage(query);
        // JoinGroupsFragment receives this on the main thread while started and filters its
        // adapter with the query. Returning true marks the submit as handled.
        EventBus.getDefault().post(message);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone does nothing; only a submitted query is posted.
        return true;
    }

    // Sub class for implementation of Pager Adapter
    class GroupPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        /**
         * addFragment fills fragments and titles together, so the same index gives a page and its
         * tab title.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        private GroupPagerAdapter(FragmentManager fm) {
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
