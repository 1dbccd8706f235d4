/*
 * Renders the mine-page row that prompts for login. convert attaches a debounced click to the
 * login text that opens LoginActivity, and getItemLayoutId supplies this row's layout.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMineLoginBinding;
import com.mitanor.market.ui.activity.login.LoginActivity;

public class ItemMineLogin extends BaseItemMineMultItem {
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // Global debouncing ignores repeat taps within the debounce window, so a quick double tap
        // opens the login screen only once.
        ClickUtils.applyGlobalDebouncing(((ItemRvMineLoginBinding) holder.getBinding()).loginText, view -> {
            // 切换到登录页面
            ActivityUtils.startActivity(LoginActivity.class);
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_login;
    }
}
