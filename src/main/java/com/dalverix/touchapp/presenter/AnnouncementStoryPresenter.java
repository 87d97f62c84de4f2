/*
 * Holds one AnnouncementStoryResponse for a screen. The constructor creates an empty instance, so
 * getStoryResponse returns null only after setStoryResponse has been given null.
 */
package com.dalverix.touchapp.presenter;

import android.content.Context;

import com.dalverix.touchapp.model.entity.response.AnnouncementStoryResponse;

public class AnnouncementStoryPresenter extends BaseViewModel {
    private Context context;
    private AnnouncementStoryResponse storyResponse;

    public AnnouncementStoryPresenter(Context context){
        this.context = context;
        storyResponse = new AnnouncementStoryResponse();
    }

    public AnnouncementStoryResponse getStoryResponse() {
        return storyResponse;
    }

    public void setStoryResponse(AnnouncementStoryResponse storyResponse) {
        this.storyResponse = storyResponse;
    }
}
