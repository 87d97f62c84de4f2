/*
 * Declares the two public views of a subject row, the subject layout and the rounded text view,
 * plus the SubjectResponse bound into the row.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.model.entity.response.SubjectResponse;
import com.dalverix.touchapp.util.CircularTextView;

public abstract class SubjectItemBinding extends ViewDataBinding {
    public final RelativeLayout subjectLayout;
    public final CircularTextView roundedTextView;
    protected SubjectResponse mSubjectResponse;

    /**
     * The parameter order is subjectLayout, then roundedTextView.
     */
    protected SubjectItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout subjectLayout, CircularTextView roundedTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.subjectLayout = subjectLayout;
        this.roundedTextView = roundedTextView;
    }

    public abstract void setSubjectResponse(SubjectResponse subjectResponse);
}
