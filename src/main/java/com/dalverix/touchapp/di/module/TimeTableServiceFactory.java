package com.dalverix.touchapp.di.module;

import a.a.b_2;
import a.a.c_2;

import com.dalverix.touchapp.model.state.TimeTableServicesInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for the timetable client. It keeps no service between calls: every get() fetches
 * Retrofit again and asks the module for a fresh one.
 */
public final class TimeTableServiceFactory implements b_2<TimeTableServicesInterface> {
  private final TimeTableServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public TimeTableServiceFactory(TimeTableServiceModule module, Provider<Retrofit> retrofitProvider) {
    // Null checks here depend on assertions being enabled at run time.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TimeTableServicesInterface get() {
    return c_2.a(module.provideTimeTableService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<TimeTableServicesInterface> create(TimeTableServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new TimeTableServiceFactory(module, retrofitProvider);
  }
}
