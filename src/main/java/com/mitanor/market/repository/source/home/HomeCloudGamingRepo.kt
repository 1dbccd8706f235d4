/*
 * Wraps the cloud-gaming HTTP endpoints (home feed, launch list, recently played, rankings,
 * search, categories, topics, recommendations, exchange code and sign-in config) in callback-style
 * methods. Each public method gets the Retrofit interface from the service property, which builds
 * it through RetrofitFactory on first access and reuses it afterwards. It then calls one endpoint
 * to get a Flowable and passes that Flowable with the caller's ApiSubscriber to requestFlowable,
 * inherited from CommonParamsRepository. Results reach callers only through the subscriber, since
 * every method returns Unit. Paged endpoints wrap their lists in BasePageResponseV12, while the
 * others yield a plain list, a Boolean, an Int or Any.
 */
package com.mitanor.market.repository.source.home

import app.http.callback.ApiSubscriber
import app.repository.CommonParamsRepository
import com.mitanor.common.http.RetrofitFactory
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.repository.entry.BasePageResponseV12
import com.mitanor.market.repository.entry.cloudgaming.CloudGamingHomeInfo
import com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup
import com.mitanor.market.simulator.bean.Tab
import io.reactivex.Flowable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The type argument ties the inherited request handling to CloudGamingService; the only extra
 * state this class reads is the lazily cached service instance.
 */
class HomeCloudGamingRepo : CommonParamsRepository<HomeCloudGamingRepo.CloudGamingService>() {

    interface CloudGamingService {

        //首页
        @Headers("urlName:cache")
        @GET("/yun_game_new_index_v3")
        fun fetchHomeInfo(
            @Query("page") page: Int,
        ): Flowable<BaseResponse<List<CloudGamingHomeInfo>>>

        //启动游戏
        @GET("/yun_game_new_launch_list")
        fun fetchLaunchList(
            @Query("page") page: Int,
        ): Flowable<BaseResponse<BasePageResponseV12<List<AppJsonSimulatorWithGroup>>>>

        //最近玩过
        @GET("/yun_game_recently_played_list")
        fun fetchRecentlyPlayedList(
            @Query("page") page: Int,
        ): Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>>

        //榜单
        @GET
        fun fetchRankList(
            @Url rankMethod: String,
            @Query("page") page: Int,
        ): Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>>

        //搜索热门
        @GET("/gly_search_hots")
        fun fetchSearchHots(
        ): Flowable<BaseResponse<List<AppJson>>>

        //搜索
        @GET("/gly_app_fuzzy_search")
        fun searchAppsFuzzy(
            @Query("keyword") keyword: String,
        ): Flowable<BaseResponse<List<AppJson>>>

        /**
         * Unlike searchAppsFuzzy, which returns a flat list for a keyword, this search is paged
         * and wraps its result in BasePageResponseV12.
         */
        @GET("/gly_app_search_ok")
        fun searchApps(
            @Query("page") page: Int,
            @Query("keyword") keyword: String,
        ): Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>>

        //兑换码
        @FormUrlEncoded
        @POST("/gramyun_exchange_code")
        fun exchangeCode(
            @Field("channel_sign") channelSign: String
        ): Flowable<BaseResponse<Any>>

        //兑换码输入框
        @GET("/gramyun_is_exchange_code")
        fun fetchExchangeCodeStatus(
        ): Flowable<BaseResponse<Boolean>>

        //我玩过
        @GET("/yun_game_recently_played")
        fun fetchRecentlyPlayed(
            @Query("page") page: Int,
        ): Flowable<BaseResponse<List<AppJson>>>

        //分类Tab
        @Headers("urlName:cache")
        @GET("/yun_game_new_category")
        fun fetchCategoryTabs(
        ): Flowable<BaseResponse<List<Tab>>>

        //分类列表
        @Headers("urlName:cache")
        @GET("/yun_game_new_category_list")
        fun fetchNewCategoryList(
            @Query("page") page: Int,
            @Query("category_id") categoryId: Int,
            @Query("order_type") orderType: Int,
        ): Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>>

        //专题游戏
        @Headers("urlName:cache")
        @GET("/yun_game_new_zt")
        fun fetchTopicApps(
            @Query("page") page: Int,
            @Query("id") id: Int,
            @Query("order_type") orderType: Int,
        ): Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>>

        //热门推荐
        @GET("/yun_game_new_hot_recommend")
        fun fetchHotRecommend(
            @Query("page") page: Int,
        ): Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>>

        //签到配置
        @FormUrlEncoded
        @POST("/gramyun_sign_in_config")
        fun fetchSignInConfig(
            @Field("channel_sign") channelSign: String
        ): Flowable<BaseResponse<Int>>
    }

    // 首次使用时创建接口实例并缓存
    val service: CloudGamingService
        get() = mService ?: RetrofitFactory.getInstance().createService(CloudGamingService::class.java).also { mService = it }

    /**
     * Like every loader below, it builds the Flowable and hands it to requestFlowable in one step;
     * it keeps no result and does nothing with the page number except forward it.
     */
    fun loadHomeInfo(page: Int, responseResult: ApiSubscriber<List<CloudGamingHomeInfo>>) {
        val flowable = service.fetchHomeInfo(page)
        requestFlowable(flowable, responseResult)
    }

