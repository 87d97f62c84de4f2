/*
 * Holds final references to the onboarding screen's pager, dot indicator container, bottom bar and
 * next and skip buttons; OnboardingBindingImpl supplies them from its mapped views and binds no
 * data to them.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class OnboardingBinding extends ViewDataBinding {
  public final LinearLayout bottomLayout;

  public final Button nextButton;

  public final Button skipButton;

  public final LinearLayout dotsLayout;

  public final ViewPager viewPager;

  protected OnboardingBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, Button nextButton, Button skipButton,
      LinearLayout dotsLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.dotsLayout = dotsLayout;
    this.viewPager = viewPager;
  }
}
