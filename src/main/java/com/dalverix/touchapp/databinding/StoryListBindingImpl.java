/*
 * Builds the story list binding from a root view. A static table places two included layouts and
 * thirteen id-mapped views into a seventeen-slot array, and the constructor casts the slots into
 * the base fields. Three observable slots cover the view model and the two included bindings, each
 * with its own dirty bit, plus a fourth bit for a full rebind. executeBindings only drives the
 * included bindings, while hasPendingBindings and invalidateAll also reach into both of them.
 */
package com.dalverix.touchapp.databinding;

import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class StoryListBindingImpl extends StoryListBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout, which includes the group filter layout at slot 3. Slot 1 is
        // the reveal frame, which includes the story filter menu at slot 2. Slots 4 to 16 are the
        // id-mapped views below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            0
            , new String[] {"group_filter_layout"}
            , new int[] {3}
            , new int[] {R.layout.group_filter_layout});
        sIncludes.setIncludes(
            1
            , new String[] {"story_filter_menu"}
            , new int[] {2}
            , new int[] {R.layout.story_filter_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.storyImage, 6);
        sViewsWithIds.put(R.id.tvNoClassStory, 7);
        sViewsWithIds.put(R.id.fabActionButton, 8);
        sViewsWithIds.put(R.id.fabActionMenu, 9);
        sViewsWithIds.put(R.id.fab_menu_item_quiz, 10);
        sViewsWithIds.put(R.id.fab_menu_item_announcement, 11);
        sViewsWithIds.put(R.id.fab_menu_item_poll, 12);
        sViewsWithIds.put(R.id.fab_menu_item_post, 13);
        sViewsWithIds.put(R.id.fab_menu_item_assignment, 14);
        sViewsWithIds.put(R.id.loadmore, 15);
        sViewsWithIds.put(R.id.frameLayout, 16);
    }
    /**
     * Bits: 0x1 view model, 0x2 story filter menu, 0x4 group filter layout, 0x8 full rebind. The
     * value -1 sets all of them until invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    private final io.codetail.widget.RevealFrameLayout revealFrameLayout;

    public StoryListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StoryListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the three cases of onFieldChange. Slot numbers come
        // from the id table: for example, slot 11 (fab_menu_item_announcement) fills the
        // announcement parameter and slot 10 the quiz one.
        super(bindingComponent, root, 3
            , (com.dalverix.touchapp.databinding.RecyclerViewBindingBase) bindings[2]
            , (FloatingActionButton) bindings[8]
            , (FloatingActionMenu) bindings[9]
            , (FloatingActionButton) bindings[11]
            , (FloatingActionButton) bindings[14]
            , (FloatingActionButton) bindings[12]
            , (FloatingActionButton) bindings[13]
            , (FloatingActionButton) bindings[10]
            , (android.widget.FrameLayout) bindings[16]
            , (TabLayoutBaseBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // The root and the reveal frame were found by their binding tags, which are cleared now
        // that they are held in fields.
        this.rootLayout.setTag(null);
        this.revealFrameLayout = (io.codetail.widget.RevealFrameLayout) bindings[1];
        this.revealFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Both included bindings are invalidated so that their first bind runs with this one.
        storyFilterMenu.invalidateAll();
        groupFilterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if this mask or either included binding still has bindings to
        // run, checked in that order.
        if (storyFilterMenu.hasPendingBindings()) {
            return true;
        }
        if (groupFilterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ClassStoryPresenter ViewModel) {
        // Only stores the reference: no observer is registered and no dirty bit is set, so this
        // call requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0, 1 or 2 returns false, so the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalverix.touchapp.presenter.ClassStoryPresenter) object, fieldId);
            case 1 :
                return onChangeStoryFilterMenu((com.dalverix.touchapp.databinding.RecyclerViewBindingBase) object, fieldId);
            case 2 :
                return onChangeGroupFilterLayout((com.dalverix.touchapp.databinding.TabLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ClassStoryPresenter ViewModel, int fieldId) {
        // Each of these three handlers marks its own bit only for field id 0 and ignores every
        // other id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoryFilterMenu(com.dalverix.touchapp.databinding.RecyclerViewBindingBase StoryFilterMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupFilterLayout(TabLayoutBaseBinding GroupFilterLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask is cleared under the lock, then the story filter menu is bound before the group
        // filter layout. No view of this layout is set from the view model.
        executeBindingsOn(storyFilterMenu);
        executeBindingsOn(groupFilterLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
