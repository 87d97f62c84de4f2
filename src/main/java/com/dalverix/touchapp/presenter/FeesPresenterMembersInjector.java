/*
 * Dagger members injector for FeesPresenter: create wraps the constructor, and each injectMembers
 * call stores provider.get() into the presenter's feesService field, which both fetch methods
 * dereference.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.PayFeesServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FeesPresenterMembersInjector implements MembersInjector<FeesPresenter> {
    private final Provider<PayFeesServiceInterface> provider;

    public FeesPresenterMembersInjector(Provider<PayFeesServiceInterface> provider) {
		assert provider != null;
		this.provider = provider;
    }
    
    public static MembersInjector<FeesPresenter> create(Provider<PayFeesServiceInterface> provider) {
        return new FeesPresenterMembersInjector(provider);
    }

    @Override
    public void injectMembers(FeesPresenter instance) {
        // A null target is rejected up front rather than failing on the field assignment below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.feesService = provider.get();
    }
    
}
