/*
 * Binds the placeholder row that invites the user to write a remark. Tapping the row posts
 * "remark_publish_tag" on the bus. Tapping either description line opens the remark-quality rules
 * web page. Every tap is debounced and passes the login check first.
 */
package com.mitanor.market.viewmodel.rv.item.remark;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAppDetailNoMyRemarkListItemBinding;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvAppDetailNoMyRemarkListItem extends BaseItemMineMultItem {

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_app_detail_no_my_remark_list_item;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, final int position) {
        ItemRvAppDetailNoMyRemarkListItemBinding binding = (ItemRvAppDetailNoMyRemarkListItemBinding) holder.getBinding();
        // Only click handling is bound, so this row looks the same at every position.
        ClickUtils.applySingleDebouncing(
                new View[]{
                        binding.rootLayout,
                        binding.remarkDesc01,
                        binding.remarkDesc02},
                view -> this.handleClick(view));
    }

    private void handleClick(View view) {
        // The login check covers all three views, so a logged-out user is redirected instead of
        // publishing or opening the rules page.
        if (redirectIfNotLogin()) {
            return;
        }
        Bundle bundle;
        // Ids not listed fall out of the switch with no action.
        switch (view.getId()) {
            case R.id.idClRoot:
                BusUtils.post("remark_publish_tag");
                break;
            case R.id.idTvRemarkDesc01:
            case R.id.idTvRemarkDesc02:
                bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/rules/comment?from=android");
                bundle.putString("webViewTitle", "优质点评标准");
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                break;
        }
    }
}
