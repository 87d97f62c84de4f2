/*
 * Displays a list of group members in a four-column grid through MemberAdapter, or a no-data
 * scroll view when the list is null or empty. newInstance puts the members and group id into the
 * arguments, and onCreate reads them back before onCreateView uses them.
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
import com.dalverix.touchapp.adapter.MemberAdapter;
import com.dalverix.touchapp.databinding.AbstractGroupMembersBinding;
import com.dalverix.touchapp.model.entity.group.Member;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing the members of a group in a grid.
 *
 */
public class MemberListFragment extends GroupFilterFragment {

    private Context context;
    //Binding
    private AbstractGroupMembersBinding binding;
    //Adapters
    private MemberAdapter adapter;
    //Models
    private List<Member> members = new ArrayList<>();
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int groupId;

    public static MemberListFragment newInstance(List<Member> members, int groupId) {
        Bundle args = new Bundle();
        // The cast needs the caller's list to be an ArrayList; any other List type throws
        // ClassCastException here.
        args.putSerializable("MEMBER_LIST", (ArrayList) members);
        args.putInt("GROUP_ID", groupId);
        MemberListFragment fragment = new MemberListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This replaces the empty default list and is null when the key is absent, which
            // onCreateView treats the same as an empty list.
            members = (List<Member>) getArguments().getSerializable("MEMBER_LIST");
            groupId = getArguments().getInt("GROUP_ID");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_detail_member_layout, container, false);

        if (getActivity() != null) context = getActivity();
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 4);
        binding.recyclerGroupMember.setLayoutManager(mLayoutManager);
        // The null check covers arguments that lack MEMBER_LIST.
        if (members != null && !members.isEmpty()) {
            binding.recyclerGroupMember.setVisibility(View.VISIBLE);
            binding.nestedScrollView.setVisibility(View.GONE);
            adapter = new MemberAdapter(context, members, false, groupId);
            binding.recyclerGroupMember.setAdapter(adapter);
        } else {
            binding.recyclerGroupMember.setVisibility(View.GONE);
            binding.nestedScrollView.setVisibility(View.VISIBLE);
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
}
