/*
 * Holds seven view references for a link-entry screen: an EditText inside a RelativeLayout, an
 * AppCompatImageView, a Button, a FrameLayout container, a Toolbar and a RelativeLayout root. A
 * subclass resolves the views and passes them to the protected constructor, which assigns each to
 * a public final field. No variables are bound.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public abstract class YoutubeLinkBaseBinding extends ViewDataBinding {
    public final AppCompatImageView addButton;
    public final RelativeLayout edtLayout;
    public final EditText youtubeLinkEdit;
    public final RelativeLayout rootLayout;
    public final Button postNextButton;
    public final Toolbar toolbar;
    public final FrameLayout youtubeFragment;
    /**
     * The parameters follow the field order, so each argument position maps to the field of the
     * same name; the two RelativeLayout parameters share a type, so swapping them would still
     * compile.
     */
    protected YoutubeLinkBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatImageView addButton
        , RelativeLayout edtLayout
        , EditText youtubeLinkEdit
        , RelativeLayout rootLayout
        , Button postNextButton
        , Toolbar toolbar
        , FrameLayout youtubeFragment
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.edtLayout = edtLayout;
        this.youtubeLinkEdit = youtubeLinkEdit;
        this.rootLayout = rootLayout;
        this.postNextButton = postNextButton;
        this.toolbar = toolbar;
        this.youtubeFragment = youtubeFragment;
    }
}
