/*
 * Client for the cloud save feature. It lists and searches games that support cloud saves,
 * uploads, downloads, shares, likes and deletes saves, and handles sign codes and favorites. Every
 * public method maps its arguments onto one ArchiveService call and passes the Flowable, with the
 * caller's ApiSubscriber, to the inherited requestFlowable; nothing is cached or stored here. Java
 * parameter names often differ from the wire keys, so the annotations in ArchiveService decide
 * what the server actually receives. The calls are independent and can be made in any order.
 */
package com.mitanor.market.repository.source.archive;

import app.repository.CommonParamsRepository;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveExchangeinfo;
import com.mitanor.market.repository.entry.ArchiveGameInfo;
import com.mitanor.market.repository.entry.ArchiveIncentiveInfo;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.ArchiveManagementInfo;
import com.mitanor.market.repository.entry.BasePageResponseV12;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * mService comes from the base class and is the ArchiveService proxy every method uses, so it must
 * be set before any call.
 */
public class ArchiveRePo extends CommonParamsRepository<ArchiveRePo.ArchiveService> {

    /**
     * 支持共享云存档的游戏
     * support_yum_share_list
     */
    public void getSharedArchives(int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        // The page number is the only argument and goes out under the page key.
        requestFlowable(mService.querySharedYumList(page), responseResult);
    }

    /**
     * 搜索结果
     * yun_search_result
     */
    public void searchArchiveResults(int page, String name, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        // name is sent under the keyword query key, not name, and Retrofit leaves a null name out
        // of the URL entirely.
        requestFlowable(mService.querySearchResults(page, name), responseResult);
    }

    /**
     * 将我的云存档删除
     * yun_del
     */
    public void deleteArchive(int id, ApiSubscriber<String> responseResult) {
        // Deletion is a GET with id in the query string, and the reply is typed as String.
        requestFlowable(mService.deleteItem(id), responseResult);
    }
    /**
     * 云存档激励图片
     * yun_yun_img
     */
    public void getIncentiveInfo(ApiSubscriber<ArchiveIncentiveInfo> responseResult) {
        // Takes no arguments; this is the only request in this service that carries the
        // urlName:cache header.
        requestFlowable(mService.queryIncentiveImage(), responseResult);
    }
    /**
     * 云存档管理列表
     * yun_admin_list
     */
    public void getManagementList(int page, ApiSubscriber<BasePageResponseV12<List<ArchiveManagementInfo>>> responseResult) {
        // Hits the same yun_admin_list path as getAdminList but sends only page, with no id key.
        requestFlowable(mService.queryAdminList(page), responseResult);
    }

    /**
     * 删除云存档下载记录
     * yun_del_down
     */
    public void deleteDownload(int id, ApiSubscriber<String> responseResult) {
        // Also a GET with id in the query string, aimed at download records rather than the save
        // itself.
        requestFlowable(mService.removeDownload(id), responseResult);
    }

    /**
     * 查询云存档
     * yun_search_app_list
     */
    public void searchAppArchives(int page, String keyword, String packages, ApiSubscriber<BasePageResponseV12<List<ArchiveInfo>>> responseResult) {
        // keyword is sent as name and packages as package, so searchAppArchives(1, "abc", "p")
        // requests yun_search_app_list?page=1&name=abc&package=p, and null strings are dropped
        // from the query.
        requestFlowable(mService.searchAppList(page, keyword, packages), responseResult);
    }

    /**
     * 下载存档
     * yun_download
     */
    public void downloadArchive(int id, int appId, ApiSubscriber<String> responseResult) {
        // Mixed encoding: id becomes form field y_id in the POST body while appId stays in the URL
        // as app_id, so downloadArchive(7, 3) posts y_id=7 to yun_download?app_id=3.
        requestFlowable(mService.download(id, appId), responseResult);
    }

    /**
     * 云存档详情
     * yun_detail
     */
    public void getArchiveDetail(int id, ApiSubscriber<ArchiveManagementInfo> responseResult) {
        // Returns one ArchiveManagementInfo for id, the same entry type the management and
        // sign-log lists hold.
        requestFlowable(mService.queryDetail(id), responseResult);
    }

    /**
     * 我的云存档游戏
     * yun_my_yun
     */
    public void getMyYunList(int page, ApiSubscriber<BasePageResponseV12<List<ArchiveGameInfo>>> responseResult) {
        // Paged list of ArchiveGameInfo, a different entry type from the ArchiveInfo lists
        // elsewhere in this class.
        requestFlowable(mService.queryMyYun(page), responseResult);
    }

