/*
 * Loads the paged list of users who rewarded one answer and exposes a reward summary count for
 * binding. The caller sets answerId. Then resetPaging or setLoadMoreMode runs the base-class step
 * and calls loadRewardList, which reads answerId and page and fetches one page through
 * CommunityRepo. A successful reply with rows fills items, replacing them only in mode 100. A null
 * body or empty list goes to handleEmptyResponse, a failed reply to showError, and a transport
 * error to onLoadError.
 */
package com.mitanor.market.viewmodel.activity.community;

import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AnswerRewardUserInfo;
import com.mitanor.market.repository.entry.BasePageExtra;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.Collection;
import java.util.List;

public class AnswerRewardListVM extends SrlCommonVM<CommunityRepo> {

    /**
     * Set from the page extra's summary; it keeps its previous value when a reply carries no
     * extra.
     */
    public ObservableInt summaryCount = new ObservableInt();

    public ObservableLong answerId = new ObservableLong();

    public void loadRewardList() {
        repository.getRewardLog(answerId.get(), page.get(), new ApiSubscriber<BasePageResponseV12<List<AnswerRewardUserInfo>>>() {
            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<AnswerRewardUserInfo>>> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    hideLoading(null);
                    BasePageResponseV12<List<AnswerRewardUserInfo>> mRet = data.getData();
                    // A successful reply with no body is handled the same way as an empty page.
                    if (mRet == null) {
                        handleEmptyResponse();
                        return;
                    }
                    BasePageExtra pageExtra = mRet.getExtra();
                    if (pageExtra != null) {
                        summaryCount.set(pageExtra.getSummary());
                    }
                    List<AnswerRewardUserInfo> bindListRemarkInfo = mRet.getData();
                    if (bindListRemarkInfo != null && bindListRemarkInfo.size() != 0) {
                        Collection models = toCollection(bindListRemarkInfo);
                        int size = models.size();
                        showEmpty.set(size == 0);
                        hasData.set(size > 0);
                        // 初始化更新
                        if (AnswerRewardListVM.this.mode == 100) {
                            if (AnswerRewardListVM.this.items.size() > 0) {
                                AnswerRewardListVM.this.items.clear();
                            }
                        }
                        items.addAll(models);
                        handleV12Response(data);
                    } else {
                        handleEmptyResponse();
                    }
                } else {
                    showError(data.getMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                onLoadError(e);
            }
        });
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        // super runs first, so this request reads page only after the base class has finished its
        // reset step.
        loadRewardList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadRewardList();
    }

    public ObservableInt getSummaryCount() {
        return summaryCount;
    }

    public ObservableLong getAnswerId() {
        return answerId;
    }
}
