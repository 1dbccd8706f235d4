/*
 * Backs paged community post lists. loadPosts chooses among three sources: one user's posts when
 * userId is positive, the recommended feed when type is -1000, and topic posts otherwise.
 * Responses arrive through createV12Callback and the base class, whose hooks toCollection,
 * handleEmptyResponse, showError, onLoadError and handleV12Response are overridden here; every
 * override except toCollection clears loading. When mode is 100, page is 1 and no user is set, the
 * list is led by a sort-type row, and an empty or failed first load shows that row with a
 * placeholder. bindContext must run before rows are built, since each row reads both weak
 * references.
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
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPostsRecommendTopicList;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPostsSort;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPostsTitle;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 社区频道首页
 */

public class CommunityHomeHotPostsVM extends SrlCommonVM<CommunityRepo> {
    /**
     * Sort order sent with recommended and topic requests and handed to the sort row; it starts at
     * 4.
     */
    public ObservableInt sortType = new ObservableInt(4);
    /**
     * Any value not above 0, including the initial -1, is sent to getTopicPosts as null.
     */
    public ObservableInt topicId = new ObservableInt(-1);
    /**
     * When set, every regular post is shown under this topic, and posts lacking a source topic are
     * given it.
     */
    public ObservableField<TopicInfo> topicInfo = new ObservableField<>();
    /**
     * -1000 selects the recommended feed in loadPosts and lets toCollection place the sort row
     * after header rows.
     */
    public ObservableInt type = new ObservableInt();
    public WeakReference<BaseActivity<?, ?>> activityRef;
    public WeakReference<BaseFragment<?, ?>> fragmentRef;
    /**
     * Cleared by the response hooks overridden here; setLoading is the only way it is set to true.
     */
    public boolean loading;
    /**
     * A positive value switches loadPosts to that user's posts and suppresses the sort row and its
     * empty-state layout.
     */
    public int userId = -1;//用户id

