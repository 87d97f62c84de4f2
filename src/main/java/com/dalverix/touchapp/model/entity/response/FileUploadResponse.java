/*
 * Holds a single base URL and a list of further URLs, all as Strings.
 */
package com.dalverix.touchapp.model.entity.response;

import java.util.List;

public class FileUploadResponse extends BaseResponse {
    private String baseImageURL;
    /**
     * The explicit null matches the field default, so getMultiImageURL returns null until the
     * setter runs.
     */
    private List<String> multiImageURL = null;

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
}
