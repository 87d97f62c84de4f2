/*
 * Maps the seven views of a quiz question card and holds one QuizQuestionOption, but binds none of
 * its values. setQuestionOption only stores the variable, executeBindings only clears the dirty
 * flags, and setVariable accepts no id. The public view fields are therefore filled by other code.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionOption;

@SuppressWarnings({"deprecation", "unchecked", "UnnecessaryLocalVariable"})
public class QuizQuestionBindingImpl extends QuizQuestionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 are found by id. Slot 0 is the card root, found through its binding tag.
        sViewsWithIds.put(R.id.questionNo, 1);
        sViewsWithIds.put(R.id.questionMarks, 2);
        sViewsWithIds.put(R.id.skipQuestion, 3);
        sViewsWithIds.put(R.id.questionName, 4);
        sViewsWithIds.put(R.id.ansView, 5);
        sViewsWithIds.put(R.id.customLinearLayout, 6);
    }

    private long mDirtyFlags = -1;

    public QuizQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private QuizQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields follow slots, not id names. Slot 3 (R.id.skipQuestion) becomes mQuestionNameText,
        // and slot 4 (R.id.questionName) becomes mAnswerWebView.
        super(bindingComponent, root, 0
                , (View) bindings[5]
                , (LinearLayout) bindings[6]
                , (CardView) bindings[0]
                , (TextView) bindings[2]
                , (WebView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.mQuestionCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit in use. The first executeBindings clears it, and no setter in this
            // class sets another.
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
