/*
 * Serves the online-game screens through one Retrofit interface. Each load method calls a single
 * OnlinGameService method and passes the returned Flowable, with the caller's ApiSubscriber, to
 * the inherited requestFlowable. The slide, gift and big event loaders first build the service
 * through RetrofitFactory when the inherited mService is still null, and that instance stays in
 * the field for later calls on this repository. buildTypesFromResources sends no request; it
 * builds TypeJson entries locally from Android resource arrays.
 */
package com.mitanor.market.repository.source.home;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.OnlineGameInfo;
import com.mitanor.market.repository.entry.TypeJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 描述:联网
 */

public class OnlinGameRePo extends CommonParamsRepository<OnlinGameRePo.OnlinGameService> {

    /**
     * Creating the service here lets this call proceed when the inherited mService was never set,
     * and once assigned, the other methods of this repository reuse the same instance. pageNum is
     * sent as the query tab, time as start_at and pageOrder as direction, so (1, 1000L, 0)
     * requests tab=1&start_at=1000&direction=0.
     */
    public void loadSlideEvents(int pageNum, long time, int pageOrder,
                                ApiSubscriber<List<OnlineGameEventInfo>> responseResult) {
        if (mService == null) {
            mService = RetrofitFactory.getInstance().createService(OnlinGameService.class);
        }
        Flowable<BaseResponse<List<OnlineGameEventInfo>>> resultFlowable = mService.getSlideEvents(pageNum, time, pageOrder);
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * This does the same lazy creation as loadSlideEvents; the page is sent as the query page, and
     * the result is a V12 page of event entries.
     */
    public void loadGiftEvents(int pageNum, ApiSubscriber<BasePageResponseV12<List<OnlineGameEventInfo>>> responseResult) {
        if (mService == null) {
            mService = RetrofitFactory.getInstance().createService(OnlinGameService.class);
        }
        Flowable<BaseResponse<BasePageResponseV12<List<OnlineGameEventInfo>>>> resultFlowable = mService.getGiftEvents(pageNum);
        requestFlowable(resultFlowable, responseResult);
    }


    /**
     * This also creates mService on first use, before requesting a page of big events.
     */
    public void loadBigEvents(int pageNum, ApiSubscriber<BasePageResponseV12<List<OnlineGameEventInfo>>> responseResult) {
        if (mService == null) {
            mService = RetrofitFactory.getInstance().createService(OnlinGameService.class);
        }
        Flowable<BaseResponse<BasePageResponseV12<List<OnlineGameEventInfo>>>> resultFlowable = mService.getBigEventPage(pageNum);
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * There is no null check here, so this call needs mService to be already set, either by the
     * base class or by one of the three event loaders.
     */
    public void loadBtSpeedGames(int pageNum, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> resultFlowable = mService.getBtSpeedPage(pageNum);
        requestFlowable(resultFlowable, responseResult);
    }

    public void loadGfSpeedGames(int pageNum, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> resultFlowable = mService.getGfSpeedPage(pageNum);
        requestFlowable(resultFlowable, responseResult);
    }

    public void loadHitGames(int pageNum, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> resultFlowable = mService.getHitPage(pageNum);
        requestFlowable(resultFlowable, responseResult);
    }

    public void loadSortingGames(int pageNum, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> resultFlowable = mService.getSortingPage(pageNum);
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * pageNum and tabNum become the queries page and tab. This is the reverse of getSlideEvents,
     * where the first argument is sent as tab.
     */
    public void loadSpeedAdvice(int pageNum, int tabNum, ApiSubscriber<BasePageResponseV12<List<OnlineGameEventInfo>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<OnlineGameEventInfo>>>> resultFlowable = mService.getSpeedAdvicePage(pageNum, tabNum);
        requestFlowable(resultFlowable, responseResult);
    }

    public void loadRankingEvents(int pageNum, int tabNum, ApiSubscriber<BasePageResponseV12<List<OnlineGameEventInfo>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<OnlineGameEventInfo>>>> resultFlowable = mService.getRankingPage(pageNum, tabNum);
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * position is sent as the query page, so a position of 3 requests page=3.
     */
    public void loadZeroCouponGames(int position, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> resultFlowable = mService.getZeroCouponPage(position);
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * The request carries no query string, and the payload is a plain list of TypeJson.
     */
    public void loadGameTypes(ApiSubscriber<List<TypeJson>> responseResult) {
        Flowable<BaseResponse<List<TypeJson>>> resultFlowable = mService.getGameTypes();
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * tabNum is sent as typetab, the same query name that getGameList uses for its first argument.
     */
    public void loadGameSorts(int tabNum, ApiSubscriber<List<TypeJson>> responseResult) {
        Flowable<BaseResponse<List<TypeJson>>> resultFlowable = mService.getGameSorts(tabNum);
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * All five arguments become the queries typetab, type, sort, label and page. Retrofit leaves
     * out a null label and URL-encodes any other value, so (1, 2, 0, "rpg", 1) gives
     * typetab=1&type=2&sort=0&label=rpg&page=1.
     */
    public void loadGameList(int typeTab, int type, int sortType, String label, int page,
                             ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> resultFlowable = mService.getGameList(typeTab, type, sortType, label, page);
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * This delivers a single OnlineGameInfo object rather than a list.
     */
    public void loadGameIndex(ApiSubscriber<OnlineGameInfo> responseResult) {
        Flowable<BaseResponse<OnlineGameInfo>> resultFlowable = mService.getGameIndexTest();
        requestFlowable(resultFlowable, responseResult);
    }

    public void loadTags(ApiSubscriber<List<String>> responseResult) {
        Flowable<BaseResponse<List<String>>> resultFlowable = mService.getTags();
        requestFlowable(resultFlowable, responseResult);
    }

    /**
     * Builds one TypeJson per entry of the string array, taking name from strArrayRes and id from
     * the int array at the same index. The int array must be at least as long as the string array,
     * or indexing throws ArrayIndexOutOfBoundsException, and any extra ints are ignored. With
     * names {A, B} and ints {5, 9} the result is [A:5, B:9], and an empty string array yields an
     * empty list.
     */
    public List<TypeJson> buildTypesFromResources(int intArrayRes, int strArrayRes) {
        List<TypeJson> netTypes = new ArrayList<>();
        String[] typeDatas = MyApp.getInstance().getResources().getStringArray(strArrayRes);
        int[] typeIcons = MyApp.getInstance().getResources().getIntArray(intArrayRes);
        for (int i = 0; i < typeDatas.length; i++) {
            TypeJson type = new TypeJson();
            type.name = typeDatas[i];
            type.id = typeIcons[i];
            netTypes.add(type);
        }
        return netTypes;
    }

    public interface OnlinGameService {

        @GET("net_game_hit_more")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getHitPage(@Query("page") int pageNum);

        @GET("/net_game_index_test")
        @Headers("urlName:cache")
        Flowable<BaseResponse<OnlineGameInfo>> getGameIndexTest();

        @GET("/page_net_slide_game")
        Flowable<BaseResponse<List<OnlineGameEventInfo>>> getSlideEvents(@Query("tab") int pageNum, @Query("start_at") long time, @Query("direction") int pageOrder);

        @GET("/page_net_gift_game")
        Flowable<BaseResponse<BasePageResponseV12<List<OnlineGameEventInfo>>>> getGiftEvents(@Query("page") int pageNum);

        @GET("/page_net_big_event")
        Flowable<BaseResponse<BasePageResponseV12<List<OnlineGameEventInfo>>>> getBigEventPage(@Query("page") int pageNum);

        @GET("/page_net_speed_advice")
        Flowable<BaseResponse<BasePageResponseV12<List<OnlineGameEventInfo>>>> getSpeedAdvicePage(@Query("page") int pageNum, @Query("tab") int tabNum);

        @GET("/page_net_ranking")
        Flowable<BaseResponse<BasePageResponseV12<List<OnlineGameEventInfo>>>> getRankingPage(@Query("page") int pageNum, @Query("tab") int tabNum);

        @GET("/welfare_page_zero_coupon")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> getZeroCouponPage(@Query("page") int page);

        @GET("/net_game_list")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getGameList(@Query("typetab") int typeTab, @Query("type") int type, @Query("sort") int sortType, @Query("label") String label, @Query("page") int page);

        @GET("/net_game_type")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<TypeJson>>> getGameTypes();

        @GET("/net_game_sort")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<TypeJson>>> getGameSorts(@Query("typetab") int tabNum);

        @GET("net_game_bt_speed_more")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getBtSpeedPage(@Query("page") int pageNum);

        @GET("net_game_soring_more")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getSortingPage(@Query("page") int pageNum);

        @GET("net_game_gf_speed_more")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getGfSpeedPage(@Query("page") int pageNum);

        @GET("/page_tags")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<String>>> getTags();
    }

}
