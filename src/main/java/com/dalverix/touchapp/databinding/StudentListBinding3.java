package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalverix.touchapp.view.fragment.SelectMemberFragment;

/**
 * Holds the list screen's views. sortStudentLayout is a nested binding for an included layout and
 * is passed to setContainedBinding() as soon as it is assigned. mSortHandler is only set by subclasses.
 */
public abstract class StudentListBinding3 extends ViewDataBinding {
  public final AppCompatImageView imgNoStudent;
  public final RecyclerView recyclerView;
  public final SortOptionsBindingBase sortStudentLayout;
  public final TextView tvNoGroupFound;
  protected SelectMemberFragment mSortHandler;

  protected StudentListBinding3(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgNoStudent, RecyclerView recyclerView,
      SortOptionsBindingBase sortStudentLayout, TextView tvNoGroupFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoStudent = imgNoStudent;
    this.recyclerView = recyclerView;
    this.sortStudentLayout = sortStudentLayout;
    setContainedBinding(this.sortStudentLayout);
    this.tvNoGroupFound = tvNoGroupFound;
  }

  public abstract void setSortHandler(SelectMemberFragment sortHandler);
}
