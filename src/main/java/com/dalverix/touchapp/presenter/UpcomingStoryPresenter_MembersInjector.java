/*
 * Dagger members injector for UpcomingStoryPresenter: it stores a provider and, in injectMembers,
 * assigns provider.get() to the presenter's package-private service field.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.UpcomningStoryServicesInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UpcomingStoryPresenter_MembersInjector
    implements MembersInjector<UpcomingStoryPresenter> {
  private final Provider<UpcomningStoryServicesInterface> provider;


  public UpcomingStoryPresenter_MembersInjector(
      Provider<UpcomningStoryServicesInterface> provider) {
    // This check only runs with assertions enabled, so a null provider may otherwise go unnoticed
    // until injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<UpcomingStoryPresenter> create(
      Provider<UpcomningStoryServicesInterface> provider) {
    return new UpcomingStoryPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(UpcomingStoryPresenter instance) {
    if (instance == null) {
      // A null instance is rejected before the provider is consulted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = provider.get();
  }
}
