/*
 * Supplies a Gson-backed Retrofit converter factory on demand. get() and provideConverterFactory()
 * fetch a Gson from the injected provider, pass it to the network module, and reject a null result
 * with a NullPointerException.
 */
package com.dalverix.touchapp.di.module;

import javax.inject.Provider;

public final class ConverterFactoryFactory implements dagger.internal.Factory {
  private final NetworkModule module;
  private final Provider<com.google.gson.Gson> gsonProvider;
    @Override public Object get() { return provideConverterFactory(); }
  public ConverterFactoryFactory(NetworkModule module, Provider<com.google.gson.Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The Gson provider is queried on every call, and the module builds a new converter factory each
   * time, so nothing is cached in this class.
   */
  public retrofit2.converter.gson.GsonConverterFactory provideConverterFactory() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideConverterFactory(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<retrofit2.converter.gson.GsonConverterFactory> create(NetworkModule module,
      Provider<com.google.gson.Gson> gsonProvider) {
    return new ConverterFactoryFactory(module, gsonProvider);
  }
}
