/*
 * Loads one page of a timeline list of app entries from the welfare_page_bt_timeline endpoint and
 * hands the request, with the caller's subscriber, to the inherited requestFlowable helper.
 */
package com.mitanor.market.repository.source.welfare;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponseV12;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class NewGameGlanceRePo extends CommonParamsRepository<NewGameGlanceRePo.NewGameGlanceRePoService> {
    public void fetchNewGameGlance(int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        // The page argument is forwarded unchanged as the page query parameter, so paging starts
        // wherever the caller's numbering starts.
        requestFlowable(mService.requestBtTimeline(page), responseResult);
    }

    public interface NewGameGlanceRePoService {
        @GET("/welfare_page_bt_timeline")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> requestBtTimeline(@Query("page") int page);
    }
}
