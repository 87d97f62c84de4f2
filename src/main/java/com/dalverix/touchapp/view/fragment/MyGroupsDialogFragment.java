/*
 * Shows the active groups from a group list handed to the constructor in a four-column grid. When
 * more than one group remains, a select-all or unselect-all entry is placed first. Selection goes
 * back through the GroupDetailCallback given to MyGroupsAdapter. While started, the fragment
 * listens on the default EventBus; on each Event it sets the selected flags of every item the
 * adapter holds and redraws the grid.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.MyGroupsAdapter;
import com.dalverix.touchapp.callback.GroupDetailCallback;
import com.dalverix.touchapp.databinding.AbstractMyGroupsBinding;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.other.Event;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.util.ApiConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGroupsDialogFragment extends Fragment {
    private AbstractMyGroupsBinding binding;
    private Context context;
    /**
     * Supplied through the constructor; it is null when the no-argument constructor is used, and
     * then onCreateView never calls showGroups.
     */
    private GroupListResponse groupListResponse;
    private MyGroupsAdapter groupAdapter;
    /**
     * Passed unchanged to MyGroupsAdapter.
     */
    private GroupDetailCallback listener;

    public MyGroupsDialogFragment(GroupListResponse groupListResponse, GroupDetailCallback listener) {
        this.groupListResponse = groupListResponse;
        this.listener = listener;
    }

    public MyGroupsDialogFragment() {
        this(null, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (AbstractMyGroupsBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_dialog_my_groups_layout, container, false);
        if (getActivity() != null) {
            this.context = getActivity();
        }
        // Four columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 4);
        this.binding.myGroupsList.setLayoutManager(layoutManager);
        if (this.groupListResponse != null) {
            showGroups(this.groupListResponse);
        }
        return this.binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    private void showGroups(GroupListResponse groupListResponse) {
        // A null or empty list shows the no-group message and hides the grid.
        if (groupListResponse.getCreatedGroupList() == null || groupListResponse.getCreatedGroupList().isEmpty()) {
            this.binding.tvNoGroupFound.setVisibility(View.VISIBLE);
            this.binding.myGroupsList.setVisibility(View.GONE);
            return;
        }
        List<GroupDetail> filterGroups = new ArrayList<>();
        Iterator<GroupDetail> it = groupListResponse.getCreatedGroupList().iterator();
        while (it.hasNext()) {
            GroupDetail it2 = it.next();
            // Only groups whose activation status equals ApiConstants.activeStatus are kept. A
            // null status is skipped.
            if (it2.getActivationStatus() != null && it2.getActivationStatus().equals(ApiConstants.activeStatus)) {
                filterGroups.add(it2);
            }
        }
        // If no group is active, the same empty state is shown.
        if (filterGroups.isEmpty()) {
            this.binding.tvNoGroupFound.setVisibility(View.VISIBLE);
            this.binding.myGroupsList.setVisibility(View.GONE);
            return;
        }
        this.binding.tvNoGroupFound.setVisibility(View.GONE);
        // With more than one group, a select/unselect-all entry is put first
        if (filterGroups.size() > 1) {
            // isAllSelected stays true only if every kept group is selected; the loop stops at the
            // first unselected one.
            boolean isAllSelected = true;
            Iterator<GroupDetail> it3 = filterGroups.iterator();
            while (true) {
                if (it3.hasNext()) {
                    if (!it3.next().isSelected()) {
                        isAllSelected = false;
                        break;
                    }
                } else {
                    break;
                }
            }
            // The entry is a placeholder GroupDetail that uses an icon drawable and the "all"
            // string in place of a logo. Its label reads "unselect all" when every group is
            // already selected, so three selected groups give a four-item list headed by the
            // upper-cased unselect text. Otherwise it reads "select all". Either way the entry
            // itself is marked unselected.
            GroupDetail selectAllItem = new GroupDetail();
            selectAllItem.setSelectAllDrawable(R.drawable.all_icon);
            selectAllItem.setBaseImageURL("");
            selectAllItem.setLogoURL(getString(R.string.all));
            if (isAllSelected) {
                selectAllItem.setName(getString(R.string.un_select_all).toUpperCase());
                selectAllItem.setDisplayName(getString(R.string.un_select_all).toUpperCase());
                selectAllItem.setSelected(false);
                selectAllItem.setSelectedImage(false);
            } else {
                selectAllItem.setName(getString(R.string.select_all).toUpperCase());
                selectAllItem.setDisplayName(getString(R.string.select_all).toUpperCase());
                selectAllItem.setSelected(false);
                selectAllItem.setSelectedImage(false);
            }
            // Inserted at index 0, so the real groups start at position 1 in the adapter.
            filterGroups.add(0, selectAllItem);
        }
        // A new adapter is built on each call, replacing any earlier one.
        this.groupAdapter = new MyGroupsAdapter(this.context, filterGroups, this.listener);
        this.binding.myGroupsList.setAdapter(this.groupAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events posted while the fragment is
        // stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes adapter data and calls notifyDataSetChanged.
     * Every item getGroups returns takes the event's selected state for both its selected flag and
     * its image flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(Event event) {
        if (this.groupAdapter != null && this.groupAdapter.getGroups() != null && !this.groupAdapter.getGroups().isEmpty()) {
            for (GroupDetail group : this.groupAdapter.getGroups()) {
                group.setSelected(event.isSelected());
                group.setSelectedImage(event.isSelected());
            }
            this.groupAdapter.notifyDataSetChanged();
        }
    }
}
