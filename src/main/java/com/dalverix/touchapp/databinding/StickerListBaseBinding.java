/*
 * Holds the sticker-list screen's root, list, toolbar and empty-state text as public final fields
 * that subclasses supply.
 */
package com.dalverix.touchapp.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class StickerListBaseBinding extends android.databinding.ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final RecyclerView stickerRecyclerView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final TextView tvNoStickerFound;

    /**
     * localFieldCount is passed through to ViewDataBinding to size the subclass's table of
     * observed objects.
     */
    protected StickerListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , RecyclerView stickerRecyclerView
        , android.support.v7.widget.Toolbar toolbar
        , TextView tvNoStickerFound
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.stickerRecyclerView = stickerRecyclerView;
        this.toolbar = toolbar;
        this.tvNoStickerFound = tvNoStickerFound;
    }
}
