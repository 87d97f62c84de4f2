/*
 * A Dagger members injector that sets the package-visible attendanceService field of an
 * AttendanceViewModel from the stored provider. The static create method is another way to build
 * it. Each injectMembers call takes a value from the provider.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.AttendanceServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceMembersInjector implements MembersInjector<AttendanceViewModel> {


  private final Provider<AttendanceServiceInterface> attendanceServiceProvider;

  public AttendanceMembersInjector(Provider<AttendanceServiceInterface> attendanceServiceProvider) {
    // This check applies only when JVM assertions are enabled.
    assert attendanceServiceProvider != null;
    this.attendanceServiceProvider = attendanceServiceProvider;
  }

  public static MembersInjector<AttendanceViewModel> create(
      Provider<AttendanceServiceInterface> attendanceServiceProvider) {
    return new AttendanceMembersInjector(attendanceServiceProvider);
  }


  @Override
  public void injectMembers(AttendanceViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so the view model must keep it non-private.
    instance.attendanceService = attendanceServiceProvider.get();
  }

}
