/*
 * Binding for a layout whose only referenced view is a RecyclerView, plus a listAdapter slot typed
 * as AssignedStudentFragment; RecyclerBinding2 passes the root view itself up as the list.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalverix.touchapp.view.fragment.AssignedStudentFragment;

public abstract class AbstractRecyclerBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Starts as null until setListAdapter is called.
     */
    protected AssignedStudentFragment listAdapter;

    protected AbstractRecyclerBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * The subclass stores the fragment; null is allowed.
     */
    public abstract void setListAdapter(@Nullable AssignedStudentFragment listAdapter);
}
