package com.dalverix.touchapp.model.entity.announcement;

import com.dalverix.touchapp.model.entity.group.GroupDetail;

import java.util.List;

/**
 * An announcement as the server returns it for editing: the fields of Announcement, its image and
 * PDF URLs, whether comments are allowed and the groups it was posted to.
 */
public class EditAnnouncement extends Announcement {

    private String imageURL;
    private String attachmentURL;
    private int allowComments;
    private List<GroupDetail> groupList;

    public String getImageURL() {
        return imageURL;
    }

    public String getAttachmentURL() {
        return attachmentURL;
    }

    public int getAllowComments() {
        return allowComments;
    }

    public List<GroupDetail> getGroupList() {
        return groupList;
    }
}
