/*
 * Carries one sticker's values as a serializable bean; each field is read and written through its
 * own getter and setter with no checks, and selectedImage can also be reached directly from this
 * package.
 */
package com.dalverix.touchapp.model.entity.sticker;

import java.io.Serializable;

public class Sticker implements Serializable {

    /**
     * Boxed, so it reads null until set, whereas organizationId reads 0; unboxing a null id into
     * an int throws NullPointerException.
     */
    private Integer stickerId;
    private int organizationId;
    private String stickerTitle;
    private String stickerImageUrl;
    private String stickerActivationStatus;
    /**
     * Has no access modifier, so classes in this package can change it without calling
     * setSelectedImage; it starts false.
     */
    boolean selectedImage;

    public Integer getStickerId() {
        return stickerId;
    }

    public void setStickerId(Integer stickerId) {
        this.stickerId = stickerId;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public String getStickerTitle() {
        return stickerTitle;
    }

    public void setStickerTitle(String stickerTitle) {
        this.stickerTitle = stickerTitle;
    }

    public String getStickerImageUrl() {
        return stickerImageUrl;
    }

    public void setStickerImageUrl(String stickerImageUrl) {
        this.stickerImageUrl = stickerImageUrl;
    }

    public String getStickerActivationStatus() {
        return stickerActivationStatus;
    }

    public void setStickerActivationStatus(String stickerActivationStatus) {
        this.stickerActivationStatus = stickerActivationStatus;
    }

    public boolean isSelectedImage() {
        return selectedImage;
    }

    public void setSelectedImage(boolean selectedImage) {
        this.selectedImage = selectedImage;
    }
}
