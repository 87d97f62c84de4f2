package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.sticker.Sticker;

import java.util.List;

/**
 * The stickers a teacher can give while reviewing an assignment.
 */
public class StickerListResponse extends BaseResponse {

    private List<Sticker> stickerList;

    public List<Sticker> getStickerList() {
        return stickerList;
    }
}
