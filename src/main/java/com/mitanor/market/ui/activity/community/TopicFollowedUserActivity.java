/*
 * Lists users for a topic. onCreate2 copies the "topic_id" extra into the view model's target id;
 * initData then sets up a refreshable list bound to the view model's items and calls loadFollowers
 * last, after the adapter is attached. Each row shows a user's follow and fan counts and opens
 * that user's personal space when tapped.
 */
package com.mitanor.market.ui.activity.community;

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
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityWonderfulCollectionBinding;
import com.mitanor.market.databinding.ItemRvAttentionFriendBinding;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.community.FollowUsersVM;

import viewmodel.BaseVM;

public class TopicFollowedUserActivity extends BaseActivity<ActivityWonderfulCollectionBinding, FollowUsersVM> {

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, the target id keeps whatever value the view model starts with.
            if (intent.hasExtra("topic_id")) {
                viewModel.getTargetId().set(intent.getIntExtra("topic_id", 0));
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        binding.includeSrl.rvList.setBackgroundColor(ContextCompat.getColor(appContext, R.color.grey_F8));
        SrlCommonPart srlCommonPart = new SrlCommonPart(appContext, hostActivity, viewModel);
        srlCommonPart.setMult(false).setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAttentionFriendBinding, BaseVM, User>(R.layout.item_rv_attention_friend, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAttentionFriendBinding> holder, final User userInfo, int position) {
                super.onBindItemView(holder, userInfo, position);

                ItemRvAttentionFriendBinding binding = holder.getBinding();

                // Two spaces separate the counts; a user with 3 and 10 reads "关注3  粉丝10".
                String befollowed = String.format("关注%d  粉丝%d", userInfo.getFav(), userInfo.getFans());
                BfUtils.bindUserMore(binding.userIncludeBinding, userInfo, befollowed);

                // Single debouncing drops repeated taps on this row within a short window, so one
                // tap opens one page.
                ClickUtils.applySingleDebouncing(binding.userContentLayout, view -> openPersonalSpace(userInfo, view));
            }

            private void openPersonalSpace(User user, View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("personal_space_user", user.getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
            }
        }).attachBinding(binding.includeSrl);

        showLoading();
        viewModel.loadFollowers();
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.includeAppToolbar.toolbar, "已关注的用户", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idITl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wonderful_collection;
    }

    @Override
    public int getTitleId() {
        // The view model is bound to the layout here as a side effect, so this depends on the base
        // class calling getTitleId after binding is created.
        binding.setBaseVm(viewModel);
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
