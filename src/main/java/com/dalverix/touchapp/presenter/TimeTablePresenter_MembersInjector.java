/*
 * Dagger members injector for TimeTablePresenter: injectMembers fills the presenter's
 * package-private service field from the stored provider.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.TimeTableServicesInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TimeTablePresenter_MembersInjector implements MembersInjector<TimeTablePresenter> {
  private final Provider<TimeTableServicesInterface> provider;


  public TimeTablePresenter_MembersInjector(Provider<TimeTableServicesInterface> provider) {
    // Checked only when assertions are enabled; a null provider otherwise surfaces as an exception
    // in injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<TimeTablePresenter> create(Provider<TimeTableServicesInterface> provider) {
    return new TimeTablePresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(TimeTablePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writing the field directly needs the presenter's service field to stay non-private and in
    // this package.
    instance.service = provider.get();
  }
}
