/*
 * Shows the user's device model card and routes its three tappable areas. convert binds the
 * inherited user and wires one debounced handler. The not-logged-in layout opens BrandHomeActivity
 * with no login check. The device view and the model layout act only after redirectIfNotLogin()
 * returns false. userIsLogined takes the "userIsLoginTag" event on the main thread and stores the
 * user exactly as received. ItemMineFollow and ItemMineFuction, by contrast, null out ids of zero
 * or less.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import android.annotation.SuppressLint;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMineModelBinding;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.model.BrandHomeActivity;
import com.mitanor.market.ui.activity.model.MyDeviceActivity;
import com.mitanor.market.utils.ActivityNavigator;

public class ItemMineModel extends BaseItemMineMultItem {
    public ItemRvMineModelBinding binding;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemRvMineModelBinding) holder.getBinding();

        binding.setUser(user);

        ClickUtils.applySingleDebouncing(new View[]{
                binding.notLoggedInLayout,
                binding.deviceView,
                binding.modelLayout,
        }, this::onViewClick);
    }

    private void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.idClRootNotLogin) {
            ActivityNavigator.startActivity(BrandHomeActivity.class);
            return;
        }
        // The other two views act only when redirectIfNotLogin() returns false.
        if (!redirectIfNotLogin()) {
            if (id == R.id.idTvMyDevice) {
                // 我的机型
                ActivityNavigator.startActivity(MyDeviceActivity.class);
            } else if (id == R.id.idClModel) {
                // Opens the topic whose name is the user's device name.
                TopicDetailActivity.startByTopicName(user.getDeviceName());
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_model;
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        this.user = user;
        // binding is assigned only in convert; before that, convert picks up the stored user.
        if (binding != null) {
            binding.setUser(user);
            // notifyChange makes every binding expression re-evaluate, not just the user variable.
            binding.notifyChange();
        }
    }
}
