package com.mitanor.market.viewmodel.fragment.welfare;

import com.mitanor.market.repository.source.home.WonderfulCollectionRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * Searches reuse the stored keyword, so call setKeyword before refreshing; a null keyword is
 * passed to the repository unchanged.
 */
public class SearchCollectionVM extends SrlCommonVM<WonderfulCollectionRepo> {

    public String keyword;

    public String setKeyword(String keyword) {
        this.keyword = keyword;
        return keyword;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Runs after the super call, so it reads the page value as left by it.
        search();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        search();
    }

    public void search() {
        ((WonderfulCollectionRepo) repository).searchCollection(keyword, page.get(), createCallback());
    }
}
