package com.dalverix.touchapp.model.entity.request;

/**
 * Not Serializable, with package-private fields that code in this package can write directly.
 * Either id reads 0 if never set.
 */
public class ViewTransactionRequest {
	
	int feesStructureId;
	int userRoleDetailId;
	/**
	 * @return the feesStructureId
	 */
	public int getFeesStructureId() {
		return feesStructureId;
	}
	/**
	 * @param feesStructureId the feesStructureId to set
	 */
	public void setFeesStructureId(int feesStructureId) {
		this.feesStructureId = feesStructureId;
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
