/*
 * Pages through reservations filtered by type, with no user id sent; setType must run before a
 * reload for the filter to apply.
 */
package com.mitanor.market.viewmodel.fragment.personalspace;

import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class PersonalSpaceReservationVM extends SrlCommonVM<PersonalSpaceRepo> {
    public int type;

    public void setType(int type) {
        this.type = type;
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

    public int getType() {
        return type;
    }

    public void loadData() {
        // Type comes before page in this repository call, unlike the page-first order of the other
        // personal-space loaders.
        repository.getReservationList(type, page.get(), createV12Callback());
    }
}
