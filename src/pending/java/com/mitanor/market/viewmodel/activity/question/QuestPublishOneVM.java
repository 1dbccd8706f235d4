/*
 * Searches questions for one app by keyword, page by page, and keeps the inherited list and its
 * visibility flags in step with each result. loadQuestions sends the request. Its callback appends
 * to or replaces dataList, moves page forward from the server's next-page link, and tells the
 * refresh layout whether more pages exist. clearKeyword and resetList empty the list and hide it.
 * hasData tracks whether any question is shown.
 */
package com.mitanor.market.viewmodel.activity.question;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.List;

import y5.QuestionApi;
import callback.ResponseCallback;
import v3.ErrorInfo;

public class QuestPublishOneVM extends SrlCommonVM<QuestionApi> {
    /**
     * Two-way bound search text that setKeyword and clearKeyword write to; loadQuestions takes its
     * keyword as a parameter instead of reading this field.
     */
    public ObservableField<String> keyword;
    public ObservableBoolean hasData;

    public void loadQuestions(int appId, String keyword) {
        loading.set(false);
        repository.searchQuestions(appId, keyword, 0, page.get(), new ResponseCallback<BasePageResponseV12<List<QuestionBean>>>() {

            @Override
            public void onError(ErrorInfo error) {
                super.onError(error);
                loading.set(false);
                // On failure the list stays visible if earlier pages already filled dataList, so a
                // failed load-more does not blank the screen.
                showList.set(dataList.size() > 0);
                hasData.set(dataList.size() > 0);
                showError(error.getMessage());
            }

            @Override
            public void onResponse(BaseResponse<BasePageResponseV12<List<QuestionBean>>> response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    hideLoading(null);
                    List<QuestionBean> data = response.getData().getData();
                    if (data == null || data.size() == 0) {
                        // An empty first page hides the list. An empty later page leaves the
                        // loaded items visible and only stops further loading.
                        if (page.get() == 1){
                            loading.set(false);
                            showList.set(false);
                            hasData.set(false);
                        }
                        finishLoadNoMore();
                    } else {
                        int count = data.size();
                        loading.set(false);
                        showList.set(count > 0);
                        hasData.set(count > 0);
                        // With loadType 100 the old items are dropped before adding, so the new
                        // page replaces the list instead of extending it.
                        if (loadType == 100) {
                            if (dataList.size() > 0) {
                                dataList.clear();
                            }
                        }
                        dataList.addAll(data);
                        String nextPageUrl = response.getData().getNextPageUrl();
                        // A null or empty next-page link ends paging. Otherwise page becomes
                        // currentPage + 1, so currentPage 3 makes the next request ask for page 4.
                        if (nextPageUrl == null) {
                            finishLoadNoMore();
                        } else {
                            if (TextUtils.isEmpty(nextPageUrl)) {
                                finishLoadNoMore();
                            } else {
                                page.set(response.getData().getCurrentPage() + 1);
                                finishLoadHasMore();
                            }
                        }
                    }

                } else {
                    hideLoading(response.getMsg());
                    loading.set(false);
                    showList.set(dataList.size() > 0);
                    hasData.set(dataList.size() > 0);
                    finishLoadFailed();
                }
            }
        });
    }

    public ObservableField<String> getKeyword() {
        return keyword;
    }

    public void clearKeyword() {
        this.keyword.set("");
        resetList();
    }

    public ObservableBoolean getHasData() {
        return hasData;
    }

    public void setKeyword(String keyword) {
        this.keyword.set(keyword);
    }

    public QuestPublishOneVM() {
        this.keyword = new ObservableField<>();
        hasData = new ObservableBoolean(false);
    }

    public void resetList() {
        if (dataList.size() > 0) {
            dataList.clear();
        }
        loading.set(false);
        showList.set(false);
        hasData.set(false);
    }
}
