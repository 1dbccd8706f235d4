/*
 * Holds the search landing page state. loadSearchData clears the list, then asks the repository
 * for search info. On a successful response it adds three sections in a fixed order, history,
 * guessed likes and hot searches, and then sets the empty and has-items flags. On an error it only
 * hides loading, so the list stays cleared.
 */
package com.mitanor.market.viewmodel.fragment;

import callback.ResponseCallback;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.SearchHostInfo;
import com.mitanor.market.repository.entry.SearchInfo;
import com.mitanor.market.repository.source.SearchRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemSearchHistory;
import com.mitanor.market.viewmodel.rv.item.ItemSearchHot;
import com.mitanor.market.viewmodel.rv.item.ItemSearchLike;

/**
 * 搜索页面的页面状态
 */
public class SearchPageVM extends SrlCommonVM<SearchRePo> {

    public ObservableField<SearchInfo> searchInfo = new ObservableField<>();

    public ObservableField<SearchInfo> getSearchInfo() {
        return searchInfo;
    }

    public void setSearchInfo(ObservableField<SearchInfo> searchInfo) {
        // This replaces the ObservableField object itself, not the value inside it.
        this.searchInfo = searchInfo;
    }

    //加载搜索历史、猜你喜欢与热门搜索
    public void loadSearchData() {
        // The list is cleared first so that a reload does not add a second set of sections.
        clearData();
        repository.requestSearchInfo(new ResponseCallback<SearchInfo>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // A null message is passed on error, and no items are added.
                hideLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<SearchInfo> response) {
                super.onResponse(response);
                // Loading is hidden with the server message before the success check, so an
                // unsuccessful response also hides it but adds nothing.
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    ItemSearchHistory historyInfo = new ItemSearchHistory();
                    items.add(historyInfo);

                    // This local shadows the searchInfo field, and loadSearchData does not change
                    // the field.
                    SearchInfo searchInfo = response.getData();
                    ItemSearchLike itemSearchLike = new ItemSearchLike(searchInfo.getLike());
                    items.add(itemSearchLike);

                    ItemSearchHot itemSearchHot = new ItemSearchHot(repository);
                    ObservableArrayList<SearchHostInfo> hots = new ObservableArrayList<>();
                    // The hot entries are copied into a new observable list, which the hot section
                    // then owns.
                    hots.addAll(searchInfo.getHots());
                    itemSearchHot.setItems(hots);
                    items.add(itemSearchHot);

                    // After three adds the size is at least 3, so emptyState becomes false and
                    // hasItems true.
                    int size = items.size();
                    emptyState.set(size == 0);
                    hasItems.set(size > 0);
                    showMessage(true, "", 0, 4);
                }
            }
        });
    }
}
