/*
 * Builds the followed-topics screen from a mixed list of styled entries and pages through
 * CommunityRepo. loadTopics fetches one page and clears items first in mode 100. Each entry
 * becomes row view models: style 5003 yields a header with the count, a row of top topics and a
 * second header; style 5004 yields one topic row; any other style yields nothing. The new rows are
 * appended and page and pageIndex both advance on success.
 */
package com.mitanor.market.viewmodel.activity.community;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.ObjectValueInfo;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopAttentionTopic;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopic;
import com.mitanor.market.viewmodel.rv.item.community.ItemMyAttentionTopicTitleOther;
import com.mitanor.market.viewmodel.rv.item.community.ItemMyAttentionTopicTitleWithEdit;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;
import com.google.gson.reflect.TypeToken;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionTopicVM extends SrlCommonVM<CommunityRepo> {

    /**
     * Counts successful loads; it advances alongside page, but this class never resets it, not
     * even in resetPaging.
     */
    public final ObservableInt pageIndex = new ObservableInt();

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadTopics();
    }

    public void loadTopics() {
        repository.getFavTopicIndex(page.get(), new ApiSubscriber<List<ObjectValueInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Errors and failed replies both end loading with an empty message and call
                // showLoadingState, leaving items and page as they were.
                hideLoading("");
                showLoadingState();
            }

            @Override
            public void onData(BaseResponse<List<ObjectValueInfo>> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    // 初始化更新
                    if (MyAttentionTopicVM.this.mode == 100) {
                        if (MyAttentionTopicVM.this.items.size() > 0) {
                            MyAttentionTopicVM.this.items.clear();
                        }
                    }

                    List<ObjectValueInfo> list = data.getData();
                    List list_data = new ArrayList<>();
                    boolean hasEmpty = false;
                    for (int i = 0; i < list.size(); i++) {
                        // Each value is serialised back to JSON so it can be parsed into the
                        // concrete type its style calls for.
                        String str_data = GsonUtils.toJson(list.get(i).getValue());
                        switch (list.get(i).getStyle()) {
                            case 5003:
                                List<TopicInfo> top_topic_list = GsonUtils.fromJson(str_data, new TypeToken<List<TopicInfo>>() {
                                }.getType());
                                // Example: a 5003 entry holding four topics adds three rows: a
                                // header built with 4, the top-topic row, and the second header.
                                list_data.add(new ItemMyAttentionTopicTitleWithEdit(top_topic_list.size()));
                                list_data.add(new ItemCommunityTopAttentionTopic(top_topic_list, repository));
                                list_data.add(new ItemMyAttentionTopicTitleOther());
                                break;
                            case 5004:
                                TopicInfo topic_info = GsonUtils.fromJson(str_data, TopicInfo.class);
                                ItemCommunityTopic item_new = new ItemCommunityTopic(topic_info, repository);
                                list_data.add(item_new);
                                // Set by any 5004 entry, so a single topic row is enough to skip
                                // the placeholder below.
                                hasEmpty = true;
                                break;
                            default:
                                break;
                        }
                    }
                    // On a mode 100 load with no 5004 topics, a placeholder goes in at index 3,
                    // right after the three 5003 rows, or at the end when fewer rows were built.
                    if (!hasEmpty && MyAttentionTopicVM.this.mode == 100) {
                        list_data.add(Math.min(3, list_data.size()), new ItemRvRemarkEmpty("暂无其它关注的话题信息", R.mipmap.ic_no_data
                                , ContextCompat.getColor(MyApp.getInstance(), R.color.black_9)));
                    }
                    hideLoading("");
                    items.addAll(list_data);
                    showEmpty.set(items.size() == 0);
                    hasData.set(items.size() > 0);
                    // page advances on every successful reply, before the choice between
                    // requesting the next page and completing.
                    page.set(page.get() + 1);
                    // A non-empty build requests more; in mode 100 the placeholder alone makes
                    // list_data non-empty, so a first page with no entries still takes the
                    // requestNextPage branch.
                    if (list_data.size() > 0) {
                        requestNextPage();
                    } else {
                        onLoadComplete();
                    }
                    pageIndex.set(pageIndex.get() + 1);
                } else {
                    hideLoading("");
                    showLoadingState();
                }
            }
        });
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadTopics();
    }

    public ObservableInt getPageIndex() {
        return pageIndex;
    }
}
