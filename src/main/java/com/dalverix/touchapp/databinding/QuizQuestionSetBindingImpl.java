/*
 * Binds one question set row. setQuestionSet stores the set, marks bit 0x1 and requests a rebind.
 * executeBindings then writes the set's name into the name text and its selection flag into the
 * checkbox. Bit 0x2 is the full-rebind mark from invalidateAll, and the 0x3 mask lets either bit
 * trigger the update. The flag word is changed only under the object's lock, and executeBindings
 * snapshots and clears it in one step.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionSet;

@SuppressWarnings({"deprecation", "unchecked", "UnnecessaryLocalVariable"})
public class QuizQuestionSetBindingImpl extends QuizQuestionSetBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views have no binding expression and fill slots 3 and 4 by id. Slots 0 to 2
        // come from binding tags.
        sViewsWithIds.put(R.id.imagelayout, 3);
        sViewsWithIds.put(R.id.questionSetImage, 4);
    }

    private long mDirtyFlags = -1;

    public QuizQuestionSetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private QuizQuestionSetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields follow slots, not names. Slot 3 (R.id.imagelayout) becomes mRootLayout, and slot
        // 0, the layout root, becomes mImageLayout.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (CheckBox) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[0]
        );
        // Only the three tagged views get their tags cleared; the two views found by id are left
        // as they are.
        this.mSelectCheckBox.setTag(null);
        this.mQuestionSetNameText.setTag(null);
        this.mImageLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        this.mQuestionSet = QuestionSet;
        // Marked under the lock, so a concurrent executeBindings either sees this bit or leaves it
        // in place for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 108 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        boolean selectQuizSet = false;
        QuizQuestionSet questionSet = this.mQuestionSet;
        String questionSetQuestionSetName = null;

        // Example: a set named "Algebra" with selectQuizSet true checks the box and shows
        // "Algebra". A null set unchecks the box and sets the text from null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (questionSet != null) {
                // read questionSet.questionSetName
                questionSetQuestionSetName = questionSet.getQuestionSetName();
                // read questionSet.selectQuizSet
                selectQuizSet = questionSet.isSelectQuizSet();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mSelectCheckBox, selectQuizSet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mQuestionSetNameText, questionSetQuestionSetName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 108 is accepted, and any other id returns false.
        switch (variableId) {
            case 108:
                setQuestionSet((QuizQuestionSet) variable);
                return true;
        }
        return false;
    }
}
