package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

/**
 * The setters for firstName, email, contactNo and profileImageUrl trim, so they throw
 * NullPointerException on null. lastName and gender are stored as given, untrimmed and null
 * allowed.
 */
@SuppressWarnings("serial")
public class EditProfileRequest implements Serializable {
	
	public int getLoggedInUserRoleDetailId() {
		return loggedInUserRoleDetailId;
	}
	public void setLoggedInUserRoleDetailId(int loggedInUserRoleDetailId) {
		this.loggedInUserRoleDetailId = loggedInUserRoleDetailId;
	}
	/**
	 * Two separate ids: the logged-in role and the role being edited. Each reads 0 until set, so
	 * set both.
	 */
	private int loggedInUserRoleDetailId;
	private int userRoleDetailId;
	public int getUserRoleDetailId() {
		return userRoleDetailId;
	}
	public void setUserRoleDetailId(int userRoleDetailId) {
		this.userRoleDetailId = userRoleDetailId;
	}
	private String firstName;
	private String lastName;
	private String email;
	private String contactNo;
	private String profileImageUrl;
	private String gender;
	
	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return firstName;
	}
	/**
	 * @param firstName the firstName to set
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName.trim();
	}
	/**
	 * @return the lastName
	 */
	public String getLastName() {
		return lastName;
	}
	/**
	 * @param lastName the lastName to set
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}
	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email =email.trim();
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
	 * @return the profileImageUrl
	 */
	public String getProfileImageUrl() {
		return profileImageUrl;
	}
	/**
	 * @param profileImageUrl the profileImageUrl to set
	 */
	public void setProfileImageUrl(String profileImageUrl) {
		this.profileImageUrl = profileImageUrl.trim();
	}
	/**
	 * @return the gender
	 */
	public String getGender() {
		return gender;
	}
	/**
	 * @param gender the gender to set
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}
	

}
