/*
 * Shows the user's pinned topics as one row in a larger list: a two-column grid of topic cards
 * when there are any, and a default image when there are none. The topicInfos list and the
 * editMode flag are shared by the bus handlers and by the inner adapter built in convert. The
 * binding is cached by convert so the edit-mode handler can redraw the grid later. A topic pinned
 * elsewhere arrives as a bus event with code 1 and is appended here. Unpinning from a card calls
 * the repository; on success it removes the topic locally and posts code 2 on the same tag, which
 * this item's own handler ignores.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCommunityTopAttentionTopicBinding;
import com.mitanor.market.databinding.ItemRvCommunityTopAttentionTopicChildBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.util.List;

import kotlin.Triple;

import viewmodel.BaseVM;
public class ItemCommunityTopAttentionTopic extends BaseItemMineMultItem {
    /**
     * Set only in convert, so it stays null until the row has been bound once, and
     * topCommunityTopic does nothing before then.
     */
    public ItemRvCommunityTopAttentionTopicBinding binding;

    /**
     * This list is handed straight to the inner adapter, so add and remove calls here change what
     * that adapter holds.
     */
    public final ObservableList<TopicInfo> topicInfos = new ObservableArrayList<>();

    //是否可以编辑
    public final ObservableBoolean editMode;

    /**
     * Used only to unpin a topic from one of its cards.
     */
    public final CommunityRepo repo;

    public ItemCommunityTopAttentionTopic(List<TopicInfo> data, CommunityRepo communityRepo) {
        topicInfos.addAll(data);
        repo = communityRepo;
        editMode = new ObservableBoolean();
    }

    @BusUtils.Bus(tag = "community_topic_top_add_remove_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void addOrRemoveTopCommunityTopic(Triple<Integer, Boolean, TopicInfo> data) {
        if (data != null && data.getFirst() == 1) {
            this.editMode.set(data.getSecond());
            this.topicInfos.add(data.getThird());
        }
    }

    @BusUtils.Bus(tag = "community_topic_top_edit_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void topCommunityTopic(boolean data) {
        // Without a bound grid there is nothing to redraw, and in that case the new edit mode is
        // not stored either.
        if (binding == null || binding.topicList.getAdapter() == null) return;
        this.editMode.set(data);
        // A full refresh is needed because each card reads editMode only when it is bound.
        binding.topicList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_community_top_attention_topic;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // Kept so the edit-mode bus handler can reach the inner grid after binding.
        binding = (ItemRvCommunityTopAttentionTopicBinding) holder.getBinding();
        if (topicInfos.size() == 0) {
            //没有感兴趣的话题
            binding.topicList.setVisibility(View.GONE);
            binding.defImage.setVisibility(View.VISIBLE);
        } else {
            //有感兴趣的话题
            binding.defImage.setVisibility(View.GONE);
            binding.topicList.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager =
                    (GridLayoutManager) binding.topicList.getLayoutManager();
            // A new two-column GridLayoutManager is built only when the RecyclerView has none.
            if (layoutManager == null) {
                layoutManager = new GridLayoutManager(holder.itemView.getContext(), 2);
            }
            // Prefetch count and view cache both equal the topic count. For example, 5 topics keep
            // all 5 cards built, so none are rebound while the outer list scrolls.
            layoutManager.setInitialPrefetchItemCount(topicInfos.size());
            binding.topicList.setItemViewCacheSize(topicInfos.size());
            binding.topicList.setHasFixedSize(true);
            binding.topicList.setNestedScrollingEnabled(false);
            // A new adapter is built on every bind, and it shares topicInfos instead of copying
            // it.
            BaseRecylerViewBindingAdapter<ItemRvCommunityTopAttentionTopicChildBinding, BaseVM, TopicInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvCommunityTopAttentionTopicChildBinding, BaseVM, TopicInfo>(
                    R.layout.item_rv_community_top_attention_topic_child,
                    topicInfos,
                    true) {
                @Override
                @SuppressLint("NonConstantResourceId")
                public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityTopAttentionTopicChildBinding> holder,
                                           @SuppressLint("RecyclerView") TopicInfo topicInfo,
                                           int position) {
                    super.onBindItemView(holder, topicInfo, position);
                    ItemRvCommunityTopAttentionTopicChildBinding itemRvCommunityTopAttentionTopicChildBinding = holder.getBinding();
                    // The remove control's visibility is read at bind time, which is why
                    // topCommunityTopic has to call notifyDataSetChanged after a change.
                    itemRvCommunityTopAttentionTopicChildBinding.removeTopGroup.setVisibility(editMode.get() ? View.VISIBLE : View.GONE);
                    ClickUtils.applyGlobalDebouncing(new View[]{itemRvCommunityTopAttentionTopicChildBinding.rootLayout,
                            itemRvCommunityTopAttentionTopicChildBinding.removeTopView}, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click on any view whose id is not idVRemoveTop opens the topic
                            // detail; only that id starts the unpin request.
                            if (v.getId() != R.id.idVRemoveTop) {
                                TopicDetailActivity.startByTopicId(topicInfo.getId());
                            } else {
                                repo.unsetTopicFavTop(topicInfo.getId(), new ApiSubscriber<Object>() {
                                    @Override
                                    public void onData(BaseResponse<Object> resp) {
                                        super.onData(resp);
                                        ToastHelper.showIfNotEmpty(resp.getMsg());
                                        // On failure the topic stays in the list, but the server
                                        // message is still shown when it is not empty.
                                        if (resp.isSuccess()) {
                                            topicInfos.remove(topicInfo);
                                            // Code 2 tells other subscribers that a topic was
                                            // unpinned, and editMode is passed along unchanged.
                                            BusUtils.post("community_topic_top_add_remove_tag",
                                                    new Triple<>(2, editMode.get(),
                                                            topicInfo));
                                        }
                                    }

                                    // Errors are swallowed, with no toast and no change to the
                                    // list.
                                    @Override
                                    public void onError(ApiException ae) {

                                    }
                                });
                            }
                        }
                    });
                }
            };
            binding.topicList.setAdapter(adapter);
        }
    }
}
