/*
 * A Dagger members injector that fills the package-visible assignmentService field of an
 * AssignmentPresenter from the provider it holds. The static create method builds the same object
 * as the constructor. Each injectMembers call takes a value from the provider.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.AssignmentServicesInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignmentMembersInjector implements MembersInjector<AssignmentPresenter> {


  private final Provider<AssignmentServicesInterface> assignmentServicesProvider;

  public AssignmentMembersInjector(Provider<AssignmentServicesInterface> assignmentServicesProvider) {
    // The assert runs only when JVM assertions are enabled, so in normal runs a null provider is
    // stored without a check.
    assert assignmentServicesProvider != null;
    this.assignmentServicesProvider = assignmentServicesProvider;
  }

  public static MembersInjector<AssignmentPresenter> create(
      Provider<AssignmentServicesInterface> assignmentServicesProvider) {
    return new AssignmentMembersInjector(assignmentServicesProvider);
  }


  @Override
  public void injectMembers(AssignmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so it must stay non-private in AssignmentPresenter.
    instance.assignmentService = assignmentServicesProvider.get();
  }

}
