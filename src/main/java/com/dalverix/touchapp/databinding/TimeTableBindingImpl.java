/*
 * Builds the timetable binding from its inflated view tree and tracks pending rebinds in a two-bit
 * flag word. mapBindings finds the root and ten views by id, filling eleven slots that the private
 * constructor casts into the base class fields. One observed local field, the TimeTablePresenter,
 * can set its bit through onFieldChange, and invalidateAll sets the other bit. executeBindings
 * reads and clears both bits without updating any view.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.TimeTablePresenter;

public class TimeTableBindingImpl extends TimeTableBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsById;
    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.routTabLayout, 1);
        viewsById.put(R.id.imgPrevious, 2);
        viewsById.put(R.id.weekTabs, 3);
        viewsById.put(R.id.imgNext, 4);
        viewsById.put(R.id.pagerTimeTable, 5);
        viewsById.put(R.id.view, 6);
        viewsById.put(R.id.routTimeTableView, 7);
        viewsById.put(R.id.txtToday, 8);
        viewsById.put(R.id.txtTomorrow, 9);
        viewsById.put(R.id.txtWeekly, 10);
    }
    private long dirtyFlags = -1L;
    public TimeTableBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // There are 11 slots: the root at 0, plus the ten ids mapped to slots 1 to 10.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, includes, viewsById));
    }
    private TimeTableBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 1 reserves a listener slot for local field 0, which onFieldChange routes to
        // onTimeTableModelChanged.
        super(_bindingComponent, _root, 1
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (ViewPager) bindings[5]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (View) bindings[6]
                , (TabLayout) bindings[3]
                );
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags instead of ORing into them, so a pending
                // model bit is replaced. hasPendingBindings still returns true because the word is
                // non-zero.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTimeTableModel(TimeTablePresenter timeTableModel) {
        // This setter only stores the reference; it sets no dirty bit and requests no rebind.
        this.timeTableModel = timeTableModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTimeTableModelChanged((TimeTablePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onTimeTableModelChanged(TimeTablePresenter TimeTableModel, int fieldId) {
        // Only field id 0, meaning the whole model changed, marks the binding dirty. For example,
        // flags of 0x2 become 0x3 and the method returns true; any other id leaves the flags
        // unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // After this line, hasPendingBindings returns false until the next invalidation or
            // model change.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): timeTableModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
