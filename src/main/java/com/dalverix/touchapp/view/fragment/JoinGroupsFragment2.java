/*
 * Shows the active groups from a GroupListResponse's joined list as a four-column selectable grid,
 * with a leading select-all item when more than one group qualifies. The groups and the click
 * callback come in through the two-argument constructor. onCreateView sets up the grid, and
 * showGroups filters the groups and builds the adapter. Between onStart and onStop the fragment
 * listens on EventBus for Event and sets every adapter item's selection to the event's value.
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
import com.dalverix.touchapp.databinding.AbstractJoinGroupBinding;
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

public class JoinGroupsFragment2 extends Fragment {

    private MyGroupsAdapter adapter;
    /**
     * Starts as an empty response; the two-argument constructor replaces it and may set it to
     * null, in which case onCreateView skips showGroups.
     */
    private GroupListResponse groups = new GroupListResponse();
    /**
     * Handed to the adapter for item clicks; it stays null when the empty constructor is used.
     */
    private GroupDetailCallback listener;

    /**
     * Empty constructor so the framework can recreate this fragment.
     */
    public JoinGroupsFragment2() {
    }

    public JoinGroupsFragment2(GroupListResponse groups, GroupDetailCallback listener) {
        this.groups = groups;
        this.listener = listener;
    }

    private Context context;
    private AbstractJoinGroupBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_join_groups_layout, container, false);
        if (getActivity() != null)
            context = getActivity();
        // Four columns, e.g. three active groups plus the select-all item make exactly one row.
        GridLayoutManager mGridLayoutManger = new GridLayoutManager(context, 4);
        binding.myJoinGroupList.setLayoutManager(mGridLayoutManger);
        if (groups != null)
            showGroups(groups);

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
     * Keeps only groups whose activation status is non-null and equal to
     * ApiConstants.activeStatus. A null or empty joined list, or one with no active groups, hides
     * the grid and shows the no-group text. The select-all item is added only when two or more
     * groups pass.
     */
    private void showGroups(GroupListResponse res) {
        if (res.getJoinedGroupList() != null && !res.getJoinedGroupList().isEmpty()) {
            List<GroupDetail> joinedgroups = new ArrayList<>();
            Iterator<GroupDetail> iter = res.getJoinedGroupList().iterator();
            while (iter.hasNext()) {
                GroupDetail node = iter.next();
                if (node.getActivationStatus() != null && node.getActivationStatus().equals(ApiConstants.activeStatus))
                    joinedgroups.add(node);
            }
            if (!joinedgroups.isEmpty()) {
                binding.tvNoGroupFound.setVisibility(View.GONE);
                if (joinedgroups.size() > 1) {
                    // The item reads un-select all when every active group is already selected,
                    // e.g. three selected groups, and select all if any one is not.
                    boolean isAllSelected = true;
                    for (GroupDetail statusItem : joinedgroups) {
                        if (!statusItem.isSelected()) {
                            isAllSelected = false;
                        }
                    }
                    // The select-all item uses a drawable icon, an empty base image URL, the "all"
                    // string as its logo URL, and never starts selected.
                    GroupDetail allItem = new GroupDetail();
                    allItem.setSelectAllDrawable(R.drawable.all_icon);
                    allItem.setBaseImageURL("");
                    allItem.setLogoURL(getString(R.string.all));
                    if (isAllSelected) {
                        allItem.setName(getString(R.string.un_select_all).toUpperCase());
                        allItem.setDisplayName(getString(R.string.un_select_all).toUpperCase());
                        allItem.setSelected(false);
                        allItem.setSelectedImage(false);
                    } else {
                        allItem.setName(getString(R.string.select_all).toUpperCase());
                        allItem.setDisplayName(getString(R.string.select_all).toUpperCase());
                        allItem.setSelected(false);
                        allItem.setSelectedImage(false);
                    }
                    // Inserted at index 0, so it is always the first cell ahead of the groups.
                    joinedgroups.add(0, allItem);
                }

                adapter = new MyGroupsAdapter(context, joinedgroups, listener);
                binding.myJoinGroupList.setAdapter(adapter);
            } else {
                binding.tvNoGroupFound.setVisibility(View.VISIBLE);
                binding.myJoinGroupList.setVisibility(View.GONE);
            }
        }else {
            binding.tvNoGroupFound.setVisibility(View.VISIBLE);
            binding.myJoinGroupList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means selection events are received
        // only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(Event event) {
        // Applies the event's value to every adapter item, including the select-all item at index
        // 0, whose label is not changed here.
        if (adapter != null && adapter.getGroups() != null && !adapter.getGroups().isEmpty()) {
            for (GroupDetail objData : adapter.getGroups()) {
                objData.setSelected(event.isSelected());
                objData.setSelectedImage(event.isSelected());
            }
            adapter.notifyDataSetChanged();
        }
    }
}