    /**
     * 提交存档信息
     * user_upload_res
     */
    public void uploadArchive(Map<String, RequestBody> partMap, List<MultipartBody.Part> file, ApiSubscriber<ArchiveInfo> responseResult) {
        // Multipart POST to user_upload_res, the same path as uploadSingleFile; this form sends
        // the partMap parts before the file parts and maps the reply to ArchiveInfo instead of
        // Object.
        requestFlowable(mService.uploadFile(partMap, file), responseResult);
    }

    /**
     * 取消收藏
     * user_post_unFav
     */
    public void cancelFavorite(int type, ApiSubscriber<Object> responseResult) {
        // The parameter is called type but is posted as form field fav_id, the same key
        // addFavorite uses; the two differ only in path, user_post_unFav versus user_postFav.
        requestFlowable(mService.unfavorite(type), responseResult);
    }

    /**
     * 按名称搜索云存档
     * yun_search_app_list3
     */
    public void searchArchiveByName(String name, int appId, int page, ApiSubscriber<BasePageResponseV12<List<ArchiveInfo>>> responseResult) {
        // name, appId and page go out under name, app_id and page on yun_search_app_list3.
        requestFlowable(mService.searchByName(name, appId, page), responseResult);
    }

    /**
     * 分享云存档
     * yun_share
     */
    public void shareArchive(int appId, ApiSubscriber<String> responseResult) {
        // appId is sent under the query key id, not app_id.
        requestFlowable(mService.share(appId), responseResult);
    }

    /**
     * 发送签名
     * yun_send_sign
     */
    public void sendSign(int id, ApiSubscriber<String> responseResult) {
        // id goes under y_id, the key downloadArchive puts in its body, but here it travels in the
        // query string.
        requestFlowable(mService.postSign(id), responseResult);
    }

    /**
     * 点赞我的云存档
     * yun_ding
     */
    public void dingArchive(int id, ApiSubscriber<String> responseResult) {
        // GET with id in the query string, and the reply is typed as String.
        requestFlowable(mService.dingItem(id), responseResult);
    }

    /**
     * 共享云存档列表
     * yun_share_list
     */
    public void getShareList(int page, String packageName, int type, ApiSubscriber<BasePageResponseV12<List<ArchiveInfo>>> responseResult) {
        // packageName goes under package and type under type; type is an int, so it is always
        // sent, even when it is 0.
        requestFlowable(mService.queryShareList(page, packageName, type), responseResult);
    }

    /**
     * 存档-获取游戏包名列表信息详情
     * yun_detail_packges
     */
    public void getPackageDetails(String packges, ApiSubscriber<List<AppJson>> responseResult) {
        // Posted as a form field that keeps the spelling packges; the whole string is one field
        // value, so any list format inside it is the caller's to build.
        requestFlowable(mService.queryPackages(packges), responseResult);
    }

    /**
     * 搜索支持云存档的游戏
     * yun_app_search_page
     */
    public void searchAppPages(String name, int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        // name goes under keyword and page under page.
        requestFlowable(mService.searchAppPage(name, page), responseResult);
    }
    /**
     * 签名记录
     * yun_sign_log
     */
    public void getSignLog(int page, ApiSubscriber<BasePageResponseV12<List<ArchiveManagementInfo>>> responseResult) {
        // Paged sign records, typed as ArchiveManagementInfo like the management list.
        requestFlowable(mService.querySignLog(page), responseResult);
    }
    /**
     * 可兑换的签名次数
     * yun_sign_num
     */
    public void getSignNum(int appId, ApiSubscriber<ArchiveExchangeinfo> responseResult) {
        // appId goes under app_id, and the reply is one ArchiveExchangeinfo, not a list.
        requestFlowable(mService.querySignNum(appId), responseResult);
    }
    /**
     * 提交用户存储路径
     * yun_user_path
     */
    public void uploadUserPath(Map<String, RequestBody> partMap, List<MultipartBody.Part> file, ApiSubscriber<Object> responseResult) {
        // Multipart POST built like uploadArchive but sent to yun_user_path, with the reply typed
        // only as Object.
        requestFlowable(mService.uploadPath(partMap, file), responseResult);
    }
    /**
     * 应用的云存档列表
     * yun_app_list2
     */
    public void getAppList(int page, int type, int id, String packageName, ApiSubscriber<BasePageResponseV12<List<ArchiveInfo>>> responseResult) {
        // Arguments keep their order on the wire: page, type, then id as app_id, then packageName
        // as package, so (2, 1, 5, null) requests page=2&type=1&app_id=5 with package dropped.
        requestFlowable(mService.queryAppList(page, type, id, packageName), responseResult);
    }
    /**
     * 支持云存档的游戏列表
     * support_yum_list
     */
    public void getSupportYumList(Integer type, int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        // type is a boxed Integer, so passing null leaves the type key out of the query entirely,
        // while the int page is always sent.
        requestFlowable(mService.querySupportYum(type, page), responseResult);
    }

