/*
 * Pages through collection search results for one keyword. setKeyword must be called first; both
 * paging overrides run the base step and then loadData, which reads the page number only after
 * that step has run.
 */
package com.mitanor.market.viewmodel.fragment.search;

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
        loadData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    public void loadData() {
        repository.searchCollections(keyword, page.get(), createV12Callback());
    }
}
