/*
 * Runs once a confirmation result arrives: looks up the view model for the adapter's fragment and
 * calls fetchSharedArchive with the chosen archive's id, with the reply going to a
 * DeleteResponseCallback that holds this object.
 */
package com.mitanor.market.ui.fragment.archive;

import callback.ResultCallback;

import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.viewmodel.fragment.archive.MyShareArchiveVM;

public class DeleteConfirmCallback implements ResultCallback {
    public final MyShareArchiveAdapter adapter;
    public final ArchiveInfo info;

    public DeleteConfirmCallback(MyShareArchiveAdapter anAdapter, ArchiveInfo info) {
        this.adapter = anAdapter;
        this.info = info;
    }

    @Override
    public void onResult(Object o) {
        // The result object o is never read, so any result value starts the request.
        MyShareArchiveVM vm = (MyShareArchiveVM) MyShareArchiveFragment.getVmForDelete(adapter.fragment);
        vm.fetchSharedArchive(info.getId(), new DeleteResponseCallback(this));
    }
}
