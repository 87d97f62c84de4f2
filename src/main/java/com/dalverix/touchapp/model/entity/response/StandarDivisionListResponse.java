/*
 * Returns a list of StandardDivision organization levels under BaseResponse.
 */
package com.dalverix.touchapp.model.entity.response;

import java.util.List;

public class StandarDivisionListResponse extends BaseResponse {

    /**
     * Package-private, not private, so classes in this package can read or replace the list
     * without going through the accessors.
     */
    List<StandardDivision> organizationLevelList;

    public List<StandardDivision> getOrganizationLevelList() {
        return organizationLevelList;
    }

    public void setOrganizationLevelList(List<StandardDivision> organizationLevelList) {
        this.organizationLevelList = organizationLevelList;
    }
}
