/*
 * Holds the result of an image upload as separate URL strings plus a list of URLs for multiple
 * images.
 */
package com.dalverix.touchapp.model.entity.response;

import java.util.List;

public class UploadImageResponse extends BaseResponse {


    /**
     * The three URLs are stored independently and each stays null until set; no URL is built from
     * baseImageURL here.
     */
    private String imageURL, baseImageURL, attachmentURL;
    /**
     * May be null rather than empty when no multiple-image list was set.
     */
    private List<String> multiImageURL;

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public List<String> getMultiImageURL() {
        return multiImageURL;
    }

    public void setMultiImageURL(List<String> multiImageURL) {
        this.multiImageURL = multiImageURL;
    }

    public String getBaseImageURL() {
        return baseImageURL;
    }

    public void setBaseImageURL(String baseImageURL) {
        this.baseImageURL = baseImageURL;
    }

    public String getAttachmentURL() {
        return attachmentURL;
    }

    public void setAttachmentURL(String attachmentURL) {
        this.attachmentURL = attachmentURL;
    }
}
