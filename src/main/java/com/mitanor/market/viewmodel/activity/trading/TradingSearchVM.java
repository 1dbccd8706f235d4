package com.mitanor.market.viewmodel.activity.trading;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TradingSearchInfo;
import com.mitanor.market.repository.source.trading.TradingSearchRePo;

import java.util.List;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;

/**
 * Holds the results of a trading game search.
 */
public class TradingSearchVM extends BaseVM<TradingSearchRePo> {
    public ObservableList<TradingSearchInfo> searchResults = new ObservableArrayList<>();


    public ObservableList<TradingSearchInfo> getSearchResults() {
        return searchResults;
    }

    /**
     * Clears before adding, so each search replaces the earlier results instead of extending them.
     */
    public void setSearchResults(List<TradingSearchInfo> searchResults) {
        this.searchResults.clear();
        if (searchResults != null) this.searchResults.addAll(searchResults);
    }

    /**
     * The callback is invoked on both data and API error, always with null.
     */
    public void searchGames(final String gameName, final ResultCallback callback) {
        repository.searchGames(gameName, new ApiSubscriber<List<TradingSearchInfo>>(){
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (callback!=null)
                    callback.onResult(null);
            }

            @Override
            public void onData(BaseResponse<List<TradingSearchInfo>> response) {
                super.onData(response);
                setSearchResults(response.getData());
                if (callback!=null)
                    callback.onResult(null);
            }
        });
    }
}
