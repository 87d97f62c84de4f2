package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

/**
 * Holds three separate role ids: the logged-in one, userRoleDetailId and
 * communicationReplyByUserRoleDetailId. Each is an int that reads 0 until set, so set each one on
 * its own.
 */
@SuppressWarnings("serial")
public class SendCommunicationRequest implements Serializable {
	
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
	private int loggedInUserRoleDetailId;
	private int userRoleDetailId;
	/**
	 * @return the userRoleDetailId
	 */
	public int getUserRoleDetailId() {
		return userRoleDetailId;
	}
	/**
	 * @param userRoleDetailId the userRoleDetailId to set
	 */
	public void setUserRoleDetailId(int userRoleDetailId) {
		this.userRoleDetailId = userRoleDetailId;
	}
	private int communicationId;
	private int communicationReplyByUserRoleDetailId;
	/**
	 * Reads 0 until set. 0 is indistinguishable from an id that was never given.
	 */
	private int communicationReplyId;
	private String communicationReplyText;
	/**
	 * false is already the Java default for boolean, so this initializer changes no behaviour.
	 */
	private boolean deleted=false;
	
	
	/**
	 * @return the communicationReplyByUserRoleDetailId
	 */
	public int getCommunicationReplyByUserRoleDetailId() {
		return communicationReplyByUserRoleDetailId;
	}
	/**
	 * @param communicationReplyByUserRoleDetailId the communicationReplyByUserRoleDetailId to set
	 */
	public void setCommunicationReplyByUserRoleDetailId(
			int communicationReplyByUserRoleDetailId) {
		this.communicationReplyByUserRoleDetailId = communicationReplyByUserRoleDetailId;
	}
	/**
	 * @return the communicationReplyId
	 */
	public int getCommunicationReplyId() {
		return communicationReplyId;
	}
	/**
	 * @param communicationReplyId the communicationReplyId to set
	 */
	public void setCommunicationReplyId(int communicationReplyId) {
		this.communicationReplyId = communicationReplyId;
	}
	/**
	 * @return the communicationId
	 */
	public int getCommunicationId() {
		return communicationId;
	}
	/**
	 * @param communicationId the communicationId to set
	 */
	public void setCommunicationId(int communicationId) {
		this.communicationId = communicationId;
	}
	/**
	 * @return the communicationReplyText
	 */
	public String getCommunicationReplyText() {
		return communicationReplyText;
	}
	/**
	 * @param communicationReplyText the communicationReplyText to set
	 */
	public void setCommunicationReplyText(String communicationReplyText) {
		// Stored as given: not trimmed, and null is allowed.
		this.communicationReplyText = communicationReplyText;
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

}
