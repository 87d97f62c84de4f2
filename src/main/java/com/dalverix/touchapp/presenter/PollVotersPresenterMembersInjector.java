/*
 * Dagger members injector for PollVotersPresenter: create wraps the constructor, and each
 * injectMembers call sets pollService to provider.get(), which fetchPollVoters needs before it can
 * build its request.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.PollServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PollVotersPresenterMembersInjector implements MembersInjector<PollVotersPresenter> {
    private final Provider<PollServiceInterface> provider;

    public PollVotersPresenterMembersInjector(Provider<PollServiceInterface> provider) {
		assert provider != null;
		this.provider = provider;
    }
    
    public static MembersInjector<PollVotersPresenter> create(Provider<PollServiceInterface> provider) {
        return new PollVotersPresenterMembersInjector(provider);
    }

    @Override
    public void injectMembers(PollVotersPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call, so injecting the same presenter twice
        // replaces its pollService with the provider's current value.
        instance.pollService = provider.get();
    }
    
}
