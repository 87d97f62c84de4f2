/*
 * Binds one CommunicationListResponse to a communication list card through the Android data
 * binding library. setResponse, or setVariable with id 117, stores the response, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits under the lock, then copies the response's type, given-on date, user name, role name
 * and subject into five text views. The response is not registered as observable, so edits made to
 * it later show only after setResponse or invalidateAll runs again.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.response.CommunicationListResponse;

public class CommunicationItemBinding extends CommunicationBindingBase2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new response and 0x2 a full rebind; the initial all-ones value is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 6 to 18 are looked up by view id; slots 0 to 5 do not appear in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgDelete, 6);
        sViewsWithIds.put(R.id.titleLayout, 7);
        sViewsWithIds.put(R.id.lblTitle, 8);
        sViewsWithIds.put(R.id.lblDot, 9);
        sViewsWithIds.put(R.id.routSend, 10);
        sViewsWithIds.put(R.id.lblSendTo, 11);
        sViewsWithIds.put(R.id.lblDot2, 12);
        sViewsWithIds.put(R.id.routRoleName, 13);
        sViewsWithIds.put(R.id.lblRoleName, 14);
        sViewsWithIds.put(R.id.lblDot3, 15);
        sViewsWithIds.put(R.id.routDateLayout, 16);
        sViewsWithIds.put(R.id.lblStartDate, 17);
        sViewsWithIds.put(R.id.lblDot4, 18);
    }

    public CommunicationItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 19 slots cover indices 0 to 18, the largest index in sViewsWithIds being 18.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private CommunicationItemBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable fields are reserved, which is why onFieldChange always returns false.
        // Each cast takes a fixed slot, so the order must follow CommunicationBindingBase2's
        // constructor parameters.
        super(bindingComponent, view, 0
                , (android.support.v7.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.support.v7.widget.AppCompatImageView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.cardView.setTag(null);
        this.typeText.setTag(null);
        this.givenOnText.setTag(null);
        this.userNameText.setTag(null);
        this.roleNameText.setTag(null);
        this.subjectText.setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setResponse(@Nullable CommunicationListResponse response) {
        // No observable registration happens here, unlike a binding that calls updateRegistration,
        // so only the reference is stored.
        this.response = response;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setResponse that arrives during binding
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunicationListResponse Response = this.response;
        java.lang.String responseRoleName = null;
        java.lang.String responseCommunicationType = null;
        java.lang.String responseCommunicationSubject = null;
        java.lang.String responseUserName = null;
        java.lang.String responseCommunicationGivenOn = null;

        // Either bit passes the 0x3 mask; for example setResponse leaves 0x1 and invalidateAll
        // leaves 0x2.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null response leaves all five strings null, so every bound text view is given null
            // text.
            if (Response != null) {
                // read Response.roleName
                responseRoleName = Response.getRoleName();
                // read Response.communicationType
                responseCommunicationType = Response.getCommunicationType();
                // read Response.communicationSubject
                responseCommunicationSubject = Response.getCommunicationSubject();
                // read Response.userName
                responseUserName = Response.getUserName();
                // read Response.communicationGivenOn
                responseCommunicationGivenOn = Response.getCommunicationGivenOn();
            }
        }
        // All five texts are rewritten together on every pass, even if only one value differs from
        // the last pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, responseCommunicationType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.givenOnText, responseCommunicationGivenOn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, responseUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roleNameText, responseRoleName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, responseCommunicationSubject);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 117, the id notified in setResponse; any other id returns false and
        // nothing is stored.
        switch (variableId) {
            case 117:
                setResponse((CommunicationListResponse) variable);
                return true;
        }
        return false;
    }
}
