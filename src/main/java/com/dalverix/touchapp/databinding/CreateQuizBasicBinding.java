/*
 * Binds the basic quiz-details form to a CreateQuizBasicDetail, with two-way text for title,
 * description, start and end date, and start and end time. The private constructor hands the 21
 * mapped views to CreateQuizBinding. setDetail stores the detail, observes it as local field 0 and
 * sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings copies all six values into
 * their EditTexts on either bit. On a full invalidation only, it also attaches one inverse
 * listener per EditText, and each listener writes edits back through the matching setter.
 * mDirtyFlags is the shared state and is touched only under the object's lock.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.quiz.CreateQuizBasicDetail;

public class CreateQuizBasicBinding extends CreateQuizBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to the slots found by id, 8 to 20. Slots 0 to 7 come from the layout's
     * tags instead: the root, the toolbar and the six EditTexts. That makes the 21 slots counted
     * in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.createQuizScollView, 8);
        sViewsWithIds.put(R.id.txtinputloutquiztitle, 9);
        sViewsWithIds.put(R.id.loutdate, 10);
        sViewsWithIds.put(R.id.txtinputloutstartdate, 11);
        sViewsWithIds.put(R.id.txtinputloutenddate, 12);
        sViewsWithIds.put(R.id.loutTime, 13);
        sViewsWithIds.put(R.id.txtinputloutstartTime, 14);
        sViewsWithIds.put(R.id.txtinputloutendTime, 15);
        sViewsWithIds.put(R.id.txtinputloutdescription, 16);
        sViewsWithIds.put(R.id.allowCommentLayout, 17);
        sViewsWithIds.put(R.id.textCommentVisible, 18);
        sViewsWithIds.put(R.id.addComment, 19);
        sViewsWithIds.put(R.id.quizNextButton, 20);
    }

    /**
     * Inverse listener for the description box: it reads edtQuizDescription's text and stores it
     * with setDescription, and a null detail drops the edit. The five listeners below follow the
     * same pattern, each for one EditText and one setter.
     */
    private android.databinding.InverseBindingListener descriptionAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String descriptionInputGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtQuizDescription);
            CreateQuizBasicDetail detail = mDetail;

            boolean detailJavaLangObjectNull = false;

            detailJavaLangObjectNull = (detail) != (null);
            if (detailJavaLangObjectNull) {



                detail.setDescription(((java.lang.String) (descriptionInputGetText)));
            }
        }
    };
    /**
     * The due-date box maps to the end date: its text goes to setEndDate, and it is skipped when
     * no detail is set.
     */
    private android.databinding.InverseBindingListener endDateAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String endDateInputGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtQuizDueDate);
            CreateQuizBasicDetail detail = mDetail;

            boolean detailJavaLangObjectNull = false;

            detailJavaLangObjectNull = (detail) != (null);
            if (detailJavaLangObjectNull) {



                detail.setEndDate(((java.lang.String) (endDateInputGetText)));
            }
        }
    };
    /**
     * The due-time box maps to the end time: its text goes to setEndTime, and it is skipped when
     * no detail is set.
     */
    private android.databinding.InverseBindingListener endTimeAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String endTimeInputGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtQuizDueTime);
            CreateQuizBasicDetail detail = mDetail;


            boolean detailJavaLangObjectNull = false;

            detailJavaLangObjectNull = (detail) != (null);
            if (detailJavaLangObjectNull) {



                detail.setEndTime(((java.lang.String) (endTimeInputGetText)));
            }
        }
    };
    /**
     * The start-date box (edtQuizStarDate) feeds setStartDate, and it is skipped when no detail is
     * set.
     */
    private android.databinding.InverseBindingListener startDateAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String startDateInputGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtQuizStarDate);
            CreateQuizBasicDetail detail = mDetail;

            boolean detailJavaLangObjectNull = false;

            detailJavaLangObjectNull = (detail) != (null);
            if (detailJavaLangObjectNull) {



                detail.setStartDate(((java.lang.String) (startDateInputGetText)));
            }
        }
    };
    /**
     * The start-time box (edtQuizStarTime) feeds setStartTime, and it is skipped when no detail is
     * set.
     */
    private android.databinding.InverseBindingListener startTimeAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String startTimeInputGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtQuizStarTime);
            CreateQuizBasicDetail detail = mDetail;
            boolean detailJavaLangObjectNull = false;

            detailJavaLangObjectNull = (detail) != (null);
            if (detailJavaLangObjectNull) {



                detail.setStartTime(((java.lang.String) (startTimeInputGetText)));
            }
        }
    };
    /**
     * The title box feeds setTitle, and it is skipped when no detail is set.
     */
    private android.databinding.InverseBindingListener titleAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String titleInputGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtQuizTitle);
            CreateQuizBasicDetail detail = mDetail;

            boolean detailJavaLangObjectNull = false;

            detailJavaLangObjectNull = (detail) != (null);
            if (detailJavaLangObjectNull) {



                detail.setTitle(((java.lang.String) (titleInputGetText)));
            }
        }
    };

    /**
     * Pending-work bits: 0x1 for a new or wholly changed detail, and 0x2 for a full invalidation.
     * The initial -1 is replaced by 2 in the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public CreateQuizBasicBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the view tree into 21 slots and delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the slots to CreateQuizBinding in its parameter order. For example, slot 19
     * (addComment) goes as the Switch, slot 8 (createQuizScollView) as the ScrollView and slot 20
     * (quizNextButton) as the Button. The 1 is the count of observed local fields, which is just
     * the detail.
     */
    private CreateQuizBasicBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (Switch) bindings[19],
                (RelativeLayout) bindings[17],
                (ScrollView) bindings[8],
                (EditText) bindings[7],
                (EditText) bindings[4],
                (EditText) bindings[6],
                (EditText) bindings[3],
                (EditText) bindings[5],
                (EditText) bindings[2],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[10],
                (RelativeLayout) bindings[0],
                (Button) bindings[20],
                (TextView) bindings[18],
                (Toolbar) bindings[1],
                (TextInputLayout) bindings[16],
                (TextInputLayout) bindings[15],
                (TextInputLayout) bindings[12],
                (TextInputLayout) bindings[9],
                (TextInputLayout) bindings[14],
                (TextInputLayout) bindings[11]);
        // Clears the tags of the eight tagged views once they have been mapped, then tags the root
        // with this binding.
        this.edtQuizDescription.setTag(null);
        this.edtQuizDueDate.setTag(null);
        this.edtQuizDueTime.setTag(null);
        this.edtQuizStarDate.setTag(null);
        this.edtQuizStarTime.setTag(null);
        this.edtQuizTitle.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill all six boxes and attach their listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 outright drops any pending 0x1. That is harmless, because the text step
            // also runs on bit 0x2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means bindings are still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetail(CreateQuizBasicDetail detail) {
        // Re-points the observer for local field 0 to this detail, so its notifications reach
        // onFieldChange.
        this.updateRegistration(0, detail);
        this.mDetail = detail;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Reports variable 139, the id that setVariable routes to setDetail, as changed, then
        // schedules a rebind.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the detail, is observed, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeDetail((CreateQuizBasicDetail) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetail(CreateQuizBasicDetail detail, int fieldId) {
        // Only the all-properties notification (field id 0) marks the form dirty. A notification
        // for one property returns false, so it does not refresh the boxes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;


        // Each value stays null when the detail is null, and setText then receives null for every
        // box.
        CreateQuizBasicDetail detail = mDetail;
        String detailDescription = null;
        String detailStartTime = null;
        String detailTitle = null;
        String detailStartDate = null;
        String detailEndTime = null;
        String detailEndDate = null;

        boolean detailJavaLangObjectNull = false;

        // Takes and resets the bits under the lock, so work flagged during this pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Either bit triggers all six getters. There is no per-field bit, so one change refreshes
        // every box.
        if ((dirtyFlags & 0x3L) != 0) {
            detailJavaLangObjectNull = (detail) != (null);
            if (detailJavaLangObjectNull) {


                detailDescription = detail.getDescription();

                detailStartTime = detail.getStartTime();

                detailTitle = detail.getTitle();

                detailStartDate = detail.getStartDate();

                detailEndTime = detail.getEndTime();

                detailEndDate = detail.getEndDate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The six writes pair values with boxes: description, end date into the due-date box,
            // end time into the due-time box, start date, start time, and title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtQuizDescription, detailDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtQuizDueDate, detailEndDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtQuizDueTime, detailEndTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtQuizStarDate, detailStartDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtQuizStarTime, detailStartTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtQuizTitle, detailTitle);
        }
        // Listeners are attached only on the full-invalidation bit. After construction the flags
        // are 2: 2 & 0x3 fills the boxes and 2 & 0x2 attaches all six listeners. A later setDetail
        // leaves the flags at 1, so the boxes are refilled, but 1 & 0x2 is 0 and the listeners
        // already attached stay.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtQuizDescription,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, descriptionAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtQuizDueDate,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, endDateAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtQuizDueTime,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, endTimeAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtQuizStarDate,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, startDateAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtQuizStarTime,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, startTimeAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtQuizTitle,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, titleAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 139 is accepted. It goes through setDetail, so registration and dirty bits are
        // handled in one place.
        switch (variableId) {
            case 139:
                setDetail((CreateQuizBasicDetail) variable);
                return true;
        }
        return false;
    }
}
