/*
 * Exposes the views of the upcoming-story list: a RecyclerView inside a SwipeRefreshLayout, and a
 * separate image, text and container named for the no-story-found state. Each view is passed to
 * the constructor once and kept in a public final field, so callers set adapters, refresh
 * listeners and visibility on it directly.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class StoryListBinding2 extends ViewDataBinding  {

    /**
     * Parameters are renamed as they are stored: upcomningRecycler becomes upcomingStoryRecycler
     * and routNoStoryFound becomes noStoryRoute.
     */
    protected StoryListBinding2(DataBindingComponent _bindingComponent, View _root,
                                int _localFieldCount, AppCompatImageView imgNoStory, RelativeLayout rootLayout, RelativeLayout routNoStoryFound, SwipeRefreshLayout swipeRefreshUpComingstory, TextView txtNoStory, RecyclerView upcomningRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noStoryImage = imgNoStory;
        this.rootLayout = rootLayout;
        this.noStoryRoute = routNoStoryFound;
        this.storySwipeRefresh = swipeRefreshUpComingstory;
        this.noStoryText = txtNoStory;
        this.upcomingStoryRecycler = upcomningRecycler;
    }

    public final AppCompatImageView noStoryImage;

    public final RelativeLayout rootLayout;

    public final RelativeLayout noStoryRoute;

    public final SwipeRefreshLayout storySwipeRefresh;

    public final TextView noStoryText;

    public final RecyclerView upcomingStoryRecycler;
}
