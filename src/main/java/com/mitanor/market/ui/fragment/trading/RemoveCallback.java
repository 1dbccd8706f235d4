/*
 * Confirm listener for the redemption-success dialog: it removes the redeemed item from the view
 * model's list, then sets the two list-state flags from the new size.
 */
package com.mitanor.market.ui.fragment.trading;

import com.mitanor.market.viewmodel.fragment.trading.AccountRedemptionVM;
import com.mitanor.market.widget.CommonDialogs;

public class RemoveCallback implements CommonDialogs.ConfirmListener {
    public final RedemptionCallback callback;

    public RemoveCallback(RedemptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        AccountRedemptionVM viewModel = callback.adapter.fragment.getViewModel();
        viewModel.getItems().remove(callback.info);

        AccountRedemptionVM emptyViewModel = callback.adapter.fragment.getViewModel();
        AccountRedemptionVM countViewModel = callback.adapter.fragment.getViewModel();
        // The flags are set after the removal so they read the new size; removing the only item
        // leaves size 0, giving showEmpty true and hasData false.
        emptyViewModel.getShowEmpty().set(countViewModel.getItems().size() == 0);

        AccountRedemptionVM hasDataViewModel = callback.adapter.fragment.getViewModel();
        AccountRedemptionVM listCountViewModel = callback.adapter.fragment.getViewModel();
        hasDataViewModel.getHasData().set(listCountViewModel.getItems().size() > 0);
    }
}
