/*
 * Holds eight views of one layout: an EditText, an AppCompatImageView, two RelativeLayouts, a
 * RecyclerView, a TextInputLayout, a Toolbar and a TextView. It also has an AwardViewModel slot
 * for a subclass to manage, and leaves view lookup and the setter to that subclass.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.AwardViewModel;

public abstract class AwardBinding2 extends ViewDataBinding {
  public final EditText edtTextForDate;

  public final AppCompatImageView imgNoAward;

  public final RelativeLayout rootLayout;

  public final RecyclerView recyclerView;

  public final RelativeLayout routNoAwardFound;

  public final TextInputLayout textDate;

  public final Toolbar toolbar;

  public final TextView tvNoAwardFound;

  /**
   * Set only through the subclass's setAward; nothing in this class reads it.
   */
  protected AwardViewModel award;

  /**
   * The views must arrive in exactly this order, because the subclass casts array slots
   * positionally. AwardBindingImpl passes slot 3 first, as the EditText, and slot 7 last, as the
   * TextView. _localFieldCount is forwarded to ViewDataBinding.
   */
  protected AwardBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtTextForDate, AppCompatImageView imgNoAward,
      RelativeLayout rootLayout, RecyclerView recyclerView, RelativeLayout routNoAwardFound,
      TextInputLayout textDate, Toolbar toolbar, TextView tvNoAwardFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtTextForDate = edtTextForDate;
    this.imgNoAward = imgNoAward;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.routNoAwardFound = routNoAwardFound;
    this.textDate = textDate;
    this.toolbar = toolbar;
    this.tvNoAwardFound = tvNoAwardFound;
  }

  /**
   * Each subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setAward(AwardViewModel award);

}
