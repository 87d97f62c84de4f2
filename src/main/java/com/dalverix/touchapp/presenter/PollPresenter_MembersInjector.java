/*
 * Dagger members injector for PollPresenter. It assigns pollService from its stored provider
 * whenever injectMembers runs.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.PollServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PollPresenter_MembersInjector implements MembersInjector<PollPresenter> {
  private final Provider<PollServiceInterface> pollServiceProvider;

  public PollPresenter_MembersInjector(Provider<PollServiceInterface> pollServiceProvider) {
    // Runs only when JVM assertions are enabled.
    assert pollServiceProvider != null;
    this.pollServiceProvider = pollServiceProvider;
  }

  public static MembersInjector<PollPresenter> create(
      Provider<PollServiceInterface> pollServiceProvider) {
    return new PollPresenter_MembersInjector(pollServiceProvider);
  }

  @Override
  public void injectMembers(PollPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider once per injection.
    instance.pollService = pollServiceProvider.get();
  }
}
