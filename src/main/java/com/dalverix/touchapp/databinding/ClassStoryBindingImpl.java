/*
 * Keeps the description box of a class story screen and the description of the presenter's
 * CreateClassStoryRequest in sync in both directions. The constructor locates all views, then
 * invalidateAll sets dirty bit 2 so the first executeBindings pass writes the description into
 * descriptionEdit and installs a text watcher on it. After that, a new presenter or a whole-object
 * change notification from it sets bit 1, so the next pass rereads the description. Typing in the
 * box fires descriptionTextWatcher, which writes the text back into the request. mDirtyFlags
 * carries pending work between these paths and is read and written under the object's lock.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.request.CreateClassStoryRequest;
import com.dalverix.touchapp.util.DynamicHeightImageView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class ClassStoryBindingImpl extends ClassStoryBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 3 to 16 of the bindings array; slots 0 to 2 (root, toolbar,
     * descriptionEdit) are absent because mapBindings finds those views by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.llEditText, 4);
        sViewsWithIds.put(R.id.addImageView, 5);
        sViewsWithIds.put(R.id.btnSubmit, 6);
        sViewsWithIds.put(R.id.allowCommentLayout, 7);
        sViewsWithIds.put(R.id.textCommentVisible, 8);
        sViewsWithIds.put(R.id.addComment, 9);
        sViewsWithIds.put(R.id.frameLayout, 10);
        sViewsWithIds.put(R.id.imageView, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.player_view, 13);
        sViewsWithIds.put(R.id.removeButton, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
        sViewsWithIds.put(R.id.bottomNavigation, 16);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener descriptionTextWatcher = new InverseBindingListener() {
        // Runs after the user edits descriptionEdit and copies the current text into the story
        // request; if the presenter or its request is null the edit is dropped without an error.
        @Override
        public void onChange() {
            // Inverse of viewModel.StoryRequest.Description
            //         is viewModel.StoryRequest.setDescription((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dalverix.touchapp.presenter.ClassStoryPresenter viewModel = mViewModel;
            // viewModel.StoryRequest != null
            boolean viewModelStoryRequestJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                CreateClassStoryRequest viewModelStoryRequest = viewModel.getStoryRequest();

                viewModelStoryRequestJavaLangObjectNull = (viewModelStoryRequest) != (null);
                if (viewModelStoryRequestJavaLangObjectNull) {
                    // No dirty bit is set here, since the box already shows the text just written.
                    viewModelStoryRequest.setDescription(callbackArg_0);
                }
            }
        }
    };
    // End of Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 17-slot array, because 16 is the highest index used
     * in sViewsWithIds.
     */
    public ClassStoryBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ClassStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // localFieldCount is 1 because only the presenter, local field 0, is observed; slot 0, the
        // root, becomes rootLayout and slot 1 becomes the toolbar.
        super(bindingComponent, root, 1, (Switch)bindings[9], (AppCompatImageView)bindings[5], (RelativeLayout)bindings[7], (AHBottomNavigation)bindings[16], (AppCompatImageView)bindings[6], (CardView)bindings[3], (EditText)bindings[2], (FrameLayout)bindings[10], (DynamicHeightImageView)bindings[11], (LinearLayout)bindings[4], (RelativeLayout)bindings[0], (SimpleExoPlayerView)bindings[13], (ProgressBar)bindings[12], (AppCompatImageView)bindings[14], (TextView)bindings[8], (Toolbar)bindings[1], (AHBottomNavigationViewPager)bindings[15]);
        // The binding tags are needed only for lookup in mapBindings, so they are cleared once the
        // views are held in fields.
        this.descriptionEdit.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);

        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Sets dirty bit 2 so the first pass both fills the text and installs the watcher; the
        // field's initial value of -1 is replaced here.
        invalidateAll();
    }


    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assignment, not OR: a pending bit 1 is dropped, which is harmless because 2 & 3 and
            // 2 & 2 are both nonzero, so bit 2 alone runs every branch of executeBindings.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0L)
            {
                return true;
            }

            return false;
        }
    }

    @Override
    public void setViewModel(com.dalverix.touchapp.presenter.ClassStoryPresenter ViewModel)
    {
        // Registers local field 0 as an observer on the new presenter before the field is stored,
        // so later notifications from it reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;

        synchronized (this)
        {
            // OR keeps bit 2 if the first pass has not run yet; on its own, bit 1 rereads the text
            // and leaves the installed watcher alone.
            this.mDirtyFlags |= 1L;
        }

        // 59 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId)
    {
        Object localFieldId = object;

        // Index 0, the presenter registered in setViewModel, is the only observed field; any other
        // index returns false.
        switch (index)
        {
            case 0:
                return this.onChangeViewModel((com.dalverix.touchapp.presenter.ClassStoryPresenter)localFieldId, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModel(com.dalverix.touchapp.presenter.ClassStoryPresenter ViewModel, int fieldId)
    {
        // Only field id 0 marks the binding dirty; a notification carrying any other property id
        // returns false and causes no rebind, so the description is reread only on whole-object
        // changes.
        switch (fieldId)
        {
            case 0:
                synchronized (this)
                {
                    this.mDirtyFlags |= 1L;
                }

                return true;
        }

        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so a change that arrives while views are updated
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // variables
        com.dalverix.touchapp.presenter.ClassStoryPresenter viewModel = this.mViewModel;

        String viewModelStoryRequestDescription = null;
        CreateClassStoryRequest viewModelStoryRequest = null;

        // Bit 1 or bit 2 triggers this: for example flags 1 after a new presenter gives 1 & 3 = 1,
        // so the description is read again.
        if ((dirtyFlags & 3L) != 0)
        {

            // A null presenter or request leaves the description null, and the next step then sets
            // descriptionEdit to null text.
            if (viewModel != null)
            {
                viewModelStoryRequest = viewModel.getStoryRequest();
            }

            if (viewModelStoryRequest != null)
            {
                viewModelStoryRequestDescription = viewModelStoryRequest.getDescription();
            }
        }

        if ((dirtyFlags & 3L) != 0)
        {
            TextViewBindingAdapter.setText(descriptionEdit, viewModelStoryRequestDescription);
        }

        // Only bit 2 installs the watcher: flags 1 gives 1 & 2 = 0, so the watcher from the first
        // pass stays in place.
        if ((dirtyFlags & 2L) != 0)
        {

            TextViewBindingAdapter.setTextWatcher(descriptionEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descriptionTextWatcher);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 59, the presenter, is accepted; any other id returns false to report a
        // variable this layout does not have.
        switch (variableId) {
            case 59:
                setViewModel((com.dalverix.touchapp.presenter.ClassStoryPresenter) variable);
                return true;
        }
        return false;
    }
}
