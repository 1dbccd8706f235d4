package com.mitanor.market.ui.fragment.trading;

import com.mitanor.market.viewmodel.fragment.trading.AccountRedemptionVM;
import com.mitanor.market.widget.AppDialogs;

public class RemoveCallback implements AppDialogs.DialogCallback {
    public final RedemptionCallback callback;

    public RemoveCallback(RedemptionCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs once the user confirms the redemption success dialog. Every accessor returns the same
     * view model, so one list is changed and then checked.
     */
    @Override
    public void onConfirm() {
        AccountRedemptionVM viewModel = (AccountRedemptionVM) AccountRedemptionFragment.getRemoveViewModel(callback.adapter.fragment);
        // Removes the first item equal to info; if none matches, the list is unchanged.
        viewModel.getItems().remove(callback.info);

        AccountRedemptionVM emptyViewModel = (AccountRedemptionVM) AccountRedemptionFragment.getEmptyViewModel(callback.adapter.fragment);
        AccountRedemptionVM countViewModel = (AccountRedemptionVM) AccountRedemptionFragment.getCountViewModel(callback.adapter.fragment);
        // The empty state and hasData always get opposite values: with 0 items left, empty is true
        // and hasData false.
        emptyViewModel.getEmptyState().set(countViewModel.getItems().size() == 0);

        AccountRedemptionVM hasDataViewModel = (AccountRedemptionVM) AccountRedemptionFragment.getHasDataViewModel(callback.adapter.fragment);
        AccountRedemptionVM listCountViewModel = (AccountRedemptionVM) AccountRedemptionFragment.getListCountViewModel(callback.adapter.fragment);
        hasDataViewModel.getHasData().set(listCountViewModel.getItems().size() > 0);
    }
}
