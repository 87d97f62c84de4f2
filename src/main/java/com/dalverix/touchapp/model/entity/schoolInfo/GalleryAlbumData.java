/*
 * Holds one gallery album's values as a serializable bean: plain private fields with one getter
 * and one setter each, no validation and no derived values, so whatever a caller sets is exactly
 * what later reads return.
 */
package com.dalverix.touchapp.model.entity.schoolInfo;

import java.io.Serializable;
import java.util.List;

public class GalleryAlbumData implements Serializable{

    private int albumId;
    private int organizationId;
    private String albumName;
    private String albumDescription;
    /**
     * Kept apart from albumLastModifiedOnAsString; neither setter updates the other, so code that
     * changes one must set both if they are to agree.
     */
    private long albumLastModifiedOn;
    /**
     * Stored independently of albumImagesList; nothing here keeps this count equal to the list's
     * size, and it reads 0 until set.
     */
    private int totalNoOfImages;
    private String albumLastModifiedOnAsString;
    private List<AlbumImages> albumImagesList;


    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumDescription() {
        return albumDescription;
    }

    public void setAlbumDescription(String albumDescription) {
        this.albumDescription = albumDescription;
    }

    public long getAlbumLastModifiedOn() {
        return albumLastModifiedOn;
    }

    public void setAlbumLastModifiedOn(long albumLastModifiedOn) {
        this.albumLastModifiedOn = albumLastModifiedOn;
    }

    public int getTotalNoOfImages() {
        return totalNoOfImages;
    }

    public void setTotalNoOfImages(int totalNoOfImages) {
        this.totalNoOfImages = totalNoOfImages;
    }

    public String getAlbumLastModifiedOnAsString() {
        return albumLastModifiedOnAsString;
    }

    public void setAlbumLastModifiedOnAsString(String albumLastModifiedOnAsString) {
        this.albumLastModifiedOnAsString = albumLastModifiedOnAsString;
    }

    public List<AlbumImages> getAlbumImagesList() {
        return albumImagesList;
    }

    /**
     * Stores the given list reference without copying, so later changes to that list show through
     * getAlbumImagesList; null is accepted, and serializing an album with a non-null list needs
     * the list and its elements to be serializable.
     */
    public void setAlbumImagesList(List<AlbumImages> albumImagesList) {
        this.albumImagesList = albumImagesList;
    }

}
