/*
 * Base binding for a subject list screen. It holds a toolbar, a RecyclerView for subjects and an
 * empty-state image and text, plus a StandardSelectSubjectActivity variable kept in mActivity. A
 * subclass passes the located views to the constructor in parameter order and implements
 * setActivity.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.view.activity.StandardSelectSubjectActivity;

public abstract class AbstractSubjectListBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView noLectureImage;
    public final TextView noSubjectFoundText;
    public final RelativeLayout rootLayout;
    public final RecyclerView subjectList;
    public final Toolbar toolbar;
    // variables
    protected StandardSelectSubjectActivity mActivity;

    protected AbstractSubjectListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatImageView NoLectureImage, TextView NoSubjectFoundText, RelativeLayout RootLayout, RecyclerView SubjectList, Toolbar Toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.noLectureImage = NoLectureImage;
        this.noSubjectFoundText = NoSubjectFoundText;
        this.rootLayout = RootLayout;
        this.subjectList = SubjectList;
        this.toolbar = Toolbar;
    }

    /**
     * The activity is a plain variable at this level. Whether setting it triggers a rebind is left
     * to the implementation.
     */
    public abstract void setActivity(StandardSelectSubjectActivity Activity);
}
