/*
 * Holds the two views of a single gallery image item, a frame container and the image inside it,
 * with no bound data variable.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class AbstractGalleryImageBinding extends ViewDataBinding {
  public final FrameLayout container;
  public final ImageView galleryImage;

  /**
   * The image comes before its container here, the reverse of the field declaration order, so
   * positional arguments must follow this list.
   */
  protected AbstractGalleryImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView galleryImage, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryImage = galleryImage;
    this.container = container;
  }
}
