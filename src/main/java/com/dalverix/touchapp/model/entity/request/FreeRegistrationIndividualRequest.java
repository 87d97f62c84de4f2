package com.dalverix.touchapp.model.entity.request;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Every setter trims, so each one throws NullPointerException on null, and a getter returns null
 * only for a field never set. No setter calls notifyChange or notifyPropertyChanged, so bound
 * views are not told of changes made through these setters.
 */
@SuppressWarnings("serial")
public class FreeRegistrationIndividualRequest extends BaseObservable implements Serializable {
	
	private String firstName;
	private String lastName;
	private String emailAddress;
	private String organizationName;
	private String contactNo;
	private String organizationType;
	private String organizationContact;
	
	/**
	 * @return the emailAddress
	 */
	public String getEmailAddress() {
		return emailAddress;
	}
	/**
	 * @param emailAddress the emailAddress to set
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress.trim();
	}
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
		this.lastName = lastName.trim();
	}
	/**
	 * @return the organizationContact
	 */
	public String getOrganizationContact() {
		return organizationContact;
	}
	/**
	 * @param organizationContact the organizationContact to set
	 */
	public void setOrganizationContact(String organizationContact) {
		this.organizationContact = organizationContact.trim();
	}
	/**
	 * @return the organizationName
	 */
	public String getOrganizationName() {
		return organizationName;
	}
	/**
	 * @param organizationName the organizationName to set
	 */
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName.trim();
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
	 * @return the organizationType
	 */
	public String getOrganizationType() {
		return organizationType;
	}
	/**
	 * @param organizationType the organizationType to set
	 */
	public void setOrganizationType(String organizationType) {
		this.organizationType = organizationType.trim();
	}
	

}
