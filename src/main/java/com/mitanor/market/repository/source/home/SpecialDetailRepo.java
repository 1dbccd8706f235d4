/*
 * Repository that loads themed app content through a Retrofit service. mService, inherited from
 * BaseRepository, is typed by the nested SpecialDetailService interface. Each public method builds
 * a Flowable from one endpoint and hands it to requestFlowable along with the caller's callback.
 */
package com.mitanor.market.repository.source.home;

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
    public void loadThemeIndex(int id, ResponseCallback<List<AppJson>> callback) {
        // Fetches the apps of one theme, chosen by the id query parameter.
        requestFlowable(mService.getPageIndexTheme(id), callback);
    }

    public void loadThemePage(int page, ResponseCallback<BasePageResponse<List<WeekGameInfo>>> callback) {
        // Fetches one page of the theme list; the page number goes into the page query parameter.
        requestFlowable(mService.getThemePage(page), callback);
    }

    public interface SpecialDetailService {
        /**
         * Every request from both endpoints carries the header urlName with the value cache.
         */
        @Headers("urlName:cache")
        @GET("/page_index_theme")
        Flowable<BaseResponse<List<AppJson>>> getPageIndexTheme(@Query(value = "id") int id);

        @Headers("urlName:cache")
        @GET("/page_theme")
        Flowable<BaseResponse<BasePageResponse<List<WeekGameInfo>>>> getThemePage(@Query("page") int page);
    }
}
