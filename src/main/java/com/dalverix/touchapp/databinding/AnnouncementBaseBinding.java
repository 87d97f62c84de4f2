/*
 * Declares the views of the announcement screen as public final fields and keeps a protected
 * presenter reference. A subclass constructor fills the fields in parameter order. The groupFilter
 * field is itself the binding of an included layout, and registering it as a contained binding
 * lets its changes reach this binding. The presenter is handed in through the abstract
 * setViewModel, which subclasses implement.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.github.clans.fab.FloatingActionButton;

public abstract class AnnouncementBaseBinding extends ViewDataBinding {

    public final RecyclerView announcementRecycler;

    public final AppCompatImageView announcementImage;

    public final FloatingActionButton fab;

    /**
     * Binding of an included layout rather than a view, so callers reach the included layout's own
     * fields through it.
     */
    public final TabLayoutBaseBinding groupFilter;

    public final LinearLayout loadMore;

    public final RelativeLayout announcementRoot;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView tvNoAnnouncementFound;

    protected AnnouncementPresenter2 viewModel;

    protected AnnouncementBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView announcementRecycler, AppCompatImageView announcementImage, FloatingActionButton fab, TabLayoutBaseBinding groupFilter
            , LinearLayout loadMore
            , RelativeLayout announcementRoot
            , SwipeRefreshLayout swipeRefreshLayout
            , TextView tvNoAnnouncementFound
    ) {
        super(bindingComponent, root, localFieldCount);
        this.announcementRecycler = announcementRecycler;
        this.announcementImage = announcementImage;
        this.fab = fab;
        this.groupFilter = groupFilter;
        // Runs after the assignment so that the included binding, not null, is registered with
        // this one as its container.
        setContainedBinding(this.groupFilter);
        this.loadMore = loadMore;
        this.announcementRoot = announcementRoot;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoAnnouncementFound = tvNoAnnouncementFound;
    }

    public abstract void setViewModel(AnnouncementPresenter2 viewModel);

}
