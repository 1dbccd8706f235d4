/*
 * Loads community topic sections page by page from CommunityRepo and turns each returned entry
 * into a list item. Refresh and load-more both call the parent hook and then loadTopics, which
 * asks for the current page. The response callback registers its subscription for disposal. On
 * success it converts entries by style code, appends them to the shared items list, advances the
 * page and updates the empty, has-more and finish states. On failure it shows the server message.
 */
package com.mitanor.market.viewmodel.fragment.community;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.ObjectValueInfo;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopic;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopicRecommend;

import java.util.ArrayList;
import java.util.List;

import callback.ResponseCallback;
import reflect.TypeHolder;
import com.mitanor.market.simulator.SubscriptionHandle;

public class CommunityTopicSectionVM extends SrlCommonVM<CommunityRepo> {

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadTopics();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadTopics();
    }

    public void loadTopics() {
        // The request uses whatever page holds right now. page is only advanced after a successful
        // response.
        repository.getTopicSection(page.get(), new ResponseCallback<List<ObjectValueInfo>>() {

            @Override
            public void onSubscribe(SubscriptionHandle d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onResponse(BaseResponse<List<ObjectValueInfo>> response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // When offset is 100 and the list already holds items, the old items are
                    // cleared so that this response replaces them rather than adding to them.
                    if (offset==100&&items.size()>0){
                        items.clear();
                    }
                    List<ObjectValueInfo> data = response.getData();
                    String rawValue;
                    List bindingItems = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        // Each entry's value is serialized back to JSON so that it can be parsed
                        // into the concrete type chosen by its style.
                        rawValue=GsonUtils.toJson(data.get(i).getValue());
                        switch (data.get(i).getStyle()) {
                            // Style 5004 carries a list of TopicInfo, which is wrapped in one
                            // recommend item.
                            case 5004: {
                                List<TopicInfo> recommendTopics=GsonUtils.fromJson(rawValue, new TypeHolder<List<TopicInfo>>() {}.getType());
                                bindingItems.add(new ItemCommunityTopicRecommend(recommendTopics));
                                break;
                            }
                            // Style 5005 carries one TopicInfo, which becomes one topic item. Any
                            // other style is skipped and adds no item.
                            case 5005: {
                                TopicInfo topicInfo=GsonUtils.fromJson(rawValue, TopicInfo.class);
                                ItemCommunityTopic itemCommunityTopic=new ItemCommunityTopic();
                                itemCommunityTopic.setTopicInfo(topicInfo);
                                bindingItems.add(itemCommunityTopic);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    showSuccess("");
                    items.addAll(bindingItems);
                    // The page moves forward by one on every successful response, even one that
                    // produced no items.
                    page.set(page.get() + 1);
                    // Both flags depend on the total list size, not on this page. An empty total
                    // sets emptyFlag, and any items at all set hasMore.
                    emptyFlag.set(items.size() == 0);
                    hasMore.set(items.size() > 0);
                    // This test uses only this response's items. For example, three entries with
                    // styles 5005, 5004 and 7 add two items and call finishLoad. A response with
                    // only unknown styles calls finishLoadNoMore.
                    if (bindingItems.size() > 0) {
                        finishLoad();
                    } else {
                        finishLoadNoMore();
                    }

                } else {
                    showError(response.getMsg());
                }
            }
        });
    }
}
