/*
 * A mutable carrier with a getter and setter for each field and no constructor arguments. A sender
 * creates an empty instance, sets only the fields its receiver reads, and leaves the rest at their
 * defaults: null strings, zero media type and a false refresh flag.
 */
package com.dalverix.touchapp.model.entity.other;

/**
 * An EventBus message between screens: the module it is for, and the data it carries.
 */
public class EventMessage {

    private String forModule;
    private String moduleName;
    private String filePath;
    /**
     * mediaType defaults to 0 when it is not set, so a receiver cannot tell an unset type from a
     * type whose value is 0.
     */
    private int mediaType;
    private boolean refreshScreen;
    private String message;

    public String getForModule() {
        return forModule;
    }

    public void setForModule(String forModule) {
        this.forModule = forModule;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isRefreshScreen() {
        return refreshScreen;
    }

    public void setRefreshScreen(boolean refreshScreen) {
        this.refreshScreen = refreshScreen;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
