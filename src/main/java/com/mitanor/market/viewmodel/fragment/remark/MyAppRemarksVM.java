/*
 * Lists the signed-in user's remarks, page by page. Type 106 loads comments and type 107 loads
 * replies. Each paging hook updates the page through super and then calls loadRemarks. Any other
 * type loads nothing, so setType must be called first.
 */
package com.mitanor.market.viewmodel.fragment.remark;

import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class MyAppRemarksVM extends SrlCommonVM<PersonalSpaceRepo> {

    private int type;

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadRemarks();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadRemarks();
    }

    public void loadRemarks(){
        switch (type) {
            case 106:
                // Both cases need a signed-in user, because user.get() is dereferenced without a
                // check.
                repository.getMyComments(page.get(), user.get().getUserId(), createPageCallback());
                break;
            case 107:
                repository.getMyReplies(page.get(), user.get().getUserId(), createPageCallback());
                break;
        }
    }
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
