package com.dalverix.touchapp.di.module;

import a.a.b_2;
import a.a.c_2;

import android.app.Application;

/**
 * get() and provideApplication() give the same result. The module field is read on every call, so
 * a reassigned field shows through.
 */
public final class ApplicationFactory implements b_2<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication();
  }

  public Application provideApplication() {
    return c_2.a(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
