/*
 * Carries one comment as plain Serializable state: an int identifier, two strings and a hide flag.
 * Each value is read and written through its own getter and setter, with no checks or conversion.
 */
package com.dalverix.touchapp.model.entity.announcement;

import java.io.Serializable;

public class CommentDetail implements Serializable {

	private int commentId;
	private String storyCommentOn;
	private String commentText;
	/**
	 * False by default, so a comment built without a call to setUserStoryCommentHide reports as
	 * not hidden.
	 */
	private boolean userStoryCommentHide;
	
	public int getCommentId() {
		return commentId;
	}
	
	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}
	
	public String getStoryCommentOn() {
		return storyCommentOn;
	}
	
	public void setStoryCommentOn(String storyCommentOn) {
		this.storyCommentOn = storyCommentOn;
	}
	
	public String getCommentText() {
		return commentText;
	}
	
	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}
	
	public boolean isUserStoryCommentHide() {
		return userStoryCommentHide;
	}
	
	public void setUserStoryCommentHide(boolean userStoryCommentHide) {
		this.userStoryCommentHide = userStoryCommentHide;
	}
}
