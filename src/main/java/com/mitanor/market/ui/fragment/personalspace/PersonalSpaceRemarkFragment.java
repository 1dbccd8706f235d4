/*
 * Shows a user's remarks and replies as a paged multi-type list, reading the user id from the
 * arguments and handing the host fragment to the view model. initView creates the refresh part and
 * onLazyLoad configures and binds it, so initView must have run first. Bus events for deleting a
 * remark or reply pass the id to the view model. Publish or reply-delete events make the view
 * model reset its paging.
 */
package com.mitanor.market.ui.fragment.personalspace;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentPersonalSpaceRemarkBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceRemarkVM;
import com.mitanor.market.ui.style.SpacesItemDecoration;

public class PersonalSpaceRemarkFragment extends BaseFragment<FragmentPersonalSpaceRemarkBinding, PersonalSpaceRemarkVM> {
    public SrlCommonPart refreshPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_space_remark;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing id becomes 0, but with no arguments at all the view model's user id is
            // left unset.
            int userId = arguments.getInt("personal_space_user_id", 0);
            viewModel.setUserId(userId);
        }
        viewModel.setFragment(hostFragment);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // A retry also posts a sticky personal-info refresh event, so a subscriber that registers
        // later still receives it.
        BusUtils.postSticky("personal_info_refresh");
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        binding.includeSrlCommon.srlRefresh.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.tvNoData.setText("暂无动态");
        // Multi-type mode, the grey footer and the adapter are set before attachBinding binds the
        // part to the included list layout.
        refreshPart.setMult(true)
                .setFooterGrey(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true));
        refreshPart.attachBinding(binding.includeSrlCommon);
        // Spacing is 0 and 10 dp, with the 10 dp converted to pixels before it is passed in.
        binding.includeSrlCommon.rvList.addItemDecoration(new SpacesItemDecoration(0, SizeUtils.dp2px(10.0F)));
        showLoadingPage();
        viewModel.loadData();
    }


    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "appRemarkDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delRemark(int id) {
        viewModel.deleteRemark(id);
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "replyDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delReply(int id) {
        viewModel.deleteReply(id);
    }

    @Override
    public void initView() {
        super.initView();
        // Must exist before onLazyLoad, which configures it without a null check.
        refreshPart = new SrlCommonPart<>(context, activity, viewModel);
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "appRemarkPublishResultTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshPublishedRemark(Pair<Boolean, Remark> publishResult) {
        // Events without a published remark are ignored; otherwise paging is reset so the list
        // reloads.
        if (publishResult == null || publishResult.second == null) {
            return;
        }

        viewModel.resetPaging();
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "simulatorRemarkPublishResultTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshPublishedSimulatorRemark(Pair<Boolean, com.mitanor.market.repository.entry.Remark> publishResult) {
        if (publishResult == null || publishResult.second == null) {
            return;
        }
        viewModel.resetPaging();
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "remarkRefreshReplyDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshReply() {
        // Takes no payload, so any reply deletion posted on this tag triggers a full paging reset.
        viewModel.resetPaging();
    }
}
