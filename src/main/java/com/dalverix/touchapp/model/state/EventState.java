/*
 * Holds the current User and UserDetail in memory. Both start as null and stay null until set, and
 * the getters return whatever reference was last stored, with no synchronization.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.model.entity.user.UserDetail;

public class EventState
{
    private User currentUser =null;
    private UserDetail userDetail= null;

    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }
}
