package com.mitanor.market.viewmodel.rv.item.mine;

import c.e.a.b.a_2;
import c.e.a.b.i_2;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.databinding.ItemRvMineLoginBinding;
import com.mitanor.market.ui.activity.login.LoginActivity;

public class ItemMineLogin extends BaseItemMineMultItem {
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        i_2.b(((ItemRvMineLoginBinding) holder.getBinding()).loginText, view -> {
            // 切换到登录页面
            a_2.b(LoginActivity.class);
        });
    }

    @Override
    public int getItemLayoutId() {
        // Must be the layout behind ItemRvMineLoginBinding, because convert casts the holder's
        // binding to that type.
        return 2131493154;
    }
}
