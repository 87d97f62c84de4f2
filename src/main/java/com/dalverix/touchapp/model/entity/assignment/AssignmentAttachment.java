/*
 * Describes one file attached to an assignment submission: its ids, media type, file URL, audit
 * stamps and the values used when it shows as a reviewed file. Every member is a plain field
 * behind a getter and setter with no checks. Only the constructor and the reviewFilePOS
 * initializer give fields non-default starting values. The reviewed marker is a String rather than
 * a boolean, so callers compare text, and it begins as "N".
 */
package com.dalverix.touchapp.model.entity.assignment;

import java.io.Serializable;

public class AssignmentAttachment implements Serializable {

	private int assignmentAttachmentId;
	private int assignmentSubmissionId;
	private boolean assignmentAttachmentEditable;
	private String attachmentMediaType;
	/**
	 * The file URL, baseImageUrl and reviewFileBAseURL are three independent strings, and nothing
	 * in this class joins a base URL to a file path.
	 */
	private String assignmentAttachmentFileUrl;
	/**
	 * The created and modified stamps are longs and the creator and modifier are int ids. The
	 * class does not link them, so setting a new modified time leaves the modifier id unchanged.
	 */
	private long assignmentAttachmentCreatedOn;
	private long assignmentAttachmentLastModifiedOn;
	private int assignmentAttachmentCreatedBy;
	private int assignmentAttachmentLastModifiedBy;
	private String baseImageUrl;
	private String isReviewedAttachment;
	
	private String reviewFileBAseURL;
	/**
	 * Starts at -1 instead of Java's default 0, so a value of 0 can only come from an explicit
	 * setReviewFilePOS call.
	 */
	private int reviewFilePOS = -1;
	
	/**
	 * This is the only constructor, so every instance built with new starts with the reviewed
	 * marker "N" until setIsReviewedAttachment replaces it.
	 */
	public AssignmentAttachment() {
		isReviewedAttachment = "N";
	}
	
	
	public boolean isAssignmentAttachmentEditable() {
		return assignmentAttachmentEditable;
	}

	public void setAssignmentAttachmentEditable(boolean assignmentAttachmentEditable) {
		this.assignmentAttachmentEditable = assignmentAttachmentEditable;
	}

	public String getAttachmentMediaType() {
		return attachmentMediaType;
	}

	public void setAttachmentMediaType(String attachmentMediaType) {
		this.attachmentMediaType = attachmentMediaType;
	}

	public String getAssignmentAttachmentFileUrl() {
		return assignmentAttachmentFileUrl;
	}

	public void setAssignmentAttachmentFileUrl(String assignmentAttachmentFileUrl) {
		this.assignmentAttachmentFileUrl = assignmentAttachmentFileUrl;
	}

	public int getAssignmentAttachmentId() {
		return assignmentAttachmentId;
	}
	public void setAssignmentAttachmentId(int assignmentAttachmentId) {
		this.assignmentAttachmentId = assignmentAttachmentId;
	}
	public int getAssignmentSubmissionId() {
		return assignmentSubmissionId;
	}
	public void setAssignmentSubmissionId(int assignmentSubmissionId) {
		this.assignmentSubmissionId = assignmentSubmissionId;
	}
	
	
	/**
	 * @return the assignmentAttachmentCreatedOn
	 */
	public long getAssignmentAttachmentCreatedOn() {
		return assignmentAttachmentCreatedOn;
	}
	/**
	 * @param assignmentAttachmentCreatedOn the assignmentAttachmentCreatedOn to set
	 */
	public void setAssignmentAttachmentCreatedOn(long assignmentAttachmentCreatedOn) {
		this.assignmentAttachmentCreatedOn = assignmentAttachmentCreatedOn;
	}
	/**
	 * @return the assignmentAttachmentCreatedBy
	 */
	public int getAssignmentAttachmentCreatedBy() {
		return assignmentAttachmentCreatedBy;
	}
	/**
	 * @param assignmentAttachmentCreatedBy the assignmentAttachmentCreatedBy to set
	 */
	public void setAssignmentAttachmentCreatedBy(int assignmentAttachmentCreatedBy) {
		this.assignmentAttachmentCreatedBy = assignmentAttachmentCreatedBy;
	}
	/**
	 * @return the assignmentAttachmentLastModifiedOn
	 */
	public long getAssignmentAttachmentLastModifiedOn() {
		return assignmentAttachmentLastModifiedOn;
	}
	/**
	 * @param assignmentAttachmentLastModifiedOn the assignmentAttachmentLastModifiedOn to set
	 */
	public void setAssignmentAttachmentLastModifiedOn(long assignmentAttachmentLastModifiedOn) {
		this.assignmentAttachmentLastModifiedOn = assignmentAttachmentLastModifiedOn;
	}
	/**
	 * @return the assignmentAttachmentLastModifiedBy
	 */
	public int getAssignmentAttachmentLastModifiedBy() {
		return assignmentAttachmentLastModifiedBy;
	}
	/**
	 * @param assignmentAttachmentLastModifiedBy the assignmentAttachmentLastModifiedBy to set
	 */
	public void setAssignmentAttachmentLastModifiedBy(int assignmentAttachmentLastModifiedBy) {
		this.assignmentAttachmentLastModifiedBy = assignmentAttachmentLastModifiedBy;
	}


	/**
	 * @return the reviewFileBAseURL
	 */
	public String getReviewFileBAseURL() {
		return reviewFileBAseURL;
	}


	/**
	 * @param reviewFileBAseURL the reviewFileBAseURL to set
	 */
	public void setReviewFileBAseURL(String reviewFileBAseURL) {
		this.reviewFileBAseURL = reviewFileBAseURL;
	}
	
	

	/**
	 * @return the reviewFilePOS
	 */
	public int getReviewFilePOS() {
		return reviewFilePOS;
	}


	/**
	 * @param reviewFilePOS the reviewFilePOS to set
	 */
	public void setReviewFilePOS(int reviewFilePOS) {
		// Accepts any int, including -1, which puts the field back to its initial value.
		this.reviewFilePOS = reviewFilePOS;
	}


	public String getBaseImageUrl() {
		return baseImageUrl;
	}


	public void setBaseImageUrl(String baseImageUrl) {
		this.baseImageUrl = baseImageUrl;
	}


	public String getIsReviewedAttachment() {
		return isReviewedAttachment;
	}


	/**
	 * Accepts any string, including null, and overwrites the "N" set by the constructor.
	 */
	public void setIsReviewedAttachment(String isReviewedAttachment) {
		this.isReviewedAttachment = isReviewedAttachment;
	}
	
	
}
