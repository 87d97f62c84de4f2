/*
 * Dagger members injector for AnnouncementPresenter2: it keeps a provider, and injectMembers sets
 * the presenter's package-private service field to whatever provider.get() returns.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.AnnouncementServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AnnouncementPresenter_MembersInjector
    implements MembersInjector<AnnouncementPresenter2> {
  private final Provider<AnnouncementServiceInterface> provider;


  public AnnouncementPresenter_MembersInjector(
      Provider<AnnouncementServiceInterface> provider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AnnouncementPresenter2> create(
      Provider<AnnouncementServiceInterface> provider) {
    return new AnnouncementPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AnnouncementPresenter2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, which works only because the injector and the presenter
    // share a package.
    instance.service = provider.get();
  }
}
