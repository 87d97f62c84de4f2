/*
 * Binds a TwoWayCommunicationDetail onto a message row. setTwoWayCommunicationDetail sets dirty
 * bit 0x1, and invalidateAll sets 0x2. On either bit, executeBindings writes the reply text, the
 * last-modified text and a sender name. The sender name is the detail's display name when that is
 * non-null, and otherwise the first name, a space and the last name. The fallback is computed only
 * when needed, which local bit 0x8 signals.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.communication.TwoWayCommunicationDetail;

public class TwoWayCommunicationItemBindingImpl extends TwoWayCommunicationItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The reply layout has no binding expression, so it is found by id into slot 4.
        sViewsWithIds.put(R.id.routMessageData, 4);
    }

    private long mDirtyFlags = -1L;

    public TwoWayCommunicationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TwoWayCommunicationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 message layout (the root), 1 sender name, 2 reply, 3 time and 4 reply
        // layout; the casts are listed in the parent constructor's order, which differs from the
        // slot order.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[4]
        );
        this.timeText.setTag(null);
        this.messageLayout.setTag(null);
        this.replyText.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(root);
        // A full rebind runs on creation, so the time and reply texts start empty when no detail
        // has been set.
        invalidateAll();
    }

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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setTwoWayCommunicationDetail(TwoWayCommunicationDetail TwoWayCommunicationDetail) {
        this.mTwoWayCommunicationDetail = TwoWayCommunicationDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 16 is the id that setVariable maps here.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared in one locked step, so a setter call during this pass sets bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        TwoWayCommunicationDetail twoWayCommunicationDetail = mTwoWayCommunicationDetail;
        java.lang.String twoWayCommunicationDetailCommunicationReplyLastModifiedOnAsString = null;
        java.lang.String twoWayCommunicationDetailCommunicationReplyText = null;
        java.lang.String twoWayCommunicationDetailFirstName = null;
        java.lang.String twoWayCommunicationDetailDisplayName = null;
        boolean twoWayCommunicationDetailDisplayNameIsNull = false;
        java.lang.String twoWayCommunicationDetailLastName = null;
        java.lang.String senderName = null;
        java.lang.String senderNamePlusSpace = null;
        java.lang.String fullName = null;


        if ((dirtyFlags & 0x3L) != 0) {



                if (twoWayCommunicationDetail != null) {
                    // read twoWayCommunicationDetail.displayName
                    twoWayCommunicationDetailDisplayName = twoWayCommunicationDetail.getDisplayName();
                    // read twoWayCommunicationDetail.communicationReplyText
                    twoWayCommunicationDetailCommunicationReplyText = twoWayCommunicationDetail.getCommunicationReplyText();
                    // read twoWayCommunicationDetail.communicationReplyLastModifiedOnAsString
                    twoWayCommunicationDetailCommunicationReplyLastModifiedOnAsString = twoWayCommunicationDetail.getCommunicationReplyLastModifiedOnAsString();
                }


                // read (twoWayCommunicationDetail.displayName)==(null)
                twoWayCommunicationDetailDisplayNameIsNull = (twoWayCommunicationDetailDisplayName) == (null);
            // 0x8 means the display name is null and the fallback name is needed, while 0x4 means
            // it is present. Both are set only in the local copy and steer this pass alone. An
            // empty display name is not null, so it is used and shows as empty.
            if((dirtyFlags & 0x3L) != 0) {
                if(twoWayCommunicationDetailDisplayNameIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

        }
        // Runs only for a null display name; otherwise the first and last names are never read.
        if ((dirtyFlags & 0x8L) != 0) {
                // read twoWayCommunicationDetail.firstName + " " + twoWayCommunicationDetail.lastName
                if (twoWayCommunicationDetail != null) {
                    // read twoWayCommunicationDetail.firstName
                    twoWayCommunicationDetailFirstName = twoWayCommunicationDetail.getFirstName();
                    // read twoWayCommunicationDetail.lastName
                    twoWayCommunicationDetailLastName = twoWayCommunicationDetail.getLastName();
                }
                // String concatenation turns null parts into the text null: a first name of Sam
                // with a null last name gives "Sam null", and a null detail gives "null null".
                senderNamePlusSpace = twoWayCommunicationDetailFirstName + " ";
                fullName = senderNamePlusSpace + twoWayCommunicationDetailLastName;
        }
        // The time and reply texts are shown exactly as the detail returns them, and a null detail
        // clears both.
        if ((dirtyFlags & 0x3L) != 0) {

            // read (twoWayCommunicationDetail.displayName)==(null)?(twoWayCommunicationDetail.firstName + " " + twoWayCommunicationDetail.lastName):(twoWayCommunicationDetail.displayName)
            senderName = ((twoWayCommunicationDetailDisplayNameIsNull) ? (fullName) : (twoWayCommunicationDetailDisplayName));

            TextViewBindingAdapter.setText(this.timeText, twoWayCommunicationDetailCommunicationReplyLastModifiedOnAsString);
            TextViewBindingAdapter.setText(this.replyText, twoWayCommunicationDetailCommunicationReplyText);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Other ids return false, and a value of the wrong type throws ClassCastException.
            case 16:
                setTwoWayCommunicationDetail((TwoWayCommunicationDetail) variable);
                return true;
        }
        return false;
    }
}
