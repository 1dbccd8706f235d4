/*
 * Provides client-side access to the market's app detail, comment, reply, favorite,
 * recommendation, report and category-follow endpoints, using Retrofit and RxJava. Each public
 * method picks one call on the nested DetailService interface. That interface declares each
 * request's path, HTTP method, encoding and parameters. The method then passes the resulting
 * Flowable, with the caller's ApiSubscriber, to the inherited requestFlowable. Results reach the
 * caller only through that subscriber, since no method returns anything. The first page of company
 * and collection comment lists works differently: two requests are zipped so the user's own
 * comment is placed ahead of the page's list before the subscriber sees it.
 */
package com.mitanor.market.repository.source.appDetail;

import app.repository.CommonParamsRepository;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppInstallState;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.AppTypeFollowed;
import com.mitanor.market.repository.entry.AppUpdateRecord;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.ComplainOption;
import com.mitanor.market.repository.entry.FavInfo;
import com.mitanor.market.repository.entry.GramyunAssetsInfo;
import com.mitanor.market.repository.entry.RecommendInfo;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.entry.SpeedDlFileInfo;
import com.mitanor.market.repository.entry.collection.CollectionReply;

import app.http.callback.ApiSubscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import annotation.NotNull;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Repository whose inherited mService is typed as the nested DetailService; every public method
 * returns void and reports back only through the ApiSubscriber it is given, using the inherited
 * mService and mDisposable.
 */
public class AppDetailRePo extends CommonParamsRepository<AppDetailRePo.DetailService> {

    /**
     * Loads the detail record for one app id from detail_id_lite2, a request that carries the
     * urlName:cache header.
     */
    public void getAppDetail(int appId, ApiSubscriber<AppDetailInfo> responseResult) {
        // When mService is null the call returns without subscribing, so the subscriber gets
        // neither a result nor an error, and a caller waiting on it receives no callback at all.
        if (mService == null){
            return;
        }
        requestFlowable(mService.getAppDetail(appId), responseResult);
    }

    /**
     * Fetches the user's relation data (FavInfo) for an app; mService is used without a null check
     * here, so it must already be set before this is called.
     */
    public void getAppUserFav(int appId, ApiSubscriber<FavInfo> responseResult) {
        requestFlowable(mService.getAppUserFav(appId), responseResult);
    }

    public void listSpeedDlFiles(String getUrl, int fileId, ApiSubscriber<List<SpeedDlFileInfo>> responseResult) {
        requestFlowable(mService.listSpeedDlFiles(getUrl, fileId), responseResult);
    }

    /**
     * 获取用户信息关联的app
     */
    public void getUserAppShow(int appId, ApiSubscriber<Object> responseResult) {
        // Same guard as getAppDetail: with no service there is no request and no callback.
        if (mService == null) {
            return;
        }
        requestFlowable(mService.getUserAppShow(appId), responseResult);
    }

    /**
     * 上报用户展示信息
     */
    public void postUserAppShow(String data, ApiSubscriber<Object> responseResult) {
        // Returns silently without a service; otherwise data is posted as the single form field
        // named data to user_app_show_v2.
        if (mService == null) {
            return;
        }
        requestFlowable(mService.postUserAppShow(data), responseResult);
    }

    /**
     * 添加收藏
     */
    public void addFavorite(int appId, ApiSubscriber<String> responseResult) {
        // Adding and removing a favorite are both GET requests keyed by the app id under the id
        // query; the String result is the data field of the server's response.
        requestFlowable(mService.addFavorite(appId), responseResult);
    }

    /**
     * 取消收藏
     */
    public void cancelFavorite(int appId, ApiSubscriber<String> responseResult) {
        requestFlowable(mService.cancelFavorite(appId), responseResult);
    }

    /**
     * 获取软件详情评论列表
     */
    public void listAppCommentBeans(int appId, int page, ApiSubscriber<BasePageResponse<List<Remark>>> responseResult) {
        // Uses the page_app_comment_beans list in the BasePageResponse shape; listAppCommentsV13
        // is the sorted variant that sends device fields and returns the V12 page type.
        requestFlowable(mService.listAppCommentBeans(appId, page), responseResult);
    }

