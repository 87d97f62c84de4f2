/*
 * Holds typed references to four views of a member list layout (an image, a scroll view, a list
 * and a text view) and an AttendedStudentFragment kept as viewModel. A subclass maps the views and
 * passes them to the constructor once; afterwards only viewModel can change, through setViewModel.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalverix.touchapp.view.fragment.AttendedStudentFragment;

public abstract class AbstractMemberListBinding extends ViewDataBinding {
    public final AppCompatImageView memberImage;
    public final NestedScrollView noMemberLayout;
    public final RecyclerView recyclerView;
    public final TextView noMemberText;
    /**
     * Null until the subclass's setViewModel stores a fragment here.
     */
    protected AttendedStudentFragment viewModel;

    /**
     * The four view fields are final, so this is the only place they are set.
     */
    protected AbstractMemberListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppCompatImageView memberImage
    , NestedScrollView noMemberLayout
    , RecyclerView recyclerView
    , TextView noMemberText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.memberImage = memberImage;
        this.noMemberLayout = noMemberLayout;
        this.recyclerView = recyclerView;
        this.noMemberText = noMemberText;
    }
    public abstract void setViewModel(AttendedStudentFragment viewModel);

}
