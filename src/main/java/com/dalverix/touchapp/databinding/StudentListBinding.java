/*
 * Binds the student list layout and holds a QuizStoryPresenter for it. The constructor maps ten
 * slots into typed view fields, keeps the root in a private field and schedules a first pass. One
 * observable slot, 0, is reserved for the presenter: a whole-object change there sets bit 1, while
 * invalidateAll sets bit 2. A pass only clears these bits, since no view takes a value from the
 * presenter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.QuizStoryPresenter;

public class StudentListBinding extends AbstractStudentListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 and 1, the root and the toolbar, have no id entry because they are located by
        // tag.
        sViewsWithIds.put(R.id.cardstudenttext, 2);
        sViewsWithIds.put(R.id.stud_layout_info, 3);
        sViewsWithIds.put(R.id.studentListResponse, 4);
        sViewsWithIds.put(R.id.txtGrade, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.tvNoStudentFoundLayout, 7);
        sViewsWithIds.put(R.id.memberImage, 8);
        sViewsWithIds.put(R.id.noStudentTxt, 9);
    }

    private final RelativeLayout root;
    /**
     * Bit 1 means the presenter changed and bit 2 means a full refresh. The initial -1 lasts until
     * the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public StudentListBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the array size, one past the highest slot, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private StudentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0, the one that onFieldChange handles.
        super(bindingComponent, root, 1
                , (CardView) bindings[2]
                , (AppCompatImageView) bindings[8]
                , (TextView) bindings[9]
                , (RecyclerView) bindings[6]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
                , (Toolbar) bindings[1]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
        );

        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Clears the lookup tags on the root and toolbar now that both are held in fields.
        this.toolbar.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the refresh bit alone.
            mDirtyFlags = 2L;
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
    public void setViewModel(QuizStoryPresenter viewModel) {
        // Only keeps the reference. No slot is registered, no dirty bit is set and no pass is
        // requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observed slot 0 is known. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((QuizStoryPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(QuizStoryPresenter ViewModel, int fieldId) {
        // Field id 0, meaning the whole object changed, is the only id acted on. Every other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. Nothing else follows because no view is bound
        // to a value.
        synchronized(this) {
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
