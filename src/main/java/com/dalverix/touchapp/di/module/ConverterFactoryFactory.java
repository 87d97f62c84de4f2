package com.dalverix.touchapp.di.module;

import javax.inject.Provider;

public final class ConverterFactoryFactory implements a.a.b_2 {
  private final NetworkModule module;
  private final Provider<com.google.gson.e> gsonProvider;
    /**
     * Delegates to provideConverterFactory, so the module is invoked again on each call.
     */
    @Override public Object get() { return provideConverterFactory(); }
  public ConverterFactoryFactory(NetworkModule module, Provider<com.google.gson.e> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * gsonProvider is queried on each call; this factory keeps no instance of its own.
   */
  public retrofit2.a.a.a_2 provideConverterFactory() {
    return a.a.c_2.a(
        module.provideConverterFactory(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<retrofit2.a.a.a_2> create(NetworkModule module,
      Provider<com.google.gson.e> gsonProvider) {
    return new ConverterFactoryFactory(module, gsonProvider);
  }
}
