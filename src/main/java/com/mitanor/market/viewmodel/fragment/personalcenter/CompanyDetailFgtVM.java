/*
 * Pages through one company's games from RankListRepo. loadCompanyDetail stores the company name,
 * so a later refresh through resetPaging or load-more through setLoadMoreMode repeats the request
 * for the current page with that name. It must run once with a name before either; otherwise they
 * send a null name.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import com.mitanor.market.repository.source.ranklist.RankListRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class CompanyDetailFgtVM extends SrlCommonVM<RankListRepo> {
    public String name;

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadCompanyDetail(name);
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadCompanyDetail(name);
    }

    public void loadCompanyDetail(String companyName) {
        name = companyName;
        // The page number comes from the inherited page counter, and createPageCallback from the
        // base class handles the result.
        repository.getCompanyGames(page.get(), companyName, createPageCallback());
    }
}
