/*
 * Binds a SubjectResponse onto a subject row by writing its lecture name into a text view held
 * only in a private field. setSubjectResponse sets dirty bit 0x1, and invalidateAll sets 0x2. When
 * either bit is set, executeBindings rewrites the text. The two public views are located by id and
 * are not bound to any value.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.response.SubjectResponse;
import com.dalverix.touchapp.util.CircularTextView;

public class SubjectItemBindingImpl extends SubjectItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Neither public view has a binding expression, so they go to slots 2 and 3 by id.
        sViewsWithIds.put(R.id.SubjectLayout, 2);
        sViewsWithIds.put(R.id.roundedTextView, 3);
    }

    private final RelativeLayout rootLayout;

    private final TextView lectureNameText;
    private long mDirtyFlags = -1L;

    public SubjectItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SubjectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 (the root) and 1 (the lecture name) are the bound views kept in the private
        // fields below.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (CircularTextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lectureNameText = (TextView) bindings[1];
        this.lectureNameText.setTag(null);
        setRootTag(root);
        // A full rebind runs on creation, so the lecture name starts cleared when no
        // SubjectResponse has been set.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setSubjectResponse(SubjectResponse SubjectResponse) {
        this.mSubjectResponse = SubjectResponse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 160 is the id that setVariable maps here.
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared together under the lock, so setter calls made during this pass set
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String subjectResponseLectureName = null;
        SubjectResponse subjectResponse = mSubjectResponse;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null response leaves the lecture name null, which clears the text.
                if (subjectResponse != null) {
                    // read subjectResponse.lectureName
                    subjectResponseLectureName = subjectResponse.getLectureName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.lectureNameText, subjectResponseLectureName);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Other ids return false, and a value of the wrong type throws ClassCastException.
            case 160:
                setSubjectResponse((SubjectResponse) variable);
                return true;
        }
        return false;
    }
}
