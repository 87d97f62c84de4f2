/*
 * Produces AnnouncementServiceInterface instances for the Dagger graph: each get() pulls a
 * Retrofit from the injected provider and hands it to AnnouncementServiceModule, which builds the
 * service.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.AnnouncementServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AnnouncementServiceFactory implements Factory<AnnouncementServiceInterface> {
  private final AnnouncementServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AnnouncementServiceFactory(AnnouncementServiceModule module, Provider<Retrofit> retrofitProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnnouncementServiceInterface get() {
    // A null from the module becomes a NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(module.provideAnnouncementService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnnouncementServiceInterface> create(AnnouncementServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new AnnouncementServiceFactory(module, retrofitProvider);
  }
}
