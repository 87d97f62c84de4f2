/*
 * Serializable pair of strings for one item of a media story, the item's URL and a video thumbnail
 * URL, each null until its setter is called.
 */
package com.dalverix.touchapp.model.entity.classStory;

import java.io.Serializable;

public class MediaStoryItem implements Serializable {

    private String mediaStoryItemUrl;
    private String videoThumbnailUrl;

    public String getMediaStoryItemUrl() {
        return mediaStoryItemUrl;
    }

    public void setMediaStoryItemUrl(String mediaStoryItemUrl) {
        this.mediaStoryItemUrl = mediaStoryItemUrl;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public void setVideoThumbnailUrl(String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }
}
