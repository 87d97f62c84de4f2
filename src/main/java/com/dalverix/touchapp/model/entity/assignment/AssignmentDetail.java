/*
 * Gathers one assignment with its publication, due and submission state and its attachment list,
 * as a Serializable bean of getters and setters. Unlike Assignment, its title and description
 * setters store the argument unchanged, so whitespace and null pass through as given. The
 * attachment list is held by reference: the getter returns the very list object that was set, so a
 * change made through either side shows in both. The list stays null until
 * setAssignmentAttachmentList is called.
 */
package com.dalverix.touchapp.model.entity.assignment;

import java.io.Serializable;
import java.util.List;

public class AssignmentDetail implements Serializable {

	private int assignmentId;
	private String assignmentTitle;
	private String assignmentDescription;
	private long assignmentStartDate;
	private long assignmentDueDate;
	private boolean assignmentSubmissionRequired;
	private boolean assignmentLockedAfterDueDate;
	/**
	 * Free text with no check on its value; any string, including null, is stored.
	 */
	private String submissionStatus;
	private boolean published;
	/**
	 * dueStatus and the date strings are independent of the long start and due times, and nothing
	 * here derives one from the other.
	 */
	private boolean dueStatus;
	private String startDate;
	private String dueDate;
	/**
	 * Explicitly false, matching the default, so a detail never reports ownership unless
	 * setStoryOwner(true) is called.
	 */
	private boolean storyOwner = false;

	private List<AssignmentAttachment> assignmentAttachmentList;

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

	public List<AssignmentAttachment> getAssignmentAttachmentList() {
		return assignmentAttachmentList;
	}

	public void setAssignmentAttachmentList(List<AssignmentAttachment> assignmentAttachmentList) {
		this.assignmentAttachmentList = assignmentAttachmentList;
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

	public boolean isDueStatus() {
		return dueStatus;
	}

	public void setDueStatus(boolean dueStatus) {
		this.dueStatus = dueStatus;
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

	/**
	 * @return the storyOwner
	 */
	public boolean isStoryOwner() {
	
		return storyOwner;
	}

	/**
	 * @param storyOwner the storyOwner to set
	 */
	public void setStoryOwner(boolean storyOwner) {
	
		this.storyOwner = storyOwner;
	}
}
