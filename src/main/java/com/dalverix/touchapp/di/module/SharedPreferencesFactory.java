/*
 * Supplies the app's default shared preferences. get() and provideSharedPreferences() take the
 * Application from its provider and pass it to the network module, which reads the preferences
 * through PreferenceManager.
 */
package com.dalverix.touchapp.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements dagger.internal.Factory {
  private final NetworkModule module;
  private final Provider<Application> applicationProvider;
    @Override public Object get() { return provideSharedPreferences(); }
  public SharedPreferencesFactory(NetworkModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public SharedPreferences provideSharedPreferences() {
    // The Application is fetched on every call. The module does not use its base URL here, so any
    // NetworkModule instance yields the same default preferences file.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideSharedPreferences(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SharedPreferences> create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }
}
