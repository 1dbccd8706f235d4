/*
 * Lists the specials a user has favorited, one page per request, reloading on reset and load-more
 * with the userId set beforehand.
 */
package com.mitanor.market.viewmodel.fragment.personalspace;

import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class PersonalSpaceFollowedCollectionVM extends SrlCommonVM<PersonalSpaceRepo> {
    public int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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
        // Page and userId are read at call time, so a changed userId takes effect on the next
        // reset.
        repository.getFavSpecials(page.get(), userId, createPageCallback());
    }
}
