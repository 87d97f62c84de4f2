/*
 * A Dagger members injector that writes the package-visible calendarService field of a
 * CalendarViewModel from its stored provider. The static create method builds the same object as
 * the constructor. Each injectMembers call takes a value from the provider.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.CalanderServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarMembersInjector implements MembersInjector<CalendarViewModel> {


  private final Provider<CalanderServiceInterface> calendarServiceProvider;

  public CalendarMembersInjector(Provider<CalanderServiceInterface> calendarServiceProvider) {
    // This check applies only when JVM assertions are enabled.
    assert calendarServiceProvider != null;
    this.calendarServiceProvider = calendarServiceProvider;
  }

  public static MembersInjector<CalendarViewModel> create(
      Provider<CalanderServiceInterface> calendarServiceProvider) {
    return new CalendarMembersInjector(calendarServiceProvider);
  }


  @Override
  public void injectMembers(CalendarViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The direct assignment requires the field to stay non-private in CalendarViewModel.
    instance.calendarService = calendarServiceProvider.get();
  }

}
