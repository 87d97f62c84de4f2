/*
 * Builds the agenda binding from a root view. A static table maps view ids and the included filter
 * menu layout to slots of a bindings array, and the constructor casts those slots into the base
 * class's fields. A dirty-flag bitmask tracks what must be rebound: invalidateAll and the change
 * callbacks write it, and executeBindings clears it and rebinds only the included filter menu. No
 * view is filled from the view model here.
 */
package com.dalverix.touchapp.databinding;

import android.view.View;

import com.dalverix.touchapp.R;

public class AgendaBindingImpl extends AgendaBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: 0 is the root container, 1 the reveal frame, 2 the included filter
        // menu, 3 the calendar and 4 the frame layout. Only slot 1 hosts an include, and it is
        // placed at slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            1
            , new String[] {"story_filter_menu"}
            , new int[] {2}
            , new int[] {R.layout.story_filter_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.agenda_calendar_view, 3);
        sViewsWithIds.put(R.id.frameLayout, 4);
    }
    /**
     * Bit 0x1 is the view model, 0x2 the filter menu binding and 0x4 a full rebind. Starting at -1
     * sets every bit until invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final io.codetail.widget.RevealFrameLayout revealFrameLayout;

    public AgendaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AgendaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the view model and 1 for the filter menu, matching the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.github.tibolte.agendacalendarview.AgendaCalendarView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (com.dalverix.touchapp.databinding.RecyclerViewBindingBase) bindings[2]
            );
        // mapBindings has already used the tags of these root-level views to place them in the
        // array, so the tags are cleared.
        this.container.setTag(null);
        this.revealFrameLayout = (io.codetail.widget.RevealFrameLayout) bindings[1];
        this.revealFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included menu is invalidated too, so its own first bind runs along with this one.
        storyFilterMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storyFilterMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.dalverix.touchapp.presenter.CalendarViewModel ViewModel) {
        // Only stores the reference: no observer is registered and no dirty bit is set, so this
        // call requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalverix.touchapp.presenter.CalendarViewModel) object, fieldId);
            case 1 :
                return onChangeStoryFilterMenu((com.dalverix.touchapp.databinding.RecyclerViewBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalverix.touchapp.presenter.CalendarViewModel ViewModel, int fieldId) {
        // Any other field id is ignored and returns false, so no rebind is requested for it.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask is cleared under the lock so later changes start a fresh mask; the only binding
        // step is the included menu's.
        executeBindingsOn(storyFilterMenu);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
