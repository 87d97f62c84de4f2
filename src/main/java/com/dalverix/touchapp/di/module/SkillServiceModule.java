/*
 * Builds a SkillServiceInterface implementation by calling Retrofit.create on the Retrofit it
 * receives.
 */
package com.dalverix.touchapp.di.module;

import com.dalverix.touchapp.model.state.SkillServiceInterface;

import retrofit2.Retrofit;

public class SkillServiceModule {
    public SkillServiceInterface provideSkillService(Retrofit retrofit){
        return retrofit.create(SkillServiceInterface.class);
    }
}
