/*
 * Runs a paged collection search through the repository with the stored keyword, issuing a new
 * query each time paging is reset or switched to load-more mode. The keyword stays null until
 * setKeyword is called, so it should be set first.
 */
package com.mitanor.market.viewmodel.fragment.welfare;

import com.mitanor.market.repository.source.home.WonderfulCollectionRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class SearchCollectionVM extends SrlCommonVM<WonderfulCollectionRepo> {

    public String keyword;

    public String setKeyword(String keyword) {
        this.keyword = keyword;
        return keyword;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        search();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        search();
    }

    public void search() {
        repository.searchCollections(keyword, page.get(), createV12Callback());
    }
}
