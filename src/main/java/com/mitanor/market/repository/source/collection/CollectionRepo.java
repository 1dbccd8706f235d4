/*
 * Covers the collection features of the market: browsing collection pages and details,
 * favouriting, creating, editing and deleting collections, and picking games for them from
 * installed, favourited, reserved or searched apps. The nested service declares 34 endpoints, and
 * each public method wraps exactly one of them, building the Flowable and giving it, with the
 * caller's ApiSubscriber, to the inherited requestFlowable. Several create and update paths exist
 * side by side (bbs_, new_bbs_ and _v1 variants, plus bbs_add_app), and the caller picks one by
 * choosing the method. All of them take a map of text parts plus a cover image part.
 */
package com.mitanor.market.repository.source.collection;

import app.repository.CommonParamsRepository;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AdCollectionInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;
import com.mitanor.market.repository.entry.collection.CanAddCollection;
import com.mitanor.market.repository.entry.collection.CollectionAppList;
import com.mitanor.market.repository.entry.collection.CollectionDetail;
import com.mitanor.market.repository.entry.collection.CollectionDetailNoReply;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * source层仅负责数据的获取，不负责数据的处理
 */
public class CollectionRepo extends CommonParamsRepository<CollectionRepo.GameService> {

    public interface GameService {

        /**
         * Lists collections linked to one game, with app_id and page sent as query parameters.
         */
        @GET("/app_bbs_special_list")
        Flowable<BaseResponse<BasePageResponseV12<List<CollectionInfo>>>>
        getAppCollections(@Query("app_id") int gameId, @Query("page") int page);

        /**
         * Sends a GET carrying only bbs_id, and the response data is left untyped as Object.
         */
        @GET("/user_bbs_show")
        Flowable<BaseResponse<Object>> getCollectionShow(@Query("bbs_id") int collectionId);

        /**
         * This method and getCollectionDetail are the only calls in this service that carry the
         * urlName: cache header.
         */
        @GET("/page_theme_v1")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponseV12<List<WeekGameInfo>>>> getThemePage(@Query("page") int page);

        /**
         * Favourited collections of any user named by user_id, one page at a time.
         */
        @GET("/user_space_favSpecial")
        Flowable<BaseResponse<BasePageResponse<List<CollectionInfo>>>> getUserFavCollections(@Query("page") int page, @Query("user_id") int userId);

        /**
         * The part name closes the name quote and appends a filename, so the part header reads
         * form-data; name="cover"; filename="cover.png" whatever the real image format. All seven
         * cover endpoints here use the same string.
         */
        @Multipart
        @POST("/new_bbs_add_special_v1")
        Flowable<BaseResponse<Object>> postAddCollectionV1(
                @PartMap HashMap<String, RequestBody> collectionMapParams,
                @Part("cover\"; filename=\"cover.png") RequestBody cover);

        /**
         * This v1 update path is reached only through updateCollectionNewV1.
         */
        @Multipart
        @POST("/new_bbs_update_special_v1")
        Flowable<BaseResponse<Object>> postUpdateCollectionV1(
                @PartMap HashMap<String, RequestBody> collectionMapParams,
                @Part("cover\"; filename=\"cover.png") RequestBody cover);

        /**
         * Reads an advertised collection's detail, keyed by the id query parameter.
         */
        @GET("/advert_theme_detail")
        Flowable<BaseResponse<AdCollectionInfo>> getAdCollectionDetail(@Query("id") int id);

        // 获取专题预览信息
        @GET("/bbs_special")
        Flowable<BaseResponse<CollectionDetail>> getSpecialCollection(@Query("id") int id);

        // 添加游戏专题时获取可创建专题信息
        @GET("/bbs_user_can_add_special")
        Flowable<BaseResponse<CanAddCollection>> getCanAddCollection();

        /**
         * This legacy update path bbs_update_special is reached through updateCollectionLegacy.
         */
        @Multipart
        @POST("/bbs_update_special")
        Flowable<BaseResponse<Object>> postUpdateCollectionLegacy(
                @PartMap HashMap<String, RequestBody> collectionMapParams,
                @Part("cover\"; filename=\"cover.png") RequestBody cover);

        // 编辑专题获取已选择游戏
        @GET("/bbs_add_special_select")
        Flowable<BaseResponse<CollectionAppList>> getSelectableApps(@Query("id") int id);

