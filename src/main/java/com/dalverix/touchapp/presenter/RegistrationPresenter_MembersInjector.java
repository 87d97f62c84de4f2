/*
 * Dagger member injector for RegistrationPresenter: it holds a provider of the authentication
 * service and, in injectMembers, writes the provider's value into the presenter's userAuthService
 * field.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationPresenter_MembersInjector implements MembersInjector<RegistrationPresenter> {
    private final Provider<UserAuthenticationServiceInterface> provider;

    public RegistrationPresenter_MembersInjector(Provider<UserAuthenticationServiceInterface> provider) {
        // Runs only with assertions enabled; otherwise a null provider surfaces at get.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<RegistrationPresenter> create(Provider<UserAuthenticationServiceInterface> provider) {
        return new RegistrationPresenter_MembersInjector(provider);
    }

    @Override
    public void injectMembers(RegistrationPresenter registrationPresenter) {
        if (registrationPresenter == null) {
            // Rejects a null target before touching the provider.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get on each injection; whether instances share a service depends on the provider.
        registrationPresenter.userAuthService = this.provider.get();
    }
}
