/*
 * Dagger members injector for PinSecurityPresenter: create wraps the constructor, and
 * injectMembers assigns provider.get() to pinSecurityService, the field that both setOrRemovePin
 * and forgotPin call through.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.PinSecurityServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PinSecurityPresenterMembersInjector implements MembersInjector<PinSecurityPresenter> {
    private final Provider<PinSecurityServiceInterface> provider;

    public PinSecurityPresenterMembersInjector(Provider<PinSecurityServiceInterface> provider) {
		// This is a Java assert, so it runs only when assertions are enabled. Without them a null
		// provider is accepted here and fails only when injectMembers calls get().
		assert provider != null;
		this.provider = provider;
    }
    
    public static MembersInjector<PinSecurityPresenter> create(Provider<PinSecurityServiceInterface> provider) {
        return new PinSecurityPresenterMembersInjector(provider);
    }

    @Override
    public void injectMembers(PinSecurityPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.pinSecurityService = provider.get();
    }
    
}
