/*
 * Declares the typed view fields of the agenda screen's binding and the contract for setting its
 * calendar view model. An implementing class supplies the views and does the binding. The
 * constructor stores each view and links the included story filter menu binding to this one.
 */
package com.dalverix.touchapp.databinding;

public abstract class AgendaBinding extends android.databinding.ViewDataBinding {
    public final com.github.tibolte.agendacalendarview.AgendaCalendarView agendaCalendarView;
    public final android.widget.RelativeLayout container;
    public final android.widget.FrameLayout frameLayout;
    public final com.dalverix.touchapp.databinding.RecyclerViewBindingBase storyFilterMenu;
    protected com.dalverix.touchapp.presenter.CalendarViewModel mViewModel;

    protected AgendaBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.github.tibolte.agendacalendarview.AgendaCalendarView agendaCalendarView
        , android.widget.RelativeLayout container
        , android.widget.FrameLayout frameLayout
        , com.dalverix.touchapp.databinding.RecyclerViewBindingBase storyFilterMenu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agendaCalendarView = agendaCalendarView;
        this.container = container;
        this.frameLayout = frameLayout;
        this.storyFilterMenu = storyFilterMenu;
        // Marks the included filter menu binding as contained by this one, so this binding's
        // rebinds can drive it.
        setContainedBinding(this.storyFilterMenu);
    }

    public abstract void setViewModel(com.dalverix.touchapp.presenter.CalendarViewModel viewModel);
}