        /**
         * Used by addCollection. addCollectionV1 posts the same layout to the _v1 path, and
         * addCollectionLegacy posts it to bbs_add_special.
         */
        @Multipart
        @POST("/new_bbs_add_special")
        Flowable<BaseResponse<Object>> postAddCollection(
                @PartMap HashMap<String, RequestBody> collectionMapParams,
                @Part("cover\"; filename=\"cover.png") RequestBody cover);

        /**
         * Used by updateCollection. Its siblings are the _v1 path and the legacy
         * bbs_update_special.
         */
        @Multipart
        @POST("/new_bbs_update_special")
        Flowable<BaseResponse<Object>> postUpdateCollection(
                @PartMap HashMap<String, RequestBody> collectionMapParams,
                @Part("cover\"; filename=\"cover.png") RequestBody cover);

        // 获取用户专题详情
        @GET("/user_special_list_detal")
        Flowable<BaseResponse<BasePageResponseV12<List<CollectionInfo>>>> getUserCollectionDetails(@Query("page") int page);

        // 获取用户创建的专题
        @GET("/user_special_list")
        Flowable<BaseResponse<BasePageResponse<List<CollectionInfo>>>> getUserCollectionPage(@Query("page") int page);

        /**
         * Returns CollectionDetailNoReply rather than the CollectionDetail type used by the two
         * detail reads.
         */
        @GET("/bbs_edit_special_v1")
        Flowable<BaseResponse<CollectionDetailNoReply>> getEditCollection(@Query("id") int collectionId);

        /**
         * A form-encoded POST that sends only the collection id in an id field.
         */
        @FormUrlEncoded
        @POST("/bbs_del_special")
        Flowable<BaseResponse<Object>> postDeleteCollection(@Field("id") int collectionId);

        // 用户已预约游戏
        @GET("/user_yuyue_list")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getReservedApps(@Query("page") int page);

        /**
         * Favouriting is done with a GET, like its counterpart user_bbs_unfav below.
         */
        @GET("/user_bbs_fav")
        Flowable<BaseResponse<Object>> getFavoriteCollection(@Query("id") int collectionId);

        // 添加专题
        @FormUrlEncoded
        @POST("/bbs_special_add_v1")
        Flowable<BaseResponse<Object>> postCollectionForm(@FieldMap Map<String, Object> collectionMap);

        // 获取游戏添加界面推荐专题游戏
        @POST("/topic_install_game")
        Flowable<BaseResponse<List<AppJson>>> postTopicGames(@Body HashMap<String, String> map);

        /**
         * This legacy create path bbs_add_special is reached through addCollectionLegacy.
         */
        @Multipart
        @POST("/bbs_add_special")
        Flowable<BaseResponse<Object>> postCollectionLegacy(
                @PartMap HashMap<String, RequestBody> collectionMapParams,
                @Part("cover\"; filename=\"cover.png") RequestBody cover);

        /**
         * The cached v1 detail read used by loadCollectionDetail, while loadCollection reads the
         * bbs_special preview path.
         */
        @GET("/bbs_special_v1")
        @Headers("urlName:cache")
        Flowable<BaseResponse<CollectionDetail>> getCollectionDetail(@Query("id") int collectionId);

        // 搜索添加游戏专题界面
        @GET("/bbs_add_special_search")
        Flowable<BaseResponse<CollectionAppList>> searchCollectionApps(@Query("keyword") String kw);

        // 查看专题是否已加入用户专题列表
        @GET("/bbs_user_thread")
        Flowable<BaseResponse<Map<String, Boolean>>> getThreadStatus(@Query("id") int collectionId);

        // 专题分页
        @GET("/bbs_special_list")
        Flowable<BaseResponse<BasePageResponse<List<CollectionInfo>>>> getCollectionPage(@Query("page") int page);

        @GET
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getAppPageByUrl(@Url String url, @Query("page") int page, @Query("user_id") int userId);

        // 取消收藏专题
        @GET("/user_bbs_unfav")
        Flowable<BaseResponse<Object>> cancelFavoriteCollection(@Query("id") int collectionId);

