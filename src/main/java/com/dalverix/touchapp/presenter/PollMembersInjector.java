/*
 * Fills the pollService field of a PollPresenter2 with the value from the held Provider, calling
 * get() once on each injectMembers call; create is a static shortcut for the constructor.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.PollServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PollMembersInjector implements MembersInjector<PollPresenter2> {
    private final Provider<PollServiceInterface> provider;

    public PollMembersInjector(Provider<PollServiceInterface> provider) {
        // Checked only when assertions are enabled; otherwise a null provider goes unnoticed until
        // injectMembers calls get() on it.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<PollPresenter2> create(Provider<PollServiceInterface> provider) {
        return new PollMembersInjector(provider);
    }

    @Override
    public void injectMembers(PollPresenter2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.pollService = provider.get();
        }
    }
}
