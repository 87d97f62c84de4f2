/*
 * Declares the view references of a poll list screen and a slot for the presenter it binds to, and
 * leaves the binding logic to a subclass such as PollListBinding. The subclass maps the inflated
 * views into an array, casts them into this constructor and then drives refreshes through
 * ViewDataBinding. The included group filter layout arrives as a binding object of its own, not as
 * a plain view.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.PollPresenter2;
import com.github.clans.fab.FloatingActionButton;

public abstract class AbstractPollListBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addPollButton;
    @NonNull
    public final TabLayoutBaseBinding groupFilterLayout;
    @NonNull
    public final LinearLayout loadMoreLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatImageView pollImage;
    @NonNull
    public final RecyclerView pollRecyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView noPollsView;

    /**
     * Presenter given to setPollViewModel; protected so the implementing subclass can store and
     * read it.
     */
    protected PollPresenter2 pollViewModel;

    protected AbstractPollListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton addPollButton
        , TabLayoutBaseBinding groupFilterLayout
        , LinearLayout loadMoreLayout
        , RelativeLayout rootLayout
        , AppCompatImageView pollImage
        , RecyclerView pollRecyclerView
        , SwipeRefreshLayout swipeRefreshLayout
        , TextView noPollsView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPollButton = addPollButton;
        this.groupFilterLayout = groupFilterLayout;
        // Registers the included layout's binding as contained in this one; it must follow the
        // assignment above because it is handed that field.
        setContainedBinding(this.groupFilterLayout);
        this.loadMoreLayout = loadMoreLayout;
        this.rootLayout = rootLayout;
        this.pollImage = pollImage;
        this.pollRecyclerView = pollRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.noPollsView = noPollsView;
    }
    /**
     * Subclasses decide how a new presenter, possibly null, is stored and bound.
     */
    public abstract void setPollViewModel(@Nullable PollPresenter2 pollViewModel);
}
