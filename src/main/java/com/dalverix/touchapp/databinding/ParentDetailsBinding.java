/*
 * Binds the parent-details layout, with its father, mother and guardian rows and a no-parent
 * panel, to the view fields declared by ParentDetailLayoutBinding. The static id table tells
 * mapBindings which array slot each view id goes to. The private constructor casts every slot into
 * the parent constructor, then tags the root and schedules a first pass. The layout accepts no
 * variables and observes nothing, so the dirty-flag cycle only records that a refresh was asked
 * for, and executeBindings writes nothing to the views.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;

public class ParentDetailsBinding extends ParentDetailLayoutBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the 50-entry bindings array; slot 0 is kept for the root,
     * so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // parentView goes to slot 1, which the private constructor casts to LinearLayout.
        sViewsWithIds.put(R.id.parentView, 1);
        sViewsWithIds.put(R.id.fatherUnameView, 2);
        sViewsWithIds.put(R.id.fatherusername, 3);
        sViewsWithIds.put(R.id.txtfatherusername, 4);
        sViewsWithIds.put(R.id.fatherNameView, 5);
        sViewsWithIds.put(R.id.fathername, 6);
        sViewsWithIds.put(R.id.txtfathername, 7);
        sViewsWithIds.put(R.id.fatherContactView, 8);
        sViewsWithIds.put(R.id.fatherconatct, 9);
        sViewsWithIds.put(R.id.txtfathercontactNo, 10);
        sViewsWithIds.put(R.id.fatherEmailView, 11);
        sViewsWithIds.put(R.id.fatheremail, 12);
        sViewsWithIds.put(R.id.txtfatheremail, 13);
        sViewsWithIds.put(R.id.fatherActCodeView, 14);
        sViewsWithIds.put(R.id.fatherActCode, 15);
        sViewsWithIds.put(R.id.txtfatherActCode, 16);
        sViewsWithIds.put(R.id.motherUnameView, 17);
        sViewsWithIds.put(R.id.motherusername, 18);
        sViewsWithIds.put(R.id.txtmotherusername, 19);
        sViewsWithIds.put(R.id.motherNameView, 20);
        sViewsWithIds.put(R.id.mothername, 21);
        sViewsWithIds.put(R.id.txtmothername, 22);
        sViewsWithIds.put(R.id.motherContactView, 23);
        sViewsWithIds.put(R.id.mothercontact, 24);
        sViewsWithIds.put(R.id.txtmotherContactNo, 25);
        sViewsWithIds.put(R.id.motherEmailView, 26);
        sViewsWithIds.put(R.id.motheremail, 27);
        sViewsWithIds.put(R.id.txtmotheremail, 28);
        sViewsWithIds.put(R.id.motherActCodeView, 29);
        sViewsWithIds.put(R.id.motherActCode, 30);
        sViewsWithIds.put(R.id.txtmotherActCode, 31);
        sViewsWithIds.put(R.id.guardianUnameView, 32);
        sViewsWithIds.put(R.id.guardianusername, 33);
        sViewsWithIds.put(R.id.txtguardianusername, 34);
        sViewsWithIds.put(R.id.guardianNameView, 35);
        sViewsWithIds.put(R.id.guardianName, 36);
        sViewsWithIds.put(R.id.txtguardianname, 37);
        sViewsWithIds.put(R.id.guardianContactView, 38);
        sViewsWithIds.put(R.id.guardianContact, 39);
        sViewsWithIds.put(R.id.txtGuardianContact, 40);
        sViewsWithIds.put(R.id.guardianEmailView, 41);
        sViewsWithIds.put(R.id.guardianEmail, 42);
        sViewsWithIds.put(R.id.txtguardianEmail, 43);
        sViewsWithIds.put(R.id.guardianActCodeView, 44);
        sViewsWithIds.put(R.id.guardianActCode, 45);
        sViewsWithIds.put(R.id.txtguardianActCode, 46);
        // Slots 47 to 49 take the no-parent views routNomemberFound, imgNoParent and
        // tvNoParentDetailFound.
        sViewsWithIds.put(R.id.routNomemberFound, 47);
        sViewsWithIds.put(R.id.imgNoParent, 48);
        sViewsWithIds.put(R.id.tvNoParentDetailFound, 49);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true during construction until
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ParentDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 50 slots, one more than the highest index in sViewsWithIds (49),
        // because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the parent constructor expects, in that constructor's
     * parameter order rather than by slot number. For example bindings[15], the view with id
     * fatherActCode, is passed first as a TextView, and bindings[0], the root, is cast to
     * NestedScrollView.
     */
    private ParentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.support.v7.widget.AppCompatImageView) bindings[48]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            );
        // initialize components
        this.scrollView.setTag(null);
        // Stores this binding as the root view's tag so the binding can be retrieved from the view
        // later.
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses; it marks a full refresh.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the lock matches the one taken when the
            // flags are written and cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, since the constructor passes a local field count of 0, so no
        // change ever marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a request that arrives during the
            // pass sets fresh bits that are not wiped by this clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // No expressions are bound in this layout, so the pass ends once the flags are cleared.
        return;
    }

    /**
     * Returning false tells the caller the id was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
