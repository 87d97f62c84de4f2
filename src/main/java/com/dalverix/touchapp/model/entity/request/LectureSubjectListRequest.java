package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

/**
 * All six fields are int, so an unset id reads 0 rather than null. divisionId is int here, while
 * CreateStudentRequest holds it as a nullable Integer.
 */
@SuppressWarnings("serial")
public class LectureSubjectListRequest implements Serializable {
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
	 * @return the organizationLevelId
	 */
	public int getOrganizationLevelId() {
		return organizationLevelId;
	}
	/**
	 * @param organizationLevelId the organizationLevelId to set
	 */
	public void setOrganizationLevelId(int organizationLevelId) {
		this.organizationLevelId = organizationLevelId;
	}
	/**
	 * @return the divisionId
	 */
	public int getDivisionId() {
		return divisionId;
	}
	/**
	 * @param divisionId the divisionId to set
	 */
	public void setDivisionId(int divisionId) {
		this.divisionId = divisionId;
	}
	/**
	 * @return the currentAcademicYearId
	 */
	public int getCurrentAcademicYearId() {
		return currentAcademicYearId;
	}
	/**
	 * @param currentAcademicYearId the currentAcademicYearId to set
	 */
	public void setCurrentAcademicYearId(int currentAcademicYearId) {
		this.currentAcademicYearId = currentAcademicYearId;
	}
	/**
	 * Declared after their accessors. Any id left unset reads 0.
	 */
	private int organizationId;
	private int organizationLevelId;
	private int divisionId;
	private int currentAcademicYearId;
	
	

}
