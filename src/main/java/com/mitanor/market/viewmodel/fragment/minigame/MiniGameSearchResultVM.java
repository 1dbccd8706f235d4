/*
 * Runs a paged mini-game search for the current keyword. Refresh and load-more each update paging
 * in the base class first and then request the current page, sending whatever keyword is set at
 * that moment.
 */
package com.mitanor.market.viewmodel.fragment.minigame;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.source.home.MiniRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class MiniGameSearchResultVM extends SrlCommonVM<MiniRepo> {
    public final ObservableField<String> keyword = new ObservableField<>();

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

    public ObservableField<String> getKeyword() {
        return keyword;
    }

    public void loadData() {
        repository.searchMiniGames(page.get(), keyword.get(), createV12Callback());
    }
}