    /**
     *
     * 我的帖子专用
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTopicInfo(TopicInfo topicInfo) {
        this.topicInfo.set(topicInfo);
    }

    public ObservableField<TopicInfo> getTopicInfo() {
        return topicInfo;
    }

    public ObservableInt getSortType() {
        return sortType;
    }

    @Override
    public void showError(String errorMsg) {
        // On the first page of a mode-100 list with no user set, an error is shown as the sort row
        // plus a placeholder instead of the base error state, so the sort row stays on screen.
        // loading is cleared in both paths.
        if (mode == 100 && page.get() == 1 && userId <= 0) {
            showMessage(null);
            items.clear();
            List myCollects = new ArrayList<>();
            myCollects.add(new ItemRvCommunityPostsSort(sortType.get(), type.get()));
            myCollects.add(new ItemRvRemarkEmpty("暂无动态", R.mipmap.ic_no_msg, ContextCompat.getColor(MyApp.getInstance(), R.color.black_9)));
            items.addAll(myCollects);
            showEmpty.set(false);
            hasData.set(true);
            showLoadingState();
        } else {
            super.showError(errorMsg);
        }
        loading = false;
    }

    /**
     * Calls repository.deletePost with the id. The callback gets "0" on a transport error and the
     * server code otherwise, and code "4" hides the server message.
     */
    public void followUser(int postUserId, ResultCallback<String> resultCallback) {
        showLoading();
        repository.deletePost(postUserId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
                if (resultCallback != null) {
                    resultCallback.onResult("0");
                }
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                String flag = response.getCode();
                showMessage(TextUtils.equals("4", flag) ? null : response.getMsg());
                if (resultCallback != null) {
                    resultCallback.onResult(flag);
                }
            }
        });
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void resetPaging() {
        // The base reset runs first so loadPosts requests the reset page.
        super.resetPaging();
        loadPosts();
    }

    /**
     * 获取当前用户的id，默认为-1，只有在我的帖子时候才有用
     *
     */
    public int getUserId() {
        return userId;
    }

    @Override
    public void setLoadMoreMode() {
        // The base switch runs first so loadPosts uses the load-more page.
        super.setLoadMoreMode();
        loadPosts();
    }

    @Override
    public <T> Collection toCollection(List<T> data) {
        List items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            T listBean = data.get(i);
            CommunityPosts communityPosts = (CommunityPosts) listBean;
            if (communityPosts.getType() > 0) {
                //正常
                TopicInfo topicInfo = getTopicInfo().get();
                if (topicInfo != null) {
                    if (communityPosts.getSourceTopicInfo() == null) {
                        // The post object is changed in place, so any later read of the same
                        // instance also sees this topic.
                        communityPosts.setSourceTopicInfo(topicInfo);
                        communityPosts.setSourceTopicId(topicInfo.getId());
                    }
                    items.add(new ItemRvCommunityPosts(activityRef.get(), fragmentRef.get(), communityPosts,
                            topicInfo, topicId.get(), repository));
                } else {
                    int topicId = this.topicId.get();
                    // Without a set topic, types 4 and 5 use their own source topic, which stays
                    // null if absent. Other types use the constructor that takes no topic.
                    if (communityPosts.getType() == 4 || communityPosts.getType() == 5) {
                        TopicInfo topic = topicInfo;
                        if (communityPosts.getSourceTopicInfo() != null) {
                            topic = communityPosts.getSourceTopicInfo();
                        }
                        items.add(new ItemRvCommunityPosts(activityRef.get(), fragmentRef.get(), communityPosts, topic,
                                topicId, repository));
                    } else {
                        items.add(new ItemRvCommunityPosts(activityRef.get(), fragmentRef.get(), communityPosts,
                                topicId, repository));
                    }
                }
            } else {
                if (i <= 1) {
                    //下标为0或1时候是标题
                    if (communityPosts.getType() == -100) {
                        items.add(new ItemRvCommunityPostsTitle(communityPosts));
                    } else if (communityPosts.getType() == -101) {
                        items.add(new ItemRvCommunityPostsRecommendTopicList(communityPosts));
                    }
                }
            }
        }
        // The sort row normally goes to index 0. In the recommended feed it goes to index 2 when
        // the second raw entry is a header, so a title, a topic list and then posts become title,
        // topic list, sort, posts. Having at least two rows guarantees data has two entries, so
        // data.get(1) is in range.
        if (mode == 100 && page.get() == 1 && userId <= 0) {
            //我的帖子不显示排序类型
            int index = 0;
            if (type.get() == -1000 && items.size() >= 2) {
                CommunityPosts offerPost = (CommunityPosts) data.get(1);
                //第二项为标题或推荐话题时，排序项插到它们之后
                if (offerPost.getType() < 0) {
                    index = 2;
                }
            }
            items.add(index, new ItemRvCommunityPostsSort(sortType.get(), type.get()));
        }
        return items;
    }

    @Override
    public void onLoadError(ApiException e) {
        // Clears loading after the base error handling.
        super.onLoadError(e);
        loading = false;
    }

    public boolean isLoading() {
        return loading;
    }

    public ObservableInt getType() {
        return type;
    }

    public ObservableInt getTopicIdValue() {
        return topicId;
    }

    public void bindContext(BaseActivity<?, ?> act, BaseFragment<?, ?> frg) {
        activityRef = new WeakReference<>(act);
        fragmentRef = new WeakReference<>(frg);
    }

    /**
     * Calls votePosts. Any non-empty server message is toasted, and the callback gets the returned
     * post only on success; on failure or error this code never calls it.
     */
    public void togglePostLike(int postsId, int type, ResultCallback<CommunityPosts> resultCallback) {
        repository.votePosts(postsId, type, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    if (resultCallback != null) {
                        resultCallback.onResult(response.getData());
                    }
                }
            }
        });
    }

    /**
     * Calls repository.unvotePosts with the same toast and callback rules as togglePostLike.
     */
    public void loadPost(int postsId, int type, ResultCallback<CommunityPosts> resultCallback) {
        repository.unvotePosts(postsId, type, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    if (resultCallback != null) {
                        resultCallback.onResult(response.getData());
                    }
                }
            }
        });
    }


    @Override
    public <T> void handleV12Response(BaseResponse<BasePageResponseV12<List<T>>> response) {
        super.handleV12Response(response);
        // Clears loading after the base has processed the page.
        loading = false;
    }

    @Override
    public void handleEmptyResponse() {
        // In mode 100, existing rows are removed first so an empty result leaves none behind. On
        // page 1 with no user, the sort row and a placeholder take their place, with showEmpty
        // kept false.
        if (mode == 100 && items.size() > 0) {
            items.clear();
        }
        if (mode == 100 && page.get() == 1 && userId <= 0) {
            //我的帖子不显示排序类型
            List myCollects = new ArrayList<>();
            myCollects.add(new ItemRvCommunityPostsSort(sortType.get(), type.get()));
            myCollects.add(new ItemRvRemarkEmpty("暂无动态", R.mipmap.ic_no_msg, ContextCompat.getColor(MyApp.getInstance(), R.color.black_9)));
            items.addAll(myCollects);
            showEmpty.set(false);
            hasData.set(true);
            onLoadComplete();
        } else {
            super.handleEmptyResponse();
        }
        loading = false;
    }

    public void loadPosts() {
        // userId takes priority over type, and each branch passes a fresh createV12Callback whose
        // responses reach the hooks above.
        if (userId > 0) {
            //我的帖子
            repository.getUserPosts(page.get(), userId, createV12Callback());
        } else {
            if (type.get() == -1000) {
                //推荐的数据获取
                repository.loadPostsWithRecommend(page.get(), sortType.get(), createV12Callback());
            } else {
                repository.getTopicPosts(topicId.get() <= 0 ? null : topicId.get(), page.get(), sortType.get(), type.get(),
                        createV12Callback());
            }
        }
    }
}
