/*
 * Shows the assignment members passed in its arguments as a single-column list, or an empty-state
 * view when there are none. newInstance stores the list and the assignment id in a Bundle,
 * onCreate reads them back, and onCreateView builds the adapter from them.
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
import com.dalverix.touchapp.databinding.MemberListBinding2;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAssignMember;

import java.util.ArrayList;
import java.util.List;

public class SubmittedStudentsFragment extends BaseFragment {

    private MemberListBinding2 binding;
    private Context context;
    private List<AssignmentAssignMember> assignedStudents = new ArrayList<>();
    private AssignmentMemberAdapter adapter;
    private int assignmentId;

    public static SubmittedStudentsFragment newInstance(List<AssignmentAssignMember> siblings, int assignmentId) {
        SubmittedStudentsFragment fragment = new SubmittedStudentsFragment();
        Bundle bundle = new Bundle();
        // The cast requires callers to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putSerializable("ASSIGNED_STUDENT_LIST", (ArrayList<AssignmentAssignMember>) siblings);
        bundle.putInt("ASSIGNMENT_ID", assignmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the list stays empty and assignmentId stays 0, so onCreateView shows
        // the empty view.
        if (getArguments() != null) {
            assignedStudents = (List<AssignmentAssignMember>) getArguments().getSerializable("ASSIGNED_STUDENT_LIST");
            assignmentId = getArguments().getInt("ASSIGNMENT_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_submited_students_layout, container, false);

        // Uses the activity if there is one, otherwise the context stored in onAttach.
        if (getActivity() != null) context = getActivity();
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        binding.submittedRecycler.setLayoutManager(manager);
        // A null or empty list both hide the recycler and show the nested scroll view.
        if (assignedStudents != null && !assignedStudents.isEmpty()) {
            binding.submittedRecycler.setVisibility(View.VISIBLE);
            binding.nestedScrollView.setVisibility(View.GONE);
            adapter = new AssignmentMemberAdapter(context, assignedStudents, assignmentId, 2);
            binding.submittedRecycler.setAdapter(adapter);
        } else {
            binding.submittedRecycler.setVisibility(View.GONE);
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
