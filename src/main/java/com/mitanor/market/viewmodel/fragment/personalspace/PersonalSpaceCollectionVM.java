/*
 * Loads a user's special list page by page, choosing between the own-list and other-user endpoints
 * by comparing userId with the signed-in user's id.
 */
package com.mitanor.market.viewmodel.fragment.personalspace;

import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class PersonalSpaceCollectionVM extends SrlCommonVM<PersonalSpaceRepo> {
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
        // With no signed-in user the comparison uses 0, so a userId of 0 selects getSpecialList
        // and any other id selects getOtherSpecialList.
        if (userId == (user.get() == null ? 0 : user.get().getUserId()))
            repository.getSpecialList(page.get(), userId, createPageCallback());
        else
            repository.getOtherSpecialList(page.get(), userId, createPageCallback());
    }
}
