/*
 * Binds the friends card in the follow feed. It has a more button that opens a follower-list
 * screen, and a list of friends where each row opens that friend's personal space. The friend data
 * sits in an ObservableField set through setFriendInfo, and convert reads it on each bind to build
 * a fresh adapter.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAttentionFriendBinding;
import com.mitanor.market.databinding.ItemRvHomeAttentionFriendBinding;
import com.mitanor.market.repository.entry.attention.AttentionFriendInfo;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.widget.HorizontalItemDecoration;

import viewmodel.BaseVM;
/**
 * <p>
 * 关注 -- 好友列表
 */
public class ItemAttentionGameFriend extends ItemBase {
    public ObservableField<AttentionFriendInfo> friendInfo = new ObservableField<>();

    /**
     * Static, so it can be passed as a method reference. It opens the list screen with view type
     * 101 and a fixed title, ignoring which view was clicked.
     */
    public static void showFollowersList(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("VIEW_TYPE", 101);
        bundle.putString("VIEW_TITLE", "TA关注了你");
        ActivityNavigator.startActivity(bundle, AppListAvticity.class);
    }

    public ObservableField<AttentionFriendInfo> getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(AttentionFriendInfo friendInfo) {
        this.friendInfo.set(friendInfo);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_attention_friend;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int pos) {
        ItemAttentionFriendBinding binding = (ItemAttentionFriendBinding) holder.getBinding();
        ClickUtils.applySingleDebouncing(binding.friendMore, ItemAttentionGameFriend::showFollowersList);
        // Each bind adds a decoration, so the one at index 0 is removed first. Without this,
        // rebinding a reused holder would stack one more decoration every time.
        if (binding.friendRv.getItemDecorationCount() > 0) {
            binding.friendRv.removeItemDecorationAt(0);
        }
        binding.friendRv.addItemDecoration(new HorizontalItemDecoration(10, 10));

        ObservableArrayList<AttentionFriendInfo.ListBean> list = new ObservableArrayList<>();
        // friendInfo must be set and its list non-null before convert runs, or this line throws.
        list.addAll(friendInfo.get().getList());
        binding.friendRv.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeAttentionFriendBinding, BaseVM, AttentionFriendInfo.ListBean>(R.layout.item_rv_home_attention_friend, list, true) {
            public void openPersonalSpace(AttentionFriendInfo.ListBean listBean, View v) {
                Bundle bundle = new Bundle();
                // The friend's id is the only extra passed to PersonalSpaceActivity.
                bundle.putInt("personal_space_user", listBean.getId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeAttentionFriendBinding> holder, AttentionFriendInfo.ListBean info, int pos) {
                super.onBindItemView(holder, info, pos);
                // The lambda captures this row's info, so each row's tap opens that friend's own
                // space.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().friendLayout, v -> openPersonalSpace(info, v));
            }
        });
    }
}
