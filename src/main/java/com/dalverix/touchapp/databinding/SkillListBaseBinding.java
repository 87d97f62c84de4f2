/*
 * Holds the skill-list screen's views as public final fields set in the constructor, and keeps a
 * protected SkillPresenter that subclasses store through the abstract setViewModel.
 */
package com.dalverix.touchapp.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.SkillPresenter;

public abstract class SkillListBaseBinding extends android.databinding.ViewDataBinding {

    /**
     * Written by the subclass in setViewModel. The shown code never reads it.
     */
    protected SkillPresenter mViewModel;
    public final android.support.v7.widget.AppCompatImageView imgNoSkill;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout routNoSkillFound;
    public final android.support.v7.widget.Toolbar toolbar;
    public final TextView noDataText;

    /**
     * localFieldCount is forwarded to ViewDataBinding to size the subclass's table of observed
     * objects.
     */
    protected SkillListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatImageView imgNoSkill
        , RelativeLayout rootLayout
        , RecyclerView recyclerView
        , RelativeLayout routNoSkillFound
        , android.support.v7.widget.Toolbar toolbar
        , TextView noDataText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgNoSkill = imgNoSkill;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.routNoSkillFound = routNoSkillFound;
        this.toolbar = toolbar;
        this.noDataText = noDataText;
    }
    /**
     * Each subclass decides how the presenter is stored and whether storing it triggers a rebind.
     */
    public abstract void setViewModel( SkillPresenter viewModel);
}
