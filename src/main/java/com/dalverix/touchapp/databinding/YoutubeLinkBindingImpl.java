/*
 * Builds the YouTube link binding from its inflated view tree and tracks whether a rebind is
 * pending. mapBindings fills five slots: the root at 0 and four views found by id. The private
 * constructor casts slots 1 to 4 into the base class fields and keeps the root in its own private
 * field. No variables or fields are observed, so the flags only record an invalidateAll until
 * executeBindings clears them.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.R;

public class YoutubeLinkBindingImpl extends YoutubeLinkBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsById;
    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.edtLayout, 1);
        viewsById.put(R.id.edtYouTubeLink, 2);
        viewsById.put(R.id.addButton, 3);
        viewsById.put(R.id.youtube_fragment, 4);
    }
    /**
     * The root is held here because YoutubeLinkBinding2 has no field for it.
     */
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;
    public YoutubeLinkBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, includes, viewsById));
    }
    private YoutubeLinkBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (AppCompatImageView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (EditText) bindings[2]
                , (FrameLayout) bindings[4]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After any call the flags are exactly 0x2; nothing in this class later sets
                // another bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
