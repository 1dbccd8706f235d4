/*
 * Pages through the users who praised one answer, keyed by answerId, and keeps the server's praise
 * total in praiseCount. Refresh and load-more both run loadPraiseUsers for the current page. A
 * successful non-empty page is filtered, added to the inherited dataList, and then updatePage
 * advances paging. Null or empty results go to onEmptyData, unsuccessful responses go to
 * onRequestFailed, and transport errors go to onRequestError.
 */
package com.mitanor.market.viewmodel.activity.question;

import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageExtra;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.question.AnswerPraiseUserList;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import error.ErrorInfo;
import callback.ResponseCallback;
import repository.QuestionApi;

import java.util.Collection;
import java.util.List;

public class AnswerPraiseListVM extends SrlCommonVM<QuestionApi> {
    private ObservableInt praiseCount = new ObservableInt();
    private ObservableLong answerId = new ObservableLong();

    @Override
    public void onRefresh() {
        super.onRefresh();

        loadPraiseUsers();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadPraiseUsers();
    }

    public ObservableLong getAnswerId() {
        return answerId;
    }


    /**
     * 加载点赞用户
     */
    public void loadPraiseUsers() {
        // The page number comes from the inherited page field at call time, so onRefresh and
        // onLoadMore rely on their super calls having set it first.
        repository.getPraiseUsers(answerId.get(), page.get(), new ResponseCallback<BasePageResponseV12<List<AnswerPraiseUserList>>>() {
            @Override
            public void onError(ErrorInfo info) {
                super.onError(info);
                onRequestError(info);
            }

            @Override
            public void onResponse(BaseResponse<BasePageResponseV12<List<AnswerPraiseUserList>>> resp) {
                super.onResponse(resp);
                if (resp.isSuccess()) {
                    hideLoading(null);
                    BasePageResponseV12<List<AnswerPraiseUserList>> data = resp.getData();
                    if (data == null) {
                        onEmptyData();
                        return;
                    }
                    // The total comes from the page's extra block and is updated even when the
                    // page holds no users. Without an extra block, the previous count stays.
                    BasePageExtra extra = data.getExtra();
                    if (extra != null) {
                        praiseCount.set(extra.getSummary());
                    }
                    List<AnswerPraiseUserList> praiseUserList = data.getData();
                    if (praiseUserList != null) {
                        if (praiseUserList.size() != 0) {
                            // The visibility flags follow the filtered count, not the server
                            // count. A page whose entries filterData removes entirely therefore
                            // shows the empty state.
                            Collection<AnswerPraiseUserList> newDatas = filterData(praiseUserList);
                            int newSize = newDatas.size();
                            showEmpty.set(newSize == 0);
                            showContent.set(newSize > 0);

                            // 下拉刷新 清空之前的数据
                            if (AnswerPraiseListVM.this.refreshState == 100) {
                                if (dataList.size() > 0) {
                                    AnswerPraiseListVM.this.dataList.clear();
                                }
                            }
                            // Only refresh state 100 clears the list before adding. Otherwise the
                            // filtered users are appended after those already shown.
                            AnswerPraiseListVM.this.dataList.addAll(newDatas);

                            // Paging advances only here, after a non-empty page. An empty or null
                            // page leaves the page number unchanged.
                            updatePage(resp);
                        } else {
                            onEmptyData();
                        }
                    } else {
                        onEmptyData();
                    }
                } else {
                    onRequestFailed(resp.getMsg());
                }
            }
        });
    }


    public ObservableInt getPraiseCount() {
        return praiseCount;
    }
}
