/*
 * Connects a question and option detail layout to its view fields and accepts an activity
 * reference, but binds no data. executeBindings only clears the dirty flags, and no variable id or
 * observable field is handled.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.view.activity.QuizQuestionOptionDetailActivity;

public class QuestionOptionDetailBinding extends AbstractQuestionOptionDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Maps view ids to slots of the 12-element array from mapBindings. Slot 0 is the root
        // RelativeLayout and slot 1 the toolbar; neither is listed here.
        sViewsWithIds.put(R.id.scrollLinearLayout, 2);
        sViewsWithIds.put(R.id.mainQuestion, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.queText, 5);
        sViewsWithIds.put(R.id.quesNo, 6);
        sViewsWithIds.put(R.id.questionMarks, 7);
        sViewsWithIds.put(R.id.vQuestions, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.optionText, 10);
        sViewsWithIds.put(R.id.recycleroptionView, 11);
    }

    public QuestionOptionDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private QuestionOptionDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Zero observable fields are tracked, matching onFieldChange, which always returns false.
        super(bindingComponent, view, 0, (RelativeLayout) objects[3], (TextView) objects[10], (TextView) objects[5], (TextView) objects[6], (TextView) objects[7], (RecyclerView) objects[11], (ScrollView) objects[2], (RelativeLayout) objects[4], (Toolbar) objects[1], (WebView) objects[8], (View) objects[9]);
        // The root is kept in this class because the base class has no field for it.
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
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
    public void setActivity(QuizQuestionOptionDetailActivity Activity) {
        // Only stores the activity; no flag is set and no rebind is requested, and executeBindings
        // writes no view text from it.
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole bind, so hasPendingBindings turns false after the first
        // pass and stays false until invalidateAll runs.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
