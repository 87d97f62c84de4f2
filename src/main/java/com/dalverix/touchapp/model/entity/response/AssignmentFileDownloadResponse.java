package com.dalverix.touchapp.model.entity.response;

/**
 * A file downloaded by the app: the local file name, the URL it came from, and the list position
 * it belongs to.
 */
public class AssignmentFileDownloadResponse {

    private String fileName;
    private String mainUrl;
    private int pos;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
