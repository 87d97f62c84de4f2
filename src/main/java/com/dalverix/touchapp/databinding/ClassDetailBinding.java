/*
 * Fills ClassDetailBaseBinding from an inflated layout and tracks changes with a dirty-flag word.
 * The public constructor maps a 16-slot bindings array from the id table. The private constructor
 * casts the slots into the base fields, clears the tags on the root and toolbar, and invalidates.
 * One observed local field is reserved: onFieldChange sends slot 0 to onChangeClassDetail, which
 * sets bit 0x1 when the whole object reports a change. setClassDetail only stores the presenter,
 * and executeBindings only resets the flags because no view takes a value from it.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.QuizStoryPresenter;

public class ClassDetailBinding extends ClassDetailBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 have no id entry; the constructor uses them as rootLayout and toolbar and
     * clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.classDetailScrollView, 2);
        sViewsWithIds.put(R.id.classDetailLayout, 3);
        sViewsWithIds.put(R.id.piechart, 4);
        sViewsWithIds.put(R.id.horizontalBarChartLayout, 5);
        sViewsWithIds.put(R.id.buttonLayout, 6);
        sViewsWithIds.put(R.id.viewResultButton1, 7);
        sViewsWithIds.put(R.id.viewResultButton2, 8);
        sViewsWithIds.put(R.id.viewResultButton3, 9);
        sViewsWithIds.put(R.id.horizontalBarChart, 10);
        sViewsWithIds.put(R.id.gradetextA, 11);
        sViewsWithIds.put(R.id.gradetextB, 12);
        sViewsWithIds.put(R.id.gradetextC, 13);
        sViewsWithIds.put(R.id.quizImage, 14);
        sViewsWithIds.put(R.id.tvNoResultFound, 15);
    }
    /**
     * Bit 0x1 marks a change reported by the observed presenter and 0x2 a full invalidation; -1
     * marks every bit until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    public ClassDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 16 counts slots 0 and 1 plus the fourteen ids numbered 2 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ClassDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, the one onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.ScrollView) bindings[2]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
                , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[10]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.github.mikephil.charting.charts.PieChart) bindings[4]
                , (android.support.v7.widget.AppCompatImageView) bindings[14]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[15]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[9]
        );
        this.rootLayout.setTag(null);
        // Slot 1 has no id entry, so its tag is cleared here in the same way as the root's.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setClassDetail(QuizStoryPresenter ClassDetail) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so the views are
        // not refreshed by this call.
        this.classDetail = ClassDetail;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists; any other id falls through to false, which tells the
                // framework that nothing changed.
                return onChangeClassDetail((QuizStoryPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClassDetail(QuizStoryPresenter ClassDetail, int fieldId) {
        // field id 0 means every property of the observed object changed
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // For example, a notifyChange on the presenter arrives as fieldId 0, sets 0x1
                    // and returns true, so the framework requests a rebind; a notification for one
                    // property with a nonzero id returns false and is ignored.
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
        synchronized(this) {
            // Flags are copied and zeroed under the lock, and nothing else follows because no view
            // is bound to an expression.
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
