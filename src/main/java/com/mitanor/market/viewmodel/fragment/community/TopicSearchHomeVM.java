/*
 * Builds the topic search home list, choosing its source from type: 0 requests recent topics and
 * builds the rows here, and any other value requests a page of hot topics through getHotTopicsPage
 * with the callback from createV12Callback. toCollection and handleEmptyResponse override
 * superclass hooks for those paged results, and both add a top row on page 1. resetPaging and
 * setLoadMoreMode each call the superclass and then loadTopics. sendTopicRequest clears
 * participation and, on success, resets paging, which reloads the list. type and itemMode are read
 * each time a request or row is made.
 */
package com.mitanor.market.viewmodel.fragment.community;

import androidx.databinding.ObservableInt;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchNoData;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchTitle;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchTop;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchTopic;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TopicSearchHomeVM extends SrlCommonVM<CommunityRepo> {
    /**
     * loadTopics reads this when it runs: 0 requests recent topics, and any other value n passes n
     * - 1 to getHotTopicsPage, e.g. type 3 sends 2.
     */
    public final ObservableInt type = new ObservableInt();

    public ObservableInt getType() {
        return type;
    }

    /**
     * Loading is hidden on both error and data; only a successful response calls resetPaging,
     * which reloads the list through loadTopics.
     */
    public void sendTopicRequest() {
        showLoading();
        repository.cleanParticipation(new ApiSubscriber<Object>() {

            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                // The response message goes to hideLoading whether or not the request succeeded.
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    resetPaging();
                }
            }
        });
    }

    /**
     * Every topic row gets this value when it is built, so a change affects only rows created
     * afterwards.
     */
    public final ObservableInt itemMode = new ObservableInt();

    public ObservableInt getItemMode() {
        return itemMode;
    }

    @Override
    public <T> Collection toCollection(List<T> pageResponseList) {
        List itemRvCommunityTopicSearchTopicList = new ArrayList<>();
        for (int i = 0; i < pageResponseList.size(); ++i) {
            itemRvCommunityTopicSearchTopicList.add(new ItemRvCommunityTopicSearchTopic((TopicInfo) pageResponseList.get(i), itemMode.get()));
        }
        if (page.get() == 1) {
            itemRvCommunityTopicSearchTopicList.add(0, new ItemRvCommunityTopicSearchTop());
        }
        return itemRvCommunityTopicSearchTopicList;
    }

    @Override
    public void handleEmptyResponse() {
        if (page.get() == 1) {
            items.add(new ItemRvCommunityTopicSearchTop());
            items.add(new ItemRvCommunityTopicSearchNoData());
        }
        onLoadComplete();
    }

    public void loadTopics() {
        if (type.get() == 0) {
            repository.getRecentTopics(new ApiSubscriber<List<TopicInfo>>() {

                @Override
                public void onError(ApiException apiException) {
                    // A failure keeps any existing rows and skips the flag update; only an empty
                    // list gets the placeholder rows, after which showEmpty is false and hasData
                    // true.
                    super.onError(apiException);
                    hideLoading(null);
                    // 已有节点时保持不变
                    if (items.size() > 0) {
                        return;
                    }
                    items.add(new ItemRvCommunityTopicSearchTop());
                    items.add(new ItemRvCommunityTopicSearchNoData());

                    showEmpty.set(items.size() == 0);
                    hasData.set(items.size() > 0);
                }

                @Override
                public void onData(BaseResponse<List<TopicInfo>> response) {
                    super.onData(response);
                    hideLoading(response.getMsg());
                    if (response.isSuccess()) {
                        List<TopicInfo> originData = response.getData();
                        // When mode is 100 old rows are cleared first; otherwise the recent block
                        // is appended after the rows already present.
                        if (mode == 100 && items.size() > 0) {
                            items.clear();
                        }

                        List itemRvCommunityTopicSearchTopicList = new ArrayList<>();
                        // The recent block always starts with a title row, and a null or empty
                        // result adds a single no-data row after it, so this path never leaves
                        // items empty.
                        itemRvCommunityTopicSearchTopicList.add(new ItemRvCommunityTopicSearchTitle(ItemRvCommunityTopicSearchTitle.TYPE_RECENT));
                        if (originData == null || originData.size() <= 0) {
                            itemRvCommunityTopicSearchTopicList.add(new ItemRvCommunityTopicSearchNoData());
                        } else {
                            for (int i = 0; i < originData.size(); ++i) {
                                itemRvCommunityTopicSearchTopicList.add(new ItemRvCommunityTopicSearchTopic(originData.get(i), itemMode.get()));
                            }
                        }
                        items.addAll(itemRvCommunityTopicSearchTopicList);
                    } else {
                        // A failed response is handled like onError: a non-empty list is left as
                        // it is and the flags are not touched.
                        if (items.size() > 0) {
                            return;
                        }
                        items.add(new ItemRvCommunityTopicSearchTop());
                        items.add(new ItemRvCommunityTopicSearchNoData());
                    }
                    showEmpty.set(items.size() == 0);
                    hasData.set(items.size() > 0);
                }
            });
        } else {
            // Hot topics are requested for the current page, and the type offset maps type 1 to
            // argument 0.
            repository.getHotTopicsPage(page.get(), type.get() - 1, createV12Callback());
        }
    }

    @Override
    public void setLoadMoreMode() {
        // The superclass runs first, so loadTopics reads page and mode after it has run.
        super.setLoadMoreMode();
        loadTopics();
    }

    @Override
    public void resetPaging() {
        // As in setLoadMoreMode, the superclass call precedes the reload.
        super.resetPaging();
        loadTopics();
    }
}
