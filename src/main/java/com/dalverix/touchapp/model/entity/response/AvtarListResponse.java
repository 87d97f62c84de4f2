/*
 * Wraps the list of UserAvatarDetail entries, held as userAvatarList, in a response that also
 * carries the shared base fields.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.myProfile.UserAvatarDetail;

import java.util.List;

public class AvtarListResponse extends BaseResponse {
    private List<UserAvatarDetail> userAvatarList;

    public List<UserAvatarDetail> getUserAvatarList() {
        return userAvatarList;
    }

    public void setUserAvatarList(List<UserAvatarDetail> userAvatarList) {
        this.userAvatarList = userAvatarList;
    }
}
