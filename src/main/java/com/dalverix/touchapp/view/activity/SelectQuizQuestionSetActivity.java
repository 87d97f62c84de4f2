/*
 * Loads every question set page by page, marks those already in the quiz request as selected, and
 * lets the teacher add or remove sets and enter a duration. The CreateQuizRequest held by
 * QuizPresenter is the shared state. onActivityResult adds a Set and raises the totals,
 * removeSetById (called from the adapter) takes it out and lowers them, and onClick checks the
 * request and forwards it. The list and its search only work after the last page has arrived.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.QuizQuestionSetAdapter;
import com.dalverix.touchapp.databinding.AbstractQuizDetailBinding;
import com.dalverix.touchapp.model.entity.quiz.CreateQuizBasicDetail;
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionSet;
import com.dalverix.touchapp.model.entity.quiz.Set;
import com.dalverix.touchapp.model.entity.request.CreateQuizRequest;
import com.dalverix.touchapp.model.entity.response.QuizQuestionSetResponse;
import com.dalverix.touchapp.presenter.QuizPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Second step of creating or editing a quiz: the teacher picks question sets (each confirmed in
 * QuizQuestionDetailListActivity) and sets the duration, then goes on to SelectGroupsActivity.
 * Takes "CREATE_QUIZ_DATA", "IS_UPDATE_QUIZ" and "IS_FROM_CLASS_STORY" from CreateQuizActivity and
 * passes them on with the chosen sets.
 */
