/*
 * Builds the topic search home page from local search history and the server's hot topics and hot
 * entries. On a successful response it reads at most 15 history rows from the local database and
 * appends up to three sections to items: history first, but only when rows exist, then hot topics,
 * then hot entries. It then sets the empty and has-data flags from the item count. A failed
 * response adds nothing.
 */
package com.mitanor.market.viewmodel.fragment.community;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.SearchHistoryDao;
import com.mitanor.market.dao.TopicSearchAdapter;
import com.mitanor.market.repository.entry.CommunityTopicSearchInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityHotEntry;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityHotTopic;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopicSearchHistory;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class CommunityTopicSearchHomeVM extends SrlCommonVM<CommunityRepo> {

    public void loadHotSearch() {
        repository.getHotTopicSearch(new ApiSubscriber<CommunityTopicSearchInfo>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);

                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<CommunityTopicSearchInfo> baseResponse) {
                super.onData(baseResponse);

                // The server message is passed on whether or not the request succeeded, before
                // success is checked.
                hideLoading(baseResponse.getMsg());

                if (baseResponse.isSuccess()) {
                    // orderBy with false sorts TIME_PROPERTY in descending order, so the 15 most
                    // recent entries by that column are kept.
                    List<SearchHistoryDao> histories = SQLite.select().from(SearchHistoryDao.class).limit(15).orderBy(TopicSearchAdapter.TIME_PROPERTY, false).queryList();
                    if (histories.size() > 0) {
                        items.add(new ItemCommunityTopicSearchHistory(histories));
                    }
                    CommunityTopicSearchInfo data = baseResponse.getData();
                    // Both hot sections are added even when their lists are empty. With no history
                    // rows, items grows by 2; with history, it grows by 3.
                    items.add(new ItemCommunityHotTopic(data.getHotTopics()));
                    items.add(new ItemCommunityHotEntry(data.getHotEntries()));

                    // items is not cleared in this method, so the count also includes anything
                    // already there. After any success the size is at least 2, so showEmpty ends
                    // up false.
                    int size = items.size();
                    showEmpty.set(size == 0);
                    hasData.set(size > 0);

                }
            }
        });
    }

}
