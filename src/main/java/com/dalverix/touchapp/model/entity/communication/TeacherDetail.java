/*
 * One teacher entry. Its names, display name and profile image URL are read-only, while
 * userRoleDetailId and check can be set.
 */
package com.dalverix.touchapp.model.entity.communication;

import java.io.Serializable;

/**
 * A teacher a communication can be addressed to. check is the selection state in the picker.
 */
public class TeacherDetail implements Serializable {

    /**
     * userRoleDetailId has a setter, so an entry can be given its id in code, for example to build
     * a selection with only the id filled.
     */
    private int userRoleDetailId;
    private String firstName;
    private String lastName;
    private String displayName;
    private String profileImageUrl;
    /**
     * This defaults to false, so a newly made entry is unselected until setCheck(true) is called.
     */
    private boolean check;

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
