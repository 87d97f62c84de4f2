/*
 * Carries one group's fields as a plain Serializable bean. Each private field has a getter and
 * setter, and every setter stores its argument unchanged, except setName and setDisplayName, which
 * trim surrounding whitespace first. No field is computed from another, so flags, counts and URLs
 * stay as the caller last set them, and ints and booleans read 0 or false until set.
 */
package com.dalverix.touchapp.model.entity.group;

import java.io.Serializable;
import java.util.List;

public class GroupDetail implements Serializable {

    private String displayName;
    /**
     * Starts as null, not an empty list, so getTags returns null until setTags is called, and
     * callers must check for null before iterating.
     */
    private List<String> tags = null;
    private String name;
    private String logoURL;
    private String type;
    private int id;
    private String activationStatus;
    private boolean selected;
    /**
     * This field has package access rather than private, so code in this package can read or
     * change it directly without going through isSelectedImage and setSelectedImage.
     */
    boolean selectedImage;
    /**
     * Held as a String, so a count such as "12" must be parsed by the caller before any
     * arithmetic.
     */
    private String totalMember;
    private String baseImageURL;
    private int createdByUserId;
    private String accessType;
    private int position;
    private boolean groupOwner;
    private boolean defaultGroup;
    private int selectAllDrawable;



    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        // Trimming calls a method on the argument, so a null display name throws
        // NullPointerException instead of being stored; "  Science Club " is kept as "Science
        // Club".
        this.displayName = displayName.trim();
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Trims the same way as setDisplayName: a null argument throws, and surrounding spaces are
        // dropped.
        this.name = name.trim();
    }

    public String getLogoURL() {
        return logoURL;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(String activationStatus) {
        this.activationStatus = activationStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectedImage() {
        return selectedImage;
    }

    public void setSelectedImage(boolean selectedImage) {
        this.selectedImage = selectedImage;
    }

    public String getTotalMember() {
        return totalMember;
    }

    public void setTotalMember(String totalMember) {
        this.totalMember = totalMember;
    }

    public String getBaseImageURL() {
        return baseImageURL;
    }

    public void setBaseImageURL(String baseImageURL) {
        this.baseImageURL = baseImageURL;
    }

    public int getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(int createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public int getSelectAllDrawable() {
        return selectAllDrawable;
    }

    public void setSelectAllDrawable(int selectAllDrawable) {
        this.selectAllDrawable = selectAllDrawable;
    }

    public boolean isGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(boolean groupOwner) {
        this.groupOwner = groupOwner;
    }

    public boolean isDefaultGroup() {
        return defaultGroup;
    }

    public void setDefaultGroup(boolean defaultGroup) {
        this.defaultGroup = defaultGroup;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
