/*
 * Shows the joined groups from a GroupListResponse argument in a four-column grid, or a no-data
 * view when none qualify. A group is listed when its activation status equals
 * ApiConstants.activeStatus. A group with a blank status is listed only when the response's from
 * value is 1. While started, the fragment subscribes to the default EventBus and passes each
 * EventMessage text to the adapter's filter, which is how GroupSearchFragment's search reaches
 * this list.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.GroupListAdapter;
import com.dalverix.touchapp.databinding.AbstractJoinGroupBinding;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.util.ApiConstants;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.listener.ListVisibilityListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment listing the groups the user has joined.
 *
 */
public class JoinGroupsFragment extends GroupFilterFragment implements ListVisibilityListener {

    private Context context;
    //Binding
    private AbstractJoinGroupBinding binding;
    //Models
    private GroupListResponse response;
    //Adapters
    private GroupListAdapter adapter;

    /**
     * The response goes into the arguments so it lasts through fragment recreation; onCreate reads
     * it back under the same key.
     */
    public static JoinGroupsFragment newInstance(GroupListResponse response) {
        Bundle args = new Bundle();
        args.putSerializable("GROUP_DETAIL", response);
        JoinGroupsFragment fragment = new JoinGroupsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            response = (GroupListResponse) getArguments().getSerializable("GROUP_DETAIL");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_join_groups_layout, container, false);

        if (getActivity() != null) context = getActivity();
        // binding must already be inflated here, because setupJoinedGroups switches its views. If
        // response is null, neither view's visibility is changed.
        if (response != null) setupJoinedGroups(response);
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 4);
        binding.myJoinGroupList.setLayoutManager(mLayoutManager);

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

    private void setupJoinedGroups(GroupListResponse response) {
        // A null or empty joined list goes straight to the no-data view and leaves adapter null.
        if (response.getJoinedGroupList() == null || response.getJoinedGroupList().size() == 0) {
            setListVisible(false);
        } else {
            List<GroupDetail> groupDetails = new ArrayList<>();
            for (GroupDetail groupDetail : response.getJoinedGroupList()) {
                // For example, a group with the active status is kept, one with any other
                // non-blank status is dropped, and one with a blank status is kept only when
                // getFrom() is 1.
                if (!StringUtils.isBlank(groupDetail.getActivationStatus())) {
                    if (groupDetail.getActivationStatus().equals(ApiConstants.activeStatus))
                        groupDetails.add(groupDetail);
                } else {
                    if (response.getFrom() == 1) groupDetails.add(groupDetail);
                }
            }
            if (!groupDetails.isEmpty()) {
                adapter = new GroupListAdapter(context, groupDetails, null, this);
                binding.myJoinGroupList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                setListVisible(true);
            } else setListVisible(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means search events arrive only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(EventMessage event) {
        // adapter is null when no group qualified, so events are dropped in that case.
        if (adapter != null && event != null)
            adapter.filter(event.getMessage());
    }

    /**
     * After each call exactly one of the list and the no-data scroll view is visible.
     */
    public void setListVisible(boolean isVisible) {
        if (isVisible) {
            binding.nestedScollViewNodata.setVisibility(View.GONE);
            binding.myJoinGroupList.setVisibility(View.VISIBLE);
        } else {
            binding.nestedScollViewNodata.setVisibility(View.VISIBLE);
            binding.myJoinGroupList.setVisibility(View.GONE);
        }
    }
}
