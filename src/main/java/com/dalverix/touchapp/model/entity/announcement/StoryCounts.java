package com.dalverix.touchapp.model.entity.announcement;

import java.io.Serializable;

/**
 * The counts a like or comment call returns for its story, and the comment it added.
 */
public class StoryCounts implements Serializable {

    private int likeCount;
    private int commentCount;
    private int commentId;
    private String commentText;
    private String storyCommentOn;

    public int getLikeCount() {
        return likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getCommentText() {
        return commentText;
    }

    public String getStoryCommentOn() {
        return storyCommentOn;
    }
}
