/*
 * Drives the community home feed: loadPosts asks for the current page and sortMode through the
 * base class's createV12Callback, and toCollection turns the returned CommunityPosts into list
 * rows. Negative post types become header rows, other types become post rows that carry
 * currentTopic when one is set, and on the first page in mode 100 a sort row is inserted after the
 * headers when userId is not positive. The same condition makes empty and error results show a
 * sort row plus a placeholder instead of an empty state. Each of the four overridden response,
 * error and empty hooks clears loading, and bindContext must run before posts are mapped.
 */
package com.mitanor.market.viewmodel.fragment.community;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemHomeCommunityAttentionTopic;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPostsRecommendTopicList;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPostsSort;
import com.mitanor.market.viewmodel.rv.item.community.NewItemRvCommunityPostsTitle;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import adapter.item.ItemBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewCommunityHomeVM extends SrlCommonVM<CommunityRepo> {
    /**
     * Defaults to -1; any value of 0 or less enables the sort row and the first-page placeholder.
     */
    public int userId = -1;
    public WeakReference<BaseActivity<?, ?>> activityRef;
    public WeakReference<BaseFragment<?, ?>> fragmentRef;
    public boolean loading;
    /**
     * Starts at 4 and is the only sort value loadPosts sends; sortOrder is only handed to the sort
     * row.
     */
    public ObservableInt sortMode = new ObservableInt(4);
    public ObservableInt sortOrder = new ObservableInt();
    public ObservableField<TopicInfo> currentTopic = new ObservableField<>();

    /**
     * Starts at -1 and is passed to every post row built in toCollection.
     */
    public ObservableInt sourceFilter = new ObservableInt(-1);

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Unlike the attention view model, a null fragment is stored as well, so fragmentRef.get()
     * then returns null.
     */
    public void bindContext(BaseActivity<?, ?> activity, BaseFragment<?, ?> fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Entries that are not CommunityPosts and posts with a null type are dropped; the local items
     * list shadows the inherited field, so this only builds and returns rows.
     */
    @Override
    public <T> Collection<ItemBase> toCollection(List<T> data) {
        List<ItemBase> items = new ArrayList<>();
        // Counts every negative-type entry, matched by the switch or not, and becomes the index
        // where the sort row is inserted.
        int count = 0;
        if (data != null && !data.isEmpty()) {
            for (T datum : data) {
                // 将 当前信息  转为指定类型
                if (!(datum instanceof CommunityPosts)) {
                    continue;
                }

                CommunityPosts posts = (CommunityPosts) datum;
                Integer type = posts.getType();

                // 类型判空
                if (type == null) {
                    continue;
                }

                if (type < 0) {
                    // -100, -101 and -102 map to title, recommended-topic and followed-topic rows;
                    // the -102 case falls through into default, which only breaks.
                    switch (type) {
                        case -100:
                            items.add(new NewItemRvCommunityPostsTitle(posts));
                            break;
                        case -101: {
                            items.add(new ItemRvCommunityPostsRecommendTopicList(posts));
                        }
                        break;
                        case -102: {
                            items.add(new ItemHomeCommunityAttentionTopic(posts.getTopicInfoList()));
                        }
                        default:
                            break;
                    }
                    count++;
                } else {
                    TopicInfo topicInfo = getCurrentTopic().get();
                    int currentFilter = sourceFilter.get();
                    //附带当前topic的信息
                    if (topicInfo != null && posts.getSourceTopicInfo() == null) {
                        posts.setSourceTopicInfo(topicInfo);
                        posts.setSourceTopicId(topicInfo.getId());
                    }

                    //如果是属于某个topic的
                    if (topicInfo != null) {
                        items.add(new ItemRvCommunityPosts(activityRef.get(), fragmentRef.get(), posts, topicInfo,
                                currentFilter, repository));
                    } else if (type == 4 || type == 5) {
                        items.add(new ItemRvCommunityPosts(activityRef.get(), fragmentRef.get(), posts,
                                posts.getSourceTopicInfo(), currentFilter, repository));
                    } else {
                        //普通模式
                        items.add(new ItemRvCommunityPosts(activityRef.get(), fragmentRef.get(), posts,
                                currentFilter, repository));
                    }
                }

            }
            // Example: with a title row and a topic-list row first, count is 2 and the sort row
            // lands at index 2, just before the first post. Nothing is inserted when data was null
            // or empty.
            if (mode == 100 && page.get() == 1 && userId <= 0) {
                items.add(count, new ItemRvCommunityPostsSort(sortMode.get(), sortOrder.get()));
            }
        }
        return items;
    }

    /**
     * The callback runs only on success, with the post returned by the server; any non-empty
     * message is toasted either way.
     */
    public void likePost(int type, int id, ResultCallback<CommunityPosts> callback) {
        repository.votePosts(type, id, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());

                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData());
                    }
                }
            }
        });
    }

    /**
     * Calls unvotePosts with the same contract as likePost.
     */
    public void fetchPost(int type, int id, ResultCallback<CommunityPosts> callback) {
        repository.unvotePosts(type, id, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());

                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData());
                    }
                }
            }
        });
    }

    /**
     * super runs first, so loading is cleared only after the base class has handled the page.
     */
    @Override
    public <T> void handleV12Response(BaseResponse<BasePageResponseV12<List<T>>> response) {
        super.handleV12Response(response);
        loading = false;
    }

    @Override
    public void onLoadError(ApiException e) {
        super.onLoadError(e);
        loading = false;
    }

    @Override
    public void handleEmptyResponse() {
        // With mode 100 the old rows are cleared first, so an empty result in that mode does not
        // leave earlier posts in place.
        if (mode == 100) {
            if (items.size() > 0) {
                items.clear();
            }
        }
        // Instead of the empty state, the list gets the sort row and a placeholder, and hasData is
        // set true so the list stays visible.
        if (mode == 100 && page.get() == 1 && userId <= 0) {
            List<ItemBase> items = new ArrayList<>();
            items.add(new ItemRvCommunityPostsSort(sortMode.get(), sortOrder.get()));

            items.add(new ItemRvRemarkEmpty("暂无动态", com.mitanor.market.R.mipmap.ic_no_msg,
                    ContextCompat.getColor(MyApp.getInstance2(), com.mitanor.market.R.color.black_9)));

            this.items.addAll(items);
            showEmpty.set(false);
            hasData.set(true);
            onLoadComplete();
        } else {
            super.handleEmptyResponse();
        }
        loading = false;
    }

    @Override
    public void showError(String errorMsg) {
        // Same placeholder as handleEmptyResponse, but existing rows are not cleared first and
        // showLoadingState is called instead of onLoadComplete.
        if (mode == 100 && page.get() == 1 && userId <= 0) {
            hideLoading(null);
            List<ItemBase> items = new ArrayList<>();
            items.add(new ItemRvCommunityPostsSort(sortMode.get(), sortOrder.get()));

            items.add(new ItemRvRemarkEmpty("暂无动态", com.mitanor.market.R.mipmap.ic_no_msg,
                    ContextCompat.getColor(MyApp.getInstance2(), com.mitanor.market.R.color.black_9)));

            this.items.addAll(items);
            showEmpty.set(false);
            hasData.set(true);
            showLoadingState();
        } else {
            super.showError(errorMsg);
        }
        loading = false;
    }

    /**
     * super runs before loadPosts, so the request reads page after the base class has applied its
     * reset.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadPosts();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadPosts();
    }

    /**
     * Only page and sortMode are sent; sortOrder, sourceFilter and userId shape rows locally.
     */
    public void loadPosts() {
        repository.loadPostsWithRecommend(page.get(), sortMode.get(), createV12Callback());
    }

    /**
     * Returns sortOrder, not sortMode.
     */
    public ObservableInt getType() {
        return sortOrder;
    }

    public ObservableInt getSourceFilter() {
        return sourceFilter;
    }

    public ObservableInt getSortMode() {
        return sortMode;
    }

    /**
     * The callback gets the server code, or "0" when the request fails; code "4" passes no message
     * to hideLoading.
     */
    public void removePost(int id, ResultCallback<String> callback) {
        showLoading();
        repository.deletePost(id, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
                if (callback != null) {
                    callback.onResult("0");
                }
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                String code = response.getCode();
                hideLoading(TextUtils.equals("4", code) ? null : response.getMsg());
                if (callback != null) {
                    callback.onResult(code);
                }
            }
        });
    }

    /**
     * Affects only rows built by later toCollection calls; rows already built keep the topic they
     * were given.
     */
    public void setCurrentTopic(TopicInfo currentTopic) {
        this.currentTopic.set(currentTopic);
    }

    public ObservableField<TopicInfo> getCurrentTopic() {
        return currentTopic;
    }
}
