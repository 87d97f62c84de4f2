/*
 * Wraps one int id with value equality: two instances of exactly this class are equal when their
 * ids match.
 */
package com.dalverix.touchapp.model.entity.group;

import java.io.Serializable;

public class UserRoleDetailId implements Serializable {

    int userRoleDetailId;

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        UserRoleDetailId that = (UserRoleDetailId) o;

        if (userRoleDetailId != that.userRoleDetailId)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Returning the id itself keeps hashCode consistent with equals, because equal ids always
        // give equal hashes.
        return userRoleDetailId;
    }
}
