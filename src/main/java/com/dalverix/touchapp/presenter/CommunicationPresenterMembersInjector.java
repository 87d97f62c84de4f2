/*
 * Supplies a CommunicationPresenter with its communicationService by taking a value from the
 * stored Provider each time injectMembers runs. The static create method and the public
 * constructor build the same injector, and the provider is fixed once the injector is built.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.CommunicationServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunicationPresenterMembersInjector implements MembersInjector<CommunicationPresenter> {
  private final Provider<CommunicationServiceInterface>
      communicationServiceProvider;

  public CommunicationPresenterMembersInjector(
      Provider<CommunicationServiceInterface> communicationServiceProvider) {
    // The assert checks only when assertions are enabled. Otherwise a null provider is stored here
    // and fails later with a NullPointerException inside injectMembers.
    assert communicationServiceProvider != null;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  public static MembersInjector<CommunicationPresenter> create(
      Provider<CommunicationServiceInterface> communicationServiceProvider) {  
      return new CommunicationPresenterMembersInjector(communicationServiceProvider);
  }

  @Override
  public void injectMembers(CommunicationPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.communicationService = communicationServiceProvider.get();
  }
}
