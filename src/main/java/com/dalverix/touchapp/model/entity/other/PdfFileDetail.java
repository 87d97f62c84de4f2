package com.dalverix.touchapp.model.entity.other;

import java.io.Serializable;

/**
 * A PDF file offered for an assignment: name, path, date and size as shown, where it was picked
 * from, and whether it was picked by browsing.
 */
public class PdfFileDetail implements Serializable {

    private String displayName;
    private String filePath;
    private String fileDate;
    private String fileSize;
    private String from;
    private boolean chkBrowse;

    public PdfFileDetail(String displayName, String filePath, String fileDate, String fileSize, String from, boolean chkBrowse) {
        this.displayName = displayName;
        this.filePath = filePath;
        this.fileDate = fileDate;
        this.fileSize = fileSize;
        this.from = from;
        this.chkBrowse = chkBrowse;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileDate() {
        return fileDate;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFrom() {
        return from;
    }

    public boolean isChkBrowse() {
        return chkBrowse;
    }
}
