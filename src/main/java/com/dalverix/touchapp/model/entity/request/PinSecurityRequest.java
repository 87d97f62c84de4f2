package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PinSecurityRequest implements Serializable {
	
	private String securityPin;
	private String oldSecurityPin;
	
	/**
	 * The accessors drop the "is" prefix: the bean property is removed, while the field is
	 * isRemoved.
	 */
	private boolean isRemoved;

	private int loggedInUserRoleDetailId;
	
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
	 * @return the securityPin
	 */
	public String getSecurityPin() {
		return securityPin;
	}

	/**
	 * @param securityPin the securityPin to set
	 */
	public void setSecurityPin(String securityPin) {
		// PINs are stored untrimmed, and null is accepted.
		this.securityPin = securityPin;
	}

	/**
	 * @return the isRemoved
	 */
	public boolean isRemoved() {
		return isRemoved;
	}

	/**
	 * @param isRemoved the isRemoved to set
	 */
	public void setRemoved(boolean isRemoved) {
		this.isRemoved = isRemoved;
	}

	/**
	 * @return the oldSecurityPin
	 */
	public String getOldSecurityPin() {
		return oldSecurityPin;
	}

	/**
	 * @param oldSecurityPin the oldSecurityPin to set
	 */
	public void setOldSecurityPin(String oldSecurityPin) {
		this.oldSecurityPin = oldSecurityPin;
	}

}
