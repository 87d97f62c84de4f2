/*
 * Dagger member injector for PasswordPresenter: it keeps a provider of the authentication service
 * and, in injectMembers, assigns the provider's value to the presenter's userAuthService field.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordPresenter_MembersInjector implements MembersInjector<PasswordPresenter> {
    private final Provider<UserAuthenticationServiceInterface> provider;

    public PasswordPresenter_MembersInjector(Provider<UserAuthenticationServiceInterface> provider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, at get.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<PasswordPresenter> create(Provider<UserAuthenticationServiceInterface> provider) {
        return new PasswordPresenter_MembersInjector(provider);
    }

    @Override
    public void injectMembers(PasswordPresenter passwordPresenter) {
        if (passwordPresenter == null) {
            // A null presenter is rejected before the provider is consulted.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get runs on each injection, so whether presenters share one service depends on the
        // provider.
        passwordPresenter.userAuthService = this.provider.get();
    }
}
