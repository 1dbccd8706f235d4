/*
 * Connects a confirm dialog to removing a collection through the sheet's list adapter. Confirm
 * passes the stored adapter to the static invokeRemoveCollection, and cancel hands only this
 * listener to PlaybackUtils.ignoreCallback.
 */
package com.mitanor.market.ui.dialog;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class AppCollectionListListener implements AppDialogs.DialogCallback {
    public final AppCollectionListBottomDialogFragment.CollectionAdapter adapter;

    public AppCollectionListListener(AppCollectionListBottomDialogFragment.CollectionAdapter collectionAdapter) {
        this.adapter = collectionAdapter;
    }

    @Override
    public final void onConfirm() {
        // The adapter goes in as an argument to a static method instead of being called on
        // directly.
        AppCollectionListBottomDialogFragment.CollectionAdapter.invokeRemoveCollection(this.adapter);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
