/*
 * Shows a started quiz's title and an attempt summary of the form answered/total in a detail
 * screen. The answered count is correct plus incorrect answers, and the total is the size of the
 * detail's question list. setStartQuizDetail stores the detail, sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags and, when bit 0x1 or the invalidate bit 0x2
 * is set, rebuilds both texts. The question list view is only held as a field, and this class
 * gives it no items.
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
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionOption;
import com.dalverix.touchapp.model.entity.quiz.StartQuizDetail;

import java.util.List;

public class StartQuizDetailBinding extends AbstractStartQuizDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slots 0 to 3 of the 15-element array have no entry here. The constructor casts them to
        // the root, the toolbar and the title and attempt summary text views.
        sViewsWithIds.put(R.id.routQuizDetail, 4);
        sViewsWithIds.put(R.id.txtAttendStudName, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.titlelayout, 7);
        sViewsWithIds.put(R.id.txt_attempt, 8);
        sViewsWithIds.put(R.id.totalTime, 9);
        sViewsWithIds.put(R.id.marksDetailLayout, 10);
        sViewsWithIds.put(R.id.txtTotalMarks, 11);
        sViewsWithIds.put(R.id.dotText, 12);
        sViewsWithIds.put(R.id.totalMarkText, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }

    public StartQuizDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private StartQuizDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Zero observable fields are tracked, so changes inside the detail show only after
        // setStartQuizDetail or invalidateAll.
        super(bindingComponent, view, 0, (TextView) objects[3], (TextView) objects[12], (RelativeLayout) objects[10], (RecyclerView) objects[14], (RelativeLayout) objects[4], (RelativeLayout) objects[7], (Toolbar) objects[1], (TextView) objects[13], (TextView) objects[9], (TextView) objects[8], (TextView) objects[5], (TextView) objects[2], (TextView) objects[11], (View) objects[6]);
        this.txtAttemptSummary.setTag(null);
        // The root is kept in this class because the base class has no field for it; its tag is
        // cleared like those of the bound views.
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidate and replaces any pending bits; it still passes the
            // 0x3 test in executeBindings.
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
    public void setStartQuizDetail(StartQuizDetail StartQuizDetail) {
        this.startQuizDetail = StartQuizDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 8 is the id setVariable routes to this setter; the result screen uses 154 for a setter
        // of the same name.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int quizStartQuizDetailTotalInCorrectAnswers = 0;
        int startQuizDetailQuiz = 0;
        int startQuizDetailTotalCorrectAnswers = 0;
        java.lang.String startQuizDetailTitleText = null;
        java.lang.String startQuizDetailGetTitle = null;
        List<QuizQuestionOption> startQuizDetailQuestionList = null;
        com.dalverix.touchapp.model.entity.quiz.StartQuizDetail startQuizDetailZ = this.startQuizDetail;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null detail leaves both counts at 0 and the list null. The size check then gives
            // 0, so the summary reads "0/0" and the title is empty.
            if (startQuizDetailZ != null) {
                // read startQuizDetail.totalInCorrectAnswers
                quizStartQuizDetailTotalInCorrectAnswers = startQuizDetailZ.getTotalInCorrectAnswers();
                // read startQuizDetail.questionList
                startQuizDetailQuestionList = startQuizDetailZ.getQuestionList();
                // read startQuizDetail.totalCorrectAnswers
                startQuizDetailTotalCorrectAnswers = startQuizDetailZ.getTotalCorrectAnswers();
                // read startQuizDetail.getTitle()
                startQuizDetailGetTitle = startQuizDetailZ.getTitle();
            }


            // read startQuizDetail.questionList.size()
            startQuizDetailQuiz = startQuizDetailQuestionList != null ? startQuizDetailQuestionList.size() : 0;
            // read startQuizDetail.totalCorrectAnswers + startQuizDetail.totalInCorrectAnswers
            startQuizDetailTitleText = java.lang.Integer.toString(startQuizDetailTotalCorrectAnswers + quizStartQuizDetailTotalInCorrectAnswers) + "/";
            // read (startQuizDetail.totalCorrectAnswers + startQuizDetail.totalInCorrectAnswers) + "/" + startQuizDetail.questionList.size()
            startQuizDetailTitleText = startQuizDetailTitleText
                    + startQuizDetailQuiz;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // For 6 correct, 3 incorrect and a 12-question list, the summary is "9/12"; only
            // correct and incorrect answers are summed on the left.
            TextViewBindingAdapter.setText(this.txtAttemptSummary, startQuizDetailTitleText);
            TextViewBindingAdapter.setText(this.txtTitle, startQuizDetailGetTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 8 is the only variable accepted; the value is cast to StartQuizDetail, and other ids
        // return false.
        switch (variableId) {
            case 8:
                setStartQuizDetail((StartQuizDetail) variable);
                return true;
        }
        return false;
    }
}