        /**
         * The HashMap is sent as the request body through the Retrofit converter, not as form
         * fields or query parameters. postTopicGames sends its map the same way.
         */
        @POST("/bbs_add_special_install_game")
        Flowable<BaseResponse<CollectionAppList>> postInstallGames(@Body HashMap<String, String> map);

        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<Object>> postAppByUrl(@Url String url, @Field("app_id") int appId);

        /**
         * Lists installed apps offered as candidates when adding games to a collection.
         */
        @GET("/bbs_add_special_install")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getInstallableApps(@Query("page") int page);

        /**
         * Lists favourited apps offered as candidates when adding games to a collection.
         */
        @GET("/bbs_add_special_fav")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> getFavoriteApps(@Query("page") int page);

        /**
         * Creates through bbs_add_app with the same text-part map and cover layout as the other
         * create calls.
         */
        @Multipart
        @POST("/bbs_add_app")
        Flowable<BaseResponse<Object>> postAddAppCollection(
                @PartMap HashMap<String, RequestBody> collectionMapParams,
                @Part("cover\"; filename=\"cover.png") RequestBody cover);

        // 用户安装列表
        @GET("/user_install_v1")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>>
        getUserInstalledApps(@Query("page") int page);
    }

    /**
     * 编辑专题获取已选择的游戏信息
     *
     * @param responseResult 回调
     */
    public void loadSelectableApps(int collectionId, ApiSubscriber<CollectionAppList> responseResult) {
        // The id picks the collection whose already chosen games come back as a CollectionAppList.
        requestFlowable(mService.getSelectableApps(collectionId), responseResult);
    }


    /**
     * 添加专题
     *
     * @param responseResult 回调
     */
    public void addCollection(HashMap<String, RequestBody> paramsMap,
                              RequestBody cover,
                              ApiSubscriber<Object> responseResult) {
        // Map keys become part names. A null cover is skipped by Retrofit, so the request goes out
        // without a cover part. A null map, or a null value inside it, makes the request fail.
        requestFlowable(mService.postAddCollection(paramsMap, cover), responseResult);
    }

    /**
     * 编辑专题
     *
     * @param responseResult 回调
     */
    public void updateCollection(HashMap<String, RequestBody> paramsMap,
                                 RequestBody cover,
                                 ApiSubscriber<Object> responseResult) {
        // No separate id parameter exists, so paramsMap itself must identify the collection being
        // updated.
        requestFlowable(mService.postUpdateCollection(paramsMap, cover), responseResult);
    }

    /**
     * 添加游戏专题
     */
    public void saveCollectionForm(Map<String, Object> paramsMap, ApiSubscriber<Object> responseResult) {
        // Each map entry becomes one form field using its value's string form. A null value makes
        // Retrofit fail the request.
        requestFlowable(mService.postCollectionForm(paramsMap), responseResult);
    }

    /**
     * 获取用户自己创建的专题
     */
    public void loadUserCollections(int page, ApiSubscriber<BasePageResponse<List<CollectionInfo>>> responseResult) {
        // No user id is sent with this page request, unlike loadUserFavCollections, which names
        // the user.
        requestFlowable(mService.getUserCollectionPage(page), responseResult);
    }


    /**
     * 取消收藏专题
     *
     * @param responseResult 回调
     */
    public void unfavoriteCollection(int collectionId, ApiSubscriber<Object> responseResult) {
        // Only the collection id is sent, and no local favourite state is kept. Calling this or
        // favoriteCollection twice sends two requests.
        requestFlowable(mService.cancelFavoriteCollection(collectionId), responseResult);
    }

    /**
     * 收藏专题
     *
     * @param responseResult 回调
     */
    public void favoriteCollection(int collectionId, ApiSubscriber<Object> responseResult) {
        // Uses a GET to user_bbs_fav, the counterpart of unfavoriteCollection.
        requestFlowable(mService.getFavoriteCollection(collectionId), responseResult);
    }

    /**
     * 添加游戏时获取推荐专题游戏
     */
    public void loadTopicApps(HashMap<String, String> params,
                              ApiSubscriber<List<AppJson>> responseResult) {
        // This is the only wrapper in the class with a guard. It returns before anything is
        // requested when the service or params is null, so the subscriber gets no callback at all
        // in that case.
        if (mService == null || params == null) return;
        requestFlowable(mService.postTopicGames(params), responseResult);
    }

