/*
 * Binds a SchoolFacultyDetails record and a SchoolFacultyAdapter handler onto a faculty card, and
 * routes taps on the container back to the handler. Dirty bits track what changed: 0x1 is the
 * handler, 0x2 the record and 0x4 a full rebind. executeBindings writes the photo, name and
 * designation when 0x2 or 0x4 is set, and attaches the click listener only on 0x4. onItemClick
 * reads the record and the handler when the tap happens, so changing either one later needs no
 * rebind to take effect.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.adapter.SchoolFacultyAdapter;
import com.dalverix.touchapp.callback2.PositionClickListener;
import com.dalverix.touchapp.model.entity.schoolInfo.SchoolFacultyDetails;

public class SchoolFacultyItemBindingImpl extends SchoolFacultyItemBinding implements PositionClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so all five slots of the bindings array are views found through
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final CardView mboundView0;

    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public SchoolFacultyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SchoolFacultyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 card root, 1 container, 2 profile image, 3 name and 4 designation; the casts
        // must match the parent constructor's parameter order.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.container.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.profileImage.setTag(null);
        this.nameText.setTag(null);
        this.designationText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // mCallback1 must exist before this call, because the full rebind it schedules attaches
        // mCallback1 to the container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and it is the only bit that attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setHandler(SchoolFacultyAdapter Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 152 matches the handler case in setVariable. Setting only the handler gives dirty 0x1,
        // which matches neither 0x4 nor 0x6, so executeBindings changes no view.
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setSchoolFacultyDetails(SchoolFacultyDetails schoolFacultyDetails) {
        this.mSchoolFacultyDetails = schoolFacultyDetails;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so changes made during this pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        SchoolFacultyAdapter handler = mHandler;
        SchoolFacultyDetails schoolFacultyDetails = mSchoolFacultyDetails;
        java.lang.String schoolFacultyDetailsFacutlyName = null;
        java.lang.String schoolFacultyDetailsDesignation = null;
        java.lang.String schoolFacultyDetailsProfileImageUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null record leaves all three strings null, so the texts are cleared and the
                // photo loader receives a null URL.
                if (schoolFacultyDetails != null) {
                    // read schoolFacultyDetails.facutlyName
                    schoolFacultyDetailsFacutlyName = schoolFacultyDetails.getFacutlyName();
                    // read schoolFacultyDetails.designation
                    schoolFacultyDetailsDesignation = schoolFacultyDetails.getDesignation();
                    // read schoolFacultyDetails.profileImageUrl
                    schoolFacultyDetailsProfileImageUrl = schoolFacultyDetails.getProfileImageUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind; the listener object is final and never changes.
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Loading goes through the adapter's static helper, using the record's image URL.
            SchoolFacultyAdapter.loadFacultyPhoto(this.profileImage, schoolFacultyDetailsProfileImageUrl);
            TextViewBindingAdapter.setText(this.nameText, schoolFacultyDetailsFacutlyName);
            TextViewBindingAdapter.setText(this.designationText, schoolFacultyDetailsDesignation);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // click on the container, forwarded to the handler
    @Override
    public final void onItemClick(int callbackArg_0, View view) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        SchoolFacultyDetails schoolFacultyDetails = mSchoolFacultyDetails;
        SchoolFacultyAdapter handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            // The record may be null here and is passed as is, together with the tapped view;
            // without a handler the tap is ignored.
            handler.onFacultyClick(view, schoolFacultyDetails);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 15 sets the record and 152 the handler; any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        switch (variableId) {
            case 15:
                setSchoolFacultyDetails((SchoolFacultyDetails) variable);
                return true;
            case 152:
                setHandler((SchoolFacultyAdapter) variable);
                return true;
        }
        return false;
    }
}
