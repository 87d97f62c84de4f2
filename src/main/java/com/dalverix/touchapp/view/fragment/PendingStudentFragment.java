/*
 * Lists the students whose quiz is still pending, with a placeholder when the list is empty. The
 * member list travels through the fragment arguments from newInstance to onCreate, and
 * onCreateView feeds it to a QuizMemberAdapter with status code 3 inside a single-column list.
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
import com.dalverix.touchapp.databinding.AbstractMemberDetailBinding;
import com.dalverix.touchapp.model.entity.quiz.QuizMemberList;

import java.util.ArrayList;
import java.util.List;

public class PendingStudentFragment extends Fragment {

    private Context context;
    private int quizId;
    private AbstractMemberDetailBinding binding;
    private QuizMemberAdapter adapter;
    private List<QuizMemberList> members = new ArrayList<>();
    /**
     * Status code given to QuizMemberAdapter; the sibling fragments pass 1 and 2.
     */
    private int status = 3;

    public static PendingStudentFragment newInstance(List<QuizMemberList> quizMemberLists) {
        Bundle args = new Bundle();
        // Only an ArrayList can be stored this way; other List implementations throw
        // ClassCastException at this cast.
        args.putSerializable("QUIZ_MEMBER", (ArrayList<QuizMemberList>)quizMemberLists);
        PendingStudentFragment fragment = new PendingStudentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Must come back non-null, because onCreateView checks isEmpty on it before choosing
            // between list and placeholder.
            members = (List<QuizMemberList>) getArguments().getSerializable("QUIZ_MEMBER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quizlist_pending_student_layout, container, false);
        binding.setViewModel(this);

        if (getActivity() != null) {
            context = getActivity();
        }

        // Span count 1 gives a one-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.setViewModel(this);
        // With members, the adapter is attached and the placeholder hidden; with none, no adapter
        // is set and the placeholder shows.
        if(!members.isEmpty()) {
            adapter = new QuizMemberAdapter(context, members, status, quizId);
            binding.recyclerView.setAdapter(adapter);
            binding.noMemberLayout.setVisibility(View.GONE);
        }else{
            binding.noMemberLayout.setVisibility(View.VISIBLE);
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
