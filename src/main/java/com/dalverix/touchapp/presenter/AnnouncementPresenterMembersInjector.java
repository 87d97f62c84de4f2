/*
 * Dagger members injector that sets AnnouncementPresenter.service from a Provider: create wraps
 * the constructor, and each injectMembers call assigns whatever provider.get() returns to the
 * target's package-visible field.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.AnnouncementServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AnnouncementPresenterMembersInjector implements MembersInjector<AnnouncementPresenter> {
    private final Provider<AnnouncementServiceInterface> provider;

    public AnnouncementPresenterMembersInjector(Provider<AnnouncementServiceInterface> provider) {
		// This check runs only when Java assertions are enabled. Without them a null provider is
		// stored here and fails at the first injectMembers call.
		assert provider != null;
		this.provider = provider;
    }
    
    public static MembersInjector<AnnouncementPresenter> create(Provider<AnnouncementServiceInterface> provider) {
        return new AnnouncementPresenterMembersInjector(provider);
    }

    @Override
    public void injectMembers(AnnouncementPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = provider.get();
    }
    
}
