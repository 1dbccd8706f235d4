/*
 * Holds bindable state for search suggestions: two flags and an observable suggestion list.
 * requestAutoSearch creates the repository on first use and passes the key and the caller's
 * subscriber straight through, so the response goes to the caller, which can push items back
 * through setAutoSearchList.
 */
package com.mitanor.market.viewmodel.fragment.search;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import app.http.callback.ApiSubscriber;

import com.mitanor.market.repository.entry.AutoSearchInfo;
import com.mitanor.market.repository.source.SearchRePo;

import java.util.List;

import viewmodel.BaseVM;
public class SearchAutoVM extends BaseVM<SearchRePo> {
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableList<AutoSearchInfo> autoSearchList = new ObservableArrayList<>();
    public ObservableBoolean empty = new ObservableBoolean(false);

    public ObservableBoolean getLoading() {
        return loading;
    }

    public void requestAutoSearch(String key, ApiSubscriber callback) {
        if (repository == null) {
            repository = new SearchRePo();
        }
        repository.getSearchSuggestions(key, callback);
    }

    public ObservableBoolean getEmpty() {
        return empty;
    }

    public ObservableList<AutoSearchInfo> getAutoSearchList() {
        return autoSearchList;
    }

    /**
     * Replaces rather than appends, so earlier suggestions never linger; a null list makes addAll
     * throw.
     */
    public void setAutoSearchList(List<AutoSearchInfo> data) {
        autoSearchList.clear();
        autoSearchList.addAll(data);
    }

}
