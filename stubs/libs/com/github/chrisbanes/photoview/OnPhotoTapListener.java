/* Stand-in for PhotoView (not served by any registry here): OnPhotoTapListener. */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    /** x and y are where the photo was tapped, as fractions of its width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