    /**
     * 获取软件的用户评论
     */
    public void getMessageAppComment(int appId, ApiSubscriber<Remark> responseResult) {
        // The second argument is always the fixed value 621261028, sent as the releaseVer query
        // parameter, so callers cannot choose it.
        requestFlowable(mService.getMessageAppComment(appId, 621261028), responseResult);
    }

    /**
     * 软件 点赞 评论
     */
    public void dingAppComment(int commentId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.dingAppComment(commentId), responseResult);
    }

    /**
     * 公司 点赞 历史评论
     */
    public void dingCompanyComment(int commentId, ApiSubscriber<Object> responseResult) {
        // Targets the fixed company_comment_ding path; the overload that takes a url posts the id
        // to an address chosen by the caller instead.
        requestFlowable(mService.dingCompanyComment(commentId), responseResult);
    }

    /**
     * 专题 点赞 历史评论
     */
    public void dingCollectionComment(int commentId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.dingCollectionComment(commentId), responseResult);
    }

    /**
     * 取消 软件 点赞 评论
     */
    public void undingAppComment(int commentId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.undingAppComment(commentId), responseResult);
    }

    /**
     * 向指定地址提交评论 id，服务未创建时先创建
     */
    public void dingCompanyComment(String url, int commentId, ApiSubscriber<Object> responseResult) {
        // This is the only method here that creates the service on demand from RetrofitFactory
        // rather than returning or using it unchecked, so it works even when mService has not been
        // set yet.
        if (mService == null) {
            mService = RetrofitFactory.getInstance().createService(DetailService.class);
        }
        // The id is sent as a form field named id in a POST to url, so this one method serves any
        // endpoint that accepts that request shape.
        requestFlowable(mService.postUrlWithId(url, commentId), responseResult);
    }

    /**
     * 专题 取消点赞 历史评论
     */
    public void undingCollectionComment(int commentId, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.undingCollectionComment(commentId), responseResult);
    }

    /***
     * 获取公司 评论列表，第一页时把用户自己的评论放在首位
     */
    public void loadCompanyRemarkPage(String company, int page,
                                      ApiSubscriber<BasePageResponse<List<Remark>>> responseResult) {
        // Page 1 issues two requests and merges them so the user's own company comment leads the
        // list; later pages fetch the list alone. A page of 0 or below matches neither branch, so
        // no request is made and the subscriber is never called.
        if (page == 1) {
            prependRemarkToListPage(mService.getCompanyUserComment(company),
                    mService.listCompanyComments(company, page),
                    responseResult);
        } else if (page > 1) {
            // From page 2 on, the plain list goes straight to the subscriber without the user's
            // comment, so that comment appears only once, at the top of page 1.
            requestFlowable(mService.listCompanyComments(company, page), responseResult);
        }
    }

    /**
     * 软件/专题/公司 评论 发布
     */
    public void postMultipartRemarkSimple(String postUrl, Map<String, RequestBody> params,
                                          ApiSubscriber<Remark> responseResult) {
        // Publishes to a caller-chosen url as a multipart request built only from the text parts
        // in params.
        requestFlowable(mService.postMultipartRemarkSimple(postUrl, params), responseResult);
    }

    /**
     * 软件/专题/公司 有图评论 发布
     */
    public void postMultipartRemarkWithImages(String postUrl, Map<String, RequestBody> params,
                                              List<MultipartBody.Part> imgFiles,
                                              ApiSubscriber<Remark> responseResult) {
        // Same multipart request to a caller-chosen url, with the image parts sent after the text
        // parts from params.
        requestFlowable(mService.postMultipartRemarkWithImages(postUrl, params, imgFiles),responseResult);
    }

    /**
     * 软件/专题/公司 无图评论 发布
     */
    public void postMultipartRemarkNoImg(String postUrl, Map<String, RequestBody> params,
                                         ApiSubscriber<Remark> responseResult){
        // Sends only the text parts; its service method has the same request shape as the one used
        // by postMultipartRemarkSimple.
        requestFlowable(mService.postMultipartRemarkNoImg(postUrl, params),responseResult);
    }

    /**
     * 将用户自己的评论插入列表首位
     */
    public void prependRemarkToListPage(Flowable<BaseResponse<Remark>> flowable01,
                                        Flowable<BaseResponse<BasePageResponse<List<Remark>>>> flowable02,
                                        ApiSubscriber<BasePageResponse<List<Remark>>> responseResult) {
        // zip waits for one emission from each request and pairs them, so the subscriber gets a
        // single merged page; if either request fails, the subscriber gets that error and the
        // other request is cancelled.
        mDisposable.add(Flowable.zip(flowable01, flowable02, new BiFunction<BaseResponse<Remark>,
                        BaseResponse<BasePageResponse<List<Remark>>>, BaseResponse<BasePageResponse<List<Remark>>>>() {
                    @Override
                    @NotNull
                    public BaseResponse<BasePageResponse<List<Remark>>> apply(@NotNull BaseResponse<Remark> oneBeanBaseResponse,
                                                                              @NotNull BaseResponse<BasePageResponse<List<Remark>>> listBaseResponse) {
                        // The page object inside the list response is changed in place and
                        // returned rather than copied. Example: a page holding [A, B] with the
                        // user's remark U becomes [U, A, B].
                        List<Remark> newData = listBaseResponse.getData().getList();
                        // A page with no list still gets one, so the user's remark shows even when
                        // the page is empty: a null list becomes [U].
                        if (newData == null)
                            newData = new ArrayList<>();
                        newData.add(0, oneBeanBaseResponse.getData());
                        listBaseResponse.getData().setList(newData);
                        return listBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(responseResult));
    }

    /**
     * 将用户自己的评论插入列表首位
     */
    public void prependRemarkToPageV12(Flowable<BaseResponse<Remark>> flowable01,
                                       Flowable<BaseResponse<BasePageResponseV12<List<Remark>>>> flowable02,
                                       ApiSubscriber<BasePageResponseV12<List<Remark>>> responseResult) {
        // Same merge as prependRemarkToListPage, but for the V12 page type, whose list sits under
        // getData/setData instead of getList/setList; the caller supplies both Flowables.
        mDisposable.add(Flowable.zip(flowable01, flowable02, new BiFunction<BaseResponse<Remark>,
                        BaseResponse<BasePageResponseV12<List<Remark>>>, BaseResponse<BasePageResponseV12<List<Remark>>>>() {
                    @Override
                    @NotNull
                    public BaseResponse<BasePageResponseV12<List<Remark>>> apply(@NotNull BaseResponse<Remark> oneBeanBaseResponse,
                                                                                 @NotNull BaseResponse<BasePageResponseV12<List<Remark>>> listBaseResponse) {
                        // Example: a V12 page whose data is [A, B, C] with user remark U is
                        // returned as [U, A, B, C]; a null data list becomes [U].
                        List<Remark> newData = listBaseResponse.getData().getData();
                        if (newData == null)
                            newData = new ArrayList<>();
                        newData.add(0, oneBeanBaseResponse.getData());
                        listBaseResponse.getData().setData(newData);
                        return listBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(responseResult));
    }

    /**
     * 软件回复列表
     */
    public void listAppCommentDetail(int commentId, int page,
                                     ApiSubscriber<BasePageResponse<List<RemarkReply>>> responseResult) {
        // The fixed value 621261028 is again passed as releaseVer, here alongside the comment id
        // and the page of replies.
        requestFlowable(mService.listAppCommentDetail(commentId, page, 621261028), responseResult);
    }

    /**
     * 专题回复列表
     */
    public void listCollectionReplies(long id, int page,
                                      ApiSubscriber<BasePageResponseV12<List<CollectionReply>>> responseResult) {
        // Collection replies take a long id, unlike the int ids used elsewhere, and arrive in the
        // V12 page type as CollectionReply entries.
        requestFlowable(mService.listCollectionReplies(id, page), responseResult);
    }

    /**
     * 公司回复列表
     */
    public void listCompanyCommentDetail(int commentId, int page,
                                         ApiSubscriber<BasePageResponse<List<RemarkReply>>> responseResult) {
        requestFlowable(mService.listCompanyCommentDetail(commentId, page), responseResult);
    }

    /**
     * 发布回复
     */
    public void postRemarkReply(String postUrl, HashMap<String, String> params,
                                ApiSubscriber<RemarkReply> responseResult) {
        // The reply map is sent as the request body through @Body, so its wire format comes from
        // the Retrofit converter in use, not from form encoding.
        requestFlowable(mService.postRemarkReply(postUrl, params), responseResult);
    }

    /**
     * 专题回复
     */
    public void postCollectionReply(HashMap<String, String> params,
                                    ApiSubscriber<CollectionReply> responseResult) {
        // Posts to the fixed bbs_reply path, unlike postRemarkReply, which takes its address from
        // the caller.
        requestFlowable(mService.postCollectionReply(params), responseResult);
    }

    /***
     * 根据ID查询专题的用户评论
     */
    public void getCollectionUserReply(int collectionId, ApiSubscriber<CollectionReply> responseResult) {
        // Queries bbs_one_user_comment with the collection id as thread_id and parses the result
        // as a CollectionReply; loadCollectionRemarkPage reaches the same path through
        // getCollectionUserComment and parses a Remark instead.
        requestFlowable(mService.getCollectionUserReply(collectionId), responseResult);
    }

    /***
     * 获取专题 评论列表，第一页时把用户自己的评论放在首位
     */
    public void loadCollectionRemarkPage(int collectionId, int page,
                                         ApiSubscriber<BasePageResponse<List<Remark>>> responseResult) {
        // Same page rule as loadCompanyRemarkPage: page 1 puts the user's own collection comment
        // in front of the list, later pages load the list only, and values below 1 do nothing.
        if (page == 1) {
            prependRemarkToListPage(mService.getCollectionUserComment(collectionId),
                    mService.listSpecialComments(collectionId, page),
                    responseResult);
        } else if (page > 1) {
            requestFlowable(mService.listSpecialComments(collectionId, page), responseResult);
        }
    }

    /***
     * 查询专题普通用户评论
     */
    public void getSpecialCommentDetail(int commentId, ApiSubscriber<Remark> responseResult) {
        // Loads one ordinary collection comment by its id from bbs_special_comment_one_detail.
        requestFlowable(mService.getSpecialCommentDetail(commentId), responseResult);
    }

    /**
     * 云游戏资源获取
     */
    public void getGramyunAssets(String channelSign, ApiSubscriber<GramyunAssetsInfo> responseResult) {
        // Returns silently without a service, like getAppDetail; the channel sign goes out as the
        // form field channel_sign.
        if (mService == null) {
            return;
        }
        requestFlowable(mService.getGramyunAssets(channelSign), responseResult);
    }

    /**
     * 云游戏启动日志上报
     */
    public void logGameStart(int appId, ApiSubscriber<Object> responseResult) {
        // After the same null guard, the start log is a form POST of app_id, and its Object result
        // carries no typed data.
        if (mService == null) {
            return;
        }
        requestFlowable(mService.logGameStart(appId), responseResult);
    }

    /**
     * 查询普通用户专题回复
     */
    public void loadSpecialCommentDetailPage(int userCommentId, int page,
                                             ApiSubscriber<BasePageResponse<List<RemarkReply>>> responseResult) {
        // The user comment id is sent under the id query together with the page number.
        requestFlowable(mService.getSpecialCommentDetailPage(userCommentId, page), responseResult);
    }

    /***
     * 查询公司单条评论
     */
    public void getCompanyCommentDetail(int commentId, ApiSubscriber<Remark> responseResult) {
        // Loads one company comment by id; the subscriber receives it as a Remark, the same type
        // used for app comments.
        requestFlowable(mService.getCompanyCommentDetail(commentId), responseResult);
    }


    /**
     * 检测软件是否已安装
     */
    public void getAppInstallState(int appId, ApiSubscriber<AppInstallState> responseResult) {
        // Asks the server whether the user has the app installed through user_is_install; the
        // device itself is not inspected here.
        requestFlowable(mService.getAppInstallState(appId), responseResult);
    }

    /**
     * 获取评论标签列表
     */
    public void listAppCommentLabels(ApiSubscriber<List<String>> responseResult) {
        // Takes no arguments; the labels arrive as a plain list of strings.
        requestFlowable(mService.listAppCommentLabels(), responseResult);
    }

    /**
     * 根据 sortType 获取 软件详情评论列表
     */
    public void listAppCommentsV13(int appId, int sortType, int page,
                                   ApiSubscriber<BasePageResponseV12<List<Remark>>> responseResult) {
        // The manufacturer is sent as read, with no fallback, unlike the model below.
        String phoneBrand = DeviceUtils.getManufacturer();
        // An empty or null value is sent as "未知", so phone_device is never an empty parameter.
        // DeviceUtils.getModel() is read twice: once for the check and once for the value.
        String phoneDevice = TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel();
        // The SDK level is sent as decimal text, so 30 becomes "30".
        String phoneOsVer = String.valueOf(DeviceUtils.getSDKVersionCode());
        // releaseVer is fixed at 621261028 here too; all seven values go out as query parameters
        // of page_app_comment_1_3.
        requestFlowable(mService.listAppCommentsV13(appId, sortType, 621261028, phoneBrand,
                phoneDevice, phoneOsVer, page), responseResult);
    }

    /**
     * 软件版本更新历史
     */
    public void listAppUpdateHistory(int appId, int page,
                                     ApiSubscriber<BasePageResponseV12<List<AppUpdateRecord>>> responseResult) {
        // Update history is paged and keyed by the app id under app_id.
        requestFlowable(mService.listAppUpdateHistory(appId, page), responseResult);
    }

    /**
     * 分类软件列表
     */
    public void listTypePages(Map<String, String> params, int page,
                              ApiSubscriber<BasePageResponseV12<List<AppJsonSimulator>>> responseResult) {
        // Each entry of params becomes its own query parameter through @QueryMap, with page added
        // alongside, and the request carries the urlName:cache header.
        requestFlowable(mService.listTypePages(params, page), responseResult);
    }

    /**
     * 获取举报选项
     */
    public void getReportView(int reportType, int id, ApiSubscriber<ComplainOption> responseResult) {
        // reportType and id choose which options the server returns, sent as report_type and id.
        requestFlowable(mService.getReportView(reportType, id), responseResult);
    }

    /**
     * 上报
     */
    public void addReport(HashMap<String, String> params, ApiSubscriber<Object> responseResult) {
        // The report map goes as the request body; the caller decides which keys it holds.
        requestFlowable(mService.addReport(params), responseResult);
    }

    /**
     * 查询分类是否已关注
     */
    public void checkCategoryFollowed(String typeIds,
                                      ApiSubscriber<AppTypeFollowed> responseResult) {
        // typeIds is sent unchanged as the single ids query parameter.
        requestFlowable(mService.checkCategoryFollowed(typeIds), responseResult);
    }

    /**
     * 设置关注或取消关注
     */
    public void actionCategorySingle(int typeId, boolean isFollowed,
                                     ApiSubscriber<Object> responseResult) {
        // The type value is the action to take, which is the opposite of the current state:
        // isFollowed true sends unsubscribe, false sends subscribe. Example: typeId 12 not yet
        // followed gives {id=12, type=subscribe}.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(typeId));
        params.put("type", isFollowed ? "unsubscribe" : "subscribe");
        requestFlowable(mService.actionCategorySingle(params), responseResult);
    }

    /**
     * 推荐
     */
    public void addRecommend(int appId, ApiSubscriber<String> responseResult) {
        // Recommending is a form POST of app_id, while cancelRecommend below is a GET with the
        // same parameter.
        requestFlowable(mService.addRecommend(appId), responseResult);
    }

    /**
     * 取消推荐
     */
    public void cancelRecommend(int appId, ApiSubscriber<String> responseResult) {
        requestFlowable(mService.cancelRecommend(appId), responseResult);
    }

    /**
     * 查询是否已推荐
     */
    public void checkRecommend(int appId, ApiSubscriber<RecommendInfo> responseResult) {
        // Returns a RecommendInfo for the app id; the repository only passes it on to the
        // subscriber without reading it.
        requestFlowable(mService.checkRecommend(appId), responseResult);
    }

    /**
     * 专题 评论列表
     */
    public void listCollectionComments(int id, int page,
                                       ApiSubscriber<BasePageResponseV12<List<CollectionReply>>> responseResult) {
        // Collection comments are parsed as CollectionReply entries in the V12 page type, not as
        // Remark.
        requestFlowable(mService.listCollectionComments(id, page), responseResult);
    }

    /**
     * 专题 发表评论
     */
    public void postMultipartCollection(String postUrl, Map<String, RequestBody> params,
                                        ApiSubscriber<CollectionReply> responseResult) {
        // Publishes a collection comment as multipart text parts to the url the caller supplies.
        requestFlowable(mService.postMultipartCollection(postUrl, params), responseResult);
    }

    /**
     * 根据包名获取app列表
     */
    public void listDetailPackages(String packges,
                                   ApiSubscriber<List<AppJson>> responseResult){
        // packges is passed unchanged as the form field packges to detail_packges, a POST that
        // carries the urlName:cache header.
        requestFlowable(mService.listDetailPackages(packges),responseResult);
    }

    public interface DetailService {
        /**
         * The urlName:cache header is attached here, on listTypePages and on listDetailPackages;
         * its effect depends on the HTTP client that reads it.
         */
        @GET("/detail_id_lite2")
        @Headers("urlName:cache")
        Flowable<BaseResponse<AppDetailInfo>> getAppDetail(@Query("id") int appId);

        // API：获取下载文件列表
        @GET
        Flowable<BaseResponse<List<SpeedDlFileInfo>>> listSpeedDlFiles(
                @Url String url,
                @Query("id") int fileId
        );

        // API: 游戏是否安装 (app_id)
        @GET("/user_is_install")
        Flowable<BaseResponse<AppInstallState>> getAppInstallState(@Query("app_id") int appId);

        // API：软件获取评论列表 (appid, sort_type, releaseVer, phone_brand, phone_device, osver, page)
        @GET("/page_app_comment_1_3")
        Flowable<BaseResponse<BasePageResponseV12<List<Remark>>>> listAppCommentsV13(
                @Query("appid") int appId,
                @Query("sort_type") int sortType,
                @Query("releaseVer") int releaseVer,
                @Query("phone_brand") String phoneBrand,
                @Query("phone_device") String phoneDevice,
                @Query("osver") String phoneOsVer,
                @Query("page") int page
        );

        // API：软件获取评论列表
        @GET("/page_app_comment")
        Flowable<BaseResponse<BasePageResponse<List<Remark>>>> listAppComments(
                @Query("appid") int appId,
                @Query("sort_type") int sortType,
                @Query("page") int page
        );

        // API：软件获取评论列表
        @GET("/page_app_comment_beans")
        Flowable<BaseResponse<BasePageResponse<List<Remark>>>> listAppCommentBeans(
                @Query("appid") int appId,
                @Query("page") int page
        );

        // API：软件添加收藏
        @GET("/user_fav")
        Flowable<BaseResponse<String>> addFavorite(@Query("id") int appId);

        // API：取消收藏
        @GET("/user_unfav")
        Flowable<BaseResponse<String>> cancelFavorite(@Query("id") int appId);

        // API：终端消息-查询游戏用户评论信息
        @GET("/use_message_app_comment")
        Flowable<BaseResponse<Remark>> getMessageAppComment(@Query("id") int appId,
                                                            @Query("releaseVer") int releaseVer);

        // API：软件详情评论 点顶/取消评论
        @GET("/app_comment_ding")
        Flowable<BaseResponse<Object>> dingAppComment(@Query("id") int id);

        /**
         * Undoes a like on an app comment, sending the comment id under the same id query as
         * dingAppComment.
         */
        @GET("/app_comment_un_ding")
        Flowable<BaseResponse<Object>> undingAppComment(@Query("id") int id);

        // API：公司评论 点顶
        @GET("/company_comment_ding")
        Flowable<BaseResponse<Object>> dingCompanyComment(@Query("id") int id);

        // API：专题评论 点顶/取消评论
        @GET("/bbs_comment_ding")
        Flowable<BaseResponse<Object>> dingCollectionComment(@Query("comment_id") int id);

        /**
         * Undoes a like on a collection comment with a GET on bbs_comment_un_ding, with the
         * comment id under the id query.
         */
        @GET("/bbs_comment_un_ding")
        Flowable<BaseResponse<Object>> undingCollectionComment(@Query("id") int id);

        // API：上报用户信息关联的app
        @FormUrlEncoded
        @POST("/user_app_show_v2")
        Flowable<BaseResponse<Object>> postUserAppShow(@Field("data") String data);

        // API：获取用户信息关联的app
        @GET("/user_app_show")
        Flowable<BaseResponse<Object>> getUserAppShow(@Query("app_id") int appId);

        // API: 获取云资源信息
        @FormUrlEncoded
        @POST("/gramyun_assets_v2")
        Flowable<BaseResponse<GramyunAssetsInfo>> getGramyunAssets(@Field("channel_sign") String channelSign);

        // API：发布评论（带图片）
        @Multipart
        @POST()
        Flowable<BaseResponse<Remark>> postMultipartRemarkWithImages(@Url String url,
                                                                     @PartMap Map<String, RequestBody> params,
                                                                     @Part List<MultipartBody.Part> imgFiles);

        // API：发布评论
        @Multipart
        @POST()
        Flowable<BaseResponse<Remark>> postMultipartRemarkSimple(@Url String url,
                                                                 @PartMap Map<String, RequestBody> params);

        // API：发布评论（无图片）
        @Multipart
        @POST()
        Flowable<BaseResponse<Remark>> postMultipartRemarkNoImg(@Url String url,
                                                                     @PartMap Map<String, RequestBody> params);

        // API：发布回复
        @POST()
        Flowable<BaseResponse<RemarkReply>> postRemarkReply(@Url String url,
                                                            @Body HashMap<String, String> params);

        // API：向指定地址提交 id
        @FormUrlEncoded
        @POST()
        Flowable<BaseResponse<Object>> postUrlWithId(@Url String url, @Field("id") int id);

        // API：获取用户该app的评论（详情评论使用）
        @GET("/new_one_user_comment")
        Flowable<BaseResponse<Remark>> getNewUserComment(@Query("appid") int appId,
                                                         @Query("releaseVer") int releaseVer);

        // API：获取评论回复列表
        @GET("/page_app_comment_detail")
        Flowable<BaseResponse<BasePageResponse<List<RemarkReply>>>> listAppCommentDetail(@Query("comment_id") int commentId,
                                                                                         @Query("page") int page,
                                                                                         @Query("releaseVer") int releaseVer);

        // API：查询分类是否已关注
        @GET("/user_category_check")
        Flowable<BaseResponse<AppTypeFollowed>> checkCategoryFollowed(@Query("ids") String typeIds);

        // API：设置关注或取消关注类型
        @POST("/user_category_action_single")
        Flowable<BaseResponse<Object>> actionCategorySingle(@Body HashMap<String, String> params);

        // API：更新历史
        @GET("/detail_app_dsc_history")
        Flowable<BaseResponse<BasePageResponseV12<List<AppUpdateRecord>>>> listAppUpdateHistory(@Query("app_id") int appId,
                                                                                                @Query("page") int page);

        // API：举报
        @GET("/report_view")
        Flowable<BaseResponse<ComplainOption>> getReportView(@Query("report_type") int reportType,
                                                             @Query("id") int id);

        // API：上报言论
        @POST("/report_add")
        Flowable<BaseResponse<Object>> addReport(@Body HashMap<String, String> formBody);

        // API：查询app推荐，判断是否推荐
        @GET("/is_recommend")
        Flowable<BaseResponse<RecommendInfo>> checkRecommend(@Query("app_id") int appId);

        // API：分类软件列表 缓存 分页
        @GET("/page_typev1_list")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonSimulator>>>> listTypePages(@QueryMap Map<String, String> typeDetails,
                                                                                          @Query("page") int page);

        // API：推荐
        @FormUrlEncoded
        @POST("/user_recommend")
        Flowable<BaseResponse<String>> addRecommend(@Field("app_id") int appId);

        // API：取消推荐
        @GET("/user_unRecommend")
        Flowable<BaseResponse<String>> cancelRecommend(@Query("app_id") int appId);

        // API：专题 评论列表
        @GET("/bbs_comment_list_v1")
        Flowable<BaseResponse<BasePageResponseV12<List<CollectionReply>>>> listCollectionComments(@Query("id") int appId,
                                                                                                  @Query("page") int page);

        // API：专题 发表评论
        @Multipart
        @POST()
        Flowable<BaseResponse<CollectionReply>> postMultipartCollection(@Url String url,
                                                                             @PartMap Map<String, RequestBody> params);

        // API：专题 用户评论
        @GET("/bbs_one_user_comment")
        Flowable<BaseResponse<CollectionReply>> getCollectionUserReply(@Query("thread_id") int threadId);

        // API：专题 发布回复
        @POST("/bbs_reply")
        Flowable<BaseResponse<CollectionReply>> postCollectionReply(@Body HashMap<String, String> formBody);

        // API：专题 评论回复列表
        @GET("/bbs_reply_list_v1")
        Flowable<BaseResponse<BasePageResponseV12<List<CollectionReply>>>> listCollectionReplies(@Query("id") long replyId,
                                                                                                  @Query("page") int page);

        // API：根据ID查询专题的用户评论
        @GET("/bbs_one_user_comment")
        Flowable<BaseResponse<Remark>> getCollectionUserComment(@Query("thread_id") int threadId);

        // API：查询专题普通用户评论
        @GET("/bbs_special_comment_one_detail")
        Flowable<BaseResponse<Remark>> getSpecialCommentDetail(@Query("id") int commentId);

        // API：查询专题普通用户回复
        @GET("/bbs_special_comment_detail")
        Flowable<BaseResponse<BasePageResponse<List<RemarkReply>>>> getSpecialCommentDetailPage(@Query("id") int commentId,
                                                                                                @Query("page") int page);

        // API：获取专题 评论列表
        @GET("/bbs_special_comment")
        Flowable<BaseResponse<BasePageResponse<List<Remark>>>> listSpecialComments(@Query("id") int collectionId,
                                                                                   @Query("page") int page);

        // API：获取公司 评论列表
        @GET("/page_company_comment_1")
        Flowable<BaseResponse<BasePageResponse<List<Remark>>>> listCompanyComments(@Query("company") String company,
                                                                                   @Query("page") int page);

        // API：查询公司的用户评论
        @GET("/company_one_user_comment")
        Flowable<BaseResponse<Remark>> getCompanyUserComment(@Query("company") String company);

        // API：查询公司单条评论
        @GET("/company_comment_one_detail")
        Flowable<BaseResponse<Remark>> getCompanyCommentDetail(@Query("id") int commentId);

        // API：查询公司回复列表
        @GET("/page_company_comment_detail")
        Flowable<BaseResponse<BasePageResponse<List<RemarkReply>>>> listCompanyCommentDetail(@Query("comment_id") int commentId,
                                                                                             @Query("page") int page);

        // 根据包名获取app列表
        @FormUrlEncoded
        @Headers("urlName:cache")
        @POST("/detail_packges")
        Flowable<BaseResponse<List<AppJson>>> listDetailPackages(@Field("packges") String packges);

        /***
         * 查询用户与软件的关联数据
         */
        @GET("/app_user")
        Flowable<BaseResponse<FavInfo>> getAppUserFav(@Query("id") int appId);

        /***
         * 云游戏启动日志上报
         */
        @FormUrlEncoded
        @POST("/log_yun_game_start")
        Flowable<BaseResponse<Object>> logGameStart(@Field("app_id") int appId);

        /**
         * Comment label endpoint used by listAppCommentLabels; it takes no parameters.
         */
        @GET("/app_comment_labels")
        Flowable<BaseResponse<List<String>>> listAppCommentLabels();
    }


}
