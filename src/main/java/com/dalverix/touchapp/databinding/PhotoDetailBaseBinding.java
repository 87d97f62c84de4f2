/*
 * Holds final references to thirty views of a photo detail screen, plus the presenter bound to the
 * layout. The views include a zoomable PhotoView, a SwipeBackLayout, top and bottom bars with
 * icons, and loading, empty and error texts. A concrete subclass finds the views and passes them
 * to the constructor, which only stores them. The abstract setDetail lets the subclass take the
 * presenter and refresh its views from it. Callers reach every view through these fields instead
 * of looking it up.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.view.custom.SwipeBackLayout;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoDetailBaseBinding extends ViewDataBinding {
    /**
     * The presenter given through setDetail; it stays null until a subclass stores one, so any
     * code reading it must allow for null.
     */
    protected com.dalverix.touchapp.presenter.AnnouncementStoryPresenter detail;
    public final TextView headerText;
    public final LinearLayout detailLayout;
    public final RelativeLayout contentLayout;
    public final FrameLayout imageContainer;
    public final ImageButton closeButton;
    public final RelativeLayout topBar;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView shareIcon;
    public final TextView titleText;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView counterText;
    public final AppCompatImageView favoriteIcon;
    /**
     * PhotoView comes from the chrisbanes photoview library and adds pinch zoom to the shown
     * image.
     */
    public final PhotoView photoView;
    public final RelativeLayout bottomBar;
    public final TextView captionText;
    public final TextView dateText;
    public final LinearLayout infoLayout;
    public final RelativeLayout avatarContainer;
    public final TextView nameText;
    public final RelativeLayout footerLayout;
    public final AppCompatImageView menuIcon;
    public final ProgressBar progressBar;
    public final TextView ownerText;
    public final TextView subtitleText;
    public final SwipeBackLayout swipeLayout;
    public final ImageView imageView;
    public final TextView emptyText;
    public final RelativeLayout loadingLayout;
    public final TextView errorText;
    public final TextView hintText;
    /**
     * Parameters arrive in a fixed order that a subclass must match one for one. Many share a
     * type, such as the TextViews, RelativeLayouts and AppCompatImageViews, so a swapped argument
     * still compiles but wires the wrong view to a field.
     */
    protected PhotoDetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView headerText
        , LinearLayout detailLayout
        , RelativeLayout contentLayout
        , FrameLayout imageContainer
        , ImageButton closeButton
        , RelativeLayout topBar
        , AppCompatImageView backIcon
        , AppCompatImageView shareIcon
        , TextView titleText
        , CoordinatorLayout coordinatorLayout
        , TextView counterText
        , AppCompatImageView favoriteIcon
        , PhotoView photoView
        , RelativeLayout bottomBar
        , TextView captionText
        , TextView dateText
        , LinearLayout infoLayout
        , RelativeLayout avatarContainer
        , TextView nameText
        , RelativeLayout footerLayout
        , AppCompatImageView menuIcon
        , ProgressBar progressBar
        , TextView ownerText
        , TextView subtitleText
        , SwipeBackLayout swipeLayout
        , ImageView imageView
        , TextView emptyText
        , RelativeLayout loadingLayout
        , TextView errorText
        , TextView hintText
    ) {
        // localFieldCount sizes the base class's table of observed fields, so it must equal the
        // number of fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.detailLayout = detailLayout;
        this.contentLayout = contentLayout;
        this.imageContainer = imageContainer;
        this.closeButton = closeButton;
        this.topBar = topBar;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
        this.coordinatorLayout = coordinatorLayout;
        this.counterText = counterText;
        this.favoriteIcon = favoriteIcon;
        this.photoView = photoView;
        this.bottomBar = bottomBar;
        this.captionText = captionText;
        this.dateText = dateText;
        this.infoLayout = infoLayout;
        this.avatarContainer = avatarContainer;
        this.nameText = nameText;
        this.footerLayout = footerLayout;
        this.menuIcon = menuIcon;
        this.progressBar = progressBar;
        this.ownerText = ownerText;
        this.subtitleText = subtitleText;
        this.swipeLayout = swipeLayout;
        this.imageView = imageView;
        this.emptyText = emptyText;
        this.loadingLayout = loadingLayout;
        this.errorText = errorText;
        this.hintText = hintText;
    }
    /**
     * Abstract so that each concrete layout binding decides how the presenter feeds its views and
     * when a rebind is requested.
     */
    public abstract void setDetail(com.dalverix.touchapp.presenter.AnnouncementStoryPresenter detail);
    
}