public class SelectQuizQuestionSetActivity extends BaseActivity implements View.OnClickListener,
        SearchView.OnQueryTextListener {

    /**
     * Sets fetched per page; further pages are fetched until the server reports the last one.
     */
    private static final int PAGE_SIZE = 20;

    private Context context;
    private AbstractQuizDetailBinding binding;
    private QuizPresenter quizModel;
    private QuizQuestionSetAdapter adapter;
    /**
     * Collects the sets from every page loaded so far, and the adapter is built on this same list.
     */
    private List<QuizQuestionSet> questionSets = new ArrayList<>();
    private boolean isUpdate;
    private boolean isFromClassStory;
    /**
     * The page last requested; the callback reads it to ask for the next one.
     */
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_questionset_layout);
        context = this;
        setToolbarTitle(getString(R.string.title_select_question_set));
        quizModel = new QuizPresenter(context);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both flags default to false when missing and are only passed on to the next screen.
            isUpdate = extras.getBoolean("IS_UPDATE_QUIZ", false);
            isFromClassStory = extras.getBoolean("IS_FROM_CLASS_STORY", false);
            CreateQuizRequest request = (CreateQuizRequest) extras.getSerializable("CREATE_QUIZ_DATA");
            if (request != null) {
                // When no request arrives, the presenter keeps the request it already holds.
                quizModel.setCreateQuizRequest(request);
            }
        }
        // The list is created here when null, so findSet, removeSetById and the empty check in
        // onClick can always iterate it.
        if (quizModel.getCreateQuizRequest().getQuestionSetIds() == null) {
            quizModel.getCreateQuizRequest().setQuestionSetIds(new ArrayList<>());
        }
        CreateQuizBasicDetail detail = quizModel.getCreateQuizRequest().getQuizDetail();
        if (detail != null) {
            binding.txtQuizName.setText(detail.getTitle());
            binding.edtTimeDuration.setText(detail.getDuration());
        }
        binding.setActivity(this);
        binding.setQuizModel(quizModel);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.nextButton.setOnClickListener(this);
        loadQuestionSets(0);
    }

    private void loadQuestionSets(int page) {
        currentPage = page;
        // The server query string is empty. Search runs on the loaded list inside the adapter
        // instead.
        quizModel.getQuizQuestionSetList(this::onQuestionSetsLoaded, binding.rootLayout, page, PAGE_SIZE, "");
    }

    /**
     * Pages are fetched one after another, each requested only when the previous one has answered.
     * For example, 45 sets come as 20, 20 and 5 if the server marks the third page as last, and
     * showQuestionSets then runs once. A missing pagination detail counts as the last page. A
     * non-200 status stops the chain and the list is never shown.
     */
    private void onQuestionSetsLoaded(QuizQuestionSetResponse response) {
        try {
            if (response != null) {
                if (response.getStatus() == 200) {
                    if (response.getQuestionSetList() != null) {
                        questionSets.addAll(response.getQuestionSetList());
                    }
                    if (response.getPaginationDetail() != null && !response.getPaginationDetail().isLast()) {
                        loadQuestionSets(currentPage + 1);
                    } else {
                        showQuestionSets();
                    }
                } else {
                    CustomToast.show(context, response.getMessage(), 0);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sets already in the request (an edited quiz, or ones chosen before) show as selected.
     */
    private void showQuestionSets() {
        for (QuizQuestionSet set : questionSets) {
            // A set is marked as selected when its id matches any Set already in the request.
            set.setSelectQuizSet(findSet(set.getQuestionSetId()) != null);
        }
        adapter = new QuizQuestionSetAdapter(context, questionSets);
        binding.recyclerView.setAdapter(adapter);
        // When nothing loaded at all, the no-set view shows instead of the list.
        showContent(!questionSets.isEmpty());
    }

    /**
     * A linear search that returns the first Set with this id, or null.
     */
    private Set findSet(int setId) {
        for (Set set : quizModel.getCreateQuizRequest().getQuestionSetIds()) {
            if (set.getSetId() == setId) {
                return set;
            }
        }
        return null;
    }

    /**
     * Result of QuizQuestionDetailListActivity (request code 1): the confirmed set is added to the
     * quiz and its questions and marks to the totals.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with data is handled; the result code itself is not checked.
        if (requestCode == 1 && data != null) {
            Bundle bundle = data.getBundleExtra("SELECTED_QUIZ_SET");
            QuizQuestionSet questionSet = bundle == null ? null : (QuizQuestionSet) bundle.getSerializable("SET_QUIZ_DATA");
            // A set already in the request is ignored, so its questions and marks are not counted
            // twice.
            if (questionSet != null && findSet(questionSet.getQuestionSetId()) == null) {
                Set set = new Set(questionSet.getQuestionSetId(), questionSet.getQuestionList());
                set.setSetName(questionSet.getQuestionSetName());
                set.setTotalMarks(questionSet.getTotalMarks());
                set.setTotalNoOfQuestions(questionSet.getTotalNoOfQuestions());
                quizModel.getCreateQuizRequest().getQuestionSetIds().add(set);
                // For example, totals of 10 questions and 20 marks plus a set of 5 and 10 become
                // 15 and 30.
                updateTotals(questionSet.getTotalNoOfQuestions(), questionSet.getTotalMarks());
                // The result can arrive before loading ends. The set is still added and is shown
                // as selected once showQuestionSets finds it in the request.
                if (adapter != null) {
                    adapter.setSelected(questionSet.getQuestionSetId(), true);
                }
            }
        }
    }

    /**
     * Called by the adapter when a selected set is tapped: the set leaves the quiz and its
     * questions and marks leave the totals.
     */
    public void removeSetById(int setId) {
        // Removal goes through the iterator so the list can change during the loop. Every Set with
        // this id is removed, and each one takes off its own totals.
        Iterator<Set> iterator = quizModel.getCreateQuizRequest().getQuestionSetIds().iterator();
        while (iterator.hasNext()) {
            Set set = iterator.next();
            if (set.getSetId() == setId) {
                iterator.remove();
                // Marks are cast to int before they are taken off.
                updateTotals(-set.getTotalNoOfQuestions(), -(int) set.getTotalMarks());
            }
        }
    }

    private void updateTotals(int questions, int marks) {
        CreateQuizBasicDetail detail = quizModel.getCreateQuizRequest().getQuizDetail();
        // Without a quiz detail no totals are kept, but the set list itself still changes.
        if (detail != null) {
            // Totals are clamped at zero: 3 questions minus 5 gives 0, not -2.
            detail.setTotalQuestions(Math.max(0, detail.getTotalQuestions() + questions));
            detail.setTotalMarks(Math.max(0, detail.getTotalMarks() + marks));
            // The binding shows the totals from the presenter; this rebinds them.
            quizModel.notifyChange();
        }
    }

    /**
     * Shows the set list, or the no-set view when nothing is there or nothing matches the search.
     */
    public void showContent(boolean flag) {
        binding.recyclerView.setVisibility(flag ? View.VISIBLE : View.GONE);
        binding.noSetFoundLayout.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    public void hideKeyboard() {
        CommonHelper.hideKeyboard(binding.rootLayout, context);
    }

    /**
     * Next needs at least one set and a duration in minutes; the request then goes to group
     * selection (FROM_MODULE 4).
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.nextButton) {
            hideKeyboard();
            String duration = binding.edtTimeDuration.getText().toString().trim();
            if (quizModel.getCreateQuizRequest().getQuestionSetIds().isEmpty()) {
                CommonHelper.showToast(context, getString(R.string.error_select_question_set), 0);
            } else if (StringUtils.isBlank(duration) || !duration.matches("[0-9]+") || Integer.parseInt(duration) == 0) {
                binding.edtTimeDuration.setError(getString(R.string.error_quiz_duration));
            } else {
                binding.edtTimeDuration.setError(null);
                quizModel.getCreateQuizRequest().getQuizDetail().setDuration(duration);
                Bundle bundle = new Bundle();
                bundle.putInt("FROM_MODULE", 4);
                bundle.putBoolean("IS_UPDATE_QUIZ", isUpdate);
                bundle.putBoolean("IS_FROM_CLASS_STORY", isFromClassStory);
                bundle.putSerializable("CREATE_QUIZ_DATA", quizModel.getCreateQuizRequest());
                // Neither finish nor stack clearing is requested.
                navigateToActivity(context, SelectGroupsActivity.class, false, false, bundle);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_menu));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to SearchView's default handling, since filtering
        // already happens on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Sets are filtered by name; the list is not there until it has loaded.
        if (adapter != null) {
            adapter.filter(newText);
        }
        return false;
    }
}
