/*
 * Handles the server reply to removing the app from a collection, reaching the owning fragment
 * through the adapter. On success it drops the app id from the fragment's collection store, clears
 * its collected flag, deletes the matching CollectAppDao rows, reports false to the collection
 * callback and dismisses the dialog.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.CollectAppAdapter;
import com.mitanor.market.dao.CollectAppDao;
import com.mitanor.market.ui.dialog.AppCollectionListBottomDialogFragment.CollectionAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.callback2.ResponseSubscriber;

public class RemoveCollectionCallback extends ResponseSubscriber<String> {
    private final CollectionAdapter adapter;

    public RemoveCollectionCallback(CollectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void showError(ApiException exception) {
        adapter.fragment.showError(exception.getMessage());
    }

    @Override
    public void onData(BaseResponse<String> result) {
        super.onData(result);
        adapter.fragment.showError(result.getMsg());
        if (result.isSuccess()) {
            adapter.fragment.collectionStore.removeCollected(adapter.fragment.appId);
            adapter.fragment.collected = false;
            // Deletes by app id, so every stored row for this app is removed, not just one.
            SQLite.delete().from(CollectAppDao.class).where(CollectAppAdapter.appIdProperty.eq(adapter.fragment.appId)).execute();
            if (adapter.fragment.collectionCallback != null) {
                adapter.fragment.collectionCallback.onResult(false);
            }
            adapter.fragment.dismissDialog();

        }
    }
}
