/*
 * Binds the quiz list layout to AbstractQuizListBinding, with group_filter_layout included as a
 * nested binding in slot 1 of an eight-slot view array. After mapBindings fills the array from the
 * include and id tables, the private constructor casts each slot into the parent, clears the
 * root's tag, tags the root with this binding and schedules a pass. The flag bits are 0x1 for the
 * presenter, 0x2 for the nested binding and 0x4 for a full refresh. Each refresh, pending check
 * and pass also covers the nested binding.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.BR;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.QuizStoryPresenter;
import com.github.clans.fab.FloatingActionButton;

public class QuizListBinding extends AbstractQuizListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root in 0, the include in 1, and six id-mapped views in 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The first argument 0 is the slot of the view that holds the include, here the root.
        sIncludes.setIncludes(0, new String[] {"group_filter_layout"}, new int[] {1}, new int[] {R.layout.group_filter_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.quizFloating, 4);
        sViewsWithIds.put(R.id.quizImage, 5);
        sViewsWithIds.put(R.id.tvNoQuizFound, 6);
        sViewsWithIds.put(R.id.quizListProgressBar, 7);
    }
    private long mDirtyFlags = -1L;

    public QuizListBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QuizListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the nested binding first, then the button in
        // slot 4, image 5, progress container 7, list 3, root 0, refresh layout 2 and text 6.
        super(bindingComponent, root, 2
            , (TabLayoutBaseBinding) bindings[1]
            , (FloatingActionButton) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[6]
            );
        // initialize components
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; assigning instead of OR-ing drops the per-object
                // bits, which a full refresh covers.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated as well, so both report pending work.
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
        // Reached only when this binding's own flags are clear.
        if (groupFilterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setQuizViewModel(@Nullable QuizStoryPresenter quizViewModel) {
        this.quizViewModel = quizViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are local field ids, 0 for the presenter and 1 for the nested layout; an
        // unknown id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeQuizViewModel((QuizStoryPresenter) object, fieldId);
            case 1 :
                return onChangeGroupFilterLayout((TabLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuizViewModel(QuizStoryPresenter QuizViewModel, int fieldId) {
        // Specific property ids are ignored; only BR._all sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupFilterLayout(TabLayoutBaseBinding GroupFilterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR-ing keeps bits already set, so 0x1 becomes 0x3.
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
        // Flushes the nested binding's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(groupFilterLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