    /**
     * The items here are AppJsonSimulatorWithGroup rather than AppJson, so the subscriber's type
     * differs from the other paged lists.
     */
    fun loadLaunchList(
        page: Int,
        responseResult: ApiSubscriber<BasePageResponseV12<List<AppJsonSimulatorWithGroup>>>
    ) {
        val flowable = service.fetchLaunchList(page)
        requestFlowable(flowable, responseResult)
    }

    fun loadRecentlyPlayedList(page: Int, responseResult: ApiSubscriber<BasePageResponseV12<List<AppJson>>>) {
        val flowable = service.fetchRecentlyPlayedList(page)
        requestFlowable(flowable, responseResult)
    }

    /**
     * The type selects which ranking path the request goes to, and page is forwarded unchanged.
     */
    fun loadRankList(
        type: Int,
        page: Int,
        responseResult: ApiSubscriber<BasePageResponseV12<List<AppJson>>>
    ) {
        // Known types map 0, 1 and 2 to three ranking paths. Any other value, such as -1 or 5,
        // falls back to the same path as 0, so an unknown type still loads a ranking instead of
        // failing.
        val method = when (type) {
            0 -> "/yun_game_rank_gao_fen"
            1 -> "/yun_game_rank_new"
            2 -> "/yun_game_rank_steam"
            else -> "/yun_game_rank_gao_fen"
        }
        // The chosen path replaces the URL path through the @Url parameter, which is why the
        // interface method declares no path of its own.
        val flowable = service.fetchRankList(method, page)
        requestFlowable(flowable, responseResult)
    }

    /**
     * Takes no page or keyword, and the result is an unpaged list.
     */
    fun loadSearchHots(responseResult: ApiSubscriber<List<AppJson>>) {
        val flowable = service.fetchSearchHots()
        requestFlowable(flowable, responseResult)
    }

    fun searchAppsFuzzy(
        keyword: String,
        responseResult: ApiSubscriber<List<AppJson>>
    ) {
        val flowable = service.searchAppsFuzzy(keyword)
        requestFlowable(flowable, responseResult)
    }

    /**
     * Page comes first here and is forwarded in the same order as the interface expects.
     */
    fun searchApps(
        page: Int,
        keyword: String,
        responseResult: ApiSubscriber<BasePageResponseV12<List<AppJson>>>
    ) {
        val flowable = service.searchApps(page, keyword)
        requestFlowable(flowable, responseResult)
    }

    /**
     * Sent as a form-encoded POST with channelSign in the channel_sign field; the response body is
     * typed as Any, so callers get no typed payload.
     */
    fun exchangeCode(channelSign: String, responseResult: ApiSubscriber<Any>) {
        val flowable = service.exchangeCode(channelSign)
        requestFlowable(flowable, responseResult)
    }

    /**
     * Delivers the Boolean returned by the exchange-code status endpoint.
     */
    fun isExchangeCodeValid(responseResult: ApiSubscriber<Boolean>) {
        val flowable = service.fetchExchangeCodeStatus()
        requestFlowable(flowable, responseResult)
    }

    /**
     * Paged by query but returns a plain list without the BasePageResponseV12 wrapper, unlike
     * loadRecentlyPlayedList.
     */
    fun loadRecentlyPlayed(page: Int, responseResult: ApiSubscriber<List<AppJson>>) {
        val flowable = service.fetchRecentlyPlayed(page)
        requestFlowable(flowable, responseResult)
    }

    fun loadCategoryTabs(responseResult: ApiSubscriber<List<Tab>>) {
        val flowable = service.fetchCategoryTabs()
        requestFlowable(flowable, responseResult)
    }

    /**
     * All three integers are forwarded unchanged as the page, category_id and order_type query
     * values.
     */
    fun loadNewCategoryList(
        page: Int,
        categoryId: Int,
        orderType: Int,
        responseResult: ApiSubscriber<BasePageResponseV12<List<AppJson>>>
    ) {
        val flowable = service.fetchNewCategoryList(page, categoryId, orderType)
        requestFlowable(flowable, responseResult)
    }

    /**
     * This method takes id, orderType, page in that order, while fetchTopicApps takes page, id,
     * orderType. Callers must follow this method's order, because mixing them up would still
     * compile since all three are Int.
     */
    fun loadTopicApps(
        id: Int,
        orderType: Int,
        page: Int,
        responseResult: ApiSubscriber<BasePageResponseV12<List<AppJson>>>
    ) {
        // Here the arguments are reordered to match fetchTopicApps.
        val flowable = service.fetchTopicApps(page, id, orderType)
        requestFlowable(flowable, responseResult)
    }

    fun loadHotRecommend(
        page: Int,
        responseResult: ApiSubscriber<BasePageResponseV12<List<AppJson>>>
    ) {
        val flowable = service.fetchHotRecommend(page)
        requestFlowable(flowable, responseResult)
    }

    /**
     * Like exchangeCode, this is a form POST carrying channel_sign, but the response body is read
     * as a single Int.
     */
    fun loadSignInConfig(channelSign: String, responseResult: ApiSubscriber<Int>) {
        val flowable = service.fetchSignInConfig(channelSign)
        requestFlowable(flowable, responseResult)
    }
}
