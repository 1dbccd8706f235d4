/*
 * Fetches theme-based app lists over HTTP. Each public method takes a Flowable from the nested
 * Retrofit interface, reached through the inherited mService. It then passes that Flowable,
 * together with the caller's callback, to the inherited requestFlowable. The class holds no state
 * of its own.
 */
package com.mitanor.market.repository.source;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;

import callback.ResponseCallback;
import com.mitanor.base.repository.BaseRepository;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class SpecialDetailRepo extends BaseRepository<SpecialDetailRepo.SpecialDetailService> {
    /**
     * The id is sent as the id query parameter of /page_index_theme, and the reply is read as a
     * flat list with no paging wrapper.
     */
    public void loadSpecialApps(int id,
        ResponseCallback<List<AppJson>> responseResult) {
        Flowable<BaseResponse<List<AppJson>>> flowable = mService.fetchSpecialApps(id);
        requestFlowable(flowable, responseResult);
    }

    /**
     * The page number is passed through unchecked, so the server decides whether numbering starts
     * at 0 or 1.
     */
    public void loadThemePage(int page,
        ResponseCallback<BasePageResponse<List<WeekGameInfo>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<WeekGameInfo>>>> flowable = mService.fetchThemePage(page);
        requestFlowable(flowable, responseResult);
    }

    public interface SpecialDetailService {
        /**
         * Both endpoints send the header urlName with the value cache on every request; the
         * meaning of that value lies wherever the header is read.
         */
        @GET("/page_index_theme")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<AppJson>>> fetchSpecialApps(@Query("id") int id);

        @GET("/page_theme")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponse<List<WeekGameInfo>>>> fetchThemePage(@Query("page") int page);
    }
}
