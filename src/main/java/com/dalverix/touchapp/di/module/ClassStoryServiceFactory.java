package com.dalverix.touchapp.di.module;

import a.a.b_2;
import a.a.c_2;

import com.dalverix.touchapp.model.state.ClassStoryServicesInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for the class-story client. It keeps no service: every get() asks retrofitProvider for
 * Retrofit and has the module create a new one.
 */
public final class ClassStoryServiceFactory implements b_2<ClassStoryServicesInterface> {
  private final ClassStoryServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ClassStoryServiceFactory(ClassStoryServiceModule module, Provider<Retrofit> retrofitProvider) {
    // When assertions are disabled, these lines do nothing and a null is stored.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClassStoryServicesInterface get() {
    return c_2.a(module.provideClassStoryService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ClassStoryServicesInterface> create(ClassStoryServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ClassStoryServiceFactory(module, retrofitProvider);
  }
}
