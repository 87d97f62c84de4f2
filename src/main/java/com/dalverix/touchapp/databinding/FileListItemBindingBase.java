/*
 * Declares the cancel image, file image and file name views of a selected-file row and the
 * SelectedUrls value for it; subclasses supply the views and implement setSelectedUrls.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.assignment.SelectedUrls;

public abstract class FileListItemBindingBase extends ViewDataBinding {

    public final AppCompatImageView cancelImage;

    public final AppCompatImageView fileListImage;

    public final TextView fileNameText;

    /**
     * Set through setSelectedUrls; nothing in this class reads it.
     */
    protected SelectedUrls selectedUrls;

    protected FileListItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
        AppCompatImageView cancelImage,
        AppCompatImageView fileListImage,
        TextView fileNameText) {
        // The superclass is set up first, then the three views are stored in constructor order.
        super(bindingComponent, root, localFieldCount);
        this.cancelImage = cancelImage;
        this.fileListImage = fileListImage;
        this.fileNameText = fileNameText;
    }

    public abstract void setSelectedUrls(SelectedUrls selectedUrls);
}
