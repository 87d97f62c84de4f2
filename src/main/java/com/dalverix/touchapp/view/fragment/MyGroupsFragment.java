/*
 * Shows groups from a GroupListResponse in a four-column grid, filtered by activation status, with
 * a placeholder scroll view when none remain. When the response's from value is 1 the add button
 * is hidden and not wired; otherwise it opens CreateNewGroupActivity and hides while the list
 * scrolls. While the fragment is started it listens on EventBus for EventMessage and passes the
 * message text to the adapter's filter. The adapter also receives this fragment as its
 * ContentVisibilityListener, whose setContentVisible switches between list and placeholder.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.GroupListAdapter;
import com.dalverix.touchapp.databinding.AbstractGroupListBinding;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.other.EventMessage;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.util.ApiConstants;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.activity.CreateNewGroupActivity;
import com.dalverix.touchapp.view.listener.ContentVisibilityListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGroupsFragment extends GroupFilterFragment implements View.OnClickListener, ContentVisibilityListener {

    private GroupListResponse groupListResponse;
    private GroupListAdapter adapter;
    private Context context;
    private AbstractGroupListBinding binding;

    public static MyGroupsFragment newInstance(GroupListResponse groupListResponse) {

        Bundle fragmentBundle = new Bundle();

        // The key holds a GroupListResponse despite its name and must match the one read in
        // onCreate.
        fragmentBundle.putSerializable("GROUP_DETAIL", groupListResponse);

        MyGroupsFragment fragment = new MyGroupsFragment();

        fragment.setArguments(fragmentBundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupListResponse = (GroupListResponse) getArguments().getSerializable("GROUP_DETAIL");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_groups_layout, container, false);


        if (getActivity() != null) {
            context = getActivity();
        }

        // The adapter is attached before the layout manager below; the RecyclerView lays out
        // nothing until a layout manager is set.
        if (groupListResponse != null) {
            populateGroups(groupListResponse);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        binding.groupsRecyclerView.setLayoutManager(layoutManager);

        // A null response also gets the add button wired, because only a response with from equal
        // to 1 disables it.
        if (groupListResponse == null || groupListResponse.getFrom() != 1) {
            binding.addGroupFab.setOnClickListener(this);
            hideFabOnScroll();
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
     * A group whose activation status is non-blank is kept only when it equals
     * ApiConstants.activeStatus. A group with a blank status is kept only when from is 1. For
     * example, one active group, one with a blank status and one with a different status keep two
     * when from is 1 and one otherwise. An empty result shows the placeholder and leaves adapter
     * null.
     */
    private void populateGroups(GroupListResponse response) {


        if (response.getCreatedGroupList() != null && !response.getCreatedGroupList().isEmpty()) {

            List<GroupDetail> groups = new ArrayList<>();

            for (GroupDetail group : response.getCreatedGroupList()) {

                if (!StringUtils.isBlank(group.getActivationStatus())) {

                    if (group.getActivationStatus().equals(ApiConstants.activeStatus)) {
                        groups.add(group);
                    }

                } else {
                    if (response.getFrom() == 1) {
                        groups.add(group);
                    }
                }
            }

            if (!groups.isEmpty()) {

                // The fourth constructor argument is null. Passing this fragment as the listener
                // lets the adapter reach setContentVisible.
                adapter = new GroupListAdapter(context, groups, this, null);
                binding.groupsRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                setContentVisible(true);

            } else {

                setContentVisible(false);
            }

        } else {
            setContentVisible(false);
        }

        // Runs only for a non-null response, since this method is called only in that case; the
        // button is then removed from layout entirely.
        if (response.getFrom() == 1) {
            binding.addGroupFab.setVisibility(View.GONE);

        }

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.addGroupFab) {
            startScreen(context, CreateNewGroupActivity.class, false, false, null);
        }
    }

    private void hideFabOnScroll() {
        binding.groupsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


                // && binds tighter than ||, so any downward scroll hides the button, while an
                // upward scroll hides it only if it is currently shown.
                if (dy > 0 || dy < 0 && binding.addGroupFab.isShown())
                    binding.addGroupFab.hide(true);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // The button comes back every time scrolling stops, so it is hidden only while the
                // list is moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    binding.addGroupFab.show(true);
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();

        // Registration pairs with the unregister in onStart's counterpart onStop, so filter
        // messages arrive only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(EventMessage message) {
        // The adapter is null when no groups passed the filter, so messages are ignored in that
        // state.
        if (adapter != null && message != null) {
            adapter.filter(message.getMessage());
        }
    }

    /**
     * true shows the list and hides the placeholder; false does the reverse, removing the list
     * from layout with GONE.
     */
    public void setContentVisible(boolean value) {

        if (value) {
            binding.noDataScrollView.setVisibility(View.GONE);
            binding.groupsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.noDataScrollView.setVisibility(View.VISIBLE);
            binding.groupsRecyclerView.setVisibility(View.GONE);
        }
    }


}
