/*
 * Fetches a download list in one call: loadDownloadTasks invokes getDownloadList, which takes no
 * parameters and returns a plain list of AppJson, then passes it with the subscriber to the
 * inherited requestFlowable.
 */
package com.mitanor.market.repository.source.home;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;

public class TaskDownloadRePo extends CommonParamsRepository<TaskDownloadRePo.TaskDownloadService> {

    public void loadDownloadTasks(ApiSubscriber<List<AppJson>> responseResult) {
        Flowable<BaseResponse<List<AppJson>>> resultFlowable = mService.getDownloadList();
        requestFlowable(resultFlowable, responseResult);
    }

    public interface TaskDownloadService {
        @GET("/download_list")
        Flowable<BaseResponse<List<AppJson>>> getDownloadList();
    }

}