    /**
     * 收藏
     * user_postFav
     */
    public void addFavorite(int fav_id, ApiSubscriber<Object> responseResult) {
        // fav_id is posted as a form field of the same name to user_postFav.
        requestFlowable(mService.favorite(fav_id), responseResult);
    }

    /**
     * 使用签名码
     * yun_use_sign
     */
    public void useSign(String sign, ApiSubscriber<ArchiveManagementInfo> responseResult) {
        // sign goes in the query string under sign, and Retrofit omits the key if sign is null.
        requestFlowable(mService.useSignCode(sign), responseResult);
    }

    /**
     * 按应用获取管理列表
     * yun_admin_list
     */
    public void getAdminList(int page, int appId, ApiSubscriber<BasePageResponseV12<List<ArchiveManagementInfo>>> responseResult) {
        // Same path as getManagementList, adding appId under the key id rather than app_id.
        requestFlowable(mService.queryAdminListById(page, appId), responseResult);
    }

    /**
     * 云存档搜索列表
     * yun_search_list
     */
    public void getSearchList(int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        // Paged GET whose only argument is page.
        requestFlowable(mService.querySearchList(page), responseResult);
    }

    /**
     * 我的云存档
     * yun_my_list
     */
    public void getMyList(int page, String packageName, int type, ApiSubscriber<BasePageResponseV12<List<ArchiveInfo>>> responseResult) {
        // packageName goes under package and type under type, the same keys getShareList uses,
        // here sent to yun_my_list.
        requestFlowable(mService.queryMyList(page, packageName, type), responseResult);
    }

    /**
     * 上传单个文件
     * user_upload_res
     */
    public void uploadSingleFile(MultipartBody.Part file, ApiSubscriber<Object> responseResult) {
        // Sends exactly one part with no part map; because the annotation gives no name, the
        // MultipartBody.Part must carry its own part name.
        requestFlowable(mService.uploadPart(file), responseResult);
    }

    /**
     * 已下载存档列表
     * yun_down_list
     */
    public void getDownloadList(int page, String keyword, ApiSubscriber<BasePageResponseV12<List<ArchiveInfo>>> responseResult) {
        // keyword is sent under the package key, the same key other methods fill with a package
        // name.
        requestFlowable(mService.queryDownloadList(page, keyword), responseResult);
    }


    /**
     * Each method's annotations fix the HTTP verb, path and wire keys; every method taking a page
     * wraps its list in BaseResponse of BasePageResponseV12.
     */
    public interface ArchiveService {
        /**
         * 支持共享云存档的游戏
         * support_yum_share_list
         */
        @GET("/support_yum_share_list")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> querySharedYumList(@Query("page") int page);
        /**
         * 搜索结果
         * yun_search_result
         */
        @GET("/yun_search_result")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> querySearchResults(@Query("page") int page, @Query("keyword") String name);

        /**
         * 将我的云存档删除
         * yun_del
         */
        @GET("/yun_del")
        Flowable<BaseResponse<String>> deleteItem(@Query("id") int id);

        /**
         * 云存档激励图片
         * yun_yun_img
         */
        @GET("/yun_yun_img")
        @Headers({"urlName:cache"})
        Flowable<BaseResponse<ArchiveIncentiveInfo>> queryIncentiveImage();
        /**
         * 云存档管理列表
         * yun_admin_list
         */
        @GET("/yun_admin_list")
        Flowable<BaseResponse<BasePageResponseV12<List<ArchiveManagementInfo>>>> queryAdminList(@Query("page") int page);

        /**
         * 删除云存档下载记录
         * yun_del_down
         */
        @GET("/yun_del_down")
        Flowable<BaseResponse<String>> removeDownload(@Query("id") int id);

        /**
         * 查询云存档
         * yun_search_app_list
         */
        @GET("/yun_search_app_list")
        Flowable<BaseResponse<BasePageResponseV12<List<ArchiveInfo>>>> searchAppList(@Query("page") int page, @Query("name") String keyword, @Query("package") String packages);

        /**
         * 下载存档
         * yun_download
         */
        @POST("/yun_download")
        @FormUrlEncoded
        Flowable<BaseResponse<String>> download(@Field("y_id") int id, @Query("app_id") int appId);

        /**
         * 云存档详情
         * yun_detail
         */
        @GET("/yun_detail")
        Flowable<BaseResponse<ArchiveManagementInfo>> queryDetail(@Query("id") int id);

        /**
         * 我的云存档游戏
         * yun_my_yun
         */
        @GET("/yun_my_yun")
        Flowable<BaseResponse<BasePageResponseV12<List<ArchiveGameInfo>>>> queryMyYun(@Query("page") int page);

        /**
         * 提交存档信息
         * user_upload_res
         */
        @POST("/user_upload_res")
        @Multipart
        Flowable<BaseResponse<ArchiveInfo>> uploadFile(@PartMap Map<String, RequestBody> partMap, @Part List<MultipartBody.Part> file);

