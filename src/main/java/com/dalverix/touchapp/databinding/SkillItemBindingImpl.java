/*
 * Binds a SkillList onto a skill row. setSkillList stores it and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. On either bit, executeBindings loads the sticker image through
 * SkillAdapter's static helper and writes the title text. The dirty flags are read and written
 * under the instance lock.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.SkillAdapter;
import com.dalverix.touchapp.model.entity.skilAndAward.SkillList;

public class SkillItemBindingImpl extends SkillItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // skillLayout carries no binding expression, so it is found by id into slot 3.
        sViewsWithIds.put(R.id.skillLayout, 3);
    }

    private long mDirtyFlags = -1L;

    public SkillItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SkillItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 root, 1 sticker image, 2 title and 3 skill layout; the casts must match the
        // parent constructor's parameter order.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.stickerImage.setTag(null);
        this.skillTitleText.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass clear the title and pass a null URL, even if no
        // SkillList is ever set.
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
    public void setSkillList(SkillList SkillList) {
        this.mSkillList = SkillList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 84 is the id that setVariable maps to this setter.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter called during this pass schedules another
            // pass rather than being dropped.
            mDirtyFlags = 0;
        }
        SkillList skillList = mSkillList;
        java.lang.String skillListStickerImageUrl = null;
        java.lang.String skillListSkillTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null SkillList leaves both the URL and the title null.
                if (skillList != null) {
                    // read skillList.stickerImageUrl
                    skillListStickerImageUrl = skillList.getStickerImageUrl();
                    // read skillList.skillTitle
                    skillListSkillTitle = skillList.getSkillTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            SkillAdapter.loadSkillImage(this.stickerImage, skillListStickerImageUrl);
            TextViewBindingAdapter.setText(this.skillTitleText, skillListSkillTitle);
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
            case 84:
                setSkillList((SkillList) variable);
                return true;
        }
        return false;
    }
}
