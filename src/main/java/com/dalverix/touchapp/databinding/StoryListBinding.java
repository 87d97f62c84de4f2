/*
 * Declares the typed views of a class story list screen and the contract for setting a
 * ClassStoryPresenter as its view model. The views are a recycler inside a swipe refresh layout,
 * an image and a text view, a floating action menu with five item buttons, and a load-more row. It
 * also holds two included bindings, a story filter menu and a group filter tab layout. The
 * constructor stores the views and links both included bindings to this one.
 */
package com.dalverix.touchapp.databinding;

import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public abstract class StoryListBinding extends android.databinding.ViewDataBinding {
    public final com.dalverix.touchapp.databinding.RecyclerViewBindingBase storyFilterMenu;
    public final FloatingActionButton fabActionButton;
    public final FloatingActionMenu fabActionMenu;
    public final FloatingActionButton fabQuiz;
    public final FloatingActionButton fabAnnouncement;
    public final FloatingActionButton fabPoll;
    public final FloatingActionButton fabPost;
    public final FloatingActionButton fabAssignment;
    public final android.widget.FrameLayout frameLayout;

    public final TabLayoutBaseBinding groupFilterLayout;
    public final android.widget.LinearLayout loadMoreLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.AppCompatImageView storyImage;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView noStoryText;
    /**
     * Set only through setViewModel.
     */
    protected ClassStoryPresenter mViewModel;

    /**
     * The five action buttons arrive in the order announcement, assignment, poll, post, quiz. This
     * differs from the field order, so callers must follow the parameter list.
     */
    protected StoryListBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.dalverix.touchapp.databinding.RecyclerViewBindingBase storyFilterMenu
        , FloatingActionButton fabActionButton
        , FloatingActionMenu fabActionMenu
        , FloatingActionButton fabAnnouncement
        , FloatingActionButton fabAssignment
        , FloatingActionButton fabPoll
        , FloatingActionButton fabPost
        , FloatingActionButton fabQuiz
        , android.widget.FrameLayout frameLayout
        , TabLayoutBaseBinding groupFilterLayout
        , android.widget.LinearLayout loadMoreLayout
        , android.widget.RelativeLayout rootLayout
        , android.support.v7.widget.RecyclerView recyclerView
        , android.support.v7.widget.AppCompatImageView storyImage
        , android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout
        , android.widget.TextView noClassStory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storyFilterMenu = storyFilterMenu;
        // Each included binding is marked as contained right after its field is set, so this
        // binding's rebinds can drive it.
        setContainedBinding(this.storyFilterMenu);
        this.fabActionButton = fabActionButton;
        this.fabActionMenu = fabActionMenu;
        this.fabQuiz = fabQuiz;
        this.fabAnnouncement = fabAnnouncement;
        this.fabPoll = fabPoll;
        this.fabPost = fabPost;
        this.fabAssignment = fabAssignment;
        this.frameLayout = frameLayout;
        this.groupFilterLayout = groupFilterLayout;
        setContainedBinding(this.groupFilterLayout);
        this.loadMoreLayout = loadMoreLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.storyImage = storyImage;
        this.swipeRefreshLayout = swipeRefreshLayout;
        // The parameter named noClassStory is stored in the field named noStoryText.
        this.noStoryText = noClassStory;
    }

    public abstract void setViewModel(ClassStoryPresenter viewModel);
}
