/*
 * Gathers one user's submission of an assignment for display. It holds the assignment through a
 * nested AssignmentDetail, the submitted content and files, and the review status, comment,
 * reviewer id, time, sticker and reviewed files. Reference fields are stored as given and returned
 * as the same objects, and each is null until its setter runs. Because it is Serializable, every
 * object reachable from it, including list elements, must also be serializable when the whole
 * object is written.
 */
package com.dalverix.touchapp.model.entity.assignment;

import java.io.Serializable;
import java.util.List;

public class AssignmentViewDetail implements Serializable {


	private int userRoleDetailId;
	/**
	 * An int id that stays 0 until a reviewer is set.
	 */
	private int assignmentReviewdBy;
	private String assignmentReviewStatus;
	private String assignmentReviewComment;
	private String assignmentSubmittedContent;
	/**
	 * The long submittedDate and the String assignmentSubmitedDate are kept apart, so setting one
	 * leaves the other as it was.
	 */
	private long submittedDate;
	private String assignmentSubmitedDate;
	private AssignmentReviewSticker sticker;
	private AssignmentDetail assignmentDetail;
	/**
	 * submittedFiles and reviewedFiles share the element type AssignmentSubmittedFile. Apart from
	 * each file's isReviewedAttachment marker, only the list a file sits in tells the two kinds
	 * apart.
	 */
	private List<AssignmentSubmittedFile> submittedFiles;
	private long assignmentReviewedOn;
	/**
	 * Stored on its own, and no method here joins it to the file URLs in either list.
	 */
	private String baseImageUrl;
	private List<AssignmentSubmittedFile> reviewedFiles;
	
	
	public int getUserRoleDetailId() {
		return userRoleDetailId;
	}
	public void setUserRoleDetailId(int userRoleDetailId) {
		this.userRoleDetailId = userRoleDetailId;
	}
	public int getAssignmentReviewdBy() {
		return assignmentReviewdBy;
	}
	public void setAssignmentReviewdBy(int assignmentReviewdBy) {
		this.assignmentReviewdBy = assignmentReviewdBy;
	}
	public String getAssignmentReviewStatus() {
		return assignmentReviewStatus;
	}
	public void setAssignmentReviewStatus(String assignmentReviewStatus) {
		this.assignmentReviewStatus = assignmentReviewStatus;
	}
	public String getAssignmentReviewComment() {
		return assignmentReviewComment;
	}
	public void setAssignmentReviewComment(String assignmentReviewComment) {
		this.assignmentReviewComment = assignmentReviewComment;
	}
	public String getAssignmentSubmittedContent() {
		return assignmentSubmittedContent;
	}
	public void setAssignmentSubmittedContent(String assignmentSubmittedContent) {
		this.assignmentSubmittedContent = assignmentSubmittedContent;
	}
	public long getSubmittedDate() {
		return submittedDate;
	}
	public void setSubmittedDate(long submittedDate) {
		this.submittedDate = submittedDate;
	}
	
	public String getAssignmentSubmitedDate() {
		return assignmentSubmitedDate;
	}
	public void setAssignmentSubmitedDate(String assignmentSubmitedDate) {
		this.assignmentSubmitedDate = assignmentSubmitedDate;
	}
	public AssignmentReviewSticker getSticker() {
		return sticker;
	}
	public void setSticker(AssignmentReviewSticker sticker) {
		this.sticker = sticker;
	}
	public AssignmentDetail getAssignmentDetail() {
		return assignmentDetail;
	}
	public void setAssignmentDetail(AssignmentDetail assignmentDetail) {
		this.assignmentDetail = assignmentDetail;
	}
	public List<AssignmentSubmittedFile> getSubmittedFiles() {
		return submittedFiles;
	}
	public void setSubmittedFiles(List<AssignmentSubmittedFile> submittedFiles) {
		this.submittedFiles = submittedFiles;
	}
	public long getAssignmentReviewedOn() {
		return assignmentReviewedOn;
	}
	public void setAssignmentReviewedOn(long assignmentReviewedOn) {
		this.assignmentReviewedOn = assignmentReviewedOn;
	}
	public String getBaseImageUrl() {
		return baseImageUrl;
	}
	public void setBaseImageUrl(String baseImageUrl) {
		this.baseImageUrl = baseImageUrl;
	}
	public List<AssignmentSubmittedFile> getReviewedFiles() {
		return reviewedFiles;
	}
	public void setReviewedFiles(List<AssignmentSubmittedFile> reviewedFiles) {
		this.reviewedFiles = reviewedFiles;
	}
	
	
}
