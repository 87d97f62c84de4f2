/*
 * Holds the views of one skill row (its sticker image, its title and the surrounding layouts),
 * plus the SkillList it shows. A subclass supplies the views and implements setSkillList.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.skilAndAward.SkillList;

public abstract class SkillItemBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ImageView stickerImage;
    public final RelativeLayout skillLayout;
    public final TextView skillTitleText;
    /**
     * Row being shown; it is null until setSkillList is called.
     */
    protected SkillList mSkillList;

    /**
     * The parameter order is rootLayout, stickerImage, skillLayout, skillTitleText.
     */
    protected SkillItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout, ImageView stickerImage, RelativeLayout skillLayout
            , TextView skillTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.stickerImage = stickerImage;
        this.skillLayout = skillLayout;
        this.skillTitleText = skillTitleText;
    }

    public abstract void setSkillList(SkillList skillList);
}
