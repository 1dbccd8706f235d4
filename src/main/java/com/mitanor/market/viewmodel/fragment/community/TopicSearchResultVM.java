/*
 * Searches topics by keyword page by page and turns each TopicInfo into a topic row, making sure
 * the first page offers a row for the exact keyword. resetPaging and setLoadMoreMode call the
 * superclass and then loadSearchResults, which sends the keyword and current page to
 * searchTopicsV1. A non-empty result passes through toCollection, then replaces the rows when mode
 * is 100 or is appended otherwise, and is finished by handleV12Response. An empty first page shows
 * only the keyword row. Errors keep existing rows with a retry message, or raise event 102 when
 * the list is empty.
 */
package com.mitanor.market.viewmodel.fragment.community;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchTopic;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TopicSearchResultVM extends SrlCommonVM<CommunityRepo> {
    //  搜索关键字
    public ObservableField<String> keyword = new ObservableField<>();

    /**
     * Passed into every row built here, including the keyword row with id -1.
     */
    public final ObservableInt itemMode = new ObservableInt();

    public ObservableInt getItemModeValue() {
        return itemMode;
    }

    @Override
    public <T> Collection toCollection(List<T> pageResponseList) {
        List<ItemRvCommunityTopicSearchTopic> itemRvCommunityTopicSearchTopicItems = new ArrayList<>();

        boolean hasKeyword = false;
        for (int i = 0; i < pageResponseList.size(); ++i) {
            TopicInfo topicInfo = (TopicInfo) pageResponseList.get(i);
            if (TextUtils.equals(keyword.get(), topicInfo.getTitle())) {
                hasKeyword = true;
            }
            itemRvCommunityTopicSearchTopicItems.add(new ItemRvCommunityTopicSearchTopic(topicInfo, itemMode.get()));
        }
        // The keyword row is added only on page 1 in mode 100, so later pages and other modes
        // never get a duplicate.
        if (mode == 100 && page.get() == 1) {
            if (!hasKeyword) {
                // 以搜索关键字构造 id 为 -1 的条目
                TopicInfo topicInfo = new TopicInfo();
                topicInfo.setId(-1);
                topicInfo.setTitle(keyword.get());
                itemRvCommunityTopicSearchTopicItems.add(0, new ItemRvCommunityTopicSearchTopic(topicInfo, itemMode.get()));
            }
        }
        return itemRvCommunityTopicSearchTopicItems;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadSearchResults();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadSearchResults();
    }

    public void loadSearchResults() {
        // The keyword is read at call time, so changing it before resetPaging changes what is
        // searched.
        repository.searchTopicsV1(keyword.get(), page.get(), new ApiSubscriber<BasePageResponseV12<List<TopicInfo>>>() {

            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                // With rows already shown, only a message is given; an empty list raises event 102
                // instead. showLoadingState runs in both cases.
                if (items.size() > 0) {
                    hideLoading("加载失败请稍后重试");
                } else {
                    onEvent(102, "");
                }
                showLoadingState();
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<TopicInfo>>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    hideLoading(null);

                    List<TopicInfo> originData = response.getData().getData();

                    if (originData == null || originData.size() == 0) { // 加载为空
                        // An empty first page is cleared down to the single keyword row, so
                        // showEmpty ends false; an empty later page changes no rows.
                        // onLoadComplete runs either way.
                        if (page.get() == 1) {
                            if (items.size() > 0) {
                                items.clear();
                            }
                            TopicInfo topicInfo = new TopicInfo();
                            topicInfo.setId(-1);
                            topicInfo.setTitle(keyword.get());
                            items.add(new ItemRvCommunityTopicSearchTopic(topicInfo, itemMode.get()));

                            showEmpty.set(items.size() == 0);
                            hasData.set(items.size() > 0);
                        }
                        onLoadComplete();
                        return;
                    }
                    Collection collection = toCollection(originData);
                    int itemSize = collection.size();

                    // The flags come from the new batch, which is non-empty here because
                    // originData had elements.
                    showEmpty.set(itemSize == 0);
                    hasData.set(itemSize > 0);

                    // Mode 100 replaces the list with this batch; any other mode appends it, as
                    // for load-more.
                    if (mode == 100) {
                        if (items.size() > 0) {
                            items.clear();
                        }
                    }
                    items.addAll(collection);
                    handleV12Response(response);
                } else {
                    // A failed response keeps the current rows and shows the server message.
                    hideLoading(response.getMsg());
                    showLoadingState();
                }
            }
        });
    }

    public ObservableField<String> getKeyword() {
        return keyword;
    }
}
