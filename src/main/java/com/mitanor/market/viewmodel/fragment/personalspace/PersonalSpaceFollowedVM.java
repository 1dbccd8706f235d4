/*
 * Lists favorited games page by page for the signed-in user rather than for a passed-in id.
 */
package com.mitanor.market.viewmodel.fragment.personalspace;

import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class PersonalSpaceFollowedVM extends SrlCommonVM<PersonalSpaceRepo> {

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
        // Expects user to hold a value, since getUserId is called on it with no null check.
        repository.getFavGames(page.get(), user.get().getUserId(), createPageCallback());
    }

}
