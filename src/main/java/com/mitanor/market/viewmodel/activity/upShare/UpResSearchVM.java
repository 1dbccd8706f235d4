/*
 * Searches uploaded resources. loadResults runs a paged keyword search through the base paging
 * callback. fetchResults loads a recommended list and copies it into both searchResults and items.
 * updateResults fills items from searchResults again without a request. The base paging state
 * reacts to showEmpty, hasData and requestNextPage.
 */
package com.mitanor.market.viewmodel.activity.upShare;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class UpResSearchVM extends SrlCommonVM<UpResRepo> {

    public final ObservableField<String> keyword = new ObservableField<>();
    public final ObservableList<UpResInfo> searchResults = new ObservableArrayList<>();

    /**
     * Paging changes trigger only the keyword search, never the recommended list.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadResults();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadResults();
    }

    public ObservableField<String> getKeyword() {
        return keyword;
    }

    public void fetchResults() {
        ApiSubscriber<BasePageResponseV12<List<UpResInfo>>> reData = new ApiSubscriber<BasePageResponseV12<List<UpResInfo>>>() {
            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                onLoadError(ex);
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<UpResInfo>>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showMessage(null);
                    // getData is dereferenced right away, so this branch expects a page object
                    // whenever the response reports success.
                    List<UpResInfo> list = response.getData().getData();
                    if (list == null || list.size() == 0) {
                        showEmpty.set(true);
                        hasData.set(false);
                        requestNextPage();
                    } else {
                        int size = list.size();
                        showEmpty.set(size == 0);
                        hasData.set(size > 0);

                        // Only items is cleared before filling. searchResults keeps its earlier
                        // entries, so repeated calls add to it.
                        if (items.size() > 0)
                            items.clear();
                        searchResults.addAll(list);
                        items.addAll(list);
                        requestNextPage();
                    }

                } else {
                    showError(response.getMsg());
                }
            }
        };
        // The recommended list is requested with the fixed arguments 1 and 2, whatever the current
        // page.
        repository.getRecommendList(1, 2, reData);
    }

    /**
     * Rebuilds items from searchResults and recomputes the empty flags, for example after items
     * was replaced by a keyword search.
     */
    public void updateResults() {
        int size = searchResults.size();
        showEmpty.set(size == 0);
        hasData.set(size > 0);
        if (items.size() > 0)
            items.clear();
        items.addAll(searchResults);
    }

    public void loadResults() {
        // Sends the current keyword and page. The base class's shared V12 callback handles the
        // result.
        repository.searchSameUp(keyword.get(), page.get(), createV12Callback());
    }
}
