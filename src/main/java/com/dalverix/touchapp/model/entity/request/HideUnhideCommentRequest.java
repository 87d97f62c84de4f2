package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so the default one is computed from the class
 * shape and changes when members are added or removed.
 */
public class HideUnhideCommentRequest implements Serializable {

	/**
	 * Leaves both ids 0 and commentHideStatus false.
	 */
	public HideUnhideCommentRequest(){
		
	}
	/**
	 * Arguments run status, then the logged-in role id, then commentId. The two ints can be
	 * swapped without a type error.
	 */
	public HideUnhideCommentRequest(boolean commentHideStatus,
			int loggedInUserRoleDetailId,int commentId){
		this.loggedInUserRoleDetailId=loggedInUserRoleDetailId;
		this.commentId=commentId;
		this.commentHideStatus=commentHideStatus;
		
	}

	/**
	 * @return the loggedInUserRoleDetailId
	 */
	public int getLoggedInUserRoleDetailId() {
		return loggedInUserRoleDetailId;
	}
	/**
	 * @param loggedInUserRoleDetailId the loggedInUserRoleDetailId to set
	 */
	public void setLoggedInUserRoleDetailId(int loggedInUserRoleDetailId) {
		this.loggedInUserRoleDetailId = loggedInUserRoleDetailId;
	}
	/**
	 * @return the commentId
	 */
	public int getCommentId() {
		return commentId;
	}
	/**
	 * @param commentId the commentId to set
	 */
	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}
	/**
	 * @return the commentHideStatus
	 */
	public boolean isCommentHideStatus() {
		return commentHideStatus;
	}
	/**
	 * @param commentHideStatus the commentHideStatus to set
	 */
	public void setCommentHideStatus(boolean commentHideStatus) {
		this.commentHideStatus = commentHideStatus;
	}
	private int loggedInUserRoleDetailId;
	private int commentId;
	private boolean commentHideStatus;
}
