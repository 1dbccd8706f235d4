/*
 * Lists official announcements: in onCreate2 the shared message view model is set to type 3, and
 * the list uses a multi-type adapter over the view model's items. A main-thread bus event resets
 * paging, and clearUnread clears the view model's messages.
 */
package com.mitanor.market.ui.fragment.message;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.viewmodel.activity.message.OfficialMessageVM;

/**
 * des:官方公告
 */
public class OfficialMessageFragment extends BaseMessageFragment<OfficialMessageVM> {
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The type is set right after the base onCreate2 so that later loads use type 3.
        viewModel.getType().set(3);
    }

    @Override
    public void initRecyclerView() {
        srlCommonPart
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.includeSrlCommon);
    }

    public void clearUnread() {
        viewModel.clearMessages();
    }

    /**
     * Runs on the main thread when "officialNoticeRefreshTag" is posted; isEventBusEnabled
     * returning true allows this.
     */
    @BusUtils.Bus(tag = "officialNoticeRefreshTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshOfficialNotice() {
        viewModel.resetPaging();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
