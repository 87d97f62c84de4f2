package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

/**
 * Parameters for a story listing. The ids are int and read 0 when unset. The string filters and
 * sortOrder stay null until set, and no setter checks their content.
 */
@SuppressWarnings("serial")
public class UpcomningStoryRequest implements Serializable {

	private int loggedInUserRoleDetailId;
	private int userRoleDetailId;
	/**
	 * The filter lists are single Strings, not collections. Joining several values into one string
	 * is up to the caller.
	 */
	private String filterActivityList;
	private String filterGroupType;
	private String filterGroupList;
	/**
	 * Free text with no check here. Any value the receiver does not expect passes through
	 * unchanged.
	 */
	private String sortOrder;
	/**
	 * Defaults to false, so a caller that needs true must set it.
	 */
	private boolean requestFromApp;
	private int currentAcademicYearId;
	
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
	 * @return the filterActivityList
	 */
	public String getFilterActivityList() {
		return filterActivityList;
	}
	/**
	 * @param filterActivityList the filterActivityList to set
	 */
	public void setFilterActivityList(String filterActivityList) {
		this.filterActivityList = filterActivityList;
	}
	/**
	 * @return the filterGroupType
	 */
	public String getFilterGroupType() {
		return filterGroupType;
	}
	/**
	 * @param filterGroupType the filterGroupType to set
	 */
	public void setFilterGroupType(String filterGroupType) {
		this.filterGroupType = filterGroupType;
	}
	/**
	 * @return the filterGroupList
	 */
	public String getFilterGroupList() {
		return filterGroupList;
	}
	/**
	 * @param filterGroupList the filterGroupList to set
	 */
	public void setFilterGroupList(String filterGroupList) {
		this.filterGroupList = filterGroupList;
	}
	/**
	 * @return the sortOrder
	 */
	public String getSortOrder() {
		return sortOrder;
	}
	/**
	 * @param sortOrder the sortOrder to set
	 */
	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}
	/**
	 * @return the requestFromApp
	 */
	public boolean isRequestFromApp() {
		return requestFromApp;
	}
	/**
	 * @param requestFromApp the requestFromApp to set
	 */
	public void setRequestFromApp(boolean requestFromApp) {
		this.requestFromApp = requestFromApp;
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
	
	
}
