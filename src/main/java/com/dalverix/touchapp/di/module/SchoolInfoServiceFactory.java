/*
 * Supplies SchoolInfoServiceInterface to the Dagger graph: each get() takes a Retrofit from
 * retrofitProvider and passes it to SchoolInfoServiceModule.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.SchoolInfoServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SchoolInfoServiceFactory implements Factory<SchoolInfoServiceInterface> {
  private final SchoolInfoServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public SchoolInfoServiceFactory(SchoolInfoServiceModule module, Provider<Retrofit> retrofitProvider) {
    // Both null checks run only when assertions are enabled in the JVM.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SchoolInfoServiceInterface get() {
    // A null result from the module triggers NullPointerException with this message, so get()
    // either returns a non-null service or throws.
    return Preconditions.checkNotNull(module.provideSchoolInfoService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchoolInfoServiceInterface> create(SchoolInfoServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new SchoolInfoServiceFactory(module, retrofitProvider);
  }
}
