package com.dalverix.touchapp.di.module;

import a.a.b_2;
import a.a.c_2;

import com.dalverix.touchapp.model.state.SchoolInfoServiceInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for the school-info client. Every get() queries retrofitProvider and asks the module
 * for a new service, so repeated calls yield separate proxies.
 */
public final class SchoolInfoServiceFactory implements b_2<SchoolInfoServiceInterface> {
  private final SchoolInfoServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public SchoolInfoServiceFactory(SchoolInfoServiceModule module, Provider<Retrofit> retrofitProvider) {
    // Null arguments are caught here only while Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SchoolInfoServiceInterface get() {
    return c_2.a(module.provideSchoolInfoService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<SchoolInfoServiceInterface> create(SchoolInfoServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new SchoolInfoServiceFactory(module, retrofitProvider);
  }
}
