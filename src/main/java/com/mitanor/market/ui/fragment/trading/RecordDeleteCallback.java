/*
 * Removes the clicked buy record from the list once the cancel request returns, using the adapter
 * and the item captured at click time.
 */
package com.mitanor.market.ui.fragment.trading;

import app.simulator.ResultCallback;

import com.mitanor.market.repository.entry.AccountBuyRecordInfo;

public class RecordDeleteCallback implements ResultCallback {
    private final RecordBuyAdapter adapter;
    private final AccountBuyRecordInfo item;

    public RecordDeleteCallback(RecordBuyAdapter adapter, AccountBuyRecordInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onResult(Object response) {
        // The response object is not inspected, so any result removes the row from the view
        // model's item list.
        adapter.fragment.getViewModel().getItems().remove(item);
    }
}
