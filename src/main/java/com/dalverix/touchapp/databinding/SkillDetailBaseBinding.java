/*
 * Holds fourteen view references for a skill detail dialog plus two variables, a
 * SkillDetailResponse and an AwardDetailResponse. SkillDetailDialogBinding builds it from a
 * fifteen-slot mapped array and passes slots 1 to 14 into this constructor. Its parameter order
 * differs from the slot order, so the argument list is the only record of which slot becomes which
 * field. Both variables are written through abstract setters.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.AwardDetailResponse;
import com.dalverix.touchapp.model.entity.response.SkillDetailResponse;

public abstract class SkillDetailBaseBinding extends ViewDataBinding {
    public final LinearLayout assignByLayout;
    public final LinearLayout assignTextLayout;
    public final AppCompatImageView closeDialog;
    public final TextView creditPoint;
    public final RelativeLayout creditLayout;
    public final TextView imgTotalSkill;
    public final RelativeLayout layoutTitle;
    public final RelativeLayout lblSkillLayout;
    public final AppCompatImageView skillImageDialog;
    public final RelativeLayout skillDetailLayout;
    public final TextView txt3;
    public final TextView txtCredit;
    public final TextView txtSkillName;
    public final TextView txtTitleDialog;
    /**
     * Both variables start null; SkillDetailDialogBinding's setters only store them, setting no
     * dirty bit and requesting no rebind.
     */
    protected SkillDetailResponse skillDetail;
    protected AwardDetailResponse awardDetail;

    protected SkillDetailBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout assignByLayout
        , LinearLayout assignTextLayout
        , AppCompatImageView closeDialog
        , TextView creditPoint
        , RelativeLayout creditLayout
        , TextView imgTotalSkill
        , RelativeLayout layoutTitle
        , RelativeLayout lblSkillLayout
        , AppCompatImageView skillImageDialog
        , RelativeLayout skillDetailLayout
        , TextView txt3
        , TextView txtCredit
        , TextView txtSkillName
        , TextView txtTitleDialog
    ) {
        // The views are assigned after super returns; each final field keeps its reference for the
        // life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.assignByLayout = assignByLayout;
        this.assignTextLayout = assignTextLayout;
        this.closeDialog = closeDialog;
        this.creditPoint = creditPoint;
        this.creditLayout = creditLayout;
        this.imgTotalSkill = imgTotalSkill;
        this.layoutTitle = layoutTitle;
        this.lblSkillLayout = lblSkillLayout;
        this.skillImageDialog = skillImageDialog;
        this.skillDetailLayout = skillDetailLayout;
        this.txt3 = txt3;
        this.txtCredit = txtCredit;
        this.txtSkillName = txtSkillName;
        this.txtTitleDialog = txtTitleDialog;
    }

    public abstract void setSkillDetail(SkillDetailResponse skillDetail);

    /**
     * This setter is independent of setSkillDetail; either may be called alone or in any order.
     */
    public abstract void setAwardDetail(AwardDetailResponse awardDetail);

}