        /**
         * 取消收藏
         * user_post_unFav
         */
        @POST("/user_post_unFav")
        @FormUrlEncoded
        Flowable<BaseResponse<Object>> unfavorite(@Field("fav_id") int type);

        /**
         * 按名称搜索云存档
         * yun_search_app_list3
         */
        @GET("/yun_search_app_list3")
        Flowable<BaseResponse<BasePageResponseV12<List<ArchiveInfo>>>> searchByName(@Query("name") String name, @Query("app_id") int appId, @Query("page") int page);

        /**
         * 分享云存档
         * yun_share
         */
        @GET("/yun_share")
        Flowable<BaseResponse<String>> share(@Query("id") int id);

        /**
         * 发送签名
         * yun_send_sign
         */
        @GET("/yun_send_sign")
        Flowable<BaseResponse<String>> postSign(@Query("y_id") int id);

        /**
         * 搜索支持云存档的游戏
         * yun_app_search_page
         */
        @GET("/yun_app_search_page")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> searchAppPage(@Query("keyword") String name, @Query("page") int page);

        /**
         * 点赞我的云存档
         * yun_ding
         */
        @GET("/yun_ding")
        Flowable<BaseResponse<String>> dingItem(@Query("id") int id);

        /**
         * 共享云存档列表
         * yun_share_list
         */
        @GET("/yun_share_list")
        Flowable<BaseResponse<BasePageResponseV12<List<ArchiveInfo>>>> queryShareList(@Query("page") int page, @Query("package") String packages, @Query("type") int type);

        /**
         * 存档-获取游戏包名列表信息
         * yun_detail_packges
         */
        @POST("/yun_detail_packges")
        @FormUrlEncoded
        Flowable<BaseResponse<List<AppJson>>> queryPackages(@Field("packges") String packges);
        /**
         * 签名记录
         * yun_sign_log
         */
        @GET("/yun_sign_log")
        Flowable<BaseResponse<BasePageResponseV12<List<ArchiveManagementInfo>>>> querySignLog(@Query("page") int page);
        /**
         * 可兑换的签名次数
         * yun_sign_num
         */
        @GET("/yun_sign_num")
        Flowable<BaseResponse<ArchiveExchangeinfo>> querySignNum(@Query("app_id") int app_id);
        /**
         * 提交用户存储路径
         * yun_user_path
         */
        @POST("/yun_user_path")
        @Multipart
        Flowable<BaseResponse<Object>> uploadPath(@PartMap Map<String, RequestBody> partMap, @Part List<MultipartBody.Part> file);
        /**
         * 应用的云存档列表
         * yun_app_list2
         */
        @GET("/yun_app_list2")
        Flowable<BaseResponse<BasePageResponseV12<List<ArchiveInfo>>>> queryAppList(@Query("page") int page, @Query("type") int type, @Query("app_id") int appId, @Query("package") String packages);
        /**
         * 支持云存档的游戏列表
         * support_yum_list
         */
        @GET("/support_yum_list")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> querySupportYum(@Query("type") Integer type, @Query("page") int page);
        /**
         * 收藏
         * user_postFav
         */
        @POST("/user_postFav")
        @FormUrlEncoded
        Flowable<BaseResponse<Object>> favorite(@Field("fav_id") int fav_id);
        /**
         * 使用签名码
         * yun_use_sign
         */
        @GET("/yun_use_sign")
        Flowable<BaseResponse<ArchiveManagementInfo>> useSignCode(@Query("sign") String sign);
        /**
         * 按应用获取管理列表
         * yun_admin_list
         */
        @GET("/yun_admin_list")
        Flowable<BaseResponse<BasePageResponseV12<List<ArchiveManagementInfo>>>> queryAdminListById(@Query("page") int page, @Query("id") int appId);
        /**
         * 云存档搜索列表
         * yun_search_list
         */
        @GET("/yun_search_list")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> querySearchList(@Query("page") int page);
        /**
         * 我的云存档
         * yun_my_list
         */
        @GET("/yun_my_list")
        Flowable<BaseResponse<BasePageResponseV12<List<ArchiveInfo>>>> queryMyList(@Query("page") int page, @Query("package") String packages, @Query("type") int type);

        /**
         * 上传单个文件
         * user_upload_res
         */
        @Multipart
        @POST("/user_upload_res")
        Flowable<BaseResponse<Object>> uploadPart(@Part MultipartBody.Part file);
        /**
         * 已下载存档列表
         * yun_down_list
         */
        @GET("/yun_down_list")
        Flowable<BaseResponse<BasePageResponseV12<List<ArchiveInfo>>>> queryDownloadList(@Query("page") int page, @Query("package") String packages);

    }
}
