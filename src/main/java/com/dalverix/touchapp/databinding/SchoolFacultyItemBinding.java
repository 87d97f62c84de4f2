/*
 * Holds the views of one school faculty card, plus the faculty record and click handler bound into
 * it. A subclass supplies the views through the constructor and implements the two setters.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.adapter.SchoolFacultyAdapter;
import com.dalverix.touchapp.model.entity.schoolInfo.SchoolFacultyDetails;

public abstract class SchoolFacultyItemBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView nameText;
    public final TextView designationText;
    public final ImageView profileImage;
    protected SchoolFacultyDetails mSchoolFacultyDetails;
    /**
     * The handler that receives taps on the card; like the record above, it starts as null.
     */
    protected SchoolFacultyAdapter mHandler;

    /**
     * The parameter order is container, profileImage, nameText, designationText, which differs
     * from the field order, and subclasses must follow it.
     */
    protected SchoolFacultyItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout container, ImageView profileImage, TextView nameText, TextView designationText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.designationText = designationText;
    }

    public abstract void setSchoolFacultyDetails(SchoolFacultyDetails schoolFacultyDetails);

    public abstract void setHandler(SchoolFacultyAdapter handler);
}
