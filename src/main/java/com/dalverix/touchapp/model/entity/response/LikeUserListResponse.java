/*
 * Carries a list of AnnouncementUserDetail entries through a plain getter and setter.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;

import java.util.ArrayList;

public class LikeUserListResponse extends BaseResponse {
    /**
     * Typed as ArrayList, so the setter accepts only that concrete list type; it is null until
     * set.
     */
    ArrayList<AnnouncementUserDetail> userList;

    public ArrayList<AnnouncementUserDetail> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<AnnouncementUserDetail> userList) {
        this.userList = userList;
    }
}
