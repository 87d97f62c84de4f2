/*
 * Holds one comment, its author detail and a storyOwner flag. It decides comment ownership by
 * checking that flag and then the app's current user state.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.announcement.CommentDetail;

import java.io.Serializable;

public class CommentResponse implements Serializable {
    private CommentDetail commentDetail;
    private boolean storyOwner;
    private AnnouncementUserDetail userDetail;

    public AnnouncementUserDetail getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(AnnouncementUserDetail userDetail) {
        this.userDetail = userDetail;
    }

    public CommentDetail getCommentDetail() {
        return commentDetail;
    }

    public void setCommentDetail(CommentDetail commentDetail) {
        this.commentDetail = commentDetail;
    }

    /**
     * Short-circuits: when storyOwner is true it returns true without touching userDetail.
     * Otherwise it compares the author id with the current user's role detail id, and a null
     * userDetail would throw NullPointerException.
     */
    public boolean isCommentOwner(){
        return isStoryOwner() || (getUserDetail().getId() == ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
    }

    public boolean isStoryOwner() {
        return storyOwner;
    }

    public void setStoryOwner(boolean storyOwner) {
        this.storyOwner = storyOwner;
    }
}
