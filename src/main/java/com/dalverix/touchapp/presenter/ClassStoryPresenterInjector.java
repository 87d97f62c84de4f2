/*
 * Supplies a ClassStoryPresenter with its two services through Dagger's MembersInjector. The
 * constructor stores a provider for each service, and injectMembers pulls one instance from each
 * provider into the presenter's package-private fields.
 */
package com.dalverix.touchapp.presenter;

import com.dalverix.touchapp.model.state.ClassStoryServicesInterface;
import com.dalverix.touchapp.model.state.GroupServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassStoryPresenterInjector implements MembersInjector<ClassStoryPresenter> {

    private final Provider<ClassStoryServicesInterface> storyServiceProvider;
    private final Provider<GroupServiceInterface> groupServiceProvider;

    public ClassStoryPresenterInjector(Provider<ClassStoryServicesInterface> storyServiceProvider, Provider<GroupServiceInterface> groupServiceProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider is
        // stored and fails later, in injectMembers.
        assert storyServiceProvider != null;
        this.storyServiceProvider = storyServiceProvider;
        assert groupServiceProvider != null;
        this.groupServiceProvider = groupServiceProvider;
    }

    public static MembersInjector<ClassStoryPresenter> create(Provider<ClassStoryServicesInterface> storyServiceProvider, Provider<GroupServiceInterface> groupServiceProvider){
        return new ClassStoryPresenterInjector(storyServiceProvider, groupServiceProvider);
    }

    @Override
    public void injectMembers(ClassStoryPresenter classStory) {
        // A null target fails at once, with a message naming the cause.
        if (classStory == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() on each provider anew, so whether presenters share instances
        // depends on the providers' scope.
        classStory.storyService = storyServiceProvider.get();
        classStory.groupService = groupServiceProvider.get();
    }
}
