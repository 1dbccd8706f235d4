/*
 * Shows a refreshable list of uploader entries, with load-more turned off, taken from the view
 * model's items, and sends each tap either to a follow toggle or to that uploader's personal
 * space. initView creates the SrlCommonPart, and onLazyLoad later builds the adapter, attaches
 * both to the list, shows the loading callback and calls loadExperts. A login with a positive user
 * id shows the loading page and resets paging. A main-thread bus event carrying an integer and a
 * boolean is passed to updateFav.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.loadsir.callback.WhiteLoadingCallback;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpExpertBinding;
import com.mitanor.market.databinding.ItemRvUploaderFollowedBinding;
import com.mitanor.market.repository.entry.UpExpertInfo;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.upShare.UpExpertVM;

import viewmodel.BaseVM;

public class UpExpertFragment extends BaseFragment<FragmentUpExpertBinding, UpExpertVM> {
    public SrlCommonPart srlCommonPart;
    public BaseRecylerViewBindingAdapter expertAdapter;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.rvList.setPadding(0, 0, 0, SizeUtils.dp2px(20.0F));
        binding.srlCommon.rvList.setClipToPadding(false);
        binding.srlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlCommon.tvNoData.setText("暂无达人");
        // The adapter draws from viewModel.getItems() itself, so view-model changes to that list
        // are what the rows show; this fragment never copies the data.
        expertAdapter = new BaseRecylerViewBindingAdapter<ItemRvUploaderFollowedBinding, BaseVM<?>, UpExpertInfo>(R.layout.item_rv_uploader_followed, viewModel.getItems(), true) {
            private void onItemViewClick(UpExpertInfo item, View view) {
                // When requireLogin returns true, the tap ends here, so neither the follow toggle
                // nor the navigation runs.
                if (UpExpertFragment.this.viewModel.requireLogin()) return;
                switch (view.getId()) {
                    case R.id.idTvFollow:
                        UpExpertFragment.this.viewModel.onFavClick(item);
                        break;
                    case R.id.idClRoot:
                    case R.id.idIvImg:
                    case R.id.idTvName:
                        // The root, avatar and name all open the same screen with the item's id
                        // and a fixed tab index of 2.
                        Bundle bundle = new Bundle();
                        bundle.putInt("personal_space_user", item.getId());
                        bundle.putInt("personal_tab_index", 2);
                        ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                        break;
                }
            }

            @Override
            @SuppressLint("NonConstantResourceId")
            public void onBindItemView(BaseBindingViewHolder<ItemRvUploaderFollowedBinding> holder, UpExpertInfo item, int layoutPosition) {
                super.onBindItemView(holder, item, layoutPosition);
                ItemRvUploaderFollowedBinding binding = holder.getBinding();
                // Each bind sets the listeners again with the current item captured, so a recycled
                // row acts on its new item rather than the one it first showed.
                ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.ivImg, binding.tvName, binding.tvFollow}, v -> onItemViewClick(item, v));
            }
        };
        srlCommonPart.setMult(false)
                .setEnableRefresh(true)
                .setEnableLoadMore(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(expertAdapter)
                .attachBinding(binding.srlCommon);
        // The loading callback is shown only when a load service exists; loadExperts is still
        // called either way.
        if (loadService != null) {
            loadService.showCallback(WhiteLoadingCallback.class);
        }
        viewModel.loadExperts();
    }

    @Override
    public void initView() {
        super.initView();
        // srlCommonPart is created here and is dereferenced in onLazyLoad, so initView must run
        // before the lazy load.
        srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_expert;
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model to the layout's srlCommonVM
        // variable.
        binding.setSrlCommonVM(viewModel);
        return 200;
    }

    @Override
    public void userIsLogined(User userInfo) {
        super.userIsLogined(userInfo);
        // A null user or a user id of zero or less leaves the list untouched; only a positive id
        // triggers a reload.
        if (userInfo != null && userInfo.getUserId() > 0) {
            showLoadingPage();
            if (viewModel != null) {
                viewModel.resetPaging();
            }
        }
    }

    @BusUtils.Bus(tag = "up_expert_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void upExpertRefresh(Pair<Integer, Boolean> pair) {
        viewModel.updateFav(pair.first, pair.second);
    }
}
