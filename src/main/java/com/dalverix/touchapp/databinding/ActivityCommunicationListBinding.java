/*
 * Holds the views of the communication list screen as public final fields: the list, the
 * swipe-refresh container, the floating menu with its three items, and the load-more and
 * empty-state views. An activity can use them without looking them up. A subclass finds the views
 * and passes them through the constructor, which also registers the included filter menu as a
 * child binding.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public abstract class ActivityCommunicationListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final FloatingActionMenu floatingMenu;
    @NonNull
    public final RecyclerView communicationRecyclerView;
    @NonNull
    public final FloatingActionButton menuItemComplain;
    @NonNull
    public final RelativeLayout loadMoreLayout;
    @NonNull
    public final FloatingActionButton menuItemFeedback;
    @NonNull
    public final FloatingActionButton menuItemSuggestion;
    @NonNull
    public final RelativeLayout noFeedbackLayout;
    @NonNull
    public final TextView txtFeedbackFound;
    @NonNull
    public final TextView txtLoading;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final AppCompatImageView imgNoCommunication;

    /**
     * Binding of an included layout rather than a view, and the only field here marked nullable.
     */
    @Nullable
    public final RecyclerViewBindingBase storyFilterMenu;

    /**
     * Parameters come in a different order from the field declarations, so a subclass must pass
     * views in this order, from floatingMenu first to txtLoading last. _localFieldCount sizes the
     * framework's table of observed objects.
     */
    protected ActivityCommunicationListBinding(@android.support.annotation.Nullable DataBindingComponent _bindingComponent,
                                               @NonNull View _root, int _localFieldCount, @NonNull FloatingActionMenu floatingMenu,
                                               @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView imgNoCommunication,
                                               @Nullable RecyclerViewBindingBase storyFilterMenu, @NonNull RelativeLayout loadMoreLayout,
                                               @NonNull FloatingActionButton menuItemComplain, @NonNull FloatingActionButton menuItemFeedback,
                                               @NonNull FloatingActionButton menuItemSuggestion, @NonNull RelativeLayout mainLayout,
                                               @NonNull RecyclerView communicationRecyclerView, @NonNull RelativeLayout noFeedbackLayout,
                                               @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtFeedbackFound,
                                               @NonNull TextView txtLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingMenu = floatingMenu;
        this.frameLayout = frameLayout;
        this.imgNoCommunication = imgNoCommunication;
        this.storyFilterMenu = storyFilterMenu;
        // setContainedBinding links the included binding to this one. It reads the field, so the
        // field must be assigned first.
        setContainedBinding(this.storyFilterMenu);
        this.loadMoreLayout = loadMoreLayout;
        this.menuItemComplain = menuItemComplain;
        this.menuItemFeedback = menuItemFeedback;
        this.menuItemSuggestion = menuItemSuggestion;
        this.mainLayout = mainLayout;
        this.communicationRecyclerView = communicationRecyclerView;
        this.noFeedbackLayout = noFeedbackLayout;
        this.swipeRefresh = swipeRefresh;
        this.txtFeedbackFound = txtFeedbackFound;
        this.txtLoading = txtLoading;
    }
}
