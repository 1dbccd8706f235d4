/*
 * Runs a game-name search and keeps the results of only the most recently requested name in a
 * bindable list. searchGames records the name before sending the request, and each response
 * compares its own name against that record, so a late answer to an older query is dropped.
 */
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

public class TradingSearchVM extends BaseVM<TradingSearchRePo> {
    public ObservableList<TradingSearchInfo> searchResults = new ObservableArrayList<>();
    /**
     * Overwritten on every call and read in each response, and only the newest name passes the
     * check.
     */
    private String lastGameName;


    public ObservableList<TradingSearchInfo> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<TradingSearchInfo> searchResults) {
        this.searchResults.clear();
        // Null data leaves the list empty instead of keeping the old results.
        if (searchResults != null) this.searchResults.addAll(searchResults);
    }

    /**
     * The callback is invoked on API error and on the data of the latest name, always with null.
     */
    public void searchGames(final String gameName, final ResultCallback callback) {
        // Set before the request, so it already holds the newer name when an older response
        // arrives.
        lastGameName = gameName;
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
                // A late answer to an earlier name would replace the newer results.
                if (!gameName.equals(lastGameName)) return;
                // Replaces rather than appends: after searching "a" and then "ab", only the "ab"
                // results remain.
                setSearchResults(response.getData());
                if (callback!=null)
                    callback.onResult(null);
            }
        });
    }
}
