/*
 * Supplies PayFeesServiceInterface through Dagger's Factory interface by passing the Retrofit from
 * retrofitProvider to PayFeesServiceModule each time get() runs.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.PayFeesServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PayFeesServiceFactory implements Factory<PayFeesServiceInterface> {
  private final PayFeesServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public PayFeesServiceFactory(PayFeesServiceModule module, Provider<Retrofit> retrofitProvider) {
    // Null arguments are rejected here only if assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayFeesServiceInterface get() {
    // Converts a null module result into NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePayFeesService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method returning a new instance typed as Factory.
   */
  public static Factory<PayFeesServiceInterface> create(PayFeesServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new PayFeesServiceFactory(module, retrofitProvider);
  }
}
