/*
 * Shows a paged list of uploads for an admin to review. It reloads after each paging change and
 * resets to a fresh load once a deletion succeeds.
 */
package com.mitanor.market.viewmodel.activity.upShare;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class UpResReviewVM extends SrlCommonVM<UpResRepo> {

    /**
     * super runs first, so the page value it sets is the one loadReviews reads.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadReviews();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadReviews();
    }
    public void loadReviews() {
        repository.getAdminList(page.get(), createV12Callback());
    }
    /**
     * This reacts in onNext, not onData. A successful delete resets paging, which reloads the list
     * through the override above.
     */
    public void deleteReview(int id){
        ApiSubscriber<Object> reData = new ApiSubscriber<Object>() {
            @Override
            public void onNext(BaseResponse<Object> response) {
                super.onNext(response);
                if (response.isSuccess()){
                    resetPaging();
                }
            }
        };
        repository.adminDeleteUp(id, reData);
    }
}
