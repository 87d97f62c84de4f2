/*
 * Declares four views of the level story layout as public final fields, which a subclass
 * constructor assigns once in parameter order; there is no view-model field or setter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class LevelStoryBaseBinding extends ViewDataBinding {

    public final RecyclerView levelRecyclerView;

    /**
     * storyLayout and routNoStoryFound share a type, so only argument position tells them apart.
     */
    public final RelativeLayout storyLayout;

    public final RelativeLayout routNoStoryFound;

    public final TextView txtNoStory;

    protected LevelStoryBaseBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount
            , RecyclerView levelRecyclerView
            , RelativeLayout storyLayout
            , RelativeLayout routNoStoryFound
            , TextView txtNoStory
    ) {
        super(bindingComponent, root, localFieldCount);
        this.levelRecyclerView = levelRecyclerView;
        this.storyLayout = storyLayout;
        this.routNoStoryFound = routNoStoryFound;
        this.txtNoStory = txtNoStory;
    }

}
