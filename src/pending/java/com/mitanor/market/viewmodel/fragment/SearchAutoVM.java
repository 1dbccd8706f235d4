/*
 * Holds observable state for search suggestions: the result list plus loading and empty flags for
 * data binding. requestAutoSearch creates the repository on first use and hands the caller's
 * observer straight through, so the caller decides when to call updateList.
 */
package com.mitanor.market.viewmodel.fragment;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.mitanor.market.repository.entry.AutoSearchInfo;
import com.mitanor.market.repository.source.SearchRePo;

import viewmodel.BaseVM;

import app.callback2.ResponseObserver;

import java.util.List;

// 搜索联想
public class SearchAutoVM extends BaseVM<SearchRePo> {
    public ObservableList<AutoSearchInfo> autoSearchResults = new ObservableArrayList<>();
    public ObservableBoolean loadingFlag = new ObservableBoolean(false);
    public ObservableBoolean emptyFlag = new ObservableBoolean(false);

    public ObservableBoolean getLoadingFlag() {
        return loadingFlag;
    }

    public ObservableList<AutoSearchInfo> getAutoSearchList() {
        return autoSearchResults;
    }

    public void requestAutoSearch(String keyWord, ResponseObserver callback) {
        if (this.repository == null) {
            this.repository = new SearchRePo();
        }
        repository.getAutoSearch(keyWord, callback);
    }

    /**
     * Clearing before adding means the list shows only the latest suggestions instead of
     * accumulating them.
     */
    public void updateList(List<AutoSearchInfo> list) {
        autoSearchResults.clear();
        autoSearchResults.addAll(list);
    }

    public ObservableBoolean getEmptyFlag() {
        return emptyFlag;
    }
}
