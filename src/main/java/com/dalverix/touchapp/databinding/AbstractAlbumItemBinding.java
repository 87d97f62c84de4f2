/*
 * Declares the view handles and the album data slot for a gallery album card. Subclasses receive
 * every view already resolved, in the constructor's own parameter order. They implement
 * setAlbumData to store the album and schedule a refresh of the views that read it.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.schoolInfo.GalleryAlbumData;

public abstract class AbstractAlbumItemBinding extends ViewDataBinding {
  public final CardView cardView;
  public final AppCompatImageView albumImage;
  public final TextView albumName;
  public final RelativeLayout albumDetailLayout;
  public final LinearLayout albumImagesLayout;
  public final TextView imageCount;
  public final ImageView imageOne;
  public final ImageView imageThree;
  public final ImageView imageTwo;
  public final RelativeLayout moreImagesLayout;
  public final RelativeLayout noAlbumLayout;
  public final AppCompatImageView moreImageButton;
  public final AppCompatImageView noImagesIcon;
  public final RelativeLayout parentLayout;

  /**
   * Album currently shown by this card. It is null until setAlbumData runs, so binding code must
   * cope with a missing album.
   */
  protected GalleryAlbumData albumData;

  /**
   * Parameters are grouped by view type rather than in field order, so callers must pass views by
   * position exactly as listed here. Swapping two of the same type, such as imageTwo and
   * imageThree, still compiles but wires the wrong view.
   */
  protected AbstractAlbumItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView albumImage, AppCompatImageView moreImageButton,
      AppCompatImageView noImagesIcon, ImageView imageOne, ImageView imageThree,
      ImageView imageTwo, LinearLayout albumImagesLayout, RelativeLayout parentLayout,
      RelativeLayout albumDetailLayout, RelativeLayout moreImagesLayout,
      RelativeLayout noAlbumLayout, TextView albumName, TextView imageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.albumImage = albumImage;
    this.moreImageButton = moreImageButton;
    this.noImagesIcon = noImagesIcon;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.albumImagesLayout = albumImagesLayout;
    this.parentLayout = parentLayout;
    this.albumDetailLayout = albumDetailLayout;
    this.moreImagesLayout = moreImagesLayout;
    this.noAlbumLayout = noAlbumLayout;
    this.albumName = albumName;
    this.imageCount = imageCount;
  }

  public abstract void setAlbumData(GalleryAlbumData albumData);
}
