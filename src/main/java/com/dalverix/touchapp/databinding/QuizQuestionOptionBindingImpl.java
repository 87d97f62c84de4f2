/*
 * Maps the six views of a quiz question row and keeps one QuizQuestionOption without binding its
 * values. setQuestionOption only stores it, executeBindings only clears the dirty flags, and
 * setVariable accepts no id. The outer layout sits in slot 0 and is held privately as
 * mQuestionLayout. The public mRootLayout is the inner layout found by id.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionOption;
import com.dalverix.touchapp.util.CircularTextView;

@SuppressWarnings({"deprecation", "unchecked", "UnnecessaryLocalVariable"})
public class QuizQuestionOptionBindingImpl extends QuizQuestionOptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 are found by id, and slot 0 comes from its binding tag.
        sViewsWithIds.put(R.id.questionLayout1, 1);
        sViewsWithIds.put(R.id.view_question_numb, 2);
        sViewsWithIds.put(R.id.view_questionsText, 3);
        sViewsWithIds.put(R.id.questionMarks, 4);
        sViewsWithIds.put(R.id.txt12, 5);
    }

    // views
    private final RelativeLayout mQuestionLayout;

    private long mDirtyFlags = -1;

    public QuizQuestionOptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private QuizQuestionOptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Slot 4 (R.id.questionMarks) becomes
        // mQuestionNoText, slot 2 (R.id.view_question_numb) becomes mQuestionMarksText, and slot 5
        // (R.id.txt12) becomes mQuestionImage.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (CircularTextView) bindings[2]
                , (WebView) bindings[3]
        );
        this.mQuestionLayout = (RelativeLayout) bindings[0];
        this.mQuestionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the full-rebind bit. It keeps hasPendingBindings true from construction
            // until the first executeBindings clears it.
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
    public void setQuestionOption(QuizQuestionOption QuestionOption) {
        // Marks no bit and requests no rebind, so a new value changes nothing on screen through
        // this binding.
        this.mQuestionOption = QuestionOption;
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
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
