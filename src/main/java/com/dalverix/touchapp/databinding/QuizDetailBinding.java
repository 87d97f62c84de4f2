/*
 * Shows a quiz's total question count and total marks in two TextViews, read from the quiz detail
 * inside the presenter's createQuizRequest. It watches two observables: slot 1 is the
 * QuizPresenter set through setQuizModel, and slot 0 is the CreateQuizBasicDetail found during
 * each bind. A change to either marks the binding dirty, and both texts are recomputed. Flag bits
 * are 0x1 for a detail change, 0x2 for a presenter set or change, and 0x8 for a full invalidation.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.quiz.CreateQuizBasicDetail;
import com.dalverix.touchapp.model.entity.request.CreateQuizRequest;
import com.dalverix.touchapp.presenter.QuizPresenter;
import com.dalverix.touchapp.view.activity.SelectQuizQuestionSetActivity;

public class QuizDetailBinding extends AbstractQuizDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns slots 4 to 19 by layout id. Slots 0 to 3 hold the root, the toolbar and the two
        // total texts, which mapBindings finds by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.routQuizDetail, 4);
        sViewsWithIds.put(R.id.txtTitleName, 5);
        sViewsWithIds.put(R.id.quiz_txt, 6);
        sViewsWithIds.put(R.id.txtQuizName, 7);
        sViewsWithIds.put(R.id.txtTotalMarkTitle, 8);
        sViewsWithIds.put(R.id.quiz_txt1, 9);
        sViewsWithIds.put(R.id.txtTilteTotalQue, 10);
        sViewsWithIds.put(R.id.totalQueDot, 11);
        sViewsWithIds.put(R.id.txtTitleTime, 12);
        sViewsWithIds.put(R.id.minuteDot, 13);
        sViewsWithIds.put(R.id.edtTimeDuration, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.noSetFoundLayout, 16);
        sViewsWithIds.put(R.id.memberImage, 17);
        sViewsWithIds.put(R.id.tvNoMember, 18);
        sViewsWithIds.put(R.id.nextButton, 19);
    }

    private long mDirtyFlags = -1L;

    public QuizDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private QuizDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, matching the updateRegistration indices 0 and 1 used in this
        // class.
        super(bindingComponent, root, 2
                , (EditText) bindings[14]
                , (AppCompatImageView) bindings[17]
                , (TextView) bindings[13]
                , (Button) bindings[19]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (RecyclerView) bindings[15]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[4]
                , (Toolbar) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[18]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
        );
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.totalQuestionsText.setTag(null);
        this.totalMarksText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes the 0xb mask in executeBindings, so a full invalidation recomputes
            // both texts.
            mDirtyFlags = 0x8L;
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
    public void setActivity(SelectQuizQuestionSetActivity Activity) {
        // Only stores the activity: no flag is set and no rebind is requested. setVariable has no
        // id for it either, so it must be set by calling this method directly.
        this.mActivity = Activity;
    }

    @Override
    public void setQuizModel(QuizPresenter QuizModel) {
        // Registers the presenter in slot 1 so its change notifications reach onFieldChange.
        // Registering a new object in the slot replaces the previous one.
        updateRegistration(1, QuizModel);
        this.mQuizModel = QuizModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Same id 125 that setVariable dispatches on.
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBasicDetail((CreateQuizBasicDetail) object, fieldId);
            case 1:
                return onChangeQuizModel((QuizPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 dirties bit 0x1. A change reported under any other property id returns false
     * and leaves both texts untouched.
     */
    private boolean onChangeBasicDetail(CreateQuizBasicDetail BasicDetail, int fieldId) {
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

    /**
     * Same rule for the presenter: field id 0 sets 0x2, and other ids are ignored.
     */
    private boolean onChangeQuizModel(QuizPresenter QuizModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int QuizModelTotalMarks = 0;
        int basicDetailTotalQuestions = 0;
        QuizPresenter QuizModel = mQuizModel;
        CreateQuizRequest QuizModelCreateQuizRequest = null;
        int basicDetailTotalMarks = 0;
        CreateQuizBasicDetail BasicDetail = null;
        String basicDetailTotalQuestionsJavaLangString = null;
        String QuizModelTotalMarksJavaLangString = null;

        // 0xb is 0x1 | 0x2 | 0x8, so a change from any of the three sources recomputes both texts.
        if ((dirtyFlags & 0xbL) != 0) {



                if (QuizModel != null) {
                    // read QuizModel.createQuizRequest
                    QuizModelCreateQuizRequest = QuizModel.getCreateQuizRequest();
                }


                if (QuizModelCreateQuizRequest != null) {
                    // read QuizModel.createQuizRequest.quizDetail
                    BasicDetail = QuizModelCreateQuizRequest.getQuizDetail();
                }
            // Re-registered on every bind so slot 0 follows whichever detail object the presenter
            // holds now. A null detail clears the slot.
            updateRegistration(0, BasicDetail);


                // If any link from presenter to request to detail is null, both totals stay 0 and
                // the views show "0". With totalQuestions 10 and totalMarks 50 they show "10" and
                // "50".
                if (BasicDetail != null) {
                    // read QuizModel.createQuizRequest.quizDetail.totalQuestions
                    basicDetailTotalQuestions = BasicDetail.getTotalQuestions();
                    // read QuizModel.createQuizRequest.quizDetail.totalMarks
                    basicDetailTotalMarks = BasicDetail.getTotalMarks();
                }


                // read Integer.toString(QuizModel.createQuizRequest.quizDetail.totalQuestions)
                basicDetailTotalQuestionsJavaLangString = java.lang.Integer.toString(basicDetailTotalQuestions);
                // A plain copy of the marks. Integer.toString and String.valueOf give the same
                // text for an int.
                QuizModelTotalMarks = basicDetailTotalMarks;
                // read String.valueOf(QuizModel.createQuizRequest.quizDetail.totalMarks)
                QuizModelTotalMarksJavaLangString = java.lang.String.valueOf(QuizModelTotalMarks);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.totalQuestionsText, basicDetailTotalQuestionsJavaLangString);
            TextViewBindingAdapter.setText(this.totalMarksText, QuizModelTotalMarksJavaLangString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 125 is routed, to setQuizModel. The activity variable has no id here, so any
        // other id returns false.
        switch (variableId) {
            case 125:
                setQuizModel((QuizPresenter) variable);
                return true;
        }
        return false;
    }
}
