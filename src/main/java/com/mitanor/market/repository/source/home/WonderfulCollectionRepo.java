/*
 * Lists and searches collections: loadCollectionList and searchCollections each call one
 * CollectionService method, then pass the Flowable and the subscriber to the inherited
 * requestFlowable. The list returns a BasePageResponse page of CollectionInfo and the search
 * returns a BasePageResponseV12 page.
 */
package com.mitanor.market.repository.source.home;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.CollectionInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 描述:精彩集合
 */
public class WonderfulCollectionRepo extends CommonParamsRepository<WonderfulCollectionRepo.CollectionService> {

    /**
     * collectionAction is bound to the service parameter named pageNum, which is sent as the query
     * tab, and mCurrent is sent as page, so (2, 1) requests tab=2&page=1.
     */
    public void loadCollectionList(int collectionAction, int mCurrent, ApiSubscriber<BasePageResponse<List<CollectionInfo>>> responseResult) {
        Flowable<BaseResponse<BasePageResponse<List<CollectionInfo>>>> resultFlowable = mService.getCollectionList(collectionAction, mCurrent);
        requestFlowable(resultFlowable, responseResult);
    }

    public void searchCollections(String title, int page, ApiSubscriber<BasePageResponseV12<List<CollectionInfo>>> responseResult) {
        Flowable<BaseResponse<BasePageResponseV12<List<CollectionInfo>>>> resultFlowable = mService.searchCollectionPage(title, page);
        requestFlowable(resultFlowable, responseResult);
    }

    public interface CollectionService {
        @GET("/bbs_special_list")
        Flowable<BaseResponse<BasePageResponse<List<CollectionInfo>>>> getCollectionList(@Query("tab") int pageNum, @Query("page") int pageAction);

        /**
         * Retrofit URL-encodes title before sending it as the title query, and it leaves out a
         * null title.
         */
        @GET("/bbs_special_search")
        Flowable<BaseResponse<BasePageResponseV12<List<CollectionInfo>>>> searchCollectionPage(@Query("title") String title, @Query("page") int page);
    }

}
