/*
 * Bridges ClassStoryServiceModule into Dagger's Factory interface, producing a
 * ClassStoryServicesInterface from a Retrofit fetched from retrofitProvider on each get().
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.ClassStoryServicesInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClassStoryServiceFactory implements Factory<ClassStoryServicesInterface> {
  private final ClassStoryServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ClassStoryServiceFactory(ClassStoryServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClassStoryServicesInterface get() {
    // No result is stored, so two get() calls go through the provider and the module twice; a null
    // from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideClassStoryService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<ClassStoryServicesInterface> create(ClassStoryServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ClassStoryServiceFactory(module, retrofitProvider);
  }
}
