/*
 * Holds the two or three ids used to load a media story for editing: the logged-in role detail and
 * the media story id, plus a separate storyId. The two-argument constructor sets only the first
 * two fields; storyId is set only through its setter.
 */
package com.dalverix.touchapp.model.entity.request;

public class CreateMediaStoryDetailForEdit {

    private int loggedInUserRoleDetailId;

    /**
     * Leaves storyId at 0; call setStoryId afterwards if it is needed.
     */
    public CreateMediaStoryDetailForEdit(int loggedInUserRoleDetailId, int mediaStoryId) {
        this.loggedInUserRoleDetailId = loggedInUserRoleDetailId;
        this.mediaStoryId = mediaStoryId;
    }

    public CreateMediaStoryDetailForEdit() {
    }

    public int getLoggedInUserRoleDetailId() {
        return loggedInUserRoleDetailId;
    }

    public void setLoggedInUserRoleDetailId(int loggedInUserRoleDetailId) {
        this.loggedInUserRoleDetailId = loggedInUserRoleDetailId;
    }

    public int getMediaStoryId() {
        return mediaStoryId;
    }

    public void setMediaStoryId(int mediaStoryId) {
        this.mediaStoryId = mediaStoryId;
    }

    private int mediaStoryId;

    public int getStoryId() {
        return storyId;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    /**
     * Distinct from mediaStoryId, and nothing here keeps the two in step.
     */
    private int storyId;


}
