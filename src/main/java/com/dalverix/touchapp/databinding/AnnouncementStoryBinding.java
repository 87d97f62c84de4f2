/*
 * Declares the abstract data-binding base for an announcement story list item. It holds final
 * references to the item's views, all assigned once by the constructor. It also holds two
 * protected variables, the AnnouncementAdapter as listener and the AnnouncementStoryResponse being
 * shown. A concrete subclass maps the inflated layout into views and passes them to the
 * constructor. That subclass also implements the two abstract setters, which store the variables
 * that its binding code later reads.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.AnnouncementStoryResponse;

public abstract class AnnouncementStoryBinding extends ViewDataBinding {

    /**
     * All 35 view fields are public and final. Adapter code reads them directly from the binding
     * instead of looking views up in the root, and they cannot be reassigned after construction.
     */
    public final TextView titleText;
    public final RelativeLayout contentLayout;
    public final TextView dateText;
    public final ImageView coverImage;
    public final ImageView thumbnailImage;
    public final TextView authorText;
    public final TextView sourceText;
    public final RelativeLayout headerLayout;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView likeIcon;
    public final AppCompatImageView commentIcon;
    public final CardView cardView;
    public final TextView likeCountText;
    public final RelativeLayout likeLayout;
    public final TextView commentCountText;
    public final RelativeLayout commentsRow;
    public final TextView shareCountText;
    public final TextView viewCountText;
    public final TextView readTimeText;
    public final TextView dateTimeText;
    public final TextView statusText;
    public final TextView categoryText;
    public final RelativeLayout mediaLayout;
    public final RelativeLayout bottomLayout;
    public final TextView titleLabel;
    public final RelativeLayout imageLayout;
    public final AppCompatImageView playIcon;
    public final ProgressBar loadingBar;
    public final RelativeLayout errorLayout;
    public final TextView emptyText;
    public final TextView footerText;
    public final TextView tagText;
    public final TextView extraText;
    public final RelativeLayout footerLayout;
    public final View dividerView;
    // variables
    protected com.dalverix.touchapp.adapter.AnnouncementAdapter announcementListener;
    /**
     * The story is the only variable marked nullable, so binding code reading it must handle null.
     * The listener field declared just above it carries no annotation, but its abstract setter
     * also accepts null.
     */
    @Nullable
    protected AnnouncementStoryResponse announcementStory;


    /**
     * The view parameters are assigned to fields purely by position. A subclass must pass its
     * views in exactly this order, because two arguments of the same type, such as two TextViews,
     * would otherwise be silently swapped. No parameter is checked for null here.
     */
    protected AnnouncementStoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount,
                                       TextView titleText, RelativeLayout contentLayout,
                                       TextView dateText, ImageView coverImage, ImageView thumbnailImage,
                                       TextView authorText, TextView sourceText, RelativeLayout headerLayout,
                                       AppCompatImageView shareIcon, AppCompatImageView likeIcon, AppCompatImageView commentIcon,
                                       CardView cardView, TextView likeCountText, RelativeLayout likeLayout,
                                       TextView commentCountText, RelativeLayout commentsRow, TextView shareCountText,
                                       TextView viewCountText, TextView readTimeText, TextView dateTimeText,
                                       TextView statusText, TextView categoryText, RelativeLayout mediaLayout,
                                       RelativeLayout bottomLayout, TextView titleLabel, RelativeLayout imageLayout,
                                       AppCompatImageView playIcon, ProgressBar loadingBar, RelativeLayout errorLayout,
                                       TextView emptyText, TextView footerText, TextView tagText, TextView extraText,
                                       RelativeLayout footerLayout, View dividerView) {
        // The ViewDataBinding superclass receives the component, the root view and the count of
        // observable local fields. This happens before any field is set, because Java requires the
        // super call to come first.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.coverImage = coverImage;
        this.thumbnailImage = thumbnailImage;
        this.authorText = authorText;
        this.sourceText = sourceText;
        this.headerLayout = headerLayout;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.cardView = cardView;
        this.likeCountText = likeCountText;
        this.likeLayout = likeLayout;
        this.commentCountText = commentCountText;
        this.commentsRow = commentsRow;
        this.shareCountText = shareCountText;
        this.viewCountText = viewCountText;
        this.readTimeText = readTimeText;
        this.dateTimeText = dateTimeText;
        this.statusText = statusText;
        this.categoryText = categoryText;
        this.mediaLayout = mediaLayout;
        this.bottomLayout = bottomLayout;
        this.titleLabel = titleLabel;
        this.imageLayout = imageLayout;
        this.playIcon = playIcon;
        this.loadingBar = loadingBar;
        this.errorLayout = errorLayout;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.tagText = tagText;
        this.extraText = extraText;
        this.footerLayout = footerLayout;
        this.dividerView = dividerView;
    }

    /**
     * The subclass implements this setter; it is expected to store the story and schedule a rebind
     * so the views reflect it.
     */
    public abstract void setAnnouncementStory(@Nullable AnnouncementStoryResponse announcementStory);


    /**
     * The subclass implements this setter to store the adapter. Code handling clicks in the item
     * can then reach the adapter through the protected field.
     */
    public abstract void setAnnouncementListener(@Nullable com.dalverix.touchapp.adapter.AnnouncementAdapter announcementListener);

}
