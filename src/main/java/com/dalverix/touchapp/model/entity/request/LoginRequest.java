package com.dalverix.touchapp.model.entity.request;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * userRoleDetailId is a String here, while the other requests hold it as an int.
 */
@SuppressWarnings("serial")
public class LoginRequest extends BaseObservable implements Serializable {

	/**
	 * @param userName
	 * @param password
	 * @param userRoleDetailId
	 */
	public LoginRequest(String userName, String password,
			String userRoleDetailId) {
		// Unlike setUserName, this constructor stores userName untrimmed, and it leaves
		// userDeviceToken null.
		super();
		this.userName = userName;
		this.password = password;
		this.userRoleDetailId = userRoleDetailId;
	}
	public LoginRequest(){
		
	}
	
	private String userName;
	private String password;
	private String userRoleDetailId;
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
		// Stored exactly as given, so leading and trailing spaces stay part of the password,
		// unlike userName.
		this.password = password;
	}
	/**
	 * @return the userRoleDetailId
	 */
	public String getUserRoleDetailId() {
		return userRoleDetailId;
	}
	/**
	 * @param userRoleDetailId the userRoleDetailId to set
	 */
	public void setUserRoleDetailId(String userRoleDetailId) {
		this.userRoleDetailId = userRoleDetailId;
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