    /**
     * 获取专题预览内容
     */
    public void loadCollection(int collectionId, ApiSubscriber<CollectionDetail> responseResult) {
        // Reads preview content from bbs_special. loadCollectionDetail reads the cached v1 detail
        // path instead.
        requestFlowable(mService.getSpecialCollection(collectionId), responseResult);
    }

    /**
     * 显示专题
     */
    public void showCollection(int id, ApiSubscriber<Object> responseResult) {
        // Sends the id as bbs_id, and the result comes back untyped.
        requestFlowable(mService.getCollectionShow(id), responseResult);
    }

    /**
     * 获取主页专题
     */
    public void loadThemeGames(int page, ApiSubscriber<BasePageResponseV12<List<WeekGameInfo>>> responseResult) {
        // Pages of home collections, sent with the cache header declared on getThemePage.
        requestFlowable(mService.getThemePage(page), responseResult);
    }

    /**
     * 获取可创建专题信息
     */
    public void loadAddPermission(ApiSubscriber<CanAddCollection> responseResult) {
        // Takes no arguments and returns the CanAddCollection entry from bbs_user_can_add_special.
        requestFlowable(mService.getCanAddCollection(), responseResult);
    }

    /**
     * 获取用户可创建专题信息及已创建的专题
     */
    public void loadUserCollectionDetails(int page, ApiSubscriber<BasePageResponseV12<List<CollectionInfo>>> responseResult) {
        // Uses the V12 page wrapper, while loadUserCollections returns BasePageResponse for a list
        // of the same element type.
        requestFlowable(mService.getUserCollectionDetails(page), responseResult);
    }

    /**
     * 用户专题：关注
     */
    public void loadUserFavCollections(int page, int userId, ApiSubscriber<BasePageResponse<List<CollectionInfo>>> responseResult) {
        // Both page and userId go out as query parameters, so favourites of any user can be
        // listed.
        requestFlowable(mService.getUserFavCollections(page, userId), responseResult);
    }

    /**
     * 广告专题详情
     */
    public void loadAdCollection(int collectionId, ApiSubscriber<AdCollectionInfo> responseResult) {
        // Reads advert_theme_detail with the id sent as the id query parameter.
        requestFlowable(mService.getAdCollectionDetail(collectionId), responseResult);
    }

    /**
     * 编辑专题-更新专题信息
     */
    public void updateCollectionNewV1(HashMap<String, RequestBody> paramsMap,
                                      RequestBody cover,
                                      ApiSubscriber<Object> responseResult) {
        // Posts to new_bbs_update_special_v1. updateCollection and updateCollectionLegacy send the
        // same parts to their own paths.
        requestFlowable(mService.postUpdateCollectionV1(paramsMap, cover), responseResult);
    }

    /**
     * 创建专题旧接口
     */
    public void addCollectionLegacy(HashMap<String, RequestBody> paramsMap,
                                    RequestBody cover,
                                    ApiSubscriber<Object> responseResult) {
        // Posts to bbs_add_special, the oldest of the four create paths for collections.
        requestFlowable(mService.postCollectionLegacy(paramsMap, cover), responseResult);
    }

    /**
     * 编辑专题-更新专题信息
     */
    public void updateCollectionLegacy(HashMap<String, RequestBody> paramsMap,
                                       RequestBody cover,
                                       ApiSubscriber<Object> responseResult) {
        // Posts to bbs_update_special, with the same part layout as the other update calls.
        requestFlowable(mService.postUpdateCollectionLegacy(paramsMap, cover), responseResult);
    }

    /// 添加专题接口v1
    public void addCollectionV1(HashMap<String, RequestBody> paramsMap,
                                RequestBody cover,
                                ApiSubscriber<Object> responseResult) {
        // Posts to new_bbs_add_special_v1. addCollection uses the path without the suffix.
        requestFlowable(mService.postAddCollectionV1(paramsMap, cover), responseResult);
    }

    /**
     * 加载专题详情
     */
    public void loadCollectionDetail(int collectionId, ApiSubscriber<CollectionDetail> responseResult) {
        // Reads the cached detail endpoint bbs_special_v1.
        requestFlowable(mService.getCollectionDetail(collectionId), responseResult);
    }

