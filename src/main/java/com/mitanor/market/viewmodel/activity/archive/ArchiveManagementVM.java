/*
 * Lists archives for management, taking the source from whether an archive id is set.
 */
package com.mitanor.market.viewmodel.activity.archive;

import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class ArchiveManagementVM extends SrlCommonVM<ArchiveRePo> {
    public int id;

    public void setArchiveId(int archiveId) {
        this.id = archiveId;
        loadArchiveData();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadArchiveData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadArchiveData();
    }

    public final void loadArchiveData() {
        // With a positive id, the admin list for that id is requested with a fixed page argument
        // of 0. Otherwise the general list uses the current page. setArchiveId triggers this load
        // at once.
        if (id > 0) {
            repository.getAdminList(0, id, createV12Callback());
        } else {
            repository.getManagementList(page.get(), createV12Callback());
        }
    }

}
