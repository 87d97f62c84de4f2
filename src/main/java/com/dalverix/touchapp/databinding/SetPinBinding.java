/*
 * Binds a PIN set-up layout: it finds twenty-three views by id inside a ScrollView root and passes
 * them to AddMemberFormBinding, whose constructor order decides which slot goes where. It watches
 * one observable field, a PinSecurityPresenter, and onFieldChange turns a change of that field
 * into dirty bit 0x1. executeBindings only takes and clears the dirty flags and sets no view
 * values. The views are reached through the inherited fields.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.PinSecurityPresenter;

public class SetPinBinding extends AddMemberFormBinding{
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id slots run 1 to 23; slot 0 is the ScrollView root, which is found without an id.
     */
    private static final SparseIntArray sViewsWithIds;
    
    private final ScrollView scrollView;
    
    /**
     * Pending-work bits: 0x1 for a presenter change and 0x2 for a full refresh; it starts as all
     * ones until invalidateAll sets it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailTextView, 1);
        sViewsWithIds.put(R.id.oldPinView, 2);
        sViewsWithIds.put(R.id.oldPin, 3);
        sViewsWithIds.put(R.id.setOldPinRelativeLayout, 4);
        sViewsWithIds.put(R.id.setoldPin1, 5);
        sViewsWithIds.put(R.id.setoldPin2, 6);
        sViewsWithIds.put(R.id.setoldPin3, 7);
        sViewsWithIds.put(R.id.setoldPin4, 8);
        sViewsWithIds.put(R.id.textSecurityPin, 9);
        sViewsWithIds.put(R.id.setPinRelativeLayout1, 10);
        sViewsWithIds.put(R.id.setPinEdittext1, 11);
        sViewsWithIds.put(R.id.setPinEdittext2, 12);
        sViewsWithIds.put(R.id.setPinEdittext3, 13);
        sViewsWithIds.put(R.id.setPinEdittext4, 14);
        sViewsWithIds.put(R.id.textConfirmSecurityPin, 15);
        sViewsWithIds.put(R.id.setPinRelativeLayout2, 16);
        sViewsWithIds.put(R.id.setConfirmPinEdittext1, 17);
        sViewsWithIds.put(R.id.setConfirmPinEdittext2, 18);
        sViewsWithIds.put(R.id.setConfirmPinEdittext3, 19);
        sViewsWithIds.put(R.id.setConfirmPinEdittext4, 20);
        sViewsWithIds.put(R.id.btnApply, 21);
        sViewsWithIds.put(R.id.forgotPin, 22);
        sViewsWithIds.put(R.id.removePinView, 23);
    }

    public SetPinBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 is the array size: the root at slot 0 plus 23 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SetPinBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields and matches the single case in onFieldChange.
        // The casts must follow AddMemberFormBinding's constructor order rather than the order of
        // the id map, for example slot 21 first and slot 9 last.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and asks for one rebind.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    
    /**
     * Only stores the presenter in the inherited formModel field; no dirty bit or rebind request
     * follows.
     */
    @Override
    public void setFormModel(PinSecurityPresenter FormModel) {
        this.formModel = FormModel;
    }
    
    
    
    
/**
 * Called by the binding framework when an observed field reports a change. localFieldId 0 is the
 * PIN presenter slot; any other id falls through and returns false.
 */
@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPinModelChanged((com.dalverix.touchapp.presenter.PinSecurityPresenter) object, fieldId
                );
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled: it sets bit 0x1 and returns true, which tells the framework to
     * schedule a rebind. Any other id returns false and is ignored.
     */
    private boolean onPinModelChanged(com.dalverix.touchapp.presenter.PinSecurityPresenter PinModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    
    
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and resets the flags under the lock, so changes that arrive during the
            // pass start a fresh set.
            mDirtyFlags = 0;
        }
    }

    /**
     * Returning false reports every variable id as unknown, so a generic setVariable call cannot
     * set the presenter; setFormModel is the way in.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
