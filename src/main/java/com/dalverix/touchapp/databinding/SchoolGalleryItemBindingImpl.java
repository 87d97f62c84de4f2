/*
 * Binds a gallery card so that tapping its image calls openGalleryItem on the
 * SchoolInfoGalleryAdapter handler. Only the handler takes part in rebinding: setHandler sets
 * dirty bit 0x1 and invalidateAll sets 0x4. executeBindings attaches the click listener only on
 * 0x4. The gallery detail is kept in a field but drives no view and no rebind.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.SchoolInfoGalleryAdapter;
import com.dalverix.touchapp.callback2.PositionClickListener;
import com.dalverix.touchapp.model.entity.schoolInfo.SchoolInfoGalleryDetail;

public class SchoolGalleryItemBindingImpl extends SchoolGalleryItemBinding implements PositionClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The progress bar has no binding expression, so it is located by id into slot 2 and keeps
        // its tag.
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public SchoolGalleryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SchoolGalleryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 card root, 1 image and 2 progress bar; the casts must match the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[2]
                , (CardView) bindings[0]
                , (ImageView) bindings[1]
        );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // mCallback1 is created first because the full rebind scheduled here attaches it to the
        // image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public void setHandler(SchoolInfoGalleryAdapter Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 54 matches setVariable. Only bit 0x1 is set, and executeBindings does not test it, so a
        // new handler changes no view; taps still reach the new handler because onItemClick reads
        // mHandler when it runs.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    // only stored; no view is bound to the detail
    @Override
    public void setSchoolInfoGalleryDetail(SchoolInfoGalleryDetail SchoolInfoGalleryDetail) {
        // It sets no dirty bit and sends no notification, and setVariable has no case for this
        // value, so it can only be set through this method.
        this.mSchoolInfoGalleryDetail = SchoolInfoGalleryDetail;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SchoolInfoGalleryAdapter handler = mHandler;

        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(mCallback1);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // click on the image, forwarded to the handler
    @Override
    public final void onItemClick(int callbackArg_0, View view) {
        SchoolInfoGalleryAdapter handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            // Only the tapped view is passed on, not the gallery detail.
            handler.openGalleryItem(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 54:
                setHandler((SchoolInfoGalleryAdapter) variable);
                return true;
        }
        return false;
    }
}
