package com.dalverix.touchapp.view.listener;

import com.dalverix.touchapp.model.entity.fees.FeesCollection;

/**
 * Told when a fee term is ticked or unticked for payment.
 */
public interface FeesSelectionListener {

    void updateSelection(boolean checked, FeesCollection fees);
}
