/*
 * Displays a list of assignment members that is passed in at creation, together with an assignment
 * id, using AssignmentMemberAdapter; nothing is fetched here. newInstance stores both values in
 * the arguments Bundle, onCreate reads them back into fields, and onCreateView chooses between the
 * list and an empty placeholder. mContext follows the attach and detach lifecycle and is also
 * taken from the activity when the view is built.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.AssignmentMemberAdapter;
import com.dalverix.touchapp.databinding.AbstractReviewListBinding;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAssignMember;

import java.util.ArrayList;
import java.util.List;

public class ReviewedStudentsFragment extends Fragment {

    private Context mContext;
    /**
     * The field starts as an empty list so that an instance with no arguments still reaches the
     * placeholder branch. onCreate can set it to null if the key is missing from the arguments.
     */
    private List<AssignmentAssignMember> reviewedStudents = new ArrayList<AssignmentAssignMember>();
    private AssignmentMemberAdapter adapter;
    private AbstractReviewListBinding binding;

    private int assignmentId = 0;

    public static ReviewedStudentsFragment newInstance(List<AssignmentAssignMember> assignmentAssignStudent, int assignmentId) {
        ReviewedStudentsFragment fragment = new ReviewedStudentsFragment();
        Bundle args = new Bundle();
        // Because of this cast, the caller must pass an ArrayList; any other List implementation
        // throws ClassCastException here. Storing the list as a Serializable argument lets it
        // survive when the fragment is recreated from its arguments.
        args.putSerializable("ASSIGNED_STUDENT_LIST", (ArrayList<AssignmentAssignMember>) assignmentAssignStudent);
        args.putInt("ASSIGNMENT_ID", assignmentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read in onCreate so the fields are ready before onCreateView uses
        // them.
        if (getArguments() != null) {
            reviewedStudents = (List<AssignmentAssignMember>) getArguments().getSerializable("ASSIGNED_STUDENT_LIST");
            // getInt returns 0 when the key is absent, which matches the field's default.
            assignmentId = getArguments().getInt("ASSIGNMENT_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reviewed_students_layout, container, false);

        if(getActivity() != null) {
            mContext = getActivity();
        }

        // mContext here is the activity if one is attached; otherwise it is whatever onAttach
        // stored.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        binding.reviewList.setLayoutManager(layoutManager);
        // A null or empty list shows the nestedScrollView placeholder instead of the list.
        if(reviewedStudents != null && !reviewedStudents.isEmpty()) {
            binding.reviewList.setVisibility(View.VISIBLE);
            binding.nestedScrollView.setVisibility(View.GONE);
            adapter = new AssignmentMemberAdapter(mContext, reviewedStudents, assignmentId, 3);
            binding.reviewList.setAdapter(adapter);
        } else {
            binding.reviewList.setVisibility(View.GONE);
            binding.nestedScrollView.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
}
