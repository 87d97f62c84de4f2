/*
 * Maps the four views of a quiz option row and holds the QuizOption variable, but binds none of
 * its values to the views. setQuizOption only stores the option, executeBindings only clears the
 * dirty flags, and setVariable accepts no id. The views are therefore filled by whatever code
 * reads the public fields.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.quiz.QuizOption;
import com.dalverix.touchapp.util.CircularTextView;

@SuppressWarnings({"deprecation", "unchecked", "UnnecessaryLocalVariable"})
public class QuizOptionBindingImpl extends QuizOptionBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are found by id. Slot 0, the root, comes from its binding tag and is the
        // only view whose tag is cleared.
        sViewsWithIds.put(R.id.mainRelativeLayout, 1);
        sViewsWithIds.put(R.id.optionNo, 2);
        sViewsWithIds.put(R.id.view_option, 3);
    }

    private long mDirtyFlags = -1;

    public QuizOptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QuizOptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (CircularTextView) bindings[2]
                , (WebView) bindings[3]
        );
        this.mMainLayout.setTag(null);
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
    public void setQuizOption(QuizOption QuizOption) {
        // Marks no bit and requests no rebind, so this call leaves hasPendingBindings and the
        // views unchanged.
        this.mQuizOption = QuizOption;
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
