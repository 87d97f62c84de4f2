/*
 * Holds one assignment's id, text, two long times, two rule flags and two date strings, and
 * inherits the observable base from Android data binding. Only the title and description setters
 * change their input: they store a trimmed copy. The long dates and the string dates are separate
 * fields, so writing one never updates the other.
 */
package com.dalverix.touchapp.model.entity.assignment;

import java.io.Serializable;

public class Assignment extends android.databinding.BaseObservable implements Serializable{
	
	private int assignmentId;
	private String assignmentTitle;
	private String assignmentDescription;
	private long assignmentStartDate;
	private long assignmentDueDate;
	private boolean assignmentSubmissionRequired;
	private boolean assignmentLockedAfterDueDate;
	private String startDate;
	private String dueDate;
	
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
		
		// Trimming means the stored value can differ from the argument; for example "  Essay 1 "
		// is stored as "Essay 1". A null argument throws NullPointerException from the trim call.
		this.assignmentTitle = assignmentTitle.trim();
	}
	public String getAssignmentDescription() {
		return assignmentDescription;
	}
	public void setAssignmentDescription(String assignmentDescription) {
		// The same trimming applies here, so a null description also throws at trim.
		this.assignmentDescription = assignmentDescription.trim();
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
}
