/*
 * Holds final references to the two views of a fee-history layout, an empty-state container and a
 * list, which a subclass such as PayFeesHistoryBinding looks up and hands to the protected
 * constructor; the base ViewDataBinding receives the root view and the count of observed fields.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AbstractPayFeesHistoryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout loutNoHistoryFound;
    @NonNull
    public final RecyclerView rvPayFeesHistory;

    protected AbstractPayFeesHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout loutNoHistoryFound
        , RecyclerView rvPayFeesHistory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loutNoHistoryFound = loutNoHistoryFound;
        this.rvPayFeesHistory = rvPayFeesHistory;
    }
}
