package com.dalverix.touchapp.di.module;

public final class OkHttpClientFactory implements a.a.b_2 {
  private final NetworkModule module;
    /**
     * Each get() runs the module's provideOkHttpClient again; this factory caches nothing.
     */
    @Override public Object get() { return provideOkHttpClient(); }
  public OkHttpClientFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public okhttp3.x provideOkHttpClient() {
    return a.a.c_2.a(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<okhttp3.x> create(NetworkModule module) {
    return new OkHttpClientFactory(module);
  }
}
