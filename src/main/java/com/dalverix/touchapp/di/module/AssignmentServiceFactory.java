/*
 * Builds an AssignmentServicesInterface on each get() call by fetching a Retrofit from
 * retrofitProvider and passing it to AssignmentServiceModule.
 */
package com.dalverix.touchapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dalverix.touchapp.model.state.AssignmentServicesInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AssignmentServiceFactory implements Factory<AssignmentServicesInterface> {
  private final AssignmentServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AssignmentServiceFactory(AssignmentServiceModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts guard against null only when assertions are enabled; otherwise a null here is
    // stored unchecked.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssignmentServicesInterface get() {
    // Checks the module's result and throws NullPointerException with this message if it is null.
    return Preconditions.checkNotNull(module.provideAssignmentService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssignmentServicesInterface> create(AssignmentServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new AssignmentServiceFactory(module, retrofitProvider);
  }
}
