/*
 * The followed-friends page is a paged, pull-to-refresh list of users, with a load-state layer
 * that onRetry uses. initView sets the layout manager. onViewReady attaches a single-type adapter
 * over the view model's items, then shows loading and calls loadFriends. Each row sends a body tap
 * to that user's personal space. A tap on the follow button asks for confirmation, then calls
 * toggleFollow with the user's id. Retry and login events both reset the paging in the view model.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyAttentionFriendBinding;
import com.mitanor.market.databinding.ItemRvMyAttentionFriendBinding;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyAttentionFriendVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.CommonDialogs;

import viewmodel.BaseVM;
/**
 * 好友关注 列表
 */
public class MyAttentionFriendFragment extends BaseFragment<FragmentMyAttentionFriendBinding, MyAttentionFriendVM> {
    @Override
    public int getTitleId() {
        return 185;
    }

    /**
     * Static entry point the adapter calls with the enclosing fragment, forwarding to
     * setupItemClicks.
     */
    public static void bindItem(MyAttentionFriendFragment fragment, User info, ConstraintLayout idClRoot, TextView idTvFollow) {
        fragment.setupItemClicks(info, idClRoot, idTvFollow);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Loading is shown before paging is reset, so the reload starts behind the loading view.
        showLoading();
        viewModel.resetPaging();
    }

    @SuppressLint("NonConstantResourceId")
    public final void setupItemClicks(User info, ConstraintLayout idClRoot, TextView idTvFollow) {
        // Global debouncing: a click on any view debounced this way briefly blocks clicks on every
        // other one, not only on this row.
        ClickUtils.applyGlobalDebouncing(new View[]{idClRoot, idTvFollow},
                view -> onItemClick(info, view));
    }

    private void onItemClick(User info, View view) {
        // Only the follow button takes this branch; any other registered view, that is the row
        // root, opens the personal space.
        if (view.getId() == R.id.idTvFollow) {
            // Unfollowing runs only when the confirm button is pressed; cancelling does nothing.
            CommonDialogs.showWarning(context, "是否取消关注该用户？", "暂不取消", "确定取消", () ->
                    unfollowUser(info));
        } else {
            Bundle bundle = new Bundle();
            // The user id goes to the personal-space screen under the key "personal_space_user".
            bundle.putInt("personal_space_user", info.getUserId());
            ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The part is not kept in a field; it receives the host fragment as well as the view model
        // cast to its list type.
        new SrlCommonPart<>(context, activity, hostFragment, (SrlCommonVM) viewModel).setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvMyAttentionFriendBinding, BaseVM<?>, User>(R.layout.item_rv_my_attention_friend, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvMyAttentionFriendBinding> holder, User friend, int position) {
                        super.onBindItemView(holder, friend, position);
                        ItemRvMyAttentionFriendBinding binding = holder.getBinding();
                        MyAttentionFriendFragment.bindItem(MyAttentionFriendFragment.this, friend, binding.clRoot, binding.tvFollow);
                    }
                }).attachBinding(binding.srlCommon);

        showLoading();
        viewModel.loadFriends();
    }

    @Override
    public void userIsLogined(User loginUser) {
        super.userIsLogined(loginUser);
        // After a login change the list is paged again from its start.
        viewModel.resetPaging();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_attention_friend;
    }

    @Override
    public void initView() {
        super.initView();
        // Runs in initView, before onViewReady attaches the adapter to this list.
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
    }

    private void unfollowUser(User info) {
        // Calls toggleFollow, which the dialog reaches only after the user confirms.
        viewModel.toggleFollow(info.getUserId());
    }
}
