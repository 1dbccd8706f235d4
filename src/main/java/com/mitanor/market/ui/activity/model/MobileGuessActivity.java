/*
 * Shows a pull-to-refresh list of topics for the id from the topic_id extra, and each row either
 * opens its topic or follows and unfollows it. initView builds the list through SrlCommonPart over
 * the view model's items and then starts loading. Row clicks go to onTopicItemClick, which
 * requires a login before any follow change and asks for confirmation before unfollowing. On a
 * successful reply it flips the row's fav flag and writes the item back at its position.
 */
package com.mitanor.market.ui.activity.model;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMobileGuessBinding;
import com.mitanor.market.databinding.ItemRvBrandModelTopicListBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.model.MobileGuessVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.CommonDialogs;

import viewmodel.BaseVM;

public class MobileGuessActivity extends BaseActivity<ActivityMobileGuessBinding, MobileGuessVM> {
    @Override
    public int getTitleId() {
        // Besides returning the variable id, this binds the view model to the layout's baseVM
        // variable each time it is called.
        binding.setBaseVM(viewModel);
        // binding variable id
        return 185;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // Without the extra the view model keeps its own default id.
        if (intent != null && intent.hasExtra("topic_id"))
            viewModel.setMobileId(intent.getIntExtra("topic_id", 0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_guess;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.includeAppToolbar.toolbar, "猜你喜欢", R.drawable.ic_title_back);
    }

    @SuppressLint("NonConstantResourceId")
    public final void bindTopicItem(final TopicInfo topicInfo, final int position, ConstraintLayout idClRoot, TextView idTvFollow) {
        // Global debouncing gives the root and the follow button one shared wait, so a quick
        // second click on either is dropped.
        ClickUtils.applyGlobalDebouncing(new View[]{idClRoot, idTvFollow},
                (v) -> onTopicItemClick(topicInfo, position, v));
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.rootLayout, R.id.idITl);
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        // The cast requires MobileGuessVM to be an SrlCommonVM; otherwise a ClassCastException is
        // thrown while the screen is built.
        new SrlCommonPart<>(appContext, hostActivity, (SrlCommonVM) this.viewModel)
                .setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvBrandModelTopicListBinding, BaseVM<?>, TopicInfo>
                        (R.layout.item_rv_brand_model_topic_list, viewModel.getItems(), true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvBrandModelTopicListBinding> holder, final TopicInfo topicInfo, final int position) {
                        super.onBindItemView(holder, topicInfo, position);
                        ItemRvBrandModelTopicListBinding itemBinding = holder.getBinding();
                        bindTopicItem(topicInfo, position, itemBinding.clRoot, itemBinding.follow);
                    }
                })
                .attachBinding(binding.includeSrlCommon);
        initLoadSir(this);
        // Loading starts only after the list part and the load-state view are attached.
        viewModel.loadMobiles();
    }

    private void onTopicItemClick(final TopicInfo topicInfo, final int position, View v) {
        // The follow button is told apart by its view id; a click on any other bound view opens
        // the topic detail.
        if (v.getId() == R.id.idTvFollow) {
            // A missing user holder or an empty user counts as logged out: open the login page and
            // stop.
            if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                LoginHelper.getInstance().initLoginPage();
                return;
            }
            if (topicInfo.isFav()) {
                CommonDialogs.showWarning(appContext, "是否取消关注该话题？",
                        "暂不取消", "确定取消",
                        () -> unfollowTopic(topicInfo, position));
            } else {
                // 关注
                viewModel.voteTopic(topicInfo.getId(), isOk -> onFollowResult(topicInfo, position, isOk));
            }
        } else {
            TopicDetailActivity.startByTopicId(topicInfo.getId());
        }
    }

    private void onFollowResult(TopicInfo topicInfo, int position, Boolean ok) {
        // On failure nothing changes and the topic stays unfollowed.
        if (ok) {
            topicInfo.setFav(true);
            // Writes the updated item back into the list the adapter was built on, at the index
            // captured when the row was bound.
            viewModel.getItems().set(position, topicInfo);
        }
    }

    public void unfollowTopic(final TopicInfo topicInfo, final int position) {
        // The flag is cleared only after the server confirms, as in onFollowResult.
        viewModel.cancelTopicVote(topicInfo.getId(), ok -> {
            if (ok) {
                topicInfo.setFav(false);
                viewModel.getItems().set(position, topicInfo);
            }
        });
    }
}
