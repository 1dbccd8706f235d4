/*
 * Declares server calls as a Retrofit interface. Each method names a path from HttpConst, except
 * mallConfig, which uses a literal, and returns an ApiCall wrapping a Response whose payload type
 * matches that endpoint. GET methods send their arguments as URL query parameters, while the two
 * batch lookups are form-encoded POSTs whose arguments become form fields. ApiCall is not
 * Retrofit's own Call type, so the Retrofit instance that creates this interface needs a call
 * adapter that produces it. Version and user headers are left to HttpInterceptor.
 */
package com.mitanor.market.data.http;

import com.mitanor.market.data.http.data.Data;
import com.mitanor.market.data.http.data.Response;
import com.mitanor.market.data.json.AppDetailJson;
import com.mitanor.market.data.json.BugViewJson;
import com.mitanor.market.data.json.CompanyJson;
import com.mitanor.market.data.json.ConfigJson;
import com.mitanor.market.data.json.MallConfigJson;
import com.mitanor.market.repository.entry.RecommendInfo;
import com.mitanor.market.data.json.ReportViewJson;
import com.mitanor.market.data.json.SearchAutoCompleAppJson;
import com.mitanor.market.data.json.ThreadDetailJson;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ApiCall;

/**
 * PAGE_INDEX backs both appRecommendIndex and appPageIndex, so that endpoint's response is decoded
 * as RecommendInfo or as Data depending on which method a caller picks. Retrofit leaves out a
 * query parameter whose value is null, so a null keyword, day, label, rank or company simply drops
 * that parameter. The int and boolean parameters are always sent. Batch ids and package names are
 * each passed as one prebuilt String, so the caller decides how they are joined.
 */
public interface StaticHttpApi {

    /**
     * 获取应用配置信息
     */
    @GET(HttpConst.CONFIG)
    ApiCall<Response<ConfigJson>> appConfig();

    /**
     * 应用详情
     */
    @GET(HttpConst.PAGE_DETAIL_ID)
    ApiCall<Response<AppDetailJson>> appDetailId(
            @Query("id") int id,//游戏app_id
            @Query("for_search") boolean for_search//搜索标识
    );

    /**
     * 获取应用推荐信息
     */
    @GET(HttpConst.PAGE_INDEX)
    ApiCall<Response<RecommendInfo>> appRecommendIndex();

    /**
     * 搜索热词>>>列表
     */
    @GET(HttpConst.SEARCH_AUTO_COMPLE)
    ApiCall<Response<List<SearchAutoCompleAppJson>>> appSearchAutoComple(
            @Query("keyword") String keyword//搜索关键字
    );

    /**
     * 搜索>>>游戏结果页
     */
    @GET(HttpConst.PAGE_SEARCH_RESULT)
    ApiCall<Response<Data>> pageSearchResult(
            @Query("keyword") String keyword//搜索关键字
    );

    /**
     * 获取应用主页页
     */
    @GET(HttpConst.PAGE_INDEX)
    ApiCall<Response<Data>> appPageIndex();

    /**
     * 根据包名批量查询应用信息
     */
    @FormUrlEncoded
    @POST(HttpConst.DETAIL_PACKGE_S)
    ApiCall<Response<List<AppDetailJson>>> appQueryDetailByPackges(
            @Field("packges") String packges,
            @Field("channel") String channel
    );

    /**
     * 根据id批量查询应用信息
     */
    @FormUrlEncoded
    @POST(HttpConst.DETAIL_ID_S)
    ApiCall<Response<List<AppDetailJson>>> appQueryDetailByIds(
            @Field("ids") String ids
    );

    /**
     * 应用bug获取信息
     */
    @GET(HttpConst.BUG_APP)
    ApiCall<Response<BugViewJson>> bugAppView(
            @Query("id") int id
    );

    /**
     * 板块列表
     */
    @GET(HttpConst.BBS_SPECIAL_LIST)
    ApiCall<Response<Data>> bbsSpecialList();

