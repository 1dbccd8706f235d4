/*
 * Shows topics by category. loadClassifies fetches the category list, marks the first category as
 * selected, stores its key in selectedKey and then loads topics for it. Every later page request
 * from resetPaging or setLoadMoreMode sends the current page together with selectedKey. To switch
 * category, selectedKey has to be set before paging is reset.
 */
package com.mitanor.market.viewmodel.fragment.community;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TopicClassify;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

/**
 * 话题主题
 */
public class CommunityTopicThemeVM extends SrlCommonVM<CommunityRepo> {

    /**
     * Bound to the category tabs. Its contents are replaced on each successful load that returns
     * at least one category.
     */
    public final ObservableList<TopicClassify> classifies = new ObservableArrayList<>();
    public final ObservableField<String> selectedKey = new ObservableField<>();


    @Override
    public void resetPaging() {
        super.resetPaging();
        // The base call runs first, so reloadPosts reads the page the base class has just set.
        reloadPosts();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        reloadPosts();
    }

    public void reloadPosts() {
        repository.getTopicListByCate(page.get(), selectedKey.get(), createV12Callback());
    }

    public void loadClassifies() {
        repository.getTopicClassify(new ApiSubscriber<List<TopicClassify>>() {
            @Override
            public void onData(BaseResponse<List<TopicClassify>> listBaseResponse) {
                super.onData(listBaseResponse);

                if (listBaseResponse.isSuccess()) {
                    if (classifies.size() > 0) {
                        // The old list is cleared before the empty check. An empty server list
                        // therefore leaves no categories, while selectedKey and the topic list
                        // stay as they were.
                        classifies.clear();
                    }
                    List<TopicClassify> list = listBaseResponse.getData();
                    if (list.isEmpty()) {
                        return;
                    }
                    TopicClassify classify = list.get(0);
                    classify.setSelected(true);
                    list.set(0, classify);
                    selectedKey.set(classify.getKey());
                    classifies.addAll(list);

                    // Topics are requested only after selectedKey is set, so the first request
                    // carries the first category's key.
                    reloadPosts();
                }
            }
        });
    }

    public ObservableField<String> getSelectedKey() {
        return selectedKey;
    }

    public ObservableList<TopicClassify> getClassifies() {
        return classifies;
    }
}
