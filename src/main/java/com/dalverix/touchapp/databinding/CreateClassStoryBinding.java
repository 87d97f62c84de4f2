/*
 * Binds the class-story creation layout to a ClassStoryPresenter, with two-way binding on the
 * caption only. mapBindings fills a 37-slot view array, and the private constructor hands each
 * slot to FeedItemBinding. setFeedItem stores the presenter, observes it as local field 0 and sets
 * dirty bit 0x1; invalidateAll sets bit 0x2. executeBindings takes and clears those bits and
 * pushes storyRequest.description into captionEdit. On a full invalidation it also attaches
 * descriptionAttrChanged, which writes typed text back into the same request. mDirtyFlags is the
 * state these methods share, and it is read or changed only under the object's lock.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.request.CreateClassStoryRequest;
import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.dalverix.touchapp.util.DynamicHeightImageView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class CreateClassStoryBinding extends FeedItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots of the bindings array, from slot 3 to slot 36. Slots 0 to 2
     * have no entry because mapBindings fills them from the layout's own tags. That gives the 37
     * slots counted in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.llEditText, 4);
        sViewsWithIds.put(R.id.loutAttachmentView, 5);
        sViewsWithIds.put(R.id.loutCamera, 6);
        sViewsWithIds.put(R.id.imgCamera, 7);
        sViewsWithIds.put(R.id.txtCamera, 8);
        sViewsWithIds.put(R.id.loutGallery, 9);
        sViewsWithIds.put(R.id.imgGallery, 10);
        sViewsWithIds.put(R.id.txtGallery, 11);
        sViewsWithIds.put(R.id.loutYoutube, 12);
        sViewsWithIds.put(R.id.imgYoutube, 13);
        sViewsWithIds.put(R.id.txtYoutube, 14);
        sViewsWithIds.put(R.id.loutRecord, 15);
        sViewsWithIds.put(R.id.imgRecord, 16);
        sViewsWithIds.put(R.id.txtRecord, 17);
        sViewsWithIds.put(R.id.frameLayout, 18);
        sViewsWithIds.put(R.id.cvAudioPlayer, 19);
        sViewsWithIds.put(R.id.routAudioPlayer, 20);
        sViewsWithIds.put(R.id.imageViewPlay, 21);
        sViewsWithIds.put(R.id.routAudioTopView, 22);
        sViewsWithIds.put(R.id.txtAudioName, 23);
        sViewsWithIds.put(R.id.cmeterAudio, 24);
        sViewsWithIds.put(R.id.removeAudioButton, 25);
        sViewsWithIds.put(R.id.imgRecordWave, 26);
        sViewsWithIds.put(R.id.seekBar, 27);
        sViewsWithIds.put(R.id.imageView, 28);
        sViewsWithIds.put(R.id.player_view, 29);
        sViewsWithIds.put(R.id.progressBar, 30);
        sViewsWithIds.put(R.id.youtube_fragment, 31);
        sViewsWithIds.put(R.id.removeButton, 32);
        sViewsWithIds.put(R.id.allowCommentLayout, 33);
        sViewsWithIds.put(R.id.textCommentVisible, 34);
        sViewsWithIds.put(R.id.addComment, 35);
        sViewsWithIds.put(R.id.postNext, 36);
    }

    /**
     * Inverse half of the caption binding, run by the text watcher that executeBindings installs
     * on captionEdit. It reads the current text and stores it as the description of
     * feedItem.storyRequest. If either the presenter or its request is null, the edit is dropped
     * and nothing else is touched.
     */
    private android.databinding.InverseBindingListener descriptionAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String descriptionValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(captionEdit);
            // feedItem
            ClassStoryPresenter feedItem = mFeedItem;
            // feedItem.storyRequest
            CreateClassStoryRequest feedItemStoryRequest = null;
            // feedItem != null
            boolean feedItemJavaLangObjectNull = false;
            // feedItem.storyRequest != null
            boolean feedItemStoryRequestJavaLangObjectNull = false;


            feedItemJavaLangObjectNull = (feedItem) != (null);
            if (feedItemJavaLangObjectNull) {


                feedItemStoryRequest = feedItem.getStoryRequest();

                feedItemStoryRequestJavaLangObjectNull = (feedItemStoryRequest) != (null);
                if (feedItemStoryRequestJavaLangObjectNull) {



                    feedItemStoryRequest.setDescription(((java.lang.String) (descriptionValue)));
                }
            }
        }
    };

    /**
     * Bit set of pending work: 0x1 means the presenter was replaced or reported an all-properties
     * change, and 0x2 means a full invalidation. It starts at -1 (all bits set), but the
     * constructor's invalidateAll call narrows it to 2 at once.
     */
    private long mDirtyFlags = -1L;

    /**
     * Receives the slot array from mapBindings and passes its views to FeedItemBinding in that
     * class's parameter order. The 1 is the number of observed local fields, which here is just
     * the presenter.
     */
    private CreateClassStoryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (Switch) bindings[35],
                (RelativeLayout) bindings[33],
                (CardView) bindings[3],
                (Chronometer) bindings[24],
                (CardView) bindings[19],
                (EditText) bindings[2],
                (FrameLayout) bindings[18],
                (DynamicHeightImageView) bindings[28],
                (ImageView) bindings[21],
                (ImageView) bindings[7],
                (ImageView) bindings[10],
                (ImageView) bindings[16],
                (ImageView) bindings[26],
                (ImageView) bindings[13],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[12],
                (RelativeLayout) bindings[0],
                (SimpleExoPlayerView) bindings[29],
                (Button) bindings[36],
                (ProgressBar) bindings[30],
                (AppCompatImageView) bindings[25],
                (FrameLayout) bindings[32],
                (RelativeLayout) bindings[20],
                (LinearLayout) bindings[22],
                (SeekBar) bindings[27],
                (TextView) bindings[34],
                (Toolbar) bindings[1],
                (TextView) bindings[23],
                (TextView) bindings[8],
                (TextView) bindings[11],
                (TextView) bindings[17],
                (TextView) bindings[14],
                (FrameLayout) bindings[31]);
        // The three views that were found through layout tags have those tags cleared once they
        // are mapped, and the root is tagged with this binding.
        this.captionEdit.setTag(null);
        this.mediaLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings both sets the caption text and
        // installs the text watcher.
        invalidateAll();
    }

    public CreateClassStoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the inflated view tree into 37 slots and delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1. That is harmless, because the
            // text step tests mask 0x3 and so also runs on bit 0x2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFeedItem(ClassStoryPresenter feedItem) {
        // Re-points the observer for local field 0 to the new presenter, so that its change
        // notifications reach onFieldChange.
        updateRegistration(0, feedItem);

        this.mFeedItem = feedItem;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Announces that variable 59, the same id setVariable accepts, has changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the presenter registered in setFeedItem. No other field is observed, so
        // any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ClassStoryPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ClassStoryPresenter viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the all-properties notification, and only that marks the caption
            // dirty. A notification for a single property returns false and leaves the caption
            // text as it is.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ClassStoryPresenter feedItem = mFeedItem;

        // feedItem.storyRequest.description
        String feedItemStoryRequestDescription = null;
        // feedItem.storyRequest
        CreateClassStoryRequest feedItemStoryRequest = null;
        // feedItem != null
        boolean feedItemJavaLangObjectNull = false;
        // feedItem.storyRequest != null
        boolean feedItemStoryRequestJavaLangObjectNull = false;

        // Takes a snapshot and clears it under the lock, so bits set by another thread after this
        // point stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x3 covers both a presenter change and a full invalidation. A null presenter or
        // request leaves the description null, so the caption is set from null rather than
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            feedItemJavaLangObjectNull = (feedItem) != (null);
            if (feedItemJavaLangObjectNull) {


                feedItemStoryRequest = feedItem.getStoryRequest();

                feedItemStoryRequestJavaLangObjectNull = (feedItemStoryRequest) != (null);
                if (feedItemStoryRequestJavaLangObjectNull) {



                    feedItemStoryRequestDescription = feedItemStoryRequest.getDescription();
                }
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.captionEdit, feedItemStoryRequestDescription);
        }
        // Only a full invalidation (bit 0x2) installs the watcher. After construction the flags
        // are 2: 2 & 0x3 sets the text and 2 & 0x2 attaches descriptionAttrChanged. A later
        // setFeedItem sets the flags to 1, so 1 & 0x3 refreshes the text, while 1 & 0x2 is zero
        // and the watcher stays as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captionEdit,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 59 is the feed item. Any other id is rejected with false, so the caller can
        // tell that nothing was applied.
        switch (variableId) {
            case 59:
                setFeedItem((ClassStoryPresenter) variable);
                return true;
        }
        return false;
    }
}
