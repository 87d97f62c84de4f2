/*
 * Binds the school-info gallery layout, which has no variables and no observed objects. The
 * constructor maps four slots into typed fields of the superclass: the root, the pager and the two
 * images. After that the binding only tracks one dirty bit. invalidateAll sets it, and an
 * executeBindings pass that does nothing else clears it.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.view.custom.SchoolInfoGalleryFullViewPager;
import com.dalverix.touchapp.view.custom.SwipeBackLayout;

public class SchoolInfoGalleryBinding extends AbstractSchoolInfoGalleryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0, the root, has no id entry. The slot count handed to mapBindings is 4, one past
        // the highest slot here.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.schoolinfo_gallery_left, 2);
        sViewsWithIds.put(R.id.schoolinfo_gallery_right, 3);
    }

    private long mDirtyFlags = -1L;

    public SchoolInfoGalleryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SchoolInfoGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, so onFieldChange always returns false.
        // Slots 2 and 3 hold the left image, then the right image.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (SwipeBackLayout) bindings[0]
                , (SchoolInfoGalleryFullViewPager) bindings[1]
        );

        // Clears the root's lookup tag now that it is held in a field.
        this.root.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit meaning a refresh is pending. It replaces both the initial -1 and any
            // earlier value.
            mDirtyFlags = 1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass, because no view here takes a bound
        // value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
