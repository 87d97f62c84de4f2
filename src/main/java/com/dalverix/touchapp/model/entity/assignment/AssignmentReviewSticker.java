/*
 * Holds one review sticker's id, organization id, title and image URL as a Serializable bean.
 */
package com.dalverix.touchapp.model.entity.assignment;

import java.io.Serializable;

public class AssignmentReviewSticker implements Serializable {
	
	
	/**
	 * A boxed Integer, unlike organizationId, so it is null until set and getStickerId can return
	 * null. Unboxing that result into an int throws NullPointerException.
	 */
	private Integer stickerId;
	private int organizationId;
	private String stickerTitle;
	private String stickerImageUrl;
	
	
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
	
	

}
