/*
 * Binds a GroupDetail to one list row: a name text, a checkbox for the selected flag and a logo
 * image built from two URL parts. Data flows one way from setGroup through the dirty bits into
 * executeBindings. The checkbox is also two-way: an InverseBindingListener copies each checked
 * change back into the bound group with setSelected. That listener is attached only on a full
 * rebind, because the step that installs it runs only when bit 0x2 from invalidateAll is set.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.MyGroupsAdapter;
import com.dalverix.touchapp.model.entity.group.GroupDetail;

public class GroupItemBinding extends GroupItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the divider has an id and takes slot 4; slots 0 to 3 are the root, logo, checkbox
        // and name, found by their binding tags.
        viewsWithIds.put(R.id.view, 4);

    }

    // views
    private final LinearLayout rootLayout;
    // listeners
    private InverseBindingListener checkedListener;
    /**
     * Bit 0x1 marks a new group and bit 0x2 a full rebind; -1 keeps everything dirty until
     * invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;

    private GroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (CheckBox) bindings[2]
                , (ImageView) bindings[1]
                , (View) bindings[4]
        );
        // writes the check box state back into the bound group
        this.checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The group is read from mGroup when the change happens, so after setGroup swaps
                // the object the listener writes into the new one; with no group bound the change
                // is dropped.
                boolean selectedCheckBoxchecked = selectedCheckBox.isChecked();
                GroupDetail group = mGroup;
                boolean groupJavaLangObjectNull = (group) != (null);
                {
                    if (groupJavaLangObjectNull) {
                        if (group != null) {
                            group.setSelected(selectedCheckBoxchecked);
                        }
                    }
                }
            }
        };
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.selectedCheckBox.setTag(null);
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public GroupItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots cover the indexes 0 to 4 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setGroup(GroupDetail group) {
        this.mGroup = group;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean groupSelected = false;
        GroupDetail group = mGroup;
        java.lang.String groupBaseImageURL = null;
        java.lang.String groupBaseImageURLGroupLogoURL = null;
        java.lang.String groupDisplayName = null;
        java.lang.String groupLogoURL = null;


        if ((dirtyFlags & 0x3L) != 0) {


            if (group != null) {
                // read group.selected
                groupSelected = group.isSelected();
                // read group.baseImageURL
                groupBaseImageURL = group.getBaseImageURL();
                // read group.logoURL
                groupLogoURL = group.getLogoURL();
                // read group.displayName
                groupDisplayName = group.getDisplayName();
            }


            // read (group.baseImageURL) + (group.logoURL)
            groupBaseImageURLGroupLogoURL = (groupBaseImageURL) + (groupLogoURL);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, groupDisplayName);
            // Runs before the listener step below, so on the first pass the group's checked state
            // is applied before the inverse listener is attached.
            CompoundButtonBindingAdapter.setChecked(this.selectedCheckBox, groupSelected);
            MyGroupsAdapter.loadGroupIcon(this.logoImage, groupBaseImageURLGroupLogoURL);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the inverse listener is installed, with no plain OnCheckedChangeListener, so
            // checked changes go only into the group.
            CompoundButtonBindingAdapter.setListeners(this.selectedCheckBox, (CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 132:
                setGroup((GroupDetail) variable);
                return true;
        }
        return false;
    }
}
