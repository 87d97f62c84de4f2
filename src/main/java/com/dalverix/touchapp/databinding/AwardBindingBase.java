/*
 * Holds the views of an award item layout as public final fields, together with the award
 * variable. It leaves setAward to a subclass, which also decides how the views are filled. The
 * constructor only stores the views it is handed and passes localFieldCount to ViewDataBinding.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AwardBindingBase extends ViewDataBinding {


    // views
    public final android.widget.ImageView stickerImage;
    public final android.widget.RelativeLayout awardLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView awardTitle;
    // variables
    protected com.dalverix.touchapp.model.entity.skilAndAward.AwardList award;

    protected AwardBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView stickerImage
        , android.widget.RelativeLayout awardLayout
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView awardTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.stickerImage = stickerImage;
        this.awardLayout = awardLayout;
        this.rootLayout = rootLayout;
        this.awardTitle = awardTitle;
    }
    /**
     * Implemented in AwardBinding, which stores the item, raises a dirty flag and requests a
     * rebind.
     */
    public abstract void setAward(com.dalverix.touchapp.model.entity.skilAndAward.AwardList Award);
}
