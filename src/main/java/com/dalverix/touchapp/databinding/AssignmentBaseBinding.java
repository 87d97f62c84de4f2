/*
 * Declares the assignment screen's views as public final fields, which a subclass constructor
 * fills once in parameter order. groupFilter is the binding of an included layout, and it is
 * registered as a contained binding of this one right after it is assigned. Unlike the
 * announcement base, there is no view-model field or setter, so nothing here holds data to bind.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;

public abstract class AssignmentBaseBinding extends ViewDataBinding {

    public final FloatingActionButton addAssignment;

    public final RecyclerView assignmentStoryRecyclerView;

    public final AppCompatImageView imgNoAssignment;

    /**
     * Binding of an included layout rather than a view.
     */
    public final TabLayoutBaseBinding groupFilter;

    public final LinearLayout loadMore;

    public final RelativeLayout assignmentRoot;

    public final ProgressBar progressBar;

    /**
     * A second RelativeLayout, distinct from assignmentRoot; the subclass fills it from a
     * different slot.
     */
    public final RelativeLayout routNoAssignmentFound;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView tvNoAssignmentFound;

    protected AssignmentBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FloatingActionButton addAssignment, RecyclerView assignmentStoryRecyclerView, AppCompatImageView imgNoAssignment, TabLayoutBaseBinding groupFilter, LinearLayout loadMore
            , RelativeLayout assignmentRoot
            , ProgressBar progressBar
            , RelativeLayout routNoAssignmentFound
            , SwipeRefreshLayout swipeRefreshLayout
            , TextView tvNoAssignmentFound
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addAssignment = addAssignment;
        this.assignmentStoryRecyclerView = assignmentStoryRecyclerView;
        this.imgNoAssignment = imgNoAssignment;
        this.groupFilter = groupFilter;
        // Placed after the assignment, so the included binding, not null, is registered with this
        // one as its container.
        setContainedBinding(this.groupFilter);
        this.loadMore = loadMore;
        this.assignmentRoot = assignmentRoot;
        this.progressBar = progressBar;
        this.routNoAssignmentFound = routNoAssignmentFound;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoAssignmentFound = tvNoAssignmentFound;
    }

}
