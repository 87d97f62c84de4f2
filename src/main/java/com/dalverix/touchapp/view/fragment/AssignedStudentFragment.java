/*
 * Shows the members attached to one quiz story in a single-column list. newInstance stores the
 * whole QuizStoryDetailResponse in the arguments, onCreate pulls its member list out, and
 * onCreateView hands that list to a QuizMemberAdapter along with a fixed status code of 1. The
 * host's context is captured on attach, taken again from the activity in onCreateView and dropped
 * on detach.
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
import com.dalverix.touchapp.adapter.QuizMemberAdapter;
import com.dalverix.touchapp.databinding.AbstractRecyclerBinding2;
import com.dalverix.touchapp.model.entity.quiz.QuizMemberList;
import com.dalverix.touchapp.model.entity.response.QuizStoryDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class AssignedStudentFragment extends Fragment {

    private Context context;
    private int quizId;
    private AbstractRecyclerBinding2 binding;
    private QuizMemberAdapter adapter;
    /**
     * Starts empty so the adapter still gets a list when no arguments or no story were supplied;
     * onCreate replaces it with the story's member list.
     */
    private List<QuizMemberList> members = new ArrayList<>();
    /**
     * Status code handed to QuizMemberAdapter; the attended and pending fragments pass 2 and 3
     * instead.
     */
    private int status = 1;

    public static AssignedStudentFragment newInstance(QuizStoryDetailResponse quizStoryList) {
        Bundle args = new Bundle();
        args.putSerializable("QUIZ_STORY_DATA", quizStoryList);
        AssignedStudentFragment fragment = new AssignedStudentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one written in newInstance, or the story comes back null and
            // the empty default list is kept.
            QuizStoryDetailResponse quizStoryList = (QuizStoryDetailResponse) getArguments().getSerializable("QUIZ_STORY_DATA");
            if (quizStoryList!=null){
                members = quizStoryList.getMemberList();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quizlist_assigned_student_layout, container, false);
        binding.setListAdapter(this);

        if (getActivity() != null) {
            context = getActivity();
        }

        // A span count of 1 makes the grid lay its items out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new QuizMemberAdapter(context, members, status, quizId);
        binding.recyclerView.setAdapter(adapter);
        binding.setListAdapter(this);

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
