/*
 * Shows the user's post, following and follower counters on the mine page and opens the matching
 * page on a tap. convert keeps the binding and binds the inherited user. All six views share one
 * debounced handler, which returns early when redirectIfNotLogin() returns true. userIsLogined
 * receives the "userIsLoginTag" event on the main thread and rebinds the user once a binding
 * exists.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import app.push.UmengManager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMineFollowBinding;
import com.mitanor.market.ui.activity.personalspace.MyAttentionActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalFollowActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.utils.ActivityNavigator;

import java.util.Objects;

public class ItemMineFollow extends BaseItemMineMultItem {

    /**
     * Null until convert runs; userIsLogined checks it before rebinding.
     */
    public ItemRvMineFollowBinding binding;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemRvMineFollowBinding) holder.getBinding();
        binding.root.setTag(this);
        binding.setUser(user);

        ClickUtils.applySingleDebouncing(new View[]{
                binding.talkNum,
                binding.talkDesc,
                binding.followNum,
                binding.followDesc,
                binding.followedNum,
                binding.followedDesc,
        }, this::onViewClick);
    }

    private void onViewClick(View v) {
        // Every counter opens a page only when redirectIfNotLogin() returns false.
        if (redirectIfNotLogin()) {
            return;
        }

        // Each number view and its label share a case, so tapping either one opens the same page.
        switch (v.getId()) {
            case R.id.idTvTalkNum:
            case R.id.idTvTalkDesc: {
                // 动态点击事件埋点
                UmengManager.logEvent("event_my_dynamic");
                // 打开动态
                Bundle bundle = new Bundle();
                // The space opens for the current user's id on tab index 0.
                bundle.putInt("personal_space_user", user.getUserId());
                bundle.putInt("personal_tab_index", 0);
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            }
            case R.id.idTvFollowNum:
            case R.id.idTvFollowDesc: {
                // 关注点击事件埋点
                UmengManager.logEvent("event_my_focus");
                // 关注
                ActivityNavigator.startActivity(MyAttentionActivity.class);
                break;
            }
            case R.id.idTvFollowedNum:
            case R.id.idTvFollowedDesc: {
                // 粉丝点击事件埋点
                UmengManager.logEvent("event_my_fans");
                // 粉丝
                openFollowPage(101);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_follow;
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        // Ids of zero or less are treated as logged out and stored as null.
        user = (user != null && user.getUserId() > 0) ? user : null;
        this.user = user;
        if (binding != null) {
            binding.setUser(user);
        }
    }

    /**
     * 打开粉丝列表界面，或关注列表页面
     */
    public final void openFollowPage(int type) {
        if (redirectIfNotLogin()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("personal_follow_type", type);
        // requireNonNull throws NullPointerException if user is null at this point.
        bundle.putInt("personal_space_user_id", (Objects.requireNonNull(this.user)).getUserId());
        ActivityNavigator.startActivity(bundle, PersonalFollowActivity.class);
    }
}
