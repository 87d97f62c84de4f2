/*
 * Builds the communication list screen's binding. The layout is mapped, including the story filter
 * menu layout included inside a reveal frame, and the views are passed to the superclass. This
 * layout binds no values of its own, so each bind only forwards to the included filter menu
 * binding. invalidateAll and hasPendingBindings also reach into that child, so pending work in the
 * child counts as pending here. A property change on the child sets bit 0x1 and invalidateAll sets
 * bit 0x2.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

import io.codetail.widget.RevealFrameLayout;

public class ActivityCommunicationListBindingImpl extends ActivityCommunicationListBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The reveal frame that holds the included filter menu; it is kept here because the superclass
     * has no field for it.
     */
    private final RevealFrameLayout frameLayout2;
    private long mDirtyFlags = -1L;

    static {
        // The table size 15 matches the 15 slots given to mapBindings. The include sits inside the
        // view in slot 1, the RevealFrameLayout, and its binding is stored in slot 2, which the
        // constructor passes on as storyFilterMenu.
        bindingIncludes = new ViewDataBinding.IncludedLayouts(15);
        bindingIncludes.setIncludes(1, new String[]{"story_filter_menu"}, new int[]{2}, new int[]{R.layout.story_filter_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.routNoCommunicationFound, 3);
        sViewsWithIds.put(R.id.imgNoCommunication, 4);
        sViewsWithIds.put(R.id.txtFeedbackFound, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.recyclerViewForCommunication, 7);
        sViewsWithIds.put(R.id.loadmore, 8);
        sViewsWithIds.put(R.id.txtLoading, 9);
        sViewsWithIds.put(R.id.communicationFloating, 10);
        sViewsWithIds.put(R.id.menu_item_complain, 11);
        sViewsWithIds.put(R.id.menu_item_suggestion, 12);
        sViewsWithIds.put(R.id.menu_item_feedback, 13);
        sViewsWithIds.put(R.id.frameLayout, 14);
    }

    public ActivityCommunicationListBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, bindingIncludes, sViewsWithIds));
    }

    private ActivityCommunicationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for observing the included binding, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
                , (com.github.clans.fab.FloatingActionMenu) bindings[10]
                , (FrameLayout) bindings[14]
                , (AppCompatImageView) bindings[4]
                , (RecyclerViewBindingBase) bindings[2]
                , (RelativeLayout) bindings[8]
                , (com.github.clans.fab.FloatingActionButton) bindings[11]
                , (com.github.clans.fab.FloatingActionButton) bindings[13]
                , (com.github.clans.fab.FloatingActionButton) bindings[12]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[7]
                , (RelativeLayout) bindings[3]
                , (SwipeRefreshLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
        );
        this.frameLayout2 = (RevealFrameLayout) bindings[1];
        this.frameLayout2.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        // By this point the superclass constructor has assigned storyFilterMenu, which
        // invalidateAll uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the first bind fill the filter menu.
        storyFilterMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the included menu counts as pending for this screen too.
        if (storyFilterMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStoryFilterMenu((RecyclerViewBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStoryFilterMenu(RecyclerViewBindingBase StoryFilterMenu, int fieldId) {
        // Field id 0 is the id data binding uses when all properties changed; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Whatever bits were set, each pass only runs the child's pending bind, because this
        // layout writes no view itself.
        executeBindingsOn(storyFilterMenu);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
