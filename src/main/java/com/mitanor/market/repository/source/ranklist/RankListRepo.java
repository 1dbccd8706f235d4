/*
 * Declares ranking and company-listing endpoints in a Retrofit interface. It exposes each endpoint
 * through a stateless wrapper that builds the Flowable from the inherited mService. The wrapper
 * hands that Flowable, with the caller's ApiSubscriber, to the inherited requestFlowable and
 * passes arguments through unchanged.
 */
package com.mitanor.market.repository.source.ranklist;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonGly;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.BrandRankDetail;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class RankListRepo extends CommonParamsRepository<RankListRepo.RankListService> {
    public void getRankList(String rank, int page, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        requestFlowable(mService.getRankList(rank, page), responseResult);
    }

    public void getGlyRank(int page, ApiSubscriber<BasePageResponseV12<List<AppJsonGly>>> responseResult) {
        requestFlowable(mService.getGlyRank(page), responseResult);
    }

    public void getCompanyGames(int page, String company, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        requestFlowable(mService.getCompanyGames(page, company), responseResult);
    }

    public void getFollowedCompanyRank(int page, ApiSubscriber<BasePageResponse<List<BrandRankDetail>>> responseResult) {
        requestFlowable(mService.getFollowedCompanyRank(page), responseResult);
    }

    /**
     * The argument called name is sent as the "id" query parameter, so the caller must pass the
     * value the company endpoint expects as its id.
     */
    public void getCompany(String name, ApiSubscriber<BrandRankDetail> responseResult) {
        requestFlowable(mService.getCompany(name), responseResult);
    }

    public void submitForm(String url, String name, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.submitForm(url, name), responseResult);
    }

    public interface RankListService {
        /**
         * lite=1 is fixed in the path, and Retrofit appends rank and page after it. For example,
         * rank=x and page=2 give /new_page_rank?lite=1&rank=x&page=2. The urlName:cache header is
         * added here and on getGlyRank and getCompanyGames only.
         */
        @GET("/new_page_rank?lite=1")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getRankList(@Query("rank") String rank, @Query("page") int page);

        /**
         * Unlike the neighbouring rank calls, this GET sends no urlName header and takes only a
         * page, with no rank or company filter.
         */
        @GET("/page_rank_company_followed")
        Flowable<BaseResponse<BasePageResponse<List<BrandRankDetail>>>> getFollowedCompanyRank(@Query("page") int page);

        @GET("/new_page_rank_gly")
        @Headers({"urlName:cache"})
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonGly>>>> getGlyRank(@Query("page") int page);

        @GET("/page_company_game")
        @Headers({"urlName:cache"})
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getCompanyGames(@Query("page") int page,
                                                                                @Query("company") String company);

        @GET("/company")
        Flowable<BaseResponse<BrandRankDetail>> getCompany(@Query("id") String companyId);

        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<Object>> submitForm(@Url String url, @Field("name") String name);
    }
}
