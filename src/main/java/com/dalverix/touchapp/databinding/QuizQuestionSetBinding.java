/*
 * Shows a quiz question set's name, total marks and number of questions in text views.
 * setQuestionSet stores the set, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the flags and, when bit 0x1 or the invalidate bit 0x2 is set, reads the three
 * values and writes them. The set is not observed, so later changes inside the same object reach
 * the views only if setQuestionSet or invalidateAll runs again.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionSet;

public class QuizQuestionSetBinding extends AbstractQuizQuestionSetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // Slots 0 to 4 of the 14-element array have no entry here; the constructor casts 0 to the
        // root RelativeLayout, 1 to the toolbar and 2 to 4 to text views.
        sViewsWithIds.put(R.id.questionListLayout, 5);
        sViewsWithIds.put(R.id.quiz_text, 6);
        sViewsWithIds.put(R.id.quiz_txt, 7);
        sViewsWithIds.put(R.id.quiz_tquetxt, 8);
        sViewsWithIds.put(R.id.quiz_txt2, 9);
        sViewsWithIds.put(R.id.quiz_tmarktxt, 10);
        sViewsWithIds.put(R.id.quiz_txt4, 11);
        sViewsWithIds.put(R.id.quizLabel, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }

    public QuizQuestionSetBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private QuizQuestionSetBinding(DataBindingComponent bindingComponent, View view,
            Object[] objects) {
        // Zero observable fields are passed, matching onFieldChange, which always returns false.
        super(bindingComponent, view, 0, (RelativeLayout) objects[5], (TextView) objects[12],
                (TextView) objects[2], (TextView) objects[6], (TextView) objects[10],
                (TextView) objects[8], (TextView) objects[7], (TextView) objects[9],
                (TextView) objects[11], (RelativeLayout) objects[0], (RecyclerView) objects[13],
                (Toolbar) objects[1], (TextView) objects[4], (TextView) objects[3]);
        // Clears the tags on the root, the toolbar and the three text views that executeBindings
        // writes, after mapBindings has located them.
        this.questionSetNameText.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.totalMarksText.setTag(null);
        this.totalQuestionsText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full invalidate; it replaces any pending bits and still passes
            // the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setQuestionSet(QuizQuestionSet QuestionSet) {
        // The views are only scheduled for update here. executeBindings reads this field when it
        // runs, so only the last of several quick calls is shown.
        this.questionSet = QuestionSet;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 150 is the id setVariable maps to this setter, so observers learn the question set
        // variable changed.
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int questionSetTotalMarks = 0;
        java.lang.String questionSetTotalMarks1 = null;
        java.lang.String questionSetTotalNoOfQuestions1 = null;
        int questionSetTotalNoOfQuestions = 0;
        java.lang.String questionSetQuestionSetName = null;
        com.dalverix.touchapp.model.entity.quiz.QuizQuestionSet questionSet = this.questionSet;

        // 0x3 covers the setter bit and the invalidate bit, so either one recomputes all three
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null set leaves both counts at 0 and the name null, so the views read "0", "0" and
            // empty text.
            if (questionSet != null) {
                // read questionSet.totalMarks
                questionSetTotalMarks = questionSet.getTotalMarks();
                // read questionSet.questionSetName
                questionSetQuestionSetName = questionSet.getQuestionSetName();
                // read questionSet.totalNoOfQuestions
                questionSetTotalNoOfQuestions = questionSet.getTotalNoOfQuestions();
            }


            // read String.valueOf(questionSet.totalMarks)
            questionSetTotalMarks1 = java.lang.String.valueOf(questionSetTotalMarks);
            // read String.valueOf(questionSet.totalNoOfQuestions)
            questionSetTotalNoOfQuestions1 =
                    java.lang.String.valueOf(questionSetTotalNoOfQuestions);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // For a set with 8 questions worth 20 marks, totalQuestionsText shows "8" and
            // totalMarksText shows "20".
            TextViewBindingAdapter.setText(this.questionSetNameText, questionSetQuestionSetName);
            TextViewBindingAdapter.setText(this.totalMarksText, questionSetTotalMarks1);
            TextViewBindingAdapter.setText(this.totalQuestionsText,
                    questionSetTotalNoOfQuestions1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 150 is the only variable accepted. The value is cast to QuizQuestionSet, so a wrong
        // type throws ClassCastException, and other ids return false.
        switch (variableId) {
            case 150:
                setQuestionSet((QuizQuestionSet) variable);
                return true;
        }
        return false;
    }
}
