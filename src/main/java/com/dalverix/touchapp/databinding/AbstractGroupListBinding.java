/*
 * Holds typed references to the views of the group list screen: a parent layout with a recycler
 * view of groups, a no-data layout with an image and text inside a scroll view, and an add-group
 * button. A subclass resolves each view from the inflated root and passes it in once through the
 * constructor, so every field is final and set before any binding work runs.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;

public abstract class AbstractGroupListBinding extends ViewDataBinding {

  @NonNull
    public final FloatingActionButton addGroupFab;
  @NonNull
    public final ImageView noGroupImage;
  @NonNull
    public final RecyclerView groupsRecyclerView;
  @NonNull
    public final NestedScrollView noDataScrollView;
  @NonNull
    public final RelativeLayout parentGroupLayout;
  @NonNull
    public final RelativeLayout noGroupLayout;
  @NonNull
    public final TextView noGroupText;

  /**
   * localFieldCount tells the base binding how many observable registration slots to size; the
   * subclass shown passes 0 because it watches no data.
   */
  protected AbstractGroupListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FloatingActionButton addGroupFab
        , ImageView noGroupImage
        , RecyclerView groupsRecyclerView
        , NestedScrollView noDataScrollView
        , RelativeLayout parentGroupLayout
        , RelativeLayout noGroupLayout
        , TextView noGroupText
        ) {
    super(bindingComponent, root, localFieldCount);
    this.addGroupFab = addGroupFab;
    this.noGroupImage = noGroupImage;
    this.groupsRecyclerView = groupsRecyclerView;
    this.noDataScrollView = noDataScrollView;
    this.parentGroupLayout = parentGroupLayout;
    this.noGroupLayout = noGroupLayout;
    this.noGroupText = noGroupText;
  }
}
