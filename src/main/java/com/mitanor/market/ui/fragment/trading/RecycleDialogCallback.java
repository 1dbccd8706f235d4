/*
 * Confirm listener for the recycle-success dialog: when pressed, it reaches the fragment through
 * the RecycleCallback it holds and sets the view model's recycle info to null.
 */
package com.mitanor.market.ui.fragment.trading;

import com.mitanor.market.viewmodel.fragment.trading.AccountRecycleVM;
import com.mitanor.market.widget.CommonDialogs;

public class RecycleDialogCallback implements CommonDialogs.ConfirmListener {
    public final RecycleCallback callback;

    public RecycleDialogCallback(RecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        AccountRecycleVM viewModel = callback.fragment.getViewModel();
        viewModel.setRecycleInfo(null);
    }
}
