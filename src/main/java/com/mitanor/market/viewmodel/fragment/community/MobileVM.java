/*
 * Loads the detail view for one model filter in a single request and turns the response into list
 * sections. Each section is added only when its part of the response is non-null. The order is
 * fixed: config, important parameters, series, brands and guess list, so the list holds zero to
 * five items. On success the list is replaced, the flags are updated and requestNextPage is
 * called. On a failed response the server message is shown and the screen returns to its loading
 * state.
 */
package com.mitanor.market.viewmodel.fragment.community;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.MobileInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.model.ItemMobileBrands;
import com.mitanor.market.viewmodel.rv.item.model.ItemMobileConfig;
import com.mitanor.market.viewmodel.rv.item.model.ItemMobileImportantParam;
import com.mitanor.market.viewmodel.rv.item.model.ItemMobileSeries;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MobileVM extends SrlCommonVM<CommunityRepo> {
    public void loadMobileInfo(int filterId) {
        repository.getModelDetail(filterId, new ApiSubscriber<MobileInfo>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                // A failed request goes to showError with the exception message and does not touch
                // the list.
                showError(apiException.getMessage());
            }

            @Override
            public void onData(BaseResponse<MobileInfo> response) {
                if (response.isSuccess()) {
                    // The list is cleared first, so a reload replaces the sections instead of
                    // adding to them. A success in which every part is null leaves the list empty
                    // and sets showEmpty to true.
                    items.clear();
                    MobileInfo data = response.getData();
                    // The sections are gathered locally and added in one addAll after the loading
                    // indicator is hidden.
                    List itemEntities = new ArrayList<>();
                    if (data.getConfigList() != null) {
                        itemEntities.add(new ItemMobileConfig(data.getConfigList()));
                    }

                    if (data.getImportantParam() != null) {
                        itemEntities.add(new ItemMobileImportantParam(data.getImportantParam()));
                    }

                    if (data.getSeriesList() != null) {
                        // The same item class shows both the series list and the guess list. The
                        // second argument, 0 or 1, tells them apart, and only the guess item
                        // receives filterId as its topic id.
                        itemEntities.add(new ItemMobileSeries(data.getSeriesList(), 0));
                    }

                    if (data.getBrands() != null) {
                        itemEntities.add(new ItemMobileBrands(data.getBrands()));
                    }

                    if (data.getGuessList() != null) {
                        ItemMobileSeries itemMobileSeries = new ItemMobileSeries(data.getGuessList(), 1);
                        itemMobileSeries.setTopicId(filterId);
                        itemEntities.add(itemMobileSeries);
                    }

                    hideLoading(null);
                    items.addAll(itemEntities);

                    showEmpty.set(items.size() == 0);
                    hasData.set(items.size() > 0);
                    // Paging carries on only after a successful load; the failure branch calls
                    // showLoadingState instead.
                    requestNextPage();
                } else {
                    hideLoading(response.getMsg());
                    showLoadingState();
                }
            }
        });
    }
}
