/*
 * Produces CalanderServiceInterface objects: get() takes a Retrofit from retrofitProvider and
 * passes it to CalendarServiceModule.provideCalendarService.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.CalanderServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CalendarServiceFactory implements Factory<CalanderServiceInterface> {
  private final CalendarServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CalendarServiceFactory(CalendarServiceModule module, Provider<Retrofit> retrofitProvider) {
    // The null checks on both arguments apply only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalanderServiceInterface get() {
    // The provider is called before the module, and the module's result is checked, so a null ends
    // in NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCalendarService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalanderServiceInterface> create(CalendarServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new CalendarServiceFactory(module, retrofitProvider);
  }
}
