/*
 * Supplies the Retrofit instance. get() and provideRetrofit() fetch a converter factory and an
 * HTTP client from their providers and pass both to the network module, which binds them to its
 * base URL.
 */
package com.dalverix.touchapp.di.module;

import javax.inject.Provider;

public final class RetrofitFactory implements dagger.internal.Factory {
  private final NetworkModule module;
  private final Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider;
  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    @Override public Object get() { return provideRetrofit(); }
  public RetrofitFactory(NetworkModule module, Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public retrofit2.Retrofit provideRetrofit() {
    // Java evaluates the arguments left to right, so the converter provider is read before the
    // client provider. Both are fetched again on each call, and a null Retrofit becomes a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRetrofit(converterFactoryProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<retrofit2.Retrofit> create(NetworkModule module,
      Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, converterFactoryProvider, okHttpClientProvider);
  }
}
