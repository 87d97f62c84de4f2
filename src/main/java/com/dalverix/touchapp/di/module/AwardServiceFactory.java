/*
 * Supplies AwardServiceInterface to the Dagger graph by feeding the Retrofit from retrofitProvider
 * into AwardServiceModule on every get().
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.AwardServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AwardServiceFactory implements Factory<AwardServiceInterface> {
  private final AwardServiceModule module;
  /**
   * Kept as a Provider, not a Retrofit, so the Retrofit is fetched only when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AwardServiceFactory(AwardServiceModule module, Provider<Retrofit> retrofitProvider) {
    // Only checked with assertions enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AwardServiceInterface get() {
    // Throws NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(module.provideAwardService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardServiceInterface> create(AwardServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new AwardServiceFactory(module, retrofitProvider);
  }
}
