/*
 * Shows the quiz members passed in through the launching intent in a single-column RecyclerView,
 * or a no-students label when none arrive, and shows the grade text from the same extras. onCreate
 * reads the extras before it decides which of the two to show.
 */
package com.dalverix.touchapp.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.QuizMemberAdapter2;
import com.dalverix.touchapp.databinding.AbstractStudentListBinding;
import com.dalverix.touchapp.model.entity.quiz.QuizMemberList;
import com.dalverix.touchapp.presenter.QuizStoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class QuizStudentListActivity extends BaseActivity {

    private QuizStoryPresenter viewModel;
    private AbstractStudentListBinding binding;
    private QuizMemberAdapter2 adapter;
    private List<QuizMemberList> studentList = new ArrayList<>();
    private String grade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz_studentlist_layout);
        viewModel = new QuizStoryPresenter(this);
        setToolbarTitle(getString(R.string.student_list));
        // Must run before the list check below, because it may replace studentList with the extra,
        // and with null when that key is absent.
        readIntentExtras();
        binding.setViewModel(viewModel);
        // Both null and empty lead to the label only, and the adapter is never created in that
        // case.
        if (studentList != null && !studentList.isEmpty()) {
            adapter = new QuizMemberAdapter2(getApplicationContext(), studentList);
            // A span count of 1 lays the items out one per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            binding.recyclerView.setAdapter(adapter);
            binding.tvNoStudentFound.setVisibility(View.GONE);
        } else binding.tvNoStudentFound.setVisibility(View.VISIBLE);
        binding.txtGrade.setText(grade);
    }

    private void readIntentExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            studentList = (List<QuizMemberList>) extras.getSerializable("QUIZSTUDENTLIST_DETAIL");
            grade = (String) extras.getSerializable("QUIZ_GRADE");
        }
    }
}
