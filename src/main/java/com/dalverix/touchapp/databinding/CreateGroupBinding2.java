/*
 * Binds the create-group layout. The view in slot 2 includes the story filter menu, which has its
 * own binding in slot 3. The constructor maps 11 slots, passes the typed views to the superclass,
 * and invalidates both this binding and the included one. Two observable slots exist: 0 for the
 * menu binding and 1 for the presenter. A change in either sets a dirty bit; each pass clears the
 * bits and then runs the menu binding's own pass. Pending work is reported if either binding has
 * any.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.MemberListPresenter;

import io.codetail.widget.RevealFrameLayout;

public class CreateGroupBinding2 extends AbstractCreateGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the view in slot 2 that wraps the include. It is separate from the superclass
     * parentLayout in slot 0.
     */
    private final RevealFrameLayout root2;
    /**
     * Bit 1 means the menu binding changed, bit 2 the presenter changed, and bit 4 a full refresh
     * was requested.
     */
    private long mDirtyFlags = -1L;

    static {
        // The size 11 matches the slot count later given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 2 holds one include, named story_filter_menu. Its binding is built from
        // that layout resource and stored in slot 3.
        sIncludes.setIncludes(2, new String[] {"story_filter_menu"}, new int[] {3}, new int[] {R.layout.story_filter_menu});
        // Slots 0 to 3 get no id entry: the root, toolbar, include container and included binding
        // are located by tag or through sIncludes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.createtablayout, 4);
        sViewsWithIds.put(R.id.llTvSelectedMember, 5);
        sViewsWithIds.put(R.id.tvMember, 6);
        sViewsWithIds.put(R.id.tvNoMemberFound, 7);
        sViewsWithIds.put(R.id.createviewpager, 8);
        sViewsWithIds.put(R.id.frameLayout, 9);
        sViewsWithIds.put(R.id.btnCreateGroup, 10);
    }

    public CreateGroupBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CreateGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observable slots 0 and 1, the two that onFieldChange handles.
        super(bindingComponent, root, 2
                , (Button) bindings[10]
                , (TabLayout) bindings[4]
                , (ViewPager) bindings[8]
                , (FrameLayout) bindings[9]
                , (RecyclerViewBindingBase) bindings[3]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[0]
                , (Toolbar) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );

        this.root2 = (RevealFrameLayout) bindings[2];
        this.root2.setTag(null);
        this.parentLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit, discarding any others. It then cascades the
            // invalidation to the included menu so that it refreshes as well.
            mDirtyFlags = 4L;
        }
        this.storyFilterMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can have work of its own even when this binding is clean.
        if (this.storyFilterMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MemberListPresenter viewModel) {
        // Only keeps the reference. It sets no dirty bit, registers no slot and requests no pass.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observed slot: 0 is the menu binding and 1 is the presenter. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStoryFilterMenu((RecyclerViewBindingBase) object, fieldId);
            case 1 :
                return onChangeViewModel((MemberListPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoryFilterMenu(RecyclerViewBindingBase StoryFilterMenu, int fieldId) {
        // Only field id 0, which signals a change of the whole object, marks the binding dirty.
        // Every other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MemberListPresenter ViewModel, int fieldId) {
        // Same rule as for the menu binding, but it sets bit 2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // This layout binds no values of its own, so after clearing the flags the pass only
        // forwards to the included menu.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending pass, so its views update in step with this one.
        executeBindingsOn(this.storyFilterMenu);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
