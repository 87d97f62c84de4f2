/*
 * Turns the supplied Retrofit into a GroupServiceInterface implementation using Retrofit.create;
 * nothing is cached here.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.GroupServiceInterface;

import retrofit2.Retrofit;

public class GroupServiceModule {
    public GroupServiceInterface provideGroupService(Retrofit retrofit){
        return retrofit.create(GroupServiceInterface.class);
    }
}
