/*
 * Serializable holder for a media story: its id, its description, activation status and type
 * strings, a progress value, and the list of items that make up the media, each item a media URL
 * and a thumbnail URL.
 */
package com.dalverix.touchapp.model.entity.classStory;

import java.io.Serializable;
import java.util.List;

public class MediaStoryDetails implements Serializable {
    private int mediaStoryId;
    private String mediaStoryDescription;
    private String mediaStoryActivationStatus;
    private String mediaStoryType;
    /**
     * Plain int with no range check; it reads 0 until setLastProgress is called.
     */
    private int lastProgress;
    /**
     * Stored and returned by reference, so the caller's list is shared rather than copied; it is
     * null until set, so callers that iterate it need a null check.
     */
    private List<MediaStoryItem> mediaStoryItemList;

    public void setMediaStoryId(int mediaStoryId) {
        this.mediaStoryId = mediaStoryId;
    }

    public String getMediaStoryDescription() {
        return mediaStoryDescription;
    }

    public void setMediaStoryDescription(String mediaStoryDescription) {
        this.mediaStoryDescription = mediaStoryDescription;
    }

    public String getMediaStoryActivationStatus() {
        return mediaStoryActivationStatus;
    }

    public void setMediaStoryActivationStatus(String mediaStoryActivationStatus) {
        this.mediaStoryActivationStatus = mediaStoryActivationStatus;
    }

    public String getMediaStoryType() {
        return mediaStoryType;
    }

    public void setMediaStoryType(String mediaStoryType) {
        this.mediaStoryType = mediaStoryType;
    }

    public int getMediaStoryId() {
        return mediaStoryId;
    }

    public List<MediaStoryItem> getMediaStoryItemList() {
        return mediaStoryItemList;
    }

    public void setMediaStoryItemList(List<MediaStoryItem> mediaStoryItemList) {
        this.mediaStoryItemList = mediaStoryItemList;
    }

    public int getLastProgress() {
        return lastProgress;
    }

    public void setLastProgress(int lastProgress) {
        this.lastProgress = lastProgress;
    }
}
