/*
 * Declares the typed view fields of a camera layout: the camera view, an image preview, a relative
 * layout and four image buttons. It holds no variables. An implementing class passes the views
 * into the constructor, which stores them.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.util.DynamicHeightImageView;

public abstract class CameraBinding2 extends android.databinding.ViewDataBinding {

    public final RelativeLayout buttonRelativeLayout;

    public final AppCompatImageView cameraButton;

    public final com.wonderkiln.camerakit.CameraView cameraView;

    public final AppCompatImageView captureButton;

    public final AppCompatImageView deleteImageView;

    public final DynamicHeightImageView previewImage;

    public final AppCompatImageView videoButton;

    /**
     * Parameter order differs from field order: cameraView comes before cameraButton here, so
     * callers must follow the parameter list, not the field list.
     */
    protected CameraBinding2(DataBindingComponent _bindingComponent, View _root
            , int _localFieldCount
            , RelativeLayout buttonRelativeLayout
            , com.wonderkiln.camerakit.CameraView cameraView
            , AppCompatImageView cameraButton
            , AppCompatImageView captureButton
            , AppCompatImageView deleteImageView
            , DynamicHeightImageView previewImage
            , AppCompatImageView videoButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRelativeLayout = buttonRelativeLayout;
        this.cameraView = cameraView;
        this.cameraButton = cameraButton;
        this.captureButton = captureButton;
        this.deleteImageView = deleteImageView;
        this.previewImage = previewImage;
        this.videoButton = videoButton;
    }
}
