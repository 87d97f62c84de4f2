/*
 * Carries a user detail id and a username availability flag on top of the shared base response
 * fields; they stay 0 and false until set.
 */
package com.dalverix.touchapp.model.entity.response;

public class AccountExistResponse extends BaseResponse{
     int userDetailId;
     boolean userNameAvailable;

    public int getUserDetailId() {
        return userDetailId;
    }

    public void setUserDetailId(int userDetailId) {
        this.userDetailId = userDetailId;
    }

    public boolean isUserNameAvailable() {
        return userNameAvailable;
    }

    public void setUserNameAvailable(boolean userNameAvailable) {
        this.userNameAvailable = userNameAvailable;
    }
}
