/*
 * Keeps a GroupDetail and two text fields of the create-group screen in step in both directions.
 * setGroup, or setVariable with id 77, stores the group and sets a dirty bit. The base class then
 * calls executeBindings, which copies the display name into nameEdit and the name into
 * descriptionEdit. On the first pass it also attaches two inverse listeners, so later text changes
 * are written back into whichever group is set at that moment. The only state shared between the
 * setters and the rebind pass is a long of dirty bits, guarded by the instance lock.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.tagEditText.TagsEditText;

public class CreateGroupBinding extends GroupDetailBinding {

    /**
     * There are no included layouts, so mapBindings resolves only the tagged views and the ids
     * listed in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Runs when nameEdit's text changes and copies that text into the group's display name; with
     * no group set, the text stays only in the view.
     */
    private InverseBindingListener displayNameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String displayNameGroupDataBindingCapacity = TextViewBindingAdapter.getTextString(nameEdit);
            GroupDetail group = CreateGroupBinding.this.group;
            boolean groupJavaLangObjectNull;
            groupJavaLangObjectNull = (group != null) ? true : false;
            if (groupJavaLangObjectNull) {
                group.setDisplayName(displayNameGroupDataBindingCapacity);
            }
        }
    };
    /**
     * Same pattern for descriptionEdit: its text goes into the group's name, the value
     * executeBindings reads back into descriptionEdit.
     */
    private InverseBindingListener nameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameRequiredGroupDataBindingCapacity = TextViewBindingAdapter.getTextString(descriptionEdit);
            GroupDetail group = CreateGroupBinding.this.group;
            boolean groupJavaLangObjectNull;
            groupJavaLangObjectNull = (group != null) ? true : false;
            if (groupJavaLangObjectNull) {
                group.setName(nameRequiredGroupDataBindingCapacity);
            }
        }
    };
    // bit 0: group changed, bit 1: listeners not yet attached
    private long mDirtyFlags = -1;

    static
    {
        // Maps each untagged view id to its slot in the bindings array. Slots 0 to 3 are absent
        // because mapBindings fills them from the layout's binding tags; these are the four views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.createGroupScrollView, 4);
        sViewsWithIds.put(R.id.routGroupICon, 5);
        sViewsWithIds.put(R.id.imgGroupImage, 6);
        sViewsWithIds.put(R.id.routGrpImg, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.imgProfile, 9);
        sViewsWithIds.put(R.id.imgcamera, 10);
        sViewsWithIds.put(R.id.routGroupDetail, 11);
        sViewsWithIds.put(R.id.txtgroupname, 12);
        sViewsWithIds.put(R.id.txtdisplayname, 13);
        sViewsWithIds.put(R.id.radiolayout, 14);
        sViewsWithIds.put(R.id.radioPublicGroup, 15);
        sViewsWithIds.put(R.id.radioPrivateGroup, 16);
        sViewsWithIds.put(R.id.txttag, 17);
        sViewsWithIds.put(R.id.tagsEditText, 18);
        sViewsWithIds.put(R.id.btnsubmit, 19);
    }

    public CreateGroupBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 20 must stay greater than the highest slot used, 19, so a newly listed
        // id needs a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observed fields exist: the base constructor gets a count of 0
        // and setGroup registers nothing. Property changes inside the GroupDetail therefore
        // trigger no rebind; only setGroup does.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 rather than OR-ing it in; executeBindings still refreshes the text
                // because its 0x3 test also matches bit 1.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setGroup(GroupDetail Group) {
        // The reference is stored before the bit is set, so the pass that the bit triggers reads
        // this group.
        this.group = Group;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // property id of the group variable
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsGroupDataBindingCapacity = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a bit set by another call while
            // this pass runs stays for the next pass.
            dirtyFlagsGroupDataBindingCapacity = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String displayNameGroupDataBindingCapacity = null;
        GroupDetail group = this.group;
        String nameRequiredGroupDataBindingCapacity = null;
        // Example: after construction the flags are 2, and setGroup makes them 3. This test passes
        // and both getters run; a null group leaves both strings null, which empties both edits.
        if ((dirtyFlagsGroupDataBindingCapacity & 0x3L) != 0) {
            boolean groupJavaLangObjectNull;
            groupJavaLangObjectNull = (group != null) ? true : false;
            if (groupJavaLangObjectNull) {
                // read group.displayName
                displayNameGroupDataBindingCapacity = group.getDisplayName();
                // read group.name
                nameRequiredGroupDataBindingCapacity = group.getName();
            }
        }
        if ((dirtyFlagsGroupDataBindingCapacity & 0x3) != 0) {

            // On the first pass the text is set before the watchers exist, so this initial fill
            // does not run the inverse listeners.
            TextViewBindingAdapter.setText(this.nameEdit, displayNameGroupDataBindingCapacity);
            TextViewBindingAdapter.setText(this.descriptionEdit, nameRequiredGroupDataBindingCapacity);
        }
        // Bit 1 comes only from the initial value and invalidateAll. A later pass triggered by
        // setGroup (flags 1) updates the text without attaching the watchers again.
        if ((dirtyFlagsGroupDataBindingCapacity & 0x2) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, displayNameChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameChangedListener);
        }
    }

    private CreateGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. Each cast must line up with the matching GroupDetailBinding
        // parameter, and each index with a slot from sViewsWithIds or a binding tag. A mismatch
        // throws ClassCastException, or puts the wrong view of the same type in a field.
        super(bindingComponent, root, 0
            , (Button) bindings[19]
            , (ScrollView) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[0]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[15]
            , (RadioGroup) bindings[14]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (TagsEditText) bindings[18]
            , (Toolbar) bindings[1]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[17]
            , (View) bindings[8]
            );
        // These are the tag-located views; clearing their tags leaves the tags free once the views
        // are held in fields.
        this.nameEdit.setTag(null);
        this.descriptionEdit.setTag(null);
        this.layoutA.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and schedules the first pass, which attaches the watchers even if no
        // group is ever set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 77 must match the id that setGroup passes to notifyPropertyChanged. Any other id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 77:
                setGroup((GroupDetail) variable);
                return true;
        }
        return false;
    }
}
