/*
 * Abstract base for a group row binding. It holds the four views a subclass finds in the layout,
 * plus two variables: a GroupListAdapter handler and a GroupDetail group. The subclass must
 * implement the setters for both variables.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.adapter.GroupListAdapter;
import com.dalverix.touchapp.model.entity.group.GroupDetail;

public abstract class GroupItemBinding3 extends ViewDataBinding {

    // views
    public final LinearLayout mRootLayout;
    public final ImageView mLogoImage;
    public final TextView mNameText;
    public final View mOverlayView;
    // variables
    protected GroupListAdapter mHandler;
    protected GroupDetail mGroup;

    protected GroupItemBinding3(android.databinding.DataBindingComponent bindingComponent, View root0, int localFieldCount
            , LinearLayout rootLayout
            , ImageView logoImage
            , TextView nameText
            , View overlayView
    ) {
        // Each view is stored unchanged in the field matching its parameter position, so a
        // subclass must cast its mapped slots and pass them in this order.
        super(bindingComponent, root0, localFieldCount);
        this.mRootLayout = rootLayout;
        this.mLogoImage = logoImage;
        this.mNameText = nameText;
        this.mOverlayView = overlayView;
    }

    public abstract void setHandler(GroupListAdapter handler);

    public abstract void setGroup(GroupDetail group);
}
