/*
 * Binds the quiz option card layout, rooted at a CardView, to the views of
 * AbstractQuizOptionBinding. mapBindings fills a six-slot array from the five-entry id table, with
 * the card in slot 0. The private constructor casts the slots in the parent's parameter order,
 * keeps the card, tags the root and schedules a first pass. Nothing is observed, so a pass only
 * clears the dirty flags.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.quiz.QuizQuestionOption;

public class QuizOptionBinding extends AbstractQuizOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quizQuestionNo, 1);
        sViewsWithIds.put(R.id.quizQuestionName, 2);
        sViewsWithIds.put(R.id.questionMarks, 3);
        // quizView is cast only to View, so a view of any type with this id fits.
        sViewsWithIds.put(R.id.quizView, 4);
        sViewsWithIds.put(R.id.customLinearLayout, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView rootCardView;

    public QuizOptionBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // Six slots: the card plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuizOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: container from slot 5, marks 3, web view 2,
        // number 1, quizView 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (WebView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // initialize components
        this.rootCardView = (android.support.v7.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit this class sets for a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setQuizOption(@Nullable QuizQuestionOption quizOption) {
        // Stores the option in the field declared by AbstractQuizOptionBinding.
        this.quizOption = quizOption;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        return;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered no observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
