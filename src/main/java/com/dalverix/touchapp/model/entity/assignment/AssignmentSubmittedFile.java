/*
 * Describes one file within a submitted or reviewed assignment: its ids, file URL, media type, an
 * editable flag and a reviewed marker. All of these are plain fields behind getters and setters.
 */
package com.dalverix.touchapp.model.entity.assignment;

import java.io.Serializable;

public class AssignmentSubmittedFile implements Serializable {

	/**
	 * Carries assignmentId as well as the submission id. AssignmentAttachment has no such field,
	 * so converting from that class leaves it at 0 unless it is set.
	 */
	private int assignmentAttachmentId;
	private int assignmentId;
	private int assignmentSubmissionId;
	private String assignmentAttachmentFileUrl;
	private String attachmentMediaType;
	private boolean assignmentAttachmentEditable;
	/**
	 * A String marker with no default here, so it is null until set. AssignmentAttachment, by
	 * contrast, starts the same marker at "N".
	 */
	private String isReviewedAttachment;
	
	
	public int getAssignmentAttachmentId() {
		return assignmentAttachmentId;
	}
	public void setAssignmentAttachmentId(int assignmentAttachmentId) {
		this.assignmentAttachmentId = assignmentAttachmentId;
	}
	public int getAssignmentId() {
		return assignmentId;
	}
	public void setAssignmentId(int assignmentId) {
		this.assignmentId = assignmentId;
	}
	public String getAssignmentAttachmentFileUrl() {
		return assignmentAttachmentFileUrl;
	}
	public void setAssignmentAttachmentFileUrl(String assignmentAttachmentFileUrl) {
		this.assignmentAttachmentFileUrl = assignmentAttachmentFileUrl;
	}
	public String getAttachmentMediaType() {
		return attachmentMediaType;
	}
	public void setAttachmentMediaType(String attachmentMediaType) {
		this.attachmentMediaType = attachmentMediaType;
	}
	public boolean isAssignmentAttachmentEditable() {
		return assignmentAttachmentEditable;
	}
	public void setAssignmentAttachmentEditable(boolean assignmentAttachmentEditable) {
		this.assignmentAttachmentEditable = assignmentAttachmentEditable;
	}
	public int getAssignmentSubmissionId() {
		return assignmentSubmissionId;
	}
	public void setAssignmentSubmissionId(int assignmentSubmissionId) {
		this.assignmentSubmissionId = assignmentSubmissionId;
	}
	public String getIsReviewedAttachment() {
		return isReviewedAttachment;
	}
	public void setIsReviewedAttachment(String isReviewedAttachment) {
		this.isReviewedAttachment = isReviewedAttachment;
	}
	
	
}
