/*
 * Exposes the views of the YouTube link entry screen: an EditText for the link inside its own
 * layout, an add image, and a FrameLayout named youTubeFragment. Each view is passed to the
 * constructor once and stored in a public final field.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public abstract class YoutubeLinkBinding2 extends ViewDataBinding  {

    protected YoutubeLinkBinding2(DataBindingComponent _bindingComponent, View _root,
                                  int _localFieldCount, AppCompatImageView addButton, RelativeLayout edt1, EditText edtYouTubeLink, FrameLayout youTubeFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.edtLayout = edt1;
        this.youtubeLinkField = edtYouTubeLink;
        this.youtubeFragment = youTubeFragment;
    }

    public final AppCompatImageView addButton;

    public final RelativeLayout edtLayout;

    public final EditText youtubeLinkField;

    public final FrameLayout youtubeFragment;
}
