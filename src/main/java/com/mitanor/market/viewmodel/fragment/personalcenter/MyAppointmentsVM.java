/*
 * Lists the user's reserved apps page by page: refresh and load-more each let the superclass set
 * the page, then loadAppointments requests that page through the shared paging callback.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class MyAppointmentsVM extends SrlCommonVM<CollectionRepo> {
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadAppointments();
    }


    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadAppointments() ;
    }

    public void loadAppointments() {
        repository.loadReservedApps(page.get(), createPageCallback());
    }
}
