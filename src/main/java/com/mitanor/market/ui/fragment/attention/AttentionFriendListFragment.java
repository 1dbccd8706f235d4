/*
 * Shows the users being followed as a pull-to-refresh list, each row with that user's follow and
 * fan counts. initView builds the SrlCommonPart around the view model cast to SrlCommonVM.
 * onLazyLoad later configures the list and attaches the adapter, then asks the view model to load
 * friends and shows the loading page. Tapping a row opens that user's personal space.
 */
package com.mitanor.market.ui.fragment.attention;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAttentionFriendListBinding;
import com.mitanor.market.databinding.ItemRvAttentionFriendBinding;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.fragment.attention.AttentionFriendListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;

public class AttentionFriendListFragment extends BaseFragment<FragmentAttentionFriendListBinding, AttentionFriendListVM> {
    /**
     * Built in initView and used in onLazyLoad, so initView must have run first or the adapter
     * setup would hit a null.
     */
    public SrlCommonPart listPart;

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // 列表配置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.includeSrlCommon.rvList.setLayoutManager(linearLayoutManager);
        binding.includeSrlCommon.rvList.setBackgroundColor(getResources().getColor(R.color.grey_F8));
        listPart.setMult(false).setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAttentionFriendBinding, BaseVM, User>(R.layout.item_rv_attention_friend, viewModel.getItems(), true) {
            private void openPersonalSpace(User user, View itemView) {
                Bundle bundle = new Bundle();
                bundle.putInt("personal_space_user", user.getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAttentionFriendBinding> holder, User user, int position) {
                super.onBindItemView(holder, user, position);
                ItemRvAttentionFriendBinding itemRvBinding = holder.getBinding();
                // The subtitle reads the following count, then the fan count. %d needs both
                // getters to return integer types, or String.format throws.
                BfUtils.bindUserMore(itemRvBinding.userIncludeBinding, user, String.format("关注%d  粉丝%d", user.getFav(), user.getFans()));
                // Single debouncing throttles repeated taps on this view only, so one quick double
                // tap opens one personal space screen.
                ClickUtils.applySingleDebouncing(itemRvBinding.userContentLayout, view -> {
                    openPersonalSpace(user, view);
                });
            }
        }).attachBinding(binding.includeSrlCommon);
        // Loading is requested after the adapter is attached, and the loading page covers the list
        // until data arrives.
        viewModel.loadFriends();
        showLoadingPage();
    }

    @Override
    public void initView() {
        super.initView();
        listPart = new SrlCommonPart(context, activity, hostFragment, (SrlCommonVM) viewModel);
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the layout as a side effect. The cast requires
        // AttentionFriendListVM to be an SrlCommonVM, or it throws ClassCastException.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        // 绑定变量的 BR id
        return 75;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention_friend_list;
    }
}
