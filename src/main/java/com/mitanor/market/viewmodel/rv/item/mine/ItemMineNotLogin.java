/*
 * Shows the not-logged-in row. A debounced click on the root, avatar, name or description calls
 * `redirectIfNotLogin` and ignores its result, so what happens depends entirely on that base
 * method.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMineNotLoginBinding;

/**
 * 用户未登录注册
 */
public class ItemMineNotLogin extends BaseItemMineMultItem {

    private void onViewClick(View view) {
        // The boolean result is discarded, because there is nothing further to do after the
        // redirect.
        redirectIfNotLogin();
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMineNotLoginBinding binding = (ItemRvMineNotLoginBinding) holder.getBinding();
        ClickUtils.applySingleDebouncing(new View[]{binding.rootLayout,
                        binding.userImage,
                        binding.nameText,
                        binding.descText},
                view -> onViewClick(view));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_not_login;
    }
}
