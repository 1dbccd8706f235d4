/*
 * Fetches one page of search results for a keyword through a single GET endpoint and delivers it
 * through the inherited requestFlowable.
 */
package com.mitanor.market.repository.source;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Describe：搜索结果
 */
public class SearchResultsRePo extends CommonParamsRepository<SearchResultsRePo.SearchResultsService> {

    public interface SearchResultsService {
        //搜素结果
        @GET("/page_search_result")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getSearchResults(@Query("page") int page, @Query("keyword") String keyword);
    }

    /**
     * These results arrive wrapped in BasePageResponse rather than BasePageResponseV12. The
     * keyword is sent without any check, even when it is empty.
     */
    public void getSearchResults(int page, String keyword, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        requestFlowable(mService.getSearchResults(page, keyword), responseResult);
    }
}
