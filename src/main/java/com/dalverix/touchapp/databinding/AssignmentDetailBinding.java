/*
 * Binds a quiz story detail response to an assignment detail screen. The response's quiz detail
 * supplies title, start and due date-times, duration, total marks and question count, which are
 * written into text views. setResponse, and changes reported by the observed quiz detail, set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under a
 * lock and, if any is set, reads the detail and updates the views. The quiz detail is registered
 * as observable field 0, so replacing the response moves the listener to the new detail.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.quiz.CreateQuizBasicDetail;
import com.dalverix.touchapp.model.entity.response.QuizStoryDetailResponse;

public class AssignmentDetailBinding extends AbstractAssignmentDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slots 0 to 7 have no entry
     * here, and the constructor casts slot 0 to the root CoordinatorLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Dirty bits are 0x1 for a quiz detail change, 0x2 for a replaced response and 0x4 for a full
     * invalidate. The field starts as -1 (all bits set), and the constructor's invalidateAll
     * narrows it to 0x4, so either way the first executeBindings binds everything.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.dalverix.touchapp.R.id.quizappbar, 8);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.collapsetoolbarofassignmentdetail, 9);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.rootlayout, 10);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.quizStatus, 11);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.quizRelativelayout, 12);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.qd_quizname, 13);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txt1, 14);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.layoutDescription, 15);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.qd_description, 16);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txt2, 17);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.quizDescription, 18);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.layoutStartDate, 19);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.qd_sdate, 20);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.stxt3, 21);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.layoutDueDate, 22);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.qd_duedate, 23);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txt3, 24);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.layoutTotalQue, 25);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.qd_totalque, 26);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txt4, 27);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.layoutTotalQueMarks, 28);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.qd_marks, 29);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txt5, 30);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.layoutTotalQdTime, 31);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.qd_time, 32);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txt6, 33);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.layoutQuizStatus, 34);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.qd_statuss, 35);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txt7, 36);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.quizStatusForAttended, 37);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.startQuizBtn, 38);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.buttonLayout, 39);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.btnViewQuestion, 40);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.btnViewClassDetail, 41);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.studentListLayout, 42);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.quizDetailTabLayout, 43);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.quizDetailViewPager, 44);
    }

    public AssignmentDetailBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills an array of 45 slots, one per mapped view index 0 to 44; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 45, sIncludes, sViewsWithIds));
    }

    private AssignmentDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 1 is the count of observable fields: the single quiz detail registered at index 0.
        // Each slot is cast to the type the abstract constructor expects, so a layout change that
        // moves or retypes a view raises ClassCastException here.
        super(bindingComponent, view, 1, (Button) objects[41], (Button) objects[40], (LinearLayout) objects[39], (CollapsingToolbarLayout) objects[9], (TextView) objects[3], (LinearLayout) objects[15], (LinearLayout) objects[22], (LinearLayout) objects[34], (LinearLayout) objects[19], (LinearLayout) objects[31], (LinearLayout) objects[25], (LinearLayout) objects[28], (CoordinatorLayout) objects[0], (TextView) objects[16], (TextView) objects[23], (TextView) objects[29], (TextView) objects[13], (TextView) objects[20], (TextView) objects[35], (TextView) objects[32], (TextView) objects[26], (TextView) objects[18], (TabLayout) objects[43], (ViewPager) objects[44], (TextView) objects[1], (RelativeLayout) objects[12], (TextView) objects[11], (TextView) objects[37], (AppBarLayout) objects[8], (RelativeLayout) objects[10], (TextView) objects[2], (Button) objects[38], (LinearLayout) objects[42], (TextView) objects[21], (TextView) objects[6], (Toolbar) objects[7], (TextView) objects[5], (TextView) objects[4], (TextView) objects[14], (TextView) objects[17], (TextView) objects[24], (TextView) objects[27], (TextView) objects[30], (TextView) objects[33], (TextView) objects[36]);
        // Clears the tag on each of these views once mapBindings has located them.
        this.dueDateView.setTag(null);
        this.quizStatusView.setTag(null);
        this.titleView.setTag(null);
        this.startDateView.setTag(null);
        this.durationView.setTag(null);
        this.summaryView.setTag(null);
        this.totalMarksView.setTag(null);
        this.totalQuestionsView.setTag(null);
        setRootTag(view);
        // Schedules the first bind, so the views receive text even if setResponse is never called;
        // with no response the counts show "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 or 0x2 bit is replaced. 0x4 alone still
            // passes the 0x7 test in executeBindings, so nothing is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; any nonzero value means
        // executeBindings still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setResponse(QuizStoryDetailResponse Response) {
        // The views are not touched here. Bit 0x2 and requestRebind only schedule executeBindings,
        // which reads this field when it runs, so several calls before that pass bind only the
        // last response.
        this.response = Response;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 98 is the same id that setVariable routes to this setter, so observers of the binding
        // learn the response variable changed.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the quiz detail registered in executeBindings, is observed; any
        // other id returns false.
        switch (localFieldId) {
            case 0:
                return onQuizDetailChanged((CreateQuizBasicDetail) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for field id 0, after setting bit 0x1, and the base class then requests a
     * rebind. Changes reported with any other field id leave the flags alone, so the views do not
     * refresh for them.
     */
    private boolean onQuizDetailChanged(CreateQuizBasicDetail object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step. A change arriving while the views are
            // being written sets fresh bits and is bound on the following pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String quizDueDate = null;
        java.lang.String quizEndTime = null;
        com.dalverix.touchapp.model.entity.quiz.CreateQuizBasicDetail quizDetail = null;
        java.lang.String quizTitle = null;
        java.lang.String quizDuration = null;
        int quizTotalMarks = 0;
        java.lang.String quizStartDate = null;
        java.lang.String quizStartTime = null;
        int quizTotalQuestion = 0;
        java.lang.String dueDateText = null;
        java.lang.String startDateText = null;
        java.lang.String totalMarksText = null;
        java.lang.String totalQuestionsText = null;
        com.dalverix.touchapp.model.entity.response.QuizStoryDetailResponse responseGetter = this.response;

        // 0x7 covers all three bits, so a response change, a quiz detail change and a full
        // invalidate each recompute every value below.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null response leaves quizDetail null; the ints then stay 0 and the strings null,
            // so the question and marks views show "0" and the title and duration views are
            // emptied.
            if (responseGetter != null) {
                // read response.quizDetail
                quizDetail = responseGetter.getQuizDetail();
            }
            // Registers the current detail as observable field 0, replacing any earlier
            // registration, so onQuizDetailChanged hears only from this object; a null detail
            // removes the listener.
            updateRegistration(0, quizDetail);

            if (quizDetail != null) {
                // read quizDetail.endTime
                quizEndTime = quizDetail.getEndTime();
                // read quizDetail.totalQuestions
                quizTotalQuestion = quizDetail.getTotalQuestions();
                // read quizDetail.title
                quizTitle = quizDetail.getTitle();
                // read quizDetail.endDate
                quizDueDate = quizDetail.getEndDate();
                // read quizDetail.totalMarks
                quizTotalMarks = quizDetail.getTotalMarks();
                // read quizDetail.duration
                quizDuration = quizDetail.getDuration();
                // read quizDetail.startDate
                quizStartDate = quizDetail.getStartDate();
                // read quizDetail.startTime
                quizStartTime = quizDetail.getStartTime();
            }


            // read String.valueOf(quizDetail.totalQuestions)
            totalQuestionsText = java.lang.String.valueOf(quizTotalQuestion);
            // quizDetail.endDate and quizDetail.endTime formatted with time_date_formate
            dueDateText = this.dueDateView.getResources().getString(com.dalverix.touchapp.R.string.time_date_formate, quizDueDate, quizEndTime);
            // read String.valueOf(quizDetail.totalMarks)
            totalMarksText = java.lang.String.valueOf(quizTotalMarks);
            // quizDetail.startDate and quizDetail.startTime formatted with time_date_formate
            startDateText = this.startDateView.getResources().getString(com.dalverix.touchapp.R.string.time_date_formate, quizStartDate, quizStartTime);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs under the same 0x7 test as the reads above, so every view is rewritten
            // together. A totalQuestions of 12 and totalMarks of 40 become the texts "12" and
            // "40".
            TextViewBindingAdapter.setText(this.dueDateView, dueDateText);
            TextViewBindingAdapter.setText(this.titleView, quizTitle);
            TextViewBindingAdapter.setText(this.startDateView, startDateText);
            TextViewBindingAdapter.setText(this.durationView, quizDuration);
            TextViewBindingAdapter.setText(this.totalMarksView, totalMarksText);
            TextViewBindingAdapter.setText(this.totalQuestionsView, totalQuestionsText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 98 is the only one accepted and is cast to QuizStoryDetailResponse, so
        // another type throws ClassCastException. Any other id returns false, telling the caller
        // the variable was not taken.
        switch (variableId) {
            case 98:
                setResponse((QuizStoryDetailResponse) variable);
                return true;
        }
        return false;
    }
}
