/*
 * Lists topics related to one topic: the topic id and title from the intent are handed to
 * TopicCorrelationVM, and initData binds a pull-to-refresh list to viewModel.getItems() and starts
 * the first loadTopics. Tapping a row opens that topic's detail screen; the follow button sends a
 * logged-out user to the login page, follows an unfollowed topic directly, or unfollows after a
 * confirmation dialog. Event bus delivery is turned on for this screen through isEventBusEnabled.
 */
package com.mitanor.market.ui.activity.community;

import app.account.LoginHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityTopicCorrelationBinding;
import com.mitanor.market.databinding.ItemRvMyAttentionTopicBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.community.TopicCorrelationVM;
import com.mitanor.market.widget.CommonDialogs;

import viewmodel.BaseVM;

/**
 * @Description: 相关话题
 */
public class TopicCorrelationActivity extends BaseActivity<ActivityTopicCorrelationBinding, TopicCorrelationVM> {
    @Override
    public int getTitleId() {
        // Binding the view model here is a side effect of the base class asking for the title id.
        binding.setBaseVm(viewModel);
        return 185;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        final Intent extras = getIntent();
        // Id and title are set together and only when "topic_id" is present; a missing
        // "topic_title" gives the view model a null title.
        if (extras != null && extras.hasExtra("topic_id")) {
            final int topicId = extras.getIntExtra("topic_id", 0);
            final String topicTitle = extras.getStringExtra("topic_title");
            viewModel.setTopicId(topicId);
            viewModel.setTopicTitle(topicTitle);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_correlation;
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.includeToolbar.toolbar, binding.includeToolbar.tvTitle,"相关话题", R.drawable.ic_title_back);
    }

    @Override
    public void initData() {
        super.initData();
        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        binding.includeSrl.rvList.setBackgroundColor(ContextCompat.getColor(appContext,  R.color.grey_F8));

        new SrlCommonPart(appContext, hostActivity, viewModel)
                .setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvMyAttentionTopicBinding, BaseVM, TopicInfo>(R.layout.item_rv_my_attention_topic, viewModel.getItems(), true) {

                    // Dispatches by view id: only the follow button takes the follow path, and any
                    // other bound view (the row root) opens the topic detail.
                    private void handleClick(TopicInfo topicInfo, ItemRvMyAttentionTopicBinding binding, int position, View view) {
                        int id = view.getId();
                        if (id == binding.tvFollow.getId()) {
                            TopicCorrelationVM topicViewModel = TopicCorrelationActivity.this.viewModel;
                            // A missing user holder or an empty user both count as logged out; the
                            // login page is shown and the follow state is left unchanged.
                            if (topicViewModel.getUser() == null || topicViewModel.getUser().get() == null) {
                                LoginHelper.getInstance().initLoginPage();
                            } else {
                                // The current follow flag decides the action: following again
                                // needs no confirmation, while unfollowing only runs when the
                                // dialog's confirm button is pressed.
                                if (topicInfo.isFav()) {
                                    CommonDialogs.showWarning(binding.clRoot.getContext(), "是否取消关注该话题？", "暂不取消", "确定取消", () -> {
                                        unfavorite(position, topicInfo);
                                    });
                                } else {
                                    topicViewModel.favoriteTopic(position, topicInfo);
                                }
                            }
                        } else {
                            TopicDetailActivity.startByTopicId(topicInfo.getId());
                        }
                    }

                    private void unfavorite(int position, TopicInfo topicInfo) {
                        TopicCorrelationActivity.this.viewModel.unfavoriteTopic(position, topicInfo);
                    }

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvMyAttentionTopicBinding> holder, TopicInfo topic, int position) {
                        super.onBindItemView(holder, topic, position);
                        ItemRvMyAttentionTopicBinding binding = holder.getBinding();
                        // Both the row root and the follow button share one debounced listener,
                        // and handleClick tells them apart by view id.
                        ClickUtils.applyGlobalDebouncing(new View[]{binding.clRoot, binding.tvFollow}, view -> handleClick(topic, binding, position, view));
                    }
                })
                .attachBinding(binding.includeSrl);
        // The loading indicator is shown before the first load.
        showLoading();
        viewModel.loadTopics();
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idITl);
    }

}
