/*
 * Last step of the add-emoticon chain: receives the emoticons the server created and puts them
 * into the grid.
 */
package com.mitanor.market.ui.activity.emoji;

import app.simulator.ResultCallback;

import com.mitanor.market.repository.entry.EmoticonInfo;

import java.util.List;

public class AddEmoticonCallback implements ResultCallback<List<EmoticonInfo>> {
    public final UploadCallback uploadCallback;

    public AddEmoticonCallback(final UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onResult(List<EmoticonInfo> emoticonList) {
        // Inserting at index 1 puts the new emoticons right after the add tile, which the adapter
        // always draws at position 0.
        uploadCallback.mediaPickCallback.adapter.activity.getViewModel().getItems().addAll(1, emoticonList);
        uploadCallback.mediaPickCallback.adapter.activity.getBinding().gifRv.getAdapter().notifyDataSetChanged();
    }
}
