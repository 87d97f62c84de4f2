/*
 * Dagger member injector for SchoolInfoPresenter: it keeps a provider of the school information
 * service and, in injectMembers, assigns the provider's value to the presenter's schoolInfoService
 * field.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.SchoolInfoServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolInfoPresenter_MembersInjector implements MembersInjector<SchoolInfoPresenter> {
    private final Provider<SchoolInfoServiceInterface> provider;

    public SchoolInfoPresenter_MembersInjector(Provider<SchoolInfoServiceInterface> provider) {
        // Enforced only when assertions are enabled; otherwise a null provider fails at get.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SchoolInfoPresenter> create(Provider<SchoolInfoServiceInterface> provider) {
        return new SchoolInfoPresenter_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SchoolInfoPresenter schoolInfoPresenter) {
        if (schoolInfoPresenter == null) {
            // A null presenter is refused before the provider is used.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get runs on each injection, so sharing one service across presenters is up to the
        // provider.
        schoolInfoPresenter.schoolInfoService = this.provider.get();
    }
}
