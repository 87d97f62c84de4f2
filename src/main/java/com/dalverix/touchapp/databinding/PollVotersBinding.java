/*
 * Binds a poll voters layout whose one variable, a PollVotersListResponse, supplies the option
 * name and voter count text. setPollVotersListResponse, or setVariable with id 88, stores the
 * response, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the two getters
 * and writes both text views. invalidateAll sets bit 0x2, which forces the same writes, so the
 * views are written even before any response is given.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.model.entity.response.PollVotersListResponse;

public class PollVotersBinding extends AbstractPollVotersBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3, the noOfVotersText and pollOptionNameText views, are absent from this
        // table; mapBindings finds them by tag, and executeBindings writes them.
        sViewsWithIds.put(com.dalverix.touchapp.R.id.linearLayout, 4);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.button, 5);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.textVote, 6);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.tvNoVotersFound, 7);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.recyclerofoptionvoted, 8);
    }
    private long mDirtyFlags = -1;
    public PollVotersBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is one past the highest index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PollVotersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.support.v7.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );

        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        // These two text views were also found by tag, so their tags are cleared like those of the
        // root and toolbar.
        this.pollOptionNameText.setTag(null);
        this.noOfVotersText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh. It is kept apart from 0x1, set by the response setter, and
            // both fall under the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPollVotersListResponse(PollVotersListResponse pollVotersListResponse) {
        // The field is written before the flag, so the pass that requestRebind triggers reads the
        // new value.
        this.pollVotersListResponse = pollVotersListResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 88 is the same id setVariable accepts for this variable, so anyone listening on this
        // binding is told it changed.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both strings start as null and stay null unless a response is present.
        java.lang.String javaLangStringNoOfPollVoters = null;
        java.lang.String pollVotersListResponsePollOptionName = null;
        com.dalverix.touchapp.model.entity.response.PollVotersListResponse pollVotersListResponse = this.pollVotersListResponse;

        // Either bit triggers the reads. For example, flags 0x2 from invalidateAll give 0x2 & 0x3
        // = 0x2, which is not zero, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                // With a null response both getters are skipped, and null is passed to setText for
                // both views.
                if (pollVotersListResponse != null) {
                    // read pollVotersListResponse.noOfPollVoters
                    javaLangStringNoOfPollVoters = pollVotersListResponse.getNoOfPollVoters();
                    // read pollVotersListResponse.pollOptionName
                    pollVotersListResponsePollOptionName = pollVotersListResponse.getPollOptionName();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two views are written in the same pass, so the option name and voter count
            // always come from the same response.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pollOptionNameText, pollVotersListResponsePollOptionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noOfVotersText, javaLangStringNoOfPollVoters);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only 88 is accepted. The cast throws ClassCastException if another type arrives with
        // that id, and any other id returns false.
        switch (variableId) {
            case 88:
                setPollVotersListResponse((PollVotersListResponse) variable);
                return true;
        }
        return false;
    }
}
