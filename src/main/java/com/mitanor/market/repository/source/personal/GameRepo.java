/*
 * Wraps the app-collection and user app-list endpoints in callback-style methods. Each public
 * method asks the nested Retrofit interface, through the inherited mService, for a Flowable. It
 * then hands that Flowable and the caller's callback to the inherited requestFlowable. None of the
 * methods keeps state or reshapes data, so the callback receives the model named in the Retrofit
 * signature. Requests with a cover image go as multipart, deletes and URL-targeted posts go as
 * form fields, and install lookups post a map body through the Retrofit converter. Every method
 * except loadTopicInstallApps dereferences mService directly, so mService must be set first.
 */
package com.mitanor.market.repository.source.personal;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.GameSetDetail;
import com.mitanor.market.repository.entry.collection.CanAddCollection;
import com.mitanor.market.repository.entry.collection.CollectionAppList;
import com.mitanor.market.repository.entry.collection.CollectionDetail;
import com.mitanor.market.repository.entry.collection.CollectionDetailNoReply;

import callback.ResponseCallback;
import com.mitanor.base.repository.BaseRepository;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class GameRepo extends BaseRepository<GameRepo.GameService> {
    /**
     * Sends to /bbs_add_app through addAppToCollection; each map entry becomes its own part and
     * file becomes the cover part.
     */
    public void addCollectionWithCover(HashMap<String, RequestBody> params, RequestBody file,ResponseCallback<Object> responseResult) {
        // With Retrofit's RxJava adapter, building this Flowable sends nothing; the HTTP call
        // starts only once something subscribes to it.
        Flowable<BaseResponse<Object>> flowable = mService.addAppToCollection(params, file);
        requestFlowable(flowable, responseResult);
    }

    /**
     * Sent as a GET on /user_bbs_unfav with the id as a query value, and the reply is left untyped
     * as Object.
     */
    public void unfavoriteCollection(int collectionId,ResponseCallback<Object> responseResult) {
        Flowable<BaseResponse<Object>> flowable = mService.unfavoriteCollection(collectionId);
        requestFlowable(flowable, responseResult);
    }

    public void checkCanAddCollection( ResponseCallback<CanAddCollection> responseResult) {
        Flowable<BaseResponse<CanAddCollection>> flowable = mService.checkCanAddCollection();
        requestFlowable(flowable, responseResult);
    }

    /**
     * addCollection, addCollectionNew and addCollectionV1 take identical arguments and differ only
     * in endpoint path: /bbs_add_special, /new_bbs_add_special and /new_bbs_add_special_v1.
     */
    public void addCollection(HashMap<String, RequestBody> paramsMap, RequestBody cover,ResponseCallback<Object> responseResult) {
        Flowable<BaseResponse<Object>> flowable = mService.addCollection(paramsMap, cover);
        requestFlowable(flowable, responseResult);
    }

    public void addCollectionNew(HashMap<String, RequestBody> paramsMap, RequestBody cover,ResponseCallback<Object> responseResult) {
        Flowable<BaseResponse<Object>> flowable = mService.addCollectionNew(paramsMap, cover);
        requestFlowable(flowable, responseResult);
    }

    public void addCollectionV1(HashMap<String, RequestBody> paramsMap, RequestBody cover,ResponseCallback<Object> responseResult) {
        Flowable<BaseResponse<Object>> flowable = mService.addCollectionV1(paramsMap, cover);
        requestFlowable(flowable, responseResult);
    }

    /**
     * The id goes out as a form field in the body, not as a query value, because the service
     * method is a form-encoded POST.
     */
    public void deleteCollection(int id ,ResponseCallback<Object> responseResult) {
        Flowable<BaseResponse<Object>> flowable = mService.deleteCollection(id);
        requestFlowable(flowable, responseResult);
    }

    /**
     * The three update methods mirror the three add methods, with the same arguments, on
     * /bbs_update_special, /new_bbs_update_special and /new_bbs_update_special_v1.
     */
    public void updateCollection(HashMap<String, RequestBody> paramsMap, RequestBody cover,ResponseCallback<Object> responseResult) {
        Flowable<BaseResponse<Object>> flowable = mService.updateCollection(paramsMap, cover);
        requestFlowable(flowable, responseResult);
    }

    public void updateCollectionNew(HashMap<String, RequestBody> paramsMap, RequestBody cover,ResponseCallback<Object> responseResult) {
        Flowable<BaseResponse<Object>> flowable = mService.updateCollectionNew(paramsMap, cover);
        requestFlowable(flowable, responseResult);
    }

    public void updateCollectionV1(HashMap<String, RequestBody> paramsMap, RequestBody cover,ResponseCallback<Object> responseResult) {
        Flowable<BaseResponse<Object>> flowable = mService.updateCollectionV1(paramsMap, cover);
        requestFlowable(flowable, responseResult);
    }

    /**
     * Favoriting is a plain GET on /user_bbs_fav carrying only the id query value, and its reply
     * is untyped.
     */
    public void favoriteCollection(int collectionId,ResponseCallback<Object> responseResult) {
        Flowable<BaseResponse<Object>> flowable = mService.favoriteCollection(collectionId);
        requestFlowable(flowable, responseResult);
    }

    /**
     * The page is forwarded without bounds checks, so an out-of-range value is left to the server
     * to answer.
     */
    public void loadUserCollections(int page,ResponseCallback<BasePageResponse<List<CollectionInfo>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<CollectionInfo>>>> flowable = mService.loadUserCollections(page);
        requestFlowable(flowable, responseResult);
    }

    /**
     * Hits the same /bbs_special endpoint as getGameSetDetail; only the model the reply is read
     * into differs.
     */
    public void loadCollectionDetail( int id,ResponseCallback<CollectionDetail> responseResult) {
        Flowable<BaseResponse<CollectionDetail>> flowable = mService.loadCollectionDetail(id);
        requestFlowable(flowable, responseResult);
    }

    /**
     * The collection detail read as GameSetDetail: the thread plus its page of apps.
     */
    public void getGameSetDetail(int id, ResponseCallback<GameSetDetail> responseResult) {
        requestFlowable(mService.getGameSetDetail(id), responseResult);
    }

    /**
     * Reads /bbs_edit_special_v1 into CollectionDetailNoReply instead of the CollectionDetail used
     * by the view loads.
     */
    public void loadCollectionForEdit( int id,ResponseCallback<CollectionDetailNoReply> responseResult) {
        Flowable<BaseResponse<CollectionDetailNoReply>> flowable = mService.loadCollectionForEdit(id);
        requestFlowable(flowable, responseResult);
    }

    /**
     * Same id query as loadCollectionDetail, but sent to /bbs_special_v1.
     */
    public void loadCollectionDetailV1( int id,ResponseCallback<CollectionDetail> responseResult) {
        Flowable<BaseResponse<CollectionDetail>> flowable = mService.loadCollectionDetailV1(id);
        requestFlowable(flowable, responseResult);
    }

    public void loadCollectionList( int page,ResponseCallback<BasePageResponse<List<CollectionInfo>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<CollectionInfo>>>> flowable = mService.loadCollectionList(page);
        requestFlowable(flowable, responseResult);
    }

    public void loadFavoriteApps( int page,ResponseCallback<BasePageResponse<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> flowable = mService.loadFavoriteApps(page);
        requestFlowable(flowable, responseResult);
    }

    /**
     * The map is posted as the whole request body. If it is null, Retrofit rejects it when
     * building the request, unlike loadTopicInstallApps, which returns early instead.
     */
    public void loadCollectionInstallApps(HashMap<String, String> map,ResponseCallback<CollectionAppList> responseResult) {
        Flowable<BaseResponse<CollectionAppList>> flowable = mService.loadCollectionInstallApps(map);
        requestFlowable(flowable, responseResult);
    }

    public void loadInstallApps( int page,ResponseCallback<BasePageResponse<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> flowable = mService.loadInstallApps(page);
        requestFlowable(flowable, responseResult);
    }

    /**
     * Retrofit drops a null query value, so a null keyword sends the search with no keyword
     * parameter at all.
     */
    public void searchCollectionApps( String keyword,ResponseCallback<CollectionAppList> responseResult) {
        Flowable<BaseResponse<CollectionAppList>> flowable = mService.searchCollectionApps(keyword);
        requestFlowable(flowable, responseResult);
    }

    /**
     * The id is sent as the id query value of /bbs_add_special_select.
     */
    public void loadSelectableApps( int id,ResponseCallback<CollectionAppList> responseResult) {
        Flowable<BaseResponse<CollectionAppList>> flowable = mService.loadSelectableApps(id);
        requestFlowable(flowable, responseResult);
    }

    public void loadFavoriteCollections(int page, ResponseCallback<BasePageResponse<List<CollectionInfo>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<CollectionInfo>>>> flowable = mService.loadFavoriteCollections(page);
        requestFlowable(flowable, responseResult);
    }

    public void loadTopicInstallApps(HashMap<String, String> map, ResponseCallback<List<AppJson>> responseResult) {
        // When mService or map is null this returns before any request, and the callback is never
        // called, so the caller receives neither a result nor an error.
        if (null == mService || null == map) return;
        Flowable<BaseResponse<List<AppJson>>> flowable = mService.loadTopicInstallApps(map);
        requestFlowable(flowable, responseResult);
    }

    public void loadAppointmentApps(int page, ResponseCallback<BasePageResponse<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> flowable = mService.loadAppointmentApps(page);
        requestFlowable(flowable, responseResult);
    }

    /**
     * Unlike the other paged lists, this reply is read as BasePageResponseV12, and the id travels
     * under the app_id key.
     */
    public void loadAppCollections(int id, int page,ResponseCallback<BasePageResponseV12<List<CollectionInfo>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<CollectionInfo>>>> flowable = mService.loadAppCollections(id, page);
        requestFlowable(flowable, responseResult);
    }

    public void loadUserAppsByUrl(String url, int page, int user_id, ResponseCallback<BasePageResponse<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> flowable = mService.loadUserAppsByUrl(url, page, user_id);
        requestFlowable(flowable, responseResult);
    }

    public void loadUserInstalledApps(int page,
                                      ResponseCallback<BasePageResponse<List<AppJson>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> flowable = mService.loadUserInstalledApps(page);
        requestFlowable(flowable, responseResult);
    }

    /**
     * The target path comes entirely from url, and id is sent as the app_id form field of a POST.
     */
    public void postAppToUrl(String url, int id, ResponseCallback<Object> responseResult) {
        Flowable<BaseResponse<Object>> flowable = mService.postAppToUrl(url, id);
        requestFlowable(flowable, responseResult);
    }

    /**
     * The reply is a map from server-defined string keys to booleans for the thread with the given
     * id.
     */
    public void loadUserThreadStatus( int id,ResponseCallback<Map<String, Boolean>> responseResult) {
        Flowable<BaseResponse<Map<String, Boolean>>> flowable = mService.loadUserThreadStatus(id);
        requestFlowable(flowable, responseResult);
    }

    public interface GameService {

        /**
         * Fixed paths here start with a slash, so Retrofit resolves them from the host root and
         * drops any path segment of the base URL.
         */
        @GET("/bbs_user_thread")
        Flowable<BaseResponse<Map<String, Boolean>>> loadUserThreadStatus(@Query("id") int id);

        @FormUrlEncoded
        @POST
        Flowable<BaseResponse<Object>> postAppToUrl(@Url String url, @Field("app_id") int id);

        @GET("/user_special_list")
        Flowable<BaseResponse<BasePageResponse<List<CollectionInfo>>>> loadUserCollections(@Query("page") int page);

        @GET("/bbs_special")
        Flowable<BaseResponse<CollectionDetail>> loadCollectionDetail(@Query("id") int id);

        @GET("/bbs_special")
        Flowable<BaseResponse<GameSetDetail>> getGameSetDetail(@Query("id") int id);

        @GET("/bbs_edit_special_v1")
        Flowable<BaseResponse<CollectionDetailNoReply>> loadCollectionForEdit(@Query("id") int id);

        @GET("/bbs_special_v1")
        Flowable<BaseResponse<CollectionDetail>> loadCollectionDetailV1(@Query("id") int id);

        @GET("/bbs_special_list")
        Flowable<BaseResponse<BasePageResponse<List<CollectionInfo>>>> loadCollectionList(@Query("page") int page);

        @GET("/bbs_add_special_fav")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> loadFavoriteApps(@Query("page") int page);

        @GET("/bbs_add_special_install")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> loadInstallApps(@Query("page") int page);

        /**
         * The part name closes its own quote and appends a filename attribute, giving a
         * Content-Disposition of name="cover"; filename="cover.png". The server therefore sees a
         * file upload whatever format the body holds. Retrofit skips a null cover part but rejects
         * a null params map, or a null key or value inside it.
         */
        @Multipart
        @POST("/bbs_add_special")
        Flowable<BaseResponse<Object>> addCollection(@PartMap HashMap<String, RequestBody> params, @Part("cover\"; filename=\"cover.png") RequestBody file);

        @Multipart
        @POST("/new_bbs_add_special")
        Flowable<BaseResponse<Object>> addCollectionNew(@PartMap HashMap<String, RequestBody> params, @Part("cover\"; filename=\"cover.png") RequestBody file);

        @Multipart
        @POST("/new_bbs_add_special_v1")
        Flowable<BaseResponse<Object>> addCollectionV1(@PartMap HashMap<String, RequestBody> params, @Part("cover\"; filename=\"cover.png") RequestBody file);

        @FormUrlEncoded
        @POST("/bbs_del_special")
        Flowable<BaseResponse<Object>> deleteCollection(@Field("id") int id);

        @Multipart
        @POST("/bbs_update_special")
        Flowable<BaseResponse<Object>> updateCollection(@PartMap HashMap<String, RequestBody> params, @Part("cover\"; filename=\"cover.png") RequestBody file);

        @Multipart
        @POST("/new_bbs_update_special")
        Flowable<BaseResponse<Object>> updateCollectionNew(@PartMap HashMap<String, RequestBody> params, @Part("cover\"; filename=\"cover.png") RequestBody file);

        @Multipart
        @POST("/new_bbs_update_special_v1")
        Flowable<BaseResponse<Object>> updateCollectionV1(@PartMap HashMap<String, RequestBody> params, @Part("cover\"; filename=\"cover.png") RequestBody file);

        @GET("/user_bbs_fav")
        Flowable<BaseResponse<Object>> favoriteCollection(@Query("id") int id);

        @GET("/bbs_user_can_add_special")
        Flowable<BaseResponse<CanAddCollection>> checkCanAddCollection();

        @GET("/bbs_add_special_select")
        Flowable<BaseResponse<CollectionAppList>> loadSelectableApps(@Query("id") int id);

        /**
         * The params map is serialized by the Retrofit converter as the POST body rather than as
         * form fields or queries.
         */
        @POST("/bbs_add_special_install_game")
        Flowable<BaseResponse<CollectionAppList>> loadCollectionInstallApps(@Body HashMap<String, String> params);

        @GET("/bbs_add_special_search")
        Flowable<BaseResponse<CollectionAppList>> searchCollectionApps(@Query("keyword") String search);

        @GET("/user_bbs_unfav")
        Flowable<BaseResponse<Object>> unfavoriteCollection(@Query("id") int id);

        @Multipart
        @POST("/bbs_add_app")
        Flowable<BaseResponse<Object>> addAppToCollection(@PartMap HashMap<String, RequestBody> params, @Part("cover\"; filename=\"cover.png") RequestBody file);

        @GET("/user_fav_special_list")
        Flowable<BaseResponse<BasePageResponse<List<CollectionInfo>>>> loadFavoriteCollections(@Query("page") int page);

        /**
         * Same map-as-body shape as loadCollectionInstallApps, but the reply is an unpaged list of
         * AppJson.
         */
        @POST("/topic_install_game")
        Flowable<BaseResponse<List<AppJson>>> loadTopicInstallApps(@Body HashMap<String, String> params);

        /**
         * The Java parameter is named id, but its value is sent under the page key.
         */
        @GET("/user_yuyue_list")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> loadAppointmentApps(@Query("page") int id);

        @GET("/app_bbs_special_list")
        Flowable<BaseResponse<BasePageResponseV12<List<CollectionInfo>>>> loadAppCollections(@Query("app_id") int app_id, @Query("page") int page);

        @GET
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> loadUserAppsByUrl(
                @Url String url, @Query("page") int page, @Query("user_id") int user_id);

        /**
         * The fixed-path counterpart of loadUserAppsByUrl, sending page alone without a user_id.
         */
        @GET("/user_install")
        Flowable<BaseResponse<BasePageResponse<List<AppJson>>>> loadUserInstalledApps(@Query("page") int page);
    }
}
