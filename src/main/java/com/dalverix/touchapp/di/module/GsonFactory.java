/*
 * Supplies Gson by calling the network module's provideGson() each time get() or provideGson()
 * runs, and turns a null result into a NullPointerException with a fixed message.
 */
package com.dalverix.touchapp.di.module;

public final class GsonFactory implements dagger.internal.Factory {
  private final NetworkModule module;
    @Override public Object get() { return provideGson(); }
  public GsonFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public com.google.gson.Gson provideGson() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.google.gson.Gson> create(NetworkModule module) {
    return new GsonFactory(module);
  }
}
