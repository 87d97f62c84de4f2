package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

/**
 * Four int ids, each reading 0 when unset. loggedInUserRoleDetailId and userRoleDetailId are
 * separate fields, and setting one does not fill the other.
 */
@SuppressWarnings("serial")
public class GalleryAlbumRequest implements Serializable {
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
	private int organizationId;
	private int albumId;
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
	 * @return the albumId
	 */
	public int getAlbumId() {
		return albumId;
	}
	/**
	 * @param albumId the albumId to set
	 */
	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	
}
