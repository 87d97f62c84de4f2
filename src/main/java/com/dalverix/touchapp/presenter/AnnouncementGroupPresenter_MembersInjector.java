/*
 * Dagger members injector for AnnouncementGroupPresenter. It holds one provider and assigns
 * announcementService from it each time injectMembers runs.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.AnnouncementServiceInterface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AnnouncementGroupPresenter_MembersInjector implements MembersInjector<AnnouncementGroupPresenter> {
  private final Provider<AnnouncementServiceInterface> provider;

  public AnnouncementGroupPresenter_MembersInjector(Provider<AnnouncementServiceInterface> provider) {
    // This check only fires when JVM assertions are enabled; otherwise a null provider fails later
    // at get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AnnouncementGroupPresenter> create(Provider<AnnouncementServiceInterface> provider) {
    return new AnnouncementGroupPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AnnouncementGroupPresenter instance) {
    // A null target fails fast with a clear message, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.announcementService = provider.get();
  }
}
