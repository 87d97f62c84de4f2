package com.dalverix.touchapp.di.module;

public final class GsonFactory implements a.a.b_2 {
  private final NetworkModule module;
    /**
     * Each get() calls the module's provideGson again; this factory caches nothing.
     */
    @Override public Object get() { return provideGson(); }
  public GsonFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public com.google.gson.e provideGson() {
    return a.a.c_2.a(
        module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<com.google.gson.e> create(NetworkModule module) {
    return new GsonFactory(module);
  }
}
