package com.dalverix.touchapp.di.module;

import javax.inject.Provider;

public final class RetrofitFactory implements a.a.b_2 {
  private final NetworkModule module;
  private final Provider<retrofit2.a.a.a_2> converterFactoryProvider;
  private final Provider<okhttp3.x> okHttpClientProvider;
    /**
     * get() delegates to provideRetrofit, which runs the module method on every call.
     */
    @Override public Object get() { return provideRetrofit(); }
  public RetrofitFactory(NetworkModule module, Provider<retrofit2.a.a.a_2> converterFactoryProvider,
      Provider<okhttp3.x> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Both providers are queried on each call: the converter factory first, then the HTTP client,
   * matching the module's parameter order.
   */
  public retrofit2.m provideRetrofit() {
    return a.a.c_2.a(
        module.provideRetrofit(converterFactoryProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<retrofit2.m> create(NetworkModule module,
      Provider<retrofit2.a.a.a_2> converterFactoryProvider,
      Provider<okhttp3.x> okHttpClientProvider) {
    return new RetrofitFactory(module, converterFactoryProvider, okHttpClientProvider);
  }
}
