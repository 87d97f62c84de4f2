/*
 * Holds one fixed reference to each view of the parent detail screen, so callers can fill the
 * views and show or hide them without looking them up. For each of father, mother and guardian
 * there are five LinearLayout rows (activation code, contact, email, name, username) and ten
 * TextViews, two per row: one named after the parent and one prefixed tv. A subclass passes all
 * fifty views to the single protected constructor, which first sets up ViewDataBinding and then
 * stores each view. No binding variables or setters are declared, so all content goes through
 * these fields.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the parent detail layout: one row (label and value) per detail of the father,
 * mother and guardian, and the view shown when there are no parent details.
 */
public abstract class ParentDetailLayoutBinding extends ViewDataBinding {
    /**
     * Every field is public final and assigned once in the constructor, so each reference points
     * at the same view for the whole life of the binding and callers cannot replace it.
     */
    public final TextView fatherActCode;
    public final LinearLayout loutFatherActivationCode;
    public final LinearLayout loutFatherContact;
    public final LinearLayout loutFatherEmail;
    public final LinearLayout loutFatherName;
    public final LinearLayout loutFatherUsername;
    public final TextView fatherconatct;
    public final TextView fatheremail;
    public final TextView fathername;
    public final TextView fatherusername;
    /**
     * The guardian fields pair each TextView with its row (text, then row), unlike the father
     * group, which lists its five rows together; the constructor parameters follow this same
     * order.
     */
    public final TextView guardianActCode;
    public final LinearLayout loutGuardianActivationCode;
    public final TextView guardianContact;
    public final LinearLayout loutGuardianContact;
    public final TextView guardianEmail;
    public final LinearLayout loutGuardianEmail;
    public final TextView guardianName;
    public final LinearLayout loutGuardianName;
    public final LinearLayout loutGuardianUsername;
    public final TextView guardianusername;
    /**
     * imgNoParent is declared among the mother fields, and the constructor takes it in the same
     * slot, right after guardianusername, so arguments must follow it there.
     */
    public final AppCompatImageView imgNoParent;
    public final TextView motherActCode;
    public final LinearLayout loutMotherActivationCode;
    public final LinearLayout loutMotherContact;
    public final LinearLayout loutMotherEmail;
    public final LinearLayout loutMotherName;
    public final LinearLayout loutMotherUsername;
    public final TextView mothercontact;
    public final TextView motheremail;
    public final TextView mothername;
    public final TextView motherusername;
    /**
     * NestedScrollView is the support-library scroll container that takes part in nested scrolling
     * with child views such as lists.
     */
    public final NestedScrollView scrollView;
    /**
     * loutParentDetail and loutNoParentDetail have different types (LinearLayout and
     * RelativeLayout), so passing them in the wrong order does not compile, unlike the same-typed
     * rows.
     */
    public final LinearLayout loutParentDetail;
    public final RelativeLayout loutNoParentDetail;
    public final TextView tvNoParentDetailFound;
    /**
     * tvGuardianContact comes before the tvFather* fields, outside the family grouping, and the
     * constructor expects it right after tvNoParentDetailFound.
     */
    public final TextView tvGuardianContact;
    public final TextView tvFatherActivationCode;
    public final TextView tvFatherContact;
    public final TextView tvFatherEmail;
    public final TextView tvFatherName;
    public final TextView tvFatherUsername;
    public final TextView tvGuardianActivationCode;
    public final TextView tvGuardianEmail;
    public final TextView tvGuardianName;
    public final TextView tvGuardianUsername;
    public final TextView tvMotherActivationCode;
    public final TextView tvMotherContact;
    public final TextView tvMotherEmail;
    public final TextView tvMotherName;
    public final TextView tvMotherUsername;