    /**
     * 查看专题是否已加入用户专题列表
     */
    public void loadThreadStatus(int collectionId, ApiSubscriber<Map<String, Boolean>> responseResult) {
        // The result maps string keys to booleans exactly as the server returns them, and no key
        // is read here.
        requestFlowable(mService.getThreadStatus(collectionId), responseResult);
    }

    /**
     * 加载专题列表
     */
    public void loadCollectionList(int page, ApiSubscriber<BasePageResponse<List<CollectionInfo>>> responseResult) {
        // Pages of the public collection list from bbs_special_list.
        requestFlowable(mService.getCollectionPage(page), responseResult);
    }

    /**
     * 专题内容翻页
     */
    public void loadAppsByUrl(String url, int page, int userId, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        // Example: url "/list" with page 2 and userId 7 requests /list?page=2&user_id=7 from the
        // host root of the base URL.
        requestFlowable(mService.getAppPageByUrl(url, page, userId), responseResult);
    }

    /// 添加专题时添加游戏
    public void addAppByUrl(String url, int appId, ApiSubscriber<Object> responseResult) {
        // Adds one game by posting its app_id to the url the caller gives.
        requestFlowable(mService.postAppByUrl(url, appId), responseResult);
    }

    /**
     * 用户专题列表：已预约
     */
    public void loadReservedApps(int page, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        // Pages of games the user has reserved, from user_yuyue_list.
        requestFlowable(mService.getReservedApps(page), responseResult);
    }

    /**
     * 用户专题列表：已安装
     */
    public void loadUserInstalledApps(int page, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        // Pages of installed apps from user_install_v1, a different path from the
        // bbs_add_special_install list used by loadInstallableApps.
        requestFlowable(mService.getUserInstalledApps(page), responseResult);
    }

    /**
     * 搜索添加游戏专题界面
     */
    public void searchApps(String kw, ApiSubscriber<CollectionAppList> responseResult) {
        // kw is URL-encoded as the keyword parameter. An empty string is still sent, while a null
        // kw drops the parameter entirely.
        requestFlowable(mService.searchCollectionApps(kw), responseResult);
    }

    /**
     * 添加游戏
     */
    public void installAppsToCollection(HashMap<String, String> params, ApiSubscriber<CollectionAppList> responseResult) {
        // The map becomes the POST body, and the reply is the resulting game list as a
        // CollectionAppList.
        requestFlowable(mService.postInstallGames(params), responseResult);
    }

    /**
     * 添加游戏专題
     */
    public void addCollectionApp(HashMap<String, RequestBody> paramsMap, RequestBody cover, ApiSubscriber<Object> responseResult) {
        // Creates a collection through bbs_add_app. A null cover leaves the cover part out of the
        // request.
        requestFlowable(mService.postAddAppCollection(paramsMap, cover), responseResult);
    }

    /**
     * 游戏相关专题列表
     */
    public void loadAppCollections(int gameId, int page, ApiSubscriber<BasePageResponseV12<List<CollectionInfo>>> responseResult) {
        // gameId is sent as app_id, so the list holds collections that include that game.
        requestFlowable(mService.getAppCollections(gameId, page), responseResult);
    }

    /**
     * 添加专題时添加游戏:已安装游戏
     */
    public void loadInstallableApps(int page, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        // Candidate installed games for the add-games screen, paged by page.
        requestFlowable(mService.getInstallableApps(page), responseResult);
    }

    /**
     * 添加专題时添加游戏:已收藏游戏
     */
    public void loadFavoriteApps(int page, ApiSubscriber<BasePageResponse<List<AppJson>>> responseResult) {
        // Candidate favourited games for the add-games screen, paged by page.
        requestFlowable(mService.getFavoriteApps(page), responseResult);
    }

    /**
     * 获取专题可编辑信息
     */
    public void loadEditCollection(int id, ApiSubscriber<CollectionDetailNoReply> responseResult) {
        // Fetches the editable state of one collection by id before it is updated.
        requestFlowable(mService.getEditCollection(id), responseResult);
    }

    /**
     * 删除用户创建的专题
     */
    public void deleteCollection(int id, ApiSubscriber<Object> responseResult) {
        // A form-encoded POST to bbs_del_special, with the response data left untyped.
        requestFlowable(mService.postDeleteCollection(id), responseResult);
    }
}
