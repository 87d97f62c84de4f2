/*
 * Holds one request to hide or unhide a story: the acting user's role detail id, the story id and
 * the wanted hidden state, set by setters or all at once by the three-argument constructor.
 */
package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

public class HideUnhideStoryRequest implements Serializable {
	
	private int loggedInUserRoleDetailId;
	private int storyId;
	private boolean storyHideStatus;
	
	public HideUnhideStoryRequest(){
		
	}
	
	/**
	 * Takes the status first, then the user id, then the story id; swapping the two ints still
	 * compiles.
	 */
	public HideUnhideStoryRequest(boolean storyHideStatus,
			int loggedInUserRoleDetailId,int storyId){
		this.loggedInUserRoleDetailId=loggedInUserRoleDetailId;
		this.storyId=storyId;
		this.storyHideStatus=storyHideStatus;
	}

	public int getLoggedInUserRoleDetailId() {
		return loggedInUserRoleDetailId;
	}

	public void setLoggedInUserRoleDetailId(int loggedInUserRoleDetailId) {
		this.loggedInUserRoleDetailId = loggedInUserRoleDetailId;
	}

	public int getStoryId() {
		return storyId;
	}

	public void setStoryId(int storyId) {
		this.storyId = storyId;
	}

	public boolean isStoryHideStatus() {
		return storyHideStatus;
	}

	public void setStoryHideStatus(boolean storyHideStatus) {
		this.storyHideStatus = storyHideStatus;
	}

}
