/*
 * Pages through games from the repository, reloading on paging reset and on load-more, and holds a
 * bindable cover image string.
 */
package com.mitanor.market.viewmodel.activity.onlinegame;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.source.home.OnlinGameRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class ZeroPlayGameVM extends SrlCommonVM<OnlinGameRePo> {
    public ObservableField<String> cover = new ObservableField<>();

    public void loadCover() {
        // Requests the current page with the shared v12 callback; cover is not set here and
        // changes only through setCover.
        repository.loadZeroCouponGames(page.get(), createV12Callback());
    }

    public void setCover(String pic) {
        cover.set(pic);
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadCover();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadCover();
    }

    public ObservableField<String> getCover() {
        return cover;
    }
}
