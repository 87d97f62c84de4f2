/*
 * Binds the OTP-by layout to a ScrollFormBindingBase holder. mapBindings fills a five-slot array
 * from the root: slot 0 is the root RelativeLayout, and slots 1 to 4 hold a TextView, a
 * ScrollView, a LinearLayout and a Button. The private constructor passes these up in the order
 * the base constructor takes them. The layout has no variables, so the binding pass only clears a
 * dirty-flag word that invalidateAll sets and hasPendingBindings reads.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class OtpByBinding extends ScrollFormBindingBase{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtOTPByTitle, 1);
        sViewsWithIds.put(R.id.svOtpByList, 2);
        sViewsWithIds.put(R.id.loutEnailContact, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
    }

    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;


    private OtpByBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with sViewsWithIds: the Button comes from slot 4, the LinearLayout
        // from 3, the ScrollView from 2 and the TextView from 1. A reordered id table would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (LinearLayout) bindings[3]
            , (ScrollView) bindings[2]
            , (TextView) bindings[1]
            );

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public OtpByBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings true; 0x1 is the only bit this class
            // ever sets.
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
