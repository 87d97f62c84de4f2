package com.dalverix.touchapp.model.entity.request;

/**
 * One request type carries like, delete and comment data together. The fields are package-private,
 * so code in this package can set them without the setters. The class is not Serializable.
 */
public class LikeRequest {

	
	int storyId;
	int loggedInUserRoleDetailId;
	boolean liked;
	boolean deleted ;
	String commentText;
	int commentId;

	
	/**
	 * The parameter userRoleDetailId fills loggedInUserRoleDetailId. commentId comes before
	 * commentText, the reverse of the field order.
	 */
	public LikeRequest(int storyId,int userRoleDetailId,boolean liked,boolean deleted,int commentId,String commentText){
		this.storyId=storyId;
		this.loggedInUserRoleDetailId=userRoleDetailId;
		this.liked=liked;
		this.deleted=deleted;
		this.commentText=commentText;
		this.commentId=commentId;
	}

	/**
	 * Leaves commentText null, both ids 0 and both flags false.
	 */
	public LikeRequest(){
		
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
	 * @return the liked
	 */
	public boolean isLiked() {
		return liked;
	}

	/**
	 * @param liked the liked to set
	 */
	public void setLiked(boolean liked) {
		this.liked = liked;
	}

	/**
	 * @return the commentText
	 */
	public String getCommentText() {
		return commentText;
	}

	/**
	 * @param commentText the commentText to set
	 */
	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}

	/**
	 * @return the deleted
	 */
	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * @param deleted the deleted to set
	 */
	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	/**
	 * @return the storyId
	 */
	public int getStoryId() {
		return storyId;
	}

	/**
	 * @param storyId the storyId to set
	 */
	public void setStoryId(int storyId) {
		this.storyId = storyId;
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
}
