/*
 * Shows question sets with a selection checkbox and a name filter, working with
 * SelectQuizQuestionSetActivity, which must be the context. originalSets holds every set, and
 * questionSets holds those matching the current filter, which is what the list displays. Both
 * lists hold the same objects, so a selection flag set through one is seen through the other.
 * Tapping a selected set clears its flag and tells the activity to remove it. Tapping an
 * unselected set opens its detail screen. setSelected marks or clears a set by id.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.QuizQuestionSetBinding2;
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionSet;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.activity.QuizQuestionDetailListActivity;
import com.dalverix.touchapp.view.activity.SelectQuizQuestionSetActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuizQuestionSetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<QuizQuestionSet> questionSets = new ArrayList<>();

    private List<QuizQuestionSet> originalSets = new ArrayList<>();

    /**
     * Both lists copy the given elements, so later changes to the caller's list itself are not
     * seen here.
     */
    public QuizQuestionSetAdapter(Context context, List<QuizQuestionSet> questionSetList) {
        this.context = context;
        this.questionSets.addAll(questionSetList);
        this.originalSets.addAll(questionSetList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View orderView = layoutInflater.inflate(
                R.layout.view_questionset_items, parent, false);
        return new QuestionSetViewHolder(orderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        QuizQuestionSet questionSet = questionSets.get(position);

        QuestionSetViewHolder questionSetViewHolder = (QuestionSetViewHolder) holder;

        // bind question set object
        questionSetViewHolder.bind(questionSet);

        // The else branch must restore the default drawable, because a recycled row may still
        // carry check_custom.
        if (questionSet.isSelectQuizSet()) {
            questionSetViewHolder.binding.mSelectCheckBox.setChecked(true);
            questionSetViewHolder.binding.mSelectCheckBox.setButtonDrawable(R.drawable.check_custom);
        } else {
            questionSetViewHolder.binding.mSelectCheckBox.setChecked(false);
            questionSetViewHolder.binding.mSelectCheckBox.setButtonDrawable(questionSetViewHolder.defaultButton);
        }

        // on question set click
        questionSetViewHolder.binding.mRootLayout.setOnClickListener(view -> onSetClick(position, view));

    }

    private void onSetClick(int position, View view) {
        // hide soft-keyboard
        ((SelectQuizQuestionSetActivity) context).hideKeyboard();
        // Selection is read from the model, not from the checkbox, so the decision matches what
        // was bound.
        if (questionSets.get(position).isSelectQuizSet()) {

            // remove from list
            deselectQuizSet(questionSets.get(position).getQuestionSetId());

            questionSets.get(position).setSelectQuizSet(false);

            // A full refresh redraws the row's checkbox from the cleared flag.
            notifyDataSetChanged();
        } else {
            openQuestionSetDetail(false, questionSets.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return questionSets.size();
    }


    /**
     * The bundle carries the update flag and the set id; the only call here passes false.
     */
    private void openQuestionSetDetail(boolean isUpdate, QuizQuestionSet questionSet) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_UPDATE_QUIZ", isUpdate);
        bundle.putInt("QUESTION_SET_ID", questionSet.getQuestionSetId());
        // open question detail screen
        ((BaseActivity) context).navigateToActivity(context, QuizQuestionDetailListActivity.class, false, false, 1, bundle);
    }

    public final class QuestionSetViewHolder extends RecyclerView.ViewHolder {

        QuizQuestionSetBinding2 binding;
        /**
         * Captured from the freshly inflated checkbox, so its original look can be put back after
         * check_custom has been applied.
         */
        Drawable defaultButton;

        public void bind(QuizQuestionSet questionSet) {
            binding.setQuestionSet(questionSet);
        }

        public QuestionSetViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            defaultButton = CompoundButtonCompat.getButtonDrawable(binding.mSelectCheckBox);
        }
    }

    // Filters question sets by name
    public void filter(String charText) {
        // charText must not be null. Lower-casing both sides with the default locale makes the
        // match case-insensitive: "ALG" becomes "alg" and matches a set named "Algebra".
        charText = charText.toLowerCase(Locale.getDefault());
        // The result is rebuilt from originalSets each time, so a new query does not narrow the
        // previous result.
        questionSets.clear();
        if (charText.length() == 0) {
            questionSets.addAll(originalSets);
            ((SelectQuizQuestionSetActivity) context).showContent(true);
        } else {
            for (QuizQuestionSet set : originalSets) {
                // A failure on one set is logged and that set is skipped; the remaining sets are
                // still checked.
                try {
                    if (String.valueOf(set.getQuestionSetName()).toLowerCase(Locale.getDefault()).contains(charText)) {
                        questionSets.add(set);
                        ((SelectQuizQuestionSetActivity) context).showContent(true);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        }

        // Also reached when originalSets itself is empty, so an empty list always ends with
        // showContent(false).
        if (questionSets.isEmpty())
            ((SelectQuizQuestionSetActivity) context).showContent(false);

        notifyDataSetChanged();
    }


    /**
     * Searches only the currently filtered list, so a set hidden by the filter keeps its flag.
     * Only the first set with a matching id changes, and the list refreshes only when a match is
     * found.
     */
    public void setSelected(int setId, boolean isSelect) {
        for (QuizQuestionSet set : questionSets) {
            if (set.getQuestionSetId() == setId) {
                if (isSelect) {
                    set.setSelectQuizSet(true);
                } else {
                    set.setSelectQuizSet(false);
                }
                notifyDataSetChanged();
                break;
            }
        }
    }

    private void deselectQuizSet(int setId) {
        ((SelectQuizQuestionSetActivity) context).removeSetById(setId);
    }
}
