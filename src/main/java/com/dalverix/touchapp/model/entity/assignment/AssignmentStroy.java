/*
 * Combines one assignment's own fields with story-level data: story id, cover image, like and
 * comment counts, owner details, assigned group names, relative time text and visibility flags.
 * Every member is a plain getter or setter with no checks. Keeping overlapping fields consistent
 * with each other is left to whoever fills the object.
 */
package com.dalverix.touchapp.model.entity.assignment;

import java.io.Serializable;
import java.util.List;

public class AssignmentStroy implements Serializable {
	
	/**
	 * storyId and assignmentId are separate ids, and neither setter touches the other.
	 */
	private int storyId;
	private String storyCoverImageURL;
	/**
	 * Counts are stored as given. Setting likedByCurrentUser does not change storyLikeCount, so a
	 * caller changing one must set the other itself to keep them in step.
	 */
	private int storyLikeCount;
	private int storyCommentCount;
	/**
	 * Held by reference and null until setUserDetail is called.
	 */
	private AssignmentUserDetail userDetail;
	private boolean requestedUserStoryOwner;
	/**
	 * Initialized to null explicitly, which matches the default. This list and the single
	 * groupName string are both stored, and neither is derived from the other.
	 */
	private List<String> storyAssignedGroupNameList = null;
	private String groupName;
	/**
	 * These date strings sit beside the long assignmentStartDate and assignmentDueDate with no
	 * link between them.
	 */
	private String startDate;
	private String dueDate;
	private boolean likedByCurrentUser;
	/**
	 * Stored exactly as set, and not recomputed from assignmentCreatedOn or any other field here.
	 */
	private String timeAgo;
	private  boolean assignmentLockedAfterDueDate;
	private boolean dueStatus;
	private long assignmentCreatedOn;
	
	/**
	 * From here the fields repeat those of AssignmentDetail under the same names and types, so
	 * copying between the two classes maps field to field.
	 */
	private int assignmentId;
	private String assignmentTitle;
	private String assignmentDescription;
	private String submissionStatus;
	private boolean published;
	private long assignmentStartDate;
	private long assignmentDueDate;
	private boolean assignmentSubmissionRequired;
	/**
	 * False unless set, so a story reports as not hidden by default.
	 */
	private boolean storyHide;
	/**
	 * An int rather than a boolean, so any value, not only 0 and 1, is accepted and returned
	 * unchanged.
	 */
	private int allowComments;
	
	
	public int getAssignmentId() {
		return assignmentId;
	}
	public void setAssignmentId(int assignmentId) {
		this.assignmentId = assignmentId;
	}
	public String getAssignmentTitle() {
		return assignmentTitle;
	}
	public void setAssignmentTitle(String assignmentTitle) {
		this.assignmentTitle = assignmentTitle;
	}
	public String getAssignmentDescription() {
		return assignmentDescription;
	}
	public void setAssignmentDescription(String assignmentDescription) {
		this.assignmentDescription = assignmentDescription;
	}
	public long getAssignmentStartDate() {
		return assignmentStartDate;
	}
	public void setAssignmentStartDate(long assignmentStartDate) {
		this.assignmentStartDate = assignmentStartDate;
	}
	public long getAssignmentDueDate() {
		return assignmentDueDate;
	}
	public void setAssignmentDueDate(long assignmentDueDate) {
		this.assignmentDueDate = assignmentDueDate;
	}
	public boolean isAssignmentSubmissionRequired() {
		return assignmentSubmissionRequired;
	}
	public void setAssignmentSubmissionRequired(boolean assignmentSubmissionRequired) {
		this.assignmentSubmissionRequired = assignmentSubmissionRequired;
	}
	public boolean isAssignmentLockedAfterDueDate() {
		return assignmentLockedAfterDueDate;
	}
	public void setAssignmentLockedAfterDueDate(boolean assignmentLockedAfterDueDate) {
		this.assignmentLockedAfterDueDate = assignmentLockedAfterDueDate;
	}
	public String getSubmissionStatus() {
		return submissionStatus;
	}
	public void setSubmissionStatus(String submissionStatus) {
		this.submissionStatus = submissionStatus;
	}
	public boolean isPublished() {
		return published;
	}
	public void setPublished(boolean published) {
		this.published = published;
	}
	public int getStoryId() {
		return storyId;
	}
	public void setStoryId(int storyId) {
		this.storyId = storyId;
	}
	public String getStoryCoverImageURL() {
		return storyCoverImageURL;
	}
	public void setStoryCoverImageURL(String storyCoverImageURL) {
		this.storyCoverImageURL = storyCoverImageURL;
	}
	public int getStoryLikeCount() {
		return storyLikeCount;
	}
	public void setStoryLikeCount(int storyLikeCount) {
		this.storyLikeCount = storyLikeCount;
	}
	public int getStoryCommentCount() {
		return storyCommentCount;
	}
	public void setStoryCommentCount(int storyCommentCount) {
		this.storyCommentCount = storyCommentCount;
	}
	public AssignmentUserDetail getUserDetail() {
		return userDetail;
	}
	public void setUserDetail(AssignmentUserDetail userDetail) {
		this.userDetail = userDetail;
	}
	public boolean isRequestedUserStoryOwner() {
		return requestedUserStoryOwner;
	}
	public void setRequestedUserStoryOwner(boolean requestedUserStoryOwner) {
		this.requestedUserStoryOwner = requestedUserStoryOwner;
	}
	public List<String> getStoryAssignedGroupNameList() {
		return storyAssignedGroupNameList;
	}
	public void setStoryAssignedGroupNameList(List<String> storyAssignedGroupNameList) {
		this.storyAssignedGroupNameList = storyAssignedGroupNameList;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getDueDate() {
		return dueDate;
	}
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}
	public boolean isLikedByCurrentUser() {
		return likedByCurrentUser;
	}
	public void setLikedByCurrentUser(boolean likedByCurrentUser) {
		this.likedByCurrentUser = likedByCurrentUser;
	}
	
	public String getTimeAgo() {
		return timeAgo;
	}
	public void setTimeAgo(String timeAgo) {
		this.timeAgo = timeAgo;
	}
	public boolean isDueStatus() {
		return dueStatus;
	}
	public void setDueStatus(boolean dueStatus) {
		this.dueStatus = dueStatus;
	}
	
	/**
	 * @return the assignmentCreatedOn
	 */
	public long getAssignmentCreatedOn() {
	
		return assignmentCreatedOn;
	}
	/**
	 * @param assignmentCreatedOn the assignmentCreatedOn to set
	 */
	public void setAssignmentCreatedOn(long assignmentCreatedOn) {
	
		this.assignmentCreatedOn = assignmentCreatedOn;
	}
	public boolean isStoryHide() {
		return storyHide;
	}
	public void setStoryHide(boolean storyHide) {
		this.storyHide = storyHide;
	}
	public int getAllowComments() {
		return allowComments;
	}
	public void setAllowComments(int allowComments) {
		this.allowComments = allowComments;
	}
	
	
}