    /**
     * 应用板块
     */
    @GET(HttpConst.PAGE_BBS_APP)
    ApiCall<Response<Data>> pageBbsApp();

    /**
     * 板块帖子详情
     */
    @GET(HttpConst.BBS_SPECIAL)
    ApiCall<Response<ThreadDetailJson>> bbsDetail(
            @Query("id") int id
    );

    /**
     * 公司详情
     */
    @GET(HttpConst.COMPANY_DETAIL)
    ApiCall<Response<CompanyJson>> companyDetail(
            @Query("id") String id
    );

    /**
     * 报告举报的情况
     */
    @GET(HttpConst.REPORT_VIEW)
    ApiCall<Response<ReportViewJson>> reportView(
            @Query("report_type") int report_type,
            @Query("id") int id
    );

    /**
     * 最新
     */
    @GET(HttpConst.PAGE_NEW)
    ApiCall<Response<Data>> pageNewGame();

    /**
     * 网游礼包
     */
    @GET(HttpConst.PAGE_NETGAME_CARD)
    ApiCall<Response<Data>> pageNetgameCard();

    /**
     * 单机排行
     */
    @GET(HttpConst.PAGE_SIGNAL_BIG)
    ApiCall<Response<Data>> pageSignalBig();

    /**
     * 单机游戏
     */
    @GET(HttpConst.PAGE_SIGNAL)
    ApiCall<Response<Data>> pageSignalGame();

    /**
     * 单机破解
     */
    @GET(HttpConst.PAGE_SIGNAL_CRACK)
    ApiCall<Response<Data>> pageSignalCrack();

    /**
     * 网游排行
     */
    @GET(HttpConst.PAGE_NET)
    ApiCall<Response<Data>> pageNetGame();

    /**
     * 折扣游戏
     */
    @GET(HttpConst.PAGE_BT)
    ApiCall<Response<Data>> pageBtGame(
            @Query("sub_type") int sub_type
    );

    /**
     * 标签游戏
     */
    @GET(HttpConst.PAGE_LABEL)
    ApiCall<Response<Data>> pageLabel();

    /**
     * 发现
     */
    @GET(HttpConst.PAGE_DISCOVER)
    ApiCall<Response<Data>> pageDiscover();

    /**
     * 分类列表
     */
    @GET(HttpConst.PAGE_TYPE_LIST)
    ApiCall<Response<Data>> pageTypeList(
            @Query("type") int type,
            @Query("sub_type") int sub_type
    );

    /**
     * 发现-栏目
     */
    @GET(HttpConst.PAGE_CRACK)
    ApiCall<Response<Data>> pageCrackGame(
            @Query("type") String type
    );

    /**
     * 网游开服列表
     */
    @GET(HttpConst.PAGE_NETGAME_SERVER)
    ApiCall<Response<Data>> pageNetgameServer(
            @Query("day") String day
    );

    /**
     * 标签游戏列表
     */
    @GET(HttpConst.PAGE_LABEL_LIST)
    ApiCall<Response<Data>> pageLabelList(
            @Query("label") String label
    );

    /**
     * 各种子排行
     */
    @GET(HttpConst.PAGE_RANK)
    ApiCall<Response<Data>> pageRank(
            @Query("rank") String rank
    );

    /**
     * 排行——厂商页面--------
     */
    @GET(HttpConst.PAGE_RANK_COMPANY)
    ApiCall<Response<Data>> pageRankCompany();

    /**
     * 发现——厂商页面
     */
    @GET(HttpConst.PAGE_COMPANY_GAMES)
    ApiCall<Response<Data>> pageCompanyGames(
            @Query("company") String company,
            @Query("sort") String sort
    );

    /**
     * 商城配置
     */
    @GET("mall/config.api")
    ApiCall<Response<MallConfigJson>> mallConfig();

}
