/*
 * Shows a poll voter as an avatar and a name. The avatar URL goes to
 * PollVoterAdapter.loadVoterAvatar. The name is the voter's display name, or a formatted first and
 * last name when there is no display name. setPollVoter() and invalidateAll() set dirty bits and
 * request a rebind. executeBindings() clears the bits under the lock, picks the name branch by
 * adding a local bit, then updates both views.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.PollVoterAdapter;
import com.dalverix.touchapp.model.entity.poll.PollVoterDetail;

public class PollVoterItemBindingImpl extends PollVoterItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only mainLayout is found by id, in slot 3. The root, avatar and name (slots 0, 1 and 2)
        // come from layout tags, and their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainRelative, 3);
    }

    /**
     * All bits stay set until invalidateAll() narrows them to 0x2, the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public PollVoterItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PollVoterItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.profileImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.displayName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 reruns the avatar and name bindings in executeBindings().
     */
    @Override
    public void setPollVoter(PollVoterDetail PollVoter) {
        this.pollVoter = PollVoter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id 78 here is the one setVariable() accepts for the voter.
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock. A setPollVoter() that arrives mid-pass
        // leaves bit 0x1 and its own rebind request.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String pollVoterDisplayName = null;
        String pollVoterFullName = null;
        String pollVoterProfileImageURL = null;
        boolean pollVoterDisplayNameIsNull = false;
        PollVoterDetail pollVoter = this.pollVoter;
        String pollVoterLastName = null;
        String pollVoterFirstName = null;
        String pollVoterShownName = null;

        // Mask 0x3 accepts the setter bit 0x1 and the invalidate bit 0x2. A null voter leaves both
        // URL and display name null, which sends the pass into the full-name branch.
        if ((dirtyFlags & 0x3L) != 0) {
                if (pollVoter != null) {
                    pollVoterProfileImageURL = pollVoter.getProfileImageURL();
                    pollVoterDisplayName = pollVoter.getDisplayName();
                }

            pollVoterDisplayNameIsNull = pollVoterDisplayName == null;
            // The local bit 0x8 is added only when the display name is null, and it is what makes
            // the next block fetch first and last names. The local bit 0x4 starts no work of its
            // own.
            if((dirtyFlags & 0x3L) != 0) {
                if(pollVoterDisplayNameIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Bit 0x8 is added only inside the local copy, never in mDirtyFlags, so a later pass
        // decides the branch again from fresh data.
        if ((dirtyFlags & 0x8L) != 0) {
                if (pollVoter != null) {
                    pollVoterLastName = pollVoter.getLastName();
                    pollVoterFirstName = pollVoter.getFirstName();
                }

            // without a display name the first and last name are shown
            pollVoterFullName = String.format(displayName.getResources().getString(R.string.space), pollVoterFirstName, pollVoterLastName);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // For example, with display name null and first and last names present, the text comes
            // from the R.string.space format applied to the two names. With a non-null display
            // name, the display name is used as is.
            pollVoterShownName = pollVoterDisplayNameIsNull ? pollVoterFullName : pollVoterDisplayName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar is loaded on every qualifying pass, even when the URL is null.
            PollVoterAdapter.loadVoterAvatar(this.profileImage, pollVoterProfileImageURL);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.displayName, pollVoterShownName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller knows the variable was not bound.
        switch (variableId) {
            case 78:
                setPollVoter((PollVoterDetail) variable);
                return true;
        }
        return false;
    }
}