    /**
     * Arguments must be passed in exactly this order. Most of them are TextView or LinearLayout,
     * so swapping two of the same type still compiles. For example, passing fathername where
     * fatheremail is expected stores the name view in the email field, and code that writes an
     * email would then change the name row.
     */
    protected ParentDetailLayoutBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, TextView fatherActCode, LinearLayout loutFatherActivationCode,
            LinearLayout loutFatherContact, LinearLayout loutFatherEmail,
            LinearLayout loutFatherName, LinearLayout loutFatherUsername, TextView fatherconatct,
            TextView fatheremail, TextView fathername, TextView fatherusername,
            TextView guardianActCode, LinearLayout loutGuardianActivationCode,
            TextView guardianContact, LinearLayout loutGuardianContact, TextView guardianEmail,
            LinearLayout loutGuardianEmail, TextView guardianName, LinearLayout loutGuardianName,
            LinearLayout loutGuardianUsername, TextView guardianusername,
            AppCompatImageView imgNoParent, TextView motherActCode,
            LinearLayout loutMotherActivationCode, LinearLayout loutMotherContact,
            LinearLayout loutMotherEmail, LinearLayout loutMotherName,
            LinearLayout loutMotherUsername, TextView mothercontact, TextView motheremail,
            TextView mothername, TextView motherusername, NestedScrollView scrollView,
            LinearLayout loutParentDetail, RelativeLayout loutNoParentDetail,
            TextView tvNoParentDetailFound, TextView tvGuardianContact,
            TextView tvFatherActivationCode, TextView tvFatherContact, TextView tvFatherEmail,
            TextView tvFatherName, TextView tvFatherUsername, TextView tvGuardianActivationCode,
            TextView tvGuardianEmail, TextView tvGuardianName, TextView tvGuardianUsername,
            TextView tvMotherActivationCode, TextView tvMotherContact, TextView tvMotherEmail,
            TextView tvMotherName, TextView tvMotherUsername) {
        // The super call has to come first; it gives ViewDataBinding the binding component, the
        // root view and the number of observable local fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.fatherActCode = fatherActCode;
        this.loutFatherActivationCode = loutFatherActivationCode;
        this.loutFatherContact = loutFatherContact;
        this.loutFatherEmail = loutFatherEmail;
        this.loutFatherName = loutFatherName;
        this.loutFatherUsername = loutFatherUsername;
        this.fatherconatct = fatherconatct;
        this.fatheremail = fatheremail;
        this.fathername = fathername;
        this.fatherusername = fatherusername;
        this.guardianActCode = guardianActCode;
        this.loutGuardianActivationCode = loutGuardianActivationCode;
        this.guardianContact = guardianContact;
        this.loutGuardianContact = loutGuardianContact;
        this.guardianEmail = guardianEmail;
        this.loutGuardianEmail = loutGuardianEmail;
        this.guardianName = guardianName;
        this.loutGuardianName = loutGuardianName;
        this.loutGuardianUsername = loutGuardianUsername;
        this.guardianusername = guardianusername;
        this.imgNoParent = imgNoParent;
        this.motherActCode = motherActCode;
        this.loutMotherActivationCode = loutMotherActivationCode;
        this.loutMotherContact = loutMotherContact;
        this.loutMotherEmail = loutMotherEmail;
        this.loutMotherName = loutMotherName;
        this.loutMotherUsername = loutMotherUsername;
        this.mothercontact = mothercontact;
        this.motheremail = motheremail;
        this.mothername = mothername;
        this.motherusername = motherusername;
        // The remaining containers and empty-state views are copied one to one like the others,
        // with no null checks, so a null argument leaves its field null.
        this.scrollView = scrollView;
        this.loutParentDetail = loutParentDetail;
        this.loutNoParentDetail = loutNoParentDetail;
        this.tvNoParentDetailFound = tvNoParentDetailFound;
        this.tvGuardianContact = tvGuardianContact;
        this.tvFatherActivationCode = tvFatherActivationCode;
        this.tvFatherContact = tvFatherContact;
        this.tvFatherEmail = tvFatherEmail;
        this.tvFatherName = tvFatherName;
        this.tvFatherUsername = tvFatherUsername;
        this.tvGuardianActivationCode = tvGuardianActivationCode;
        this.tvGuardianEmail = tvGuardianEmail;
        this.tvGuardianName = tvGuardianName;
        this.tvGuardianUsername = tvGuardianUsername;
        this.tvMotherActivationCode = tvMotherActivationCode;
        this.tvMotherContact = tvMotherContact;
        this.tvMotherEmail = tvMotherEmail;
        this.tvMotherName = tvMotherName;
        this.tvMotherUsername = tvMotherUsername;
    }
}
