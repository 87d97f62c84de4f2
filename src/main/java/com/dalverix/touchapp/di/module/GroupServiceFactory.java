/*
 * Supplies the group service to the dependency graph. get() and provideGroupService() take a
 * Retrofit instance from the injected provider, hand it to the group service module, and throw a
 * NullPointerException carrying a fixed message if the module returns null.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.GroupServiceInterface;

import javax.inject.Provider;

public final class GroupServiceFactory implements dagger.internal.Factory {
  private final GroupServiceModule module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;
    @Override public Object get() { return provideGroupService(); }
  /**
   * The asserts run only when assertions are enabled; otherwise a null argument is stored here and
   * fails later, when a service is provided.
   */
  public GroupServiceFactory(GroupServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public GroupServiceInterface provideGroupService() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideGroupService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<GroupServiceInterface> create(
      GroupServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    return new GroupServiceFactory(module, retrofitProvider);
  }
}
