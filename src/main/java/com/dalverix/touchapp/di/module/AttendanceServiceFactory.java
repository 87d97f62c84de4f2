/*
 * Implements Dagger's Factory for AttendanceServiceInterface: get() asks retrofitProvider for a
 * Retrofit and lets AttendanceServiceModule create the service from it.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.AttendanceServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AttendanceServiceFactory implements Factory<AttendanceServiceInterface> {
  private final AttendanceServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AttendanceServiceFactory(AttendanceServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AttendanceServiceInterface get() {
    // Each call repeats both steps and keeps nothing in this object; a null result from the module
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAttendanceService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, returning the Factory type.
   */
  public static Factory<AttendanceServiceInterface> create(AttendanceServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new AttendanceServiceFactory(module, retrofitProvider);
  }
}
