/*
 * Provides UpcomningStoryServicesInterface instances: get() obtains a Retrofit from
 * retrofitProvider and has UpcomingStoryServiceModule build the service from it.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.UpcomningStoryServicesInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UpcomingStoryServiceFactory implements Factory<UpcomningStoryServicesInterface> {
  private final UpcomingStoryServiceModule module;
  /**
   * A Provider rather than a Retrofit, so the Retrofit is resolved at each get() call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public UpcomingStoryServiceFactory(UpcomingStoryServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpcomningStoryServicesInterface get() {
    // A null from provideUpcomingStoryService becomes a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.provideUpcomingStoryService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory typed as the Factory interface.
   */
  public static Factory<UpcomningStoryServicesInterface> create(UpcomingStoryServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new UpcomingStoryServiceFactory(module, retrofitProvider);
  }
}
