package com.dalverix.touchapp.model.entity.announcement;

import java.io.Serializable;

/**
 * The user shown on a story, comment or list row: role detail id, names and profile image.
 * id is the user's role detail id, compared with User.getUserRoleDetailId.
 */
public class AnnouncementUserDetail implements Serializable {

    private int id;
    private String firstName;
    private String lastName;
    private String displayName;
    private String profileImageURL;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getProfileImageURL() {
        return profileImageURL;
    }

    public void setProfileImageURL(String profileImageURL) {
        this.profileImageURL = profileImageURL;
    }
}
