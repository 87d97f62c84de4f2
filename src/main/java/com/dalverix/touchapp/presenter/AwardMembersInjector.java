/*
 * A Dagger members injector that assigns the package-visible awardService field of an
 * AwardViewModel from the provider it was built with. The static create method wraps the
 * constructor. Each injection takes a value from the provider.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.AwardServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardMembersInjector implements MembersInjector<AwardViewModel> {


  private final Provider<AwardServiceInterface> awardServiceProvider;

  public AwardMembersInjector(Provider<AwardServiceInterface> awardServiceProvider) {
    // This is enforced only when JVM assertions are on.
    assert awardServiceProvider != null;
    this.awardServiceProvider = awardServiceProvider;
  }

  public static MembersInjector<AwardViewModel> create(
      Provider<AwardServiceInterface> awardServiceProvider) {
    return new AwardMembersInjector(awardServiceProvider);
  }


  @Override
  public void injectMembers(AwardViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This direct field write requires AwardViewModel to keep awardService non-private.
    instance.awardService = awardServiceProvider.get();
  }

}
