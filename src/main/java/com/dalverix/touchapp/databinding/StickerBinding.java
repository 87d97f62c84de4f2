/*
 * Holds the five views of a sticker row, assigned once by the subclass constructor, and the
 * Sticker currently bound. A concrete subclass sets that Sticker through setSticker and writes the
 * views from it.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.sticker.Sticker;

public abstract class StickerBinding extends ViewDataBinding {
    public final RelativeLayout stickerRootLayout;
    public final ImageView stickerImage;
    public final LinearLayout stickerTextLayout;
    public final CheckBox stickerCheckBox;
    public final TextView stickerTitle;
    /**
     * Written by StickerBindingImpl's setSticker and read once per pass by its executeBindings().
     * It stays null until set.
     */
    protected Sticker mSticker;

    protected StickerBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout stickerRootLayout
        , ImageView stickerImage
        , LinearLayout stickerTextLayout
        , CheckBox stickerCheckBox
        , TextView stickerTitle
    ) {
        // The superclass constructor runs before any view field is assigned, so the view fields
        // are still null while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.stickerRootLayout = stickerRootLayout;
        this.stickerImage = stickerImage;
        this.stickerTextLayout = stickerTextLayout;
        this.stickerCheckBox = stickerCheckBox;
        this.stickerTitle = stickerTitle;
    }
    /**
     * StickerBindingImpl's version stores the value, sets dirty bit 0x1, fires property id 126 and
     * requests a rebind.
     */
    public abstract void setSticker(Sticker sticker);
}
