/*
 * Shows the members assigned to one assignment, from a list passed in through the fragment
 * arguments and without any network call. newInstance stores the list and the assignment id,
 * onCreate reads them back, and onCreateView binds them to an AssignmentMemberAdapter. When the
 * list is null or empty, the recycler is hidden and the empty-state scroll view is shown.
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
import com.dalverix.touchapp.adapter.AssignmentMemberAdapter;
import com.dalverix.touchapp.databinding.MemberBaseBinding;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAssignMember;

import java.util.ArrayList;
import java.util.List;

public class AssignedMembersFragment extends GroupFilterFragment {

    private MemberBaseBinding binding;
    private Context context;
    private List<AssignmentAssignMember> students = new ArrayList<>();
    private AssignmentMemberAdapter adapter;
    private int assignmentId;

    /**
     * studentList must really be an ArrayList, because the cast to store it as a Serializable
     * fails otherwise.
     */
    public static AssignedMembersFragment newInstance(List<AssignmentAssignMember> studentList, int assignmentId) {
        AssignedMembersFragment fragment = new AssignedMembersFragment();
        Bundle b = new Bundle();
        b.putSerializable("ASSIGNED_STUDENT_LIST", (ArrayList<AssignmentAssignMember>) studentList);
        b.putInt("ASSIGNMENT_ID", assignmentId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If no arguments were set, students keeps its empty default and the empty state is
            // shown.
            students = (List<AssignmentAssignMember>) getArguments().getSerializable("ASSIGNED_STUDENT_LIST");
            assignmentId = getArguments().getInt("ASSIGNMENT_ID");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assigned_students_layout, container, false);
        if (getActivity() != null) {
            context = getActivity();
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        binding.recyclerAssigned.setLayoutManager(layoutManager);
        // Exactly one of the recycler and the empty-state view is visible after this branch.
        if (students != null && !students.isEmpty()) {
            binding.recyclerAssigned.setVisibility(View.VISIBLE);
            binding.nestedScrollView.setVisibility(View.GONE);
            // The adapter gets the same list instance and the assignment id; the trailing argument
            // is passed as given.
            adapter = new AssignmentMemberAdapter(context, students, assignmentId, 1);
            binding.recyclerAssigned.setAdapter(adapter);
        } else {
            binding.recyclerAssigned.setVisibility(View.GONE);
            binding.nestedScrollView.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreateView replaces this with getActivity() when available, and onDetach clears it.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }
}
