package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

/**
 * Only int ids, so there is no "not given" value: any id left unset reads 0.
 */
@SuppressWarnings("serial")
public class FeesCollectionRequest implements Serializable {
	
	private int organizationId;
	private int academicYearId;
	private int userRoleDetailId ;
	/**
	 * @return the organizationId
	 */
	public int getOrganizationId() {
		return organizationId;
	}
	/**
	 * @param organizationId the organizationId to set
	 */
	public void setOrganizationId(int organizationId) {
		this.organizationId = organizationId;
	}
	/**
	 * @return the academicYearId
	 */
	public int getAcademicYearId() {
		return academicYearId;
	}
	/**
	 * @param academicYearId the academicYearId to set
	 */
	public void setAcademicYearId(int academicYearId) {
		this.academicYearId = academicYearId;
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

}
