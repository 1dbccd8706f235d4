/*
 * Paged list of the user's game archives: refresh and load-more from SrlCommonVM both call
 * loadGameArchives, which requests the current page through getMyYunList and passes the result to
 * createV12Callback.
 */
package com.mitanor.market.viewmodel.fragment.archive;

import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class MyArchiveGameVM extends SrlCommonVM<ArchiveRePo> {

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadGameArchives();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadGameArchives();
    }

    public void loadGameArchives() {
        repository.getMyYunList(page.get(), createV12Callback());
    }
}
