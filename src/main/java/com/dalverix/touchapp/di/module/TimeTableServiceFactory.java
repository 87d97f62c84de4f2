/*
 * Builds TimeTableServicesInterface instances for Dagger by passing the Retrofit from
 * retrofitProvider to TimeTableServiceModule whenever get() is called.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.TimeTableServicesInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TimeTableServiceFactory implements Factory<TimeTableServicesInterface> {
  private final TimeTableServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public TimeTableServiceFactory(TimeTableServiceModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts only fire when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TimeTableServicesInterface get() {
    // The service is not cached; a null result throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideTimeTableService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<TimeTableServicesInterface> create(TimeTableServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new TimeTableServiceFactory(module, retrofitProvider);
  }
}
