/*
 * Builds the contact detail binding on top of ContactBaseBinding. mapBindings walks the inflated
 * root into an eight-slot array keyed by sViewsWithIds. The private constructor passes slots 1 to
 * 7 to the base constructor and keeps slot 0, a NestedScrollView, in its own field. mDirtyFlags,
 * guarded by the object lock, records pending work: invalidateAll sets it, and executeBindings
 * clears it without writing to any view. No fields are observed, setVariable accepts nothing, and
 * contactDetail is set directly through setContactDetail.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.aboutus.ContactDetail;

public class ContactDetailBinding extends ContactBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    private final NestedScrollView mboundView0;

    static {
        sViewsWithIds.put(R.id.contactList, 1);
        sViewsWithIds.put(R.id.mobileVector, 2);
        sViewsWithIds.put(R.id.viewContact, 3);
        sViewsWithIds.put(R.id.tollFreeNo, 4);
        sViewsWithIds.put(R.id.emailVector, 5);
        sViewsWithIds.put(R.id.viewEmail, 6);
        sViewsWithIds.put(R.id.EmailId, 7);
    }

    public ContactDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ContactDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor fixes the argument order. For example, R.id.EmailId maps to 7
        // above, so bindings[7] is the first TextView passed; the two plain Views come from slots
        // 3 and 6.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (RecyclerView) bindings[1]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[4]
                , (View) bindings[3]
                , (View) bindings[6]
        );
        // Slot 0 is not passed to the base constructor, so the root is held in this class's own
        // field.
        this.mboundView0 = ((NestedScrollView) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setContactDetail(ContactDetail contactDetail) {
        // Assigns the base class field only; no dirty bit is set and no rebind is requested.
        this.contactDetail = contactDetail;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
