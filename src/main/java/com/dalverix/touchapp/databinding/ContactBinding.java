/*
 * Binds a contact entry: a ContactDetail's address and city name go into addressText and cityText.
 * setContact stores the object, raises dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears the bits under the lock and writes both texts, passing null for each when no contact
 * is set. The root RelativeLayout is kept privately in mboundView0, and the image and divider are
 * only exposed as fields.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.aboutus.ContactDetail;

public class ContactBinding extends ContactBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 come from ids, while slots 0 to 2 are not listed and have their tags
        // cleared after mapping. Size 5 covers slots 0 to 4.
        sViewsWithIds.put(R.id.contactImage, 3);
        sViewsWithIds.put(R.id.view, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;

    public ContactBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (View) bindings[4]
            );
        // The root at slot 0 is not one of the base's fields, so this class casts it and keeps it
        // itself.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addressText.setTag(null);
        this.cityText.setTag(null);
        setRootTag(root);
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

    @Override
    public void setContact(ContactDetail Contact) {
        this.contact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 104, the id setVariable routes back to setContact.
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed in one locked step, so a setContact call during this
            // pass is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String contactAddress = null;
        java.lang.String contactCityName = null;
        com.dalverix.touchapp.model.entity.aboutus.ContactDetail contact = this.contact;

        // Example: setContact(null) sets 0x1 and the mask test passes. The contact is null, so
        // both TextViews receive null.
        if ((dirtyFlags & 0x3L) != 0 && contact != null) {
            contactAddress = contact.getAddress();
            contactCityName = contact.getCityName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, contactAddress);
            TextViewBindingAdapter.setText(this.cityText, contactCityName);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 104:
                setContact((ContactDetail) variable);
                return true;
        }
        return false;
    }
}
