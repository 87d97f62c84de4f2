/*
 * Binds the OTP verification layout. mapBindings walks the root into a nine-slot array, with slot
 * 0 as the root RelativeLayout and slots 1 to 8 as the views listed in sViewsWithIds. The private
 * constructor then casts each slot into the base field it belongs to. With no variables and no
 * observed fields, the only state is a dirty-flag word under the instance lock, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class OtpVerifyBinding extends OtpVerifyBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here set the indices used in the constructor below, for example slot 4 for
     * the EditText and slots 7 and 8 for the two buttons. The largest, 8, is why mapBindings is
     * asked for 9 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.txtDescOtpVerify, 2);
        sViewsWithIds.put(R.id.textOtpVerify, 3);
        sViewsWithIds.put(R.id.edtActivationCode, 4);
        sViewsWithIds.put(R.id.txtResendOtp, 5);
        sViewsWithIds.put(R.id.ll_Button, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
        sViewsWithIds.put(R.id.btnVerifyUpdate, 8);
    }

    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;


    private OtpVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextInputLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );

        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is kept as mboundView0, and its binding tag is cleared once the views are
        // mapped.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public OtpVerifyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
