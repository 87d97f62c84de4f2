/*
 * Wraps PollServiceModule as a Dagger Factory for PollServiceInterface, building the service from
 * the Retrofit that retrofitProvider returns on each get().
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.PollServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PollServiceFactory implements Factory<PollServiceInterface> {
  private final PollServiceModule module;
  /**
   * Read only inside get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public PollServiceFactory(PollServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PollServiceInterface get() {
    // Nothing is cached in this object; a null from providePollService throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.providePollService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, typed as Factory.
   */
  public static Factory<PollServiceInterface> create(PollServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new PollServiceFactory(module, retrofitProvider);
  }
}
