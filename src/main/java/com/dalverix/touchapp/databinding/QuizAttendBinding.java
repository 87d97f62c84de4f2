/*
 * Maps twelve views of the quiz layout into the fields of QuizAttendActivityBinding and keeps the
 * dirty-flag state that the ViewDataBinding base works with. The public constructor has
 * mapBindings fill a 12-slot array. The private constructor then casts each slot and passes it on
 * in the superclass's parameter order. invalidateAll() and hasPendingBindings() share mDirtyFlags
 * under the instance lock.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

/**
 * Binds the quiz screen's views only. executeBindings() writes no view, so nothing here fills their content.
 */
public class QuizAttendBinding extends QuizAttendActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The slot decides which
     * constructor argument gets the view: R.id.finishQuiz goes to slot 11, which is passed as the
     * Button in second position.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlelayout, 2);
        sViewsWithIds.put(R.id.txt_attempt, 3);
        sViewsWithIds.put(R.id.attemptedQue, 4);
        sViewsWithIds.put(R.id.totalTime, 5);
        sViewsWithIds.put(R.id.tabRecyclerview, 6);
        sViewsWithIds.put(R.id.questionViewPager, 7);
        sViewsWithIds.put(R.id.lastLayout, 8);
        sViewsWithIds.put(R.id.nextQuiz, 9);
        sViewsWithIds.put(R.id.view_attended, 10);
        sViewsWithIds.put(R.id.finishQuiz, 11);
    }

    public QuizAttendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the array size, one more than the largest index, 11. Slots 0 and 1 have no entry
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QuizAttendBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget in its slot, or this line throws ClassCastException. The
        // 0 is the local field count for ViewDataBinding, which fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (Button) bindings[11]
            , (LinearLayout) bindings[8]
            , (Button) bindings[9]
            , (RelativeLayout) bindings[0]
            , (ViewPager) bindings[7]
            , (RecyclerView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (Toolbar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (View) bindings[10]
            );
        // Only the two views in slots 0 and 1, the ones not found by id, have their tags reset.
        this.mContentLayout.setTag(null);
        this.mToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces any set bits, including the
                // all-ones value the field initializer gives before the constructor calls this
                // method.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only invalidateAll() sets bits in this class, so true means an invalidateAll() has
            // not yet been followed by executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(com.dalverix.touchapp.view.activity.QuizAttendActivity Activity) {
        // Only stores the reference. It sets no dirty bit, requests no rebind and fires no
        // property change.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all this pass does. It still matters, since hasPendingBindings() reports
            // pending work until mDirtyFlags is 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returning false tells the caller the id was not handled, so mActivity can be set only
     * through setActivity.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
