/*
 * Binds an AnnouncementStoryPresenter to the announcement detail layout through the Android data
 * binding library. setDetail, or setVariable with id 87, registers the presenter as observable
 * field 0, stores it, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2
 * instead. When executeBindings runs, it takes and clears the dirty bits under the object lock,
 * reads the presenter's story response once and pushes the group name, title, description, display
 * name and three visibility values into the views. A whole-object change notification from the
 * presenter re-enters through onFieldChange and marks bit 0x1 again.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;
import com.dalverix.touchapp.model.entity.response.AnnouncementStoryResponse;
import com.dalverix.touchapp.presenter.AnnouncementStoryPresenter;

/**
 * Extends PhotoDetailBaseBinding, which receives the mapped views through the super constructor
 * and holds the detail field that setDetail writes and executeBindings reads.
 */
public class AnnouncementDetailBinding extends PhotoDetailBaseBinding {

    /**
     * No included sub-layouts carry bindings, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array; slots 8 to 30 are listed in the static
     * block, and slots 0 to 7 do not appear in it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the detail variable changed and bit 0x2 means a full rebind; the initial
     * all-ones value is overwritten by invalidateAll in the constructor before any binding pass
     * runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * The view in slot 5, kept here because the base class has no field for it; executeBindings
     * sets it to GONE when the description is an empty string.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 8);
        sViewsWithIds.put(R.id.parentView, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.imgviewzoom, 11);
        sViewsWithIds.put(R.id.loutZoom, 12);
        sViewsWithIds.put(R.id.backzoom, 13);
        sViewsWithIds.put(R.id.toolbarImage, 14);
        sViewsWithIds.put(R.id.linearLayoutZoom, 15);
        sViewsWithIds.put(R.id.layoutDescription, 16);
        sViewsWithIds.put(R.id.subject, 17);
        sViewsWithIds.put(R.id.lblDot, 18);
        sViewsWithIds.put(R.id.question, 19);
        sViewsWithIds.put(R.id.lblDot2, 20);
        sViewsWithIds.put(R.id.activity_detail_title_container, 21);
        sViewsWithIds.put(R.id.activity_detail, 22);
        sViewsWithIds.put(R.id.LinearLayout5, 23);
        sViewsWithIds.put(R.id.bottom, 24);
        sViewsWithIds.put(R.id.btnLike, 25);
        sViewsWithIds.put(R.id.LikesTextView, 26);
        sViewsWithIds.put(R.id.btnComment, 27);
        sViewsWithIds.put(R.id.commentTextView, 28);
        sViewsWithIds.put(R.id.pdfFileImage, 29);
        sViewsWithIds.put(R.id.txtFileTitle, 30);
    }

    /**
     * mapBindings walks the inflated view into a 31-slot array (indices 0 to 30, the largest index
     * in sViewsWithIds being 30), which the private constructor casts into typed views.
     */
    public AnnouncementDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 31, sIncludes, sViewsWithIds));
    }

    private AnnouncementDetailBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observable fields this binding can register, and setDetail uses
        // slot 0. Each cast takes a fixed array slot, so the argument order must follow the base
        // constructor's parameter list, or views land in the wrong fields.
        super(bindingComponent, view, 1
                , (android.widget.TextView) bindings[26]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.FrameLayout) bindings[21]
                , (android.widget.ImageButton) bindings[13]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.support.v7.widget.AppCompatImageView) bindings[27]
                , (android.support.v7.widget.AppCompatImageView) bindings[25]
                , (android.widget.TextView) bindings[28]
                , (android.support.design.widget.CoordinatorLayout) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.support.v7.widget.AppCompatImageView) bindings[3]
                , (com.github.chrisbanes.photoview.PhotoView) bindings[11]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.support.v7.widget.AppCompatImageView) bindings[29]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (com.dalverix.touchapp.view.custom.SwipeBackLayout) bindings[0]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[30]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // The views that executeBindings writes to have their tags reset after mapping, and
        // setRootTag stores this binding on the root so the binding can be recovered from the
        // view.
        this.counterText.setTag(null);
        this.favoriteIcon.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.nameText.setTag(null);
        this.swipeLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(view);
        // binding
        invalidateAll();
    }

    /**
     * Rebinds all listeners, invalidateAll and requestRebind
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x2 alone passes the 0x3 mask in
            // executeBindings and every view is recomputed anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks under the same lock that setDetail and executeBindings use, so a bit set on
        // another thread is seen; any nonzero value counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetail(@Nullable AnnouncementStoryPresenter detail) {
        // Registers the new presenter as observable field 0 before storing it, so its later change
        // notifications reach onFieldChange.
        updateRegistration(0, detail);
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same variable id 87 that setVariable accepts.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered presenter, is observed; any other field id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDetail((AnnouncementStoryPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetail(AnnouncementStoryPresenter Detail, int fieldId) {
        // Field id 0 is the whole-object notification; a change reported for a single property
        // returns false and does not rebind, so the presenter has to signal a full change for the
        // view to refresh.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setDetail that arrives while
        // binding runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnnouncementStoryPresenter Detail = this.detail;
        int DetailImageResponseOptionMenuShowViewVISIBLEViewGONE = 0;
        java.lang.String DetailImageResponseGroupName = null;
        int DetailImageResponseUserDetailAnnouncementAttachmentURLImageViewGONE = 0;
        java.lang.String DetailImageResponseUserDetailLastName = null;
        boolean DetailImageResponseAnnouncementAttachmentURLNull = false;
        int AuthPassPreferencesPdfComponentDescriptionViewGONEViewVISIBLE = 0;
        boolean DetailImageResponseDescriptionIsEmpty = false;
        java.lang.String DetailImageResponseUserDetailFirstName = null;
        java.lang.String DetailImageResponseDescription = null;
        java.lang.String nameTextAndroidStringLblDisplayNameDetailImageResponseUserDetailFirstNameDetailImageResponseUserDetailLastName = null;
        AnnouncementStoryResponse DetailImageResponse = null;
        AnnouncementUserDetail DetailImageResponseUserDetail = null;
        boolean DetailImageResponseOptionMenuShow = false;
        java.lang.String DetailImageResponseAnnouncementAttachmentURL = null;
        java.lang.String DetailImageResponseTitle = null;

        // Runs when the detail changed (0x1) or a full rebind was asked for (0x2); for example
        // invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero. A null presenter or null response
        // leaves every value at its default: null group, title and description texts, favoriteIcon
        // GONE, mboundView5 VISIBLE and loadingLayout GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Detail != null) {
                // read Detail.response
                DetailImageResponse = Detail.getStoryResponse();
            }


            // The response is fetched once per pass, and every value below comes from this single
            // read.
            if (DetailImageResponse != null) {
                // read Detail.response.groupName
                DetailImageResponseGroupName = DetailImageResponse.getGroupName();
                // read Detail.response.description
                DetailImageResponseDescription = DetailImageResponse.getDescription();
                // read Detail.response.title
                DetailImageResponseTitle = DetailImageResponse.getTitle();
                // read Detail.response.optionMenuShow
                DetailImageResponseOptionMenuShow = DetailImageResponse.isOptionMenuShow();
                // read Detail.response.userDetail
                DetailImageResponseUserDetail = DetailImageResponse.getUserDetail();
                // read Detail.response.attachmentURL
                DetailImageResponseAnnouncementAttachmentURL = DetailImageResponse.getAttachmentURL();
            }


            // Records in the local flag copy which side of the optionMenuShow choice was taken;
            // the same pattern follows for description emptiness and attachment presence.
            if ((dirtyFlags & 0x3L) != 0) {
                if (DetailImageResponseOptionMenuShow) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // A null description skips this check, so emptiness stays false and mboundView5 stays
            // VISIBLE; only a non-null empty string hides it, as in "" giving isEmpty true and
            // then GONE.
            if (DetailImageResponseDescription != null) {
                // read Detail.response.description.isEmpty()
                DetailImageResponseDescriptionIsEmpty = DetailImageResponseDescription.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (DetailImageResponseDescriptionIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read Detail.response.optionMenuShow ? View.VISIBLE : View.GONE
            DetailImageResponseOptionMenuShowViewVISIBLEViewGONE = (DetailImageResponseOptionMenuShow) ? View.VISIBLE : View.GONE;
            // read Detail.response.attachmentURL == null
            DetailImageResponseAnnouncementAttachmentURLNull = (DetailImageResponseAnnouncementAttachmentURL) == (null);
            // Only a null attachment URL sets loadingLayout to GONE; an empty string still counts
            // as present and leaves it VISIBLE.
            if ((dirtyFlags & 0x3L) != 0) {
                if (DetailImageResponseAnnouncementAttachmentURLNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Without a user detail both name parts stay null and are passed as null arguments to
            // the lbl_display_name format string.
            if (DetailImageResponseUserDetail != null) {
                // read Detail.response.userDetail.lastName
                DetailImageResponseUserDetailLastName = DetailImageResponseUserDetail.getLastName();
                // read Detail.response.userDetail.firstName
                DetailImageResponseUserDetailFirstName = DetailImageResponseUserDetail.getFirstName();
            }
            // read Detail.response.description.isEmpty() ? View.GONE : View.VISIBLE
            AuthPassPreferencesPdfComponentDescriptionViewGONEViewVISIBLE = (DetailImageResponseDescriptionIsEmpty) ? View.GONE : View.VISIBLE;
            // read Detail.response.attachmentURL == null ? View.GONE : View.VISIBLE
            DetailImageResponseUserDetailAnnouncementAttachmentURLImageViewGONE = (DetailImageResponseAnnouncementAttachmentURLNull) ? View.GONE : View.VISIBLE;
            // read nameText.resources.getString(R.string.lbl_display_name, Detail.response.userDetail.firstName, Detail.response.userDetail.lastName)
            nameTextAndroidStringLblDisplayNameDetailImageResponseUserDetailFirstNameDetailImageResponseUserDetailLastName = this.nameText.getResources().getString(R.string.lbl_display_name, DetailImageResponseUserDetailFirstName, DetailImageResponseUserDetailLastName);
        }
        // All seven view writes share one mask, so each pass rewrites every bound view even if
        // only one value changed. The group name goes to counterText, the description to
        // errorText, the title to hintText, and the attachment check drives loadingLayout's
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.counterText, DetailImageResponseGroupName);
            this.favoriteIcon.setVisibility(DetailImageResponseOptionMenuShowViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(AuthPassPreferencesPdfComponentDescriptionViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextAndroidStringLblDisplayNameDetailImageResponseUserDetailFirstNameDetailImageResponseUserDetailLastName);
            this.loadingLayout.setVisibility(DetailImageResponseUserDetailAnnouncementAttachmentURLImageViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, DetailImageResponseDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, DetailImageResponseTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 87, the id notified in setDetail; any other id returns false
        // and nothing is stored.
        switch (variableId) {
            case 87:
                setDetail((AnnouncementStoryPresenter) variable);
                return true;
        }
        return false;
    }
}
