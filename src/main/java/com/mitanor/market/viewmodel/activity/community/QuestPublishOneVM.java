/*
 * Runs a paged search over question posts and fills the items list inherited from SrlCommonVM.
 * searchPosts requests the current page and adds its results to items. If the response carries a
 * next-page URL, it advances page and calls requestNextPage; otherwise it calls onLoadComplete.
 * hasResults tracks the same condition as hasData for the search view, and resetSearch clears both
 * the query and the results.
 */
package com.mitanor.market.viewmodel.activity.community;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

/**
 * <p>Description: 帖子搜索</p>
 */
public class QuestPublishOneVM extends SrlCommonVM<CommunityRepo> {
    public ObservableField<String> searchContent = new ObservableField<>();

    public ObservableBoolean hasResults = new ObservableBoolean(false);

    public void setSearchContent(String content) {
        searchContent.set(content);
    }

    public ObservableField<String> getSearchContent() {
        return searchContent;
    }

    public ObservableBoolean getHasResults() {
        return hasResults;
    }

    /**
     * The query is reset to an empty string, not null, so bound text fields show an empty box.
     */
    public void resetSearch() {
        searchContent.set("");
        clearResults();
    }

    /**
     * Clears the results and sets all three flags to false, so neither an empty view nor a results
     * view is shown.
     */
    public void clearResults() {
        if (items.size() > 0) {
            items.clear();
        }
        showEmpty.set(false);
        hasData.set(false);
        hasResults.set(false);
    }

    /**
     * The search uses the current value of page, so callers must set page before the first request
     * of a new query.
     */
    public void searchPosts(String search) {
        showEmpty.set(false);

        repository.searchAskPosts(search, page.get(), new ApiSubscriber<BasePageResponseV12<List<CommunityPosts>>>() {

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<CommunityPosts>>> response) {
                super.onData(response);

                if (response.isSuccess()) {
                    showMessage(null);
                    List<CommunityPosts> posts = response.getData().getData();
                    if (null == posts || posts.size() == 0) {
                        // 空状态
                        if (page.get() == 1) {
                            showEmpty.set(false);

                            hasData.set(false);

                            hasResults.set(false);
                        }
                        onLoadComplete();
                    } else {
                        int len = posts.size();

                        showEmpty.set(false);

                        hasData.set(len > 0);

                        hasResults.set(len > 0);

                        // When mode is 100 and items already exist, the new page replaces the
                        // list; otherwise it is appended.
                        if (mode == 100 && items.size() > 0) {
                            items.clear();
                        }
                        items.addAll(posts);

                        String nextPageUrl = response.getData().getNextPageUrl();
                        if (null == nextPageUrl || TextUtils.isEmpty(nextPageUrl)) {
                            onLoadComplete();
                        } else {
                            // Paging follows the server's current page number. For example,
                            // currentPage 2 sets page to 3 before requestNextPage.
                            page.set(response.getData().getCurrentPage() + 1);
                            requestNextPage();
                        }
                    }
                } else {
                    showMessage(response.getMsg());
                    showEmpty.set(false);
                    // After a failed response, the flags reflect the results already shown. If no
                    // results are listed, both flags become false.
                    hasData.set(items.size() > 0);
                    hasResults.set(items.size() > 0);
                    showLoadingState();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showEmpty.set(false);
                hasData.set(items.size() > 0);
                hasResults.set(items.size() > 0);
                // On an API error, the items already loaded stay in place and the flags follow
                // their count, as on a failed response.
                showError(e.getMessage());

            }
        });
    }
}
