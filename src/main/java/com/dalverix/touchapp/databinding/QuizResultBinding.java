/*
 * Writes a started quiz's title and its correct, incorrect and skipped counts into a result
 * screen's text views, each count followed by a label word. setStartQuizDetail stores the detail,
 * sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags and, when bit 0x1
 * or the invalidate bit 0x2 is set, reads the detail and builds the texts. The pie chart and
 * result button are only held as fields and get no values from this class.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.quiz.StartQuizDetail;
import com.github.mikephil.charting.charts.PieChart;

public class QuizResultBinding extends AbstractQuizResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // Slots 0 to 5 of the 9-element array have no entry here. The constructor casts them to
        // the root, the toolbar and the title, correct, incorrect and skipped text views.
        sViewsWithIds.put(R.id.txtAttendStudName, 6);
        sViewsWithIds.put(R.id.piechart, 7);
        sViewsWithIds.put(R.id.btnViewResult, 8);
    }

    public QuizResultBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private QuizResultBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Zero observable fields are tracked, so changes inside the detail show only after
        // setStartQuizDetail or invalidateAll.
        super(bindingComponent, view, 0, (Button) objects[8], (RelativeLayout) objects[0], (PieChart) objects[7], (Toolbar) objects[1], (TextView) objects[6], (TextView) objects[3], (TextView) objects[4], (TextView) objects[2], (TextView) objects[5]);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.txtCorrect.setTag(null);
        this.txtInCorrect.setTag(null);
        this.txtTitle.setTag(null);
        this.txtSkipped.setTag(null);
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
        // 154 is the id setVariable routes to this setter, so observers learn the detail variable
        // changed.
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String startQuizDetailTotalInCorrectAnswers = null;
        int quizStartQuizDetailTotalInCorrectAnswers = 0;
        java.lang.String startQuizDetailTotalSkippedQuestions = null;
        java.lang.String startQuizDetailTotalCorrectAnswers = null;
        java.lang.String startQuizDetailGetTitle = null;
        int quizStartQuizDetailTotalSkippedQuestions = 0;
        com.dalverix.touchapp.model.entity.quiz.StartQuizDetail startQuizDetailZ = this.startQuizDetail;
        int startQuizDetailTotalCorrectAnswersValue = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null detail every count stays 0 and the title stays null, so the views read
            // "0 Skipped", "0 Correct", "0 InCorrect" and an empty title.
            if (startQuizDetailZ != null) {
                // read startQuizDetail.totalSkippedQuestions
                quizStartQuizDetailTotalSkippedQuestions = startQuizDetailZ.getTotalSkippedQuestions();
                // read startQuizDetail.totalCorrectAnswers
                quizStartQuizDetailTotalInCorrectAnswers = startQuizDetailZ.getTotalCorrectAnswers();
                // read startQuizDetail.totalInCorrectAnswers
                startQuizDetailTotalCorrectAnswersValue = startQuizDetailZ.getTotalInCorrectAnswers();
                // read startQuizDetail.getTitle()
                startQuizDetailGetTitle = startQuizDetailZ.getTitle();
            }


            // read startQuizDetail.totalSkippedQuestions + " Skipped"
            startQuizDetailTotalSkippedQuestions = quizStartQuizDetailTotalSkippedQuestions + " Skipped";
            // read startQuizDetail.totalCorrectAnswers + " Correct"
            startQuizDetailTotalInCorrectAnswers = quizStartQuizDetailTotalInCorrectAnswers + " Correct";
            // read startQuizDetail.totalInCorrectAnswers + " InCorrect"
            startQuizDetailTotalCorrectAnswers = startQuizDetailTotalCorrectAnswersValue + " InCorrect";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Whatever the local names say, txtCorrect receives the getTotalCorrectAnswers value
            // and txtInCorrect the getTotalInCorrectAnswers value. For 7 correct, 2 incorrect and
            // 1 skipped, the views show "7 Correct", "2 InCorrect" and "1 Skipped".
            TextViewBindingAdapter.setText(this.txtCorrect, startQuizDetailTotalInCorrectAnswers);
            TextViewBindingAdapter.setText(this.txtInCorrect, startQuizDetailTotalCorrectAnswers);
            TextViewBindingAdapter.setText(this.txtTitle, startQuizDetailGetTitle);
            TextViewBindingAdapter.setText(this.txtSkipped, startQuizDetailTotalSkippedQuestions);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 154 is the only variable accepted; the value is cast to StartQuizDetail, and other
        // ids return false.
        switch (variableId) {
            case 154:
                setStartQuizDetail((StartQuizDetail) variable);
                return true;
        }
        return false;
    }
}
