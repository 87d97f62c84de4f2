/*
 * Serializable payload for creating a group. It holds the group details, the selected members as
 * role-detail wrappers, an image path, and the creator, organization and academic-year ids. The
 * setters store their arguments directly, so lists and detail objects are shared with the caller.
 */
package com.dalverix.touchapp.model.entity.request;

import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.group.UserRoleDetailId;

import java.io.Serializable;
import java.util.List;

public class CreateGroupRequest implements Serializable {

    private String ImagePath;
    private int userRoleDetailId;
    private GroupDetail groupDetail;
    /**
     * Explicitly starts as null, not as an empty list, so readers must handle null when no members
     * were set.
     */
    private List<UserRoleDetailId> selectedMembersList = null;
    /**
     * Boxed Integer so the organization can be left null; the other ids are ints that default to
     * 0.
     */
    private Integer organizationId;
    private int currentAcademicYearId;

    public GroupDetail getGroupDetail() {
        return groupDetail;
    }

    public void setGroupDetail(GroupDetail groupDetail) {
        this.groupDetail = groupDetail;
    }

    public List<UserRoleDetailId> getSelectedMembersList() {
        return selectedMembersList;
    }

    public void setSelectedMembersList(List<UserRoleDetailId> selectedMembersList) {
        this.selectedMembersList = selectedMembersList;
    }

    /**
     * The setter for userRoleDetailId appears before its getter, but both simply write and read
     * the same field.
     */
    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public int getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setCurrentAcademicYearId(int currentAcademicYearId) {
        this.currentAcademicYearId = currentAcademicYearId;
    }
}
