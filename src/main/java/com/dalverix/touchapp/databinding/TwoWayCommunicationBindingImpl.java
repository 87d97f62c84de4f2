/*
 * Binds a TwoWayCommunicationDetail to a reply row: the reply text, its last-modified string, and
 * a sender name. The sender name is getDisplayName(), or first and last name joined by a space
 * when that is null. setCommunicationDetail sets bit 0x1 and invalidateAll() sets bit 0x2.
 * executeBindings() copies and clears the flags under the lock, reads the values when either bit
 * is set, and writes the three text views. Local bit 0x8 marks the fallback, the only case that
 * reads first and last name. setVariable maps id 136 to the setter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.communication.TwoWayCommunicationDetail;

public class TwoWayCommunicationBindingImpl extends TwoWayCommunicationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // messageDataLayout is found by id only and is never written in executeBindings().
        sViewsWithIds.put(R.id.routMessageData, 4);
    }

    public TwoWayCommunicationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 replyLayout, 1 senderNameText, 2 replyText, 3 replyDateText, 4
        // messageDataLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TwoWayCommunicationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[4]
            );
        // All four views in slots 0 to 3 have tags reset, including replyLayout, which
        // executeBindings() never writes.
        this.replyDateText.setTag(null);
        this.replyLayout.setTag(null);
        this.replyText.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass writes the three texts
        // with null data if no detail has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a refresh and the setter sets 0x1, giving mask 0x3. Bits 0x4 and
                // 0x8 live only in executeBindings()'s local copy.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCommunicationDetail(TwoWayCommunicationDetail CommunicationDetail) {
        this.mCommunicationDetail = CommunicationDetail;
        synchronized(this) {
            // OR keeps a pending 0x2, and either bit passes mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        // 136 matches the case in setVariable.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String communicationDetailCommunicationReplyLastModifiedOnAsString = null;
        java.lang.String communicationDetailDisplayName = null;
        java.lang.String androidCommunicationDetailFirstNameAndroidCommunicationDetailLastNameNullable = null;
        java.lang.String senderNameTextValue = null;
        boolean communicationDetailDisplayNameNullable = false;
        java.lang.String communicationDetailFirstName = null;
        java.lang.String communicationDetailLastName = null;
        java.lang.String communicationDetailCommunicationReplyText = null;
        com.dalverix.touchapp.model.entity.communication.TwoWayCommunicationDetail communicationDetail = mCommunicationDetail;

        if ((dirtyFlags & 0x3L) != 0) {
                // If communicationDetail is null, the reply text, date and display name stay null,
                // and the sender name takes the fallback branch.
                if (communicationDetail != null) {
                    // read communicationDetail.displayName
                    communicationDetailDisplayName = communicationDetail.getDisplayName();
                    // read communicationDetail.communicationReplyLastModifiedOnAsString
                    communicationDetailCommunicationReplyLastModifiedOnAsString = communicationDetail.getCommunicationReplyLastModifiedOnAsString();
                    // read communicationDetail.communicationReplyText
                    communicationDetailCommunicationReplyText = communicationDetail.getCommunicationReplyText();
                }

                // read (communicationDetail.displayName) == (null)
                communicationDetailDisplayNameNullable = (communicationDetailDisplayName) == (null);
            // 0x8 when displayName is null, otherwise 0x4. These bits go only into the local copy,
            // and the next block tests 0x8.
            if((dirtyFlags & 0x3L) != 0) {
                if(communicationDetailDisplayNameNullable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // the full name is only built when the display name is missing
        if ((dirtyFlags & 0x8L) != 0) {
            // If communicationDetail is null, both names stay null and the concatenation gives
            // "null null".
            if (communicationDetail != null) {
                // read communicationDetail.firstName
                communicationDetailFirstName = communicationDetail.getFirstName();
                // read communicationDetail.lastName
                communicationDetailLastName = communicationDetail.getLastName();
            }
            // read communicationDetail.firstName + ' ' + communicationDetail.lastName
            java.lang.String communicationDetailFirstNameSpace = communicationDetailFirstName + " ";
            // Example: firstName "Ann" with lastName "Lee" gives "Ann Lee", and a null lastName
            // gives "Ann null".
            androidCommunicationDetailFirstNameAndroidCommunicationDetailLastNameNullable = communicationDetailFirstNameSpace + communicationDetailLastName;
        }

        // The fallback is used only when displayName is null. An empty display name is shown as
        // is.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (communicationDetail.displayName) == (null) ? communicationDetail.firstName + ' ' + communicationDetail.lastName : communicationDetail.displayName
                senderNameTextValue = ((communicationDetailDisplayNameNullable) ? (androidCommunicationDetailFirstNameAndroidCommunicationDetailLastNameNullable) : (communicationDetailDisplayName));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The date text is exactly the string that getCommunicationReplyLastModifiedOnAsString
            // returns, and no formatting happens here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyDateText, communicationDetailCommunicationReplyLastModifiedOnAsString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, communicationDetailCommunicationReplyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameText, senderNameTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 136 is handled and others return false. Under 136, a value of another type
        // throws ClassCastException.
        switch (variableId) {
            case 136:
                setCommunicationDetail((TwoWayCommunicationDetail) variable);
                return true;
        }
        return false;
    }
}
