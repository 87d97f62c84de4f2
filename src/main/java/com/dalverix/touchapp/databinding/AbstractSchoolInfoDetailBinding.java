/*
 * Holds typed references to the nineteen views of a school info detail layout and one
 * SchoolInfoDetailResponse variable. The views are five LinearLayouts, ten TextViews, two
 * WebViews, an ImageView and a RelativeLayout; among them are text views for the school's fields
 * and a layout, image and text view named for the no-info case. A subclass maps the views and
 * passes them all to the constructor in the order given. It implements setSchoolInfoDetail to
 * accept the response.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.SchoolInfoDetailResponse;

public abstract class AbstractSchoolInfoDetailBinding extends ViewDataBinding {
    public final LinearLayout descriptionLayout;
    public final ImageView noSchoolInfoImage;
    public final LinearLayout notesLayout;
    public final LinearLayout rulesContainer;
    public final LinearLayout schoolDetailLayout;
    public final RelativeLayout noSchoolInfoLayout;
    public final LinearLayout rulesLayout;
    public final TextView addressText;
    public final TextView contactText;
    public final TextView emailText;
    public final TextView nameText;
    public final TextView studentCountText;
    public final WebView notesWebView;
    public final WebView rulesWebView;
    public final TextView organizationText;
    public final TextView taglineText;
    public final TextView noSchoolInfoText;
    public final TextView descriptionText;
    public final TextView rulesText;
    /**
     * Protected so the subclass can read it during binding; it starts null, and a null response
     * must be a state the binding copes with.
     */
    protected SchoolInfoDetailResponse schoolInfoDetail;

    /**
     * All nineteen view fields are final and assigned only here; the parameter order decides which
     * mapped view lands in which field, so a caller that swaps two arguments of the same type
     * would silently put the wrong view in a field.
     */
    protected AbstractSchoolInfoDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , LinearLayout descriptionLayout
    , ImageView noSchoolInfoImage
    , LinearLayout notesLayout
    , LinearLayout rulesContainer
    , LinearLayout schoolDetailLayout
    , RelativeLayout noSchoolInfoLayout
    , LinearLayout rulesLayout
    , TextView addressText
    , TextView contactText
    , TextView emailText
    , TextView nameText
    , TextView studentCountText
    , WebView notesWebView
    , WebView rulesWebView
    , TextView organizationText
    , TextView taglineText
    , TextView noSchoolInfoText
    , TextView descriptionText
    , TextView rulesText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionLayout = descriptionLayout;
        this.noSchoolInfoImage = noSchoolInfoImage;
        this.notesLayout = notesLayout;
        this.rulesContainer = rulesContainer;
        this.schoolDetailLayout = schoolDetailLayout;
        this.noSchoolInfoLayout = noSchoolInfoLayout;
        this.rulesLayout = rulesLayout;
        this.addressText = addressText;
        this.contactText = contactText;
        this.emailText = emailText;
        this.nameText = nameText;
        this.studentCountText = studentCountText;
        this.notesWebView = notesWebView;
        this.rulesWebView = rulesWebView;
        this.organizationText = organizationText;
        this.taglineText = taglineText;
        this.noSchoolInfoText = noSchoolInfoText;
        this.descriptionText = descriptionText;
        this.rulesText = rulesText;
    }
    public abstract void setSchoolInfoDetail(SchoolInfoDetailResponse schoolInfoDetail);

}
