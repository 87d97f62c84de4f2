/*
 * Holds the views of one gallery card (its progress bar, the card and its image), plus the gallery
 * detail and adapter handler bound into it. A subclass provides the views and implements the
 * setters.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dalverix.touchapp.adapter.SchoolInfoGalleryAdapter;
import com.dalverix.touchapp.model.entity.schoolInfo.SchoolInfoGalleryDetail;

public abstract class SchoolGalleryItemBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final CardView cardView;
    public final ImageView imageView;
    /**
     * The detail and the handler that receives taps; both start as null.
     */
    protected SchoolInfoGalleryDetail mSchoolInfoGalleryDetail;
    protected SchoolInfoGalleryAdapter mHandler;

    /**
     * The parameter order is progressBar, cardView, imageView.
     */
    protected SchoolGalleryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar, CardView cardView, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    public abstract void setSchoolInfoGalleryDetail(SchoolInfoGalleryDetail schoolInfoGalleryDetail);

    public abstract void setHandler(SchoolInfoGalleryAdapter handler);
}
