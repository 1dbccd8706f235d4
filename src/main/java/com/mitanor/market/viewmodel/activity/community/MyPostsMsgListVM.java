package com.mitanor.market.viewmodel.activity.community;

import app.simulator.ResultCallback;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class MyPostsMsgListVM extends SrlCommonVM<CommunityRepo> {

    /**
     * callback may be null. When given, it receives only the success flag and is not called on an
     * error.
     */
    public void markRead(int postId, ResultCallback<Boolean> callback) {
        repository.markPostRead(postId, new ApiSubscriber<Integer>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Integer> data) {
                super.onData(data);
                hideLoading(null);
                // Posted as sticky even on a non-success response, so later subscribers get the
                // latest value returned here.
                BusUtils.postSticky("postsUnreadNumTagSticky", data.getData());
                if (callback != null) {
                    callback.onResult(data.isSuccess());
                }
            }
        });
    }

    public void loadUnread() {
        repository.getAtPostsMessages(page.get(), createV12Callback());
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadUnread();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadUnread();
    }

    /**
     * On success the list reloads from the reset paging state and listeners on the unread tag get
     * 0.
     */
    public void markAllRead() {
        repository.markAllPostsRead(new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                hideLoading(data.getMsg());
                if (data.isSuccess()) {
                    MyPostsMsgListVM.this.resetPaging();
                    BusUtils.post("postsUnreadNumTagSticky", 0);
                }
            }
        });
    }
}
