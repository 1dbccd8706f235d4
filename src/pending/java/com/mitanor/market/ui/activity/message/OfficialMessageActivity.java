/*
 * Message list for official notices. It sets message type 3 and its title on the shared view model
 * before the base class loads data. Unlike the base, it enables pull to refresh and uses a
 * multi-item adapter. It also reloads from the first page when a refresh event arrives on the bus.
 */
package com.mitanor.market.ui.activity.message;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.viewmodel.activity.message.OfficialMessageVM;

public class OfficialMessageActivity extends BaseMessageActivity<OfficialMessageVM> {
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Runs after the base onCreate2, so the type and title are set before initRecyclerView
        // loads messages.
        viewModel.getType().set(3);
        viewModel.getTitle().set("官方公告");
    }

    @BusUtils.Bus(tag = "officialNoticeRefreshTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshOfficialNotice() {
        viewModel.resetPaging();
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public void initAdapter() {
        // Replaces the base single-layout adapter with a multi-item adapter over the same items,
        // with refresh turned on.
        commonPart.setEnableRefresh(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.includeSrlCommon);
    }

}
