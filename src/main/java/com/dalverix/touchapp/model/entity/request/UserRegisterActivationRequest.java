package com.dalverix.touchapp.model.entity.request;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * userName, contactNo and activationCode are trimmed on set and so throw NullPointerException on
 * null. password, confpassword and userDeviceToken are stored exactly as given.
 */
@SuppressWarnings("serial")
public class UserRegisterActivationRequest extends BaseObservable implements Serializable {

	private String userName;
	private String contactNo;
	private String password;
	/**
	 * Nothing here compares confpassword with password, so any match check is left to the caller.
	 */
	private String confpassword;
	/**
	 * An int that reads 0 when unset, while LoginRequest holds the same id as a String.
	 */
	private int userRoleDetailId;
	private String activationCode;
	private String userDeviceToken;
	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}
	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName.trim();
	}
	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}
	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	/**
	 * @return the confpassword
	 */
	public String getConfpassword() {
		return confpassword;
	}
	/**
	 * @param confpassword the confpassword to set
	 */
	public void setConfpassword(String confpassword) {
		this.confpassword = confpassword;
	}
	/**
	 * @return the contactNo
	 */
	public String getContactNo() {
		return contactNo;
	}
	/**
	 * @param contactNo the contactNo to set
	 */
	public void setContactNo(String contactNo) {
		this.contactNo = contactNo.trim();
	}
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
	/**
	 * @return the activationCode
	 */
	public String getActivationCode() {
		return activationCode;
	}
	/**
	 * @param activationCode the activationCode to set
	 */
	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode.trim();
	}
	/**
	 * @return the userDeviceToken
	 */
	public String getUserDeviceToken() {
		return userDeviceToken;
	}
	/**
	 * @param userDeviceToken the userDeviceToken to set
	 */
	public void setUserDeviceToken(String userDeviceToken) {
		this.userDeviceToken = userDeviceToken;
	}

}
