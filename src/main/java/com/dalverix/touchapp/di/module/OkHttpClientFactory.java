/*
 * Supplies the HTTP client by calling the network module on every get() call. Each call builds a
 * fresh client with its timeouts, TLS setup and header interceptor, because nothing is cached
 * here.
 */
package com.dalverix.touchapp.di.module;

public final class OkHttpClientFactory implements dagger.internal.Factory {
  private final NetworkModule module;
    @Override public Object get() { return provideOkHttpClient(); }
  public OkHttpClientFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public okhttp3.OkHttpClient provideOkHttpClient() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<okhttp3.OkHttpClient> create(NetworkModule module) {
    return new OkHttpClientFactory(module);
  }
}
