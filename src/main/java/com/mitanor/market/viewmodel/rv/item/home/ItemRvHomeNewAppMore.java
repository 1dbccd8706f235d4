/*
 * Renders a "more" link row for the home list, where a single-debounced tap on its text opens the
 * new-collection screen with its first tab selected.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeNewAppMoreBinding;
import com.mitanor.market.ui.activity.home.NewCollectionActivity;
import com.mitanor.market.utils.ActivityNavigator;

public class ItemRvHomeNewAppMore extends ItemBase {
    public int type;

    public ItemRvHomeNewAppMore(int type) {
        this.type = type;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeNewAppMoreBinding itemRvHomeNewAppMoreBinding = (ItemRvHomeNewAppMoreBinding) holder.getBinding();
        // Single debouncing keeps a separate window for each view, so only repeated taps on this
        // text within the window are dropped.
        ClickUtils.applySingleDebouncing(
                itemRvHomeNewAppMoreBinding.moreText,
                ItemRvHomeNewAppMore::onClickMore);
    }
    /**
     * Static, so it reads no row state and builds the same bundle for every instance.
     */
    public static void onClickMore(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_index", 0); // 携带初始选中的 Tab 索引
        ActivityNavigator.startActivity(bundle, NewCollectionActivity.class);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_new_app_more;
    }
}
