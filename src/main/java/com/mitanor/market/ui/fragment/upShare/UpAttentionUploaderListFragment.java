/*
 * Shows a paged list of the uploaders the current user follows. initView creates srlCommonPart.
 * onLazyLoad then sets up the list and empty view, attaches an inline adapter and requests the
 * first page. Tapping a row opens that uploader's personal space. Tapping the follow button asks
 * for confirmation, then calls cancelUploaderFav; on success onUnfollowed removes the row and
 * posts "up_expert_refresh_tag" with the uploader id and false.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentPersonalSpaceRemarkBinding;
import com.mitanor.market.databinding.ItemRvUploaderMyFollowedBinding;
import com.mitanor.market.repository.entry.UpExpertInfo;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.upShare.UpFavUploaderVM;
import com.mitanor.market.widget.CommonDialogs;

import viewmodel.BaseVM;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UpAttentionUploaderListFragment extends BaseFragment<FragmentPersonalSpaceRemarkBinding, UpFavUploaderVM> {
    public SrlCommonPart srlCommonPart;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Unlike the resource list, a retry always reloads, without checking for a user.
        showLoadingPage();
        // 一定要重新请求数据
        viewModel.resetPaging();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_space_remark;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无关注的UP主");
        // The adapter wraps the view model's items, so removing an entry from that list is what
        // drops a row.
        srlCommonPart.setMult(false).setFooterGrey(true).setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvUploaderMyFollowedBinding, BaseVM, UpExpertInfo>(R.layout.item_rv_uploader_my_followed, viewModel.getItems(), true) {
            private void onUnfollowed(int position, UpExpertInfo upExpertInfo, Boolean aBoolean) {
                // A false result leaves the row and the fav flag unchanged.
                if (!aBoolean)
                    return;
                // Removes the unfollowed uploader from the list, then re-syncs the empty
                // and has-data flags.
                UpAttentionUploaderListFragment.this.viewModel.getItems().remove(upExpertInfo);
                UpAttentionUploaderListFragment.this.viewModel.getHasData().set(UpAttentionUploaderListFragment.this.viewModel.getItems().size() > 0);
                UpAttentionUploaderListFragment.this.viewModel.getShowEmpty().set(UpAttentionUploaderListFragment.this.viewModel.getItems().size() == 0);
                // The fav flag is cleared on the object so that listeners of the following
                // broadcast see it as unfollowed.
                upExpertInfo.setFav(false);
                BusUtils.post("up_expert_refresh_tag", new Pair<>(upExpertInfo.getId(), false));
            }

            // Chooses the action by view id: the root opens the personal space with a fixed tab
            // index, and the follow button asks for confirmation before unfollowing.
            private void onItemChildClick(UpExpertInfo upExpertInfo, int position, View view) {
                int id = view.getId();
                if (id == R.id.idClRoot) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("personal_space_user", upExpertInfo.getId());
                    bundle.putInt("personal_tab_index", 2);
                    ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                } else if (id == R.id.idTvFollow) {
                    CommonDialogs.showWarning(UpAttentionUploaderListFragment.this.context, "是否取消关注该UP主", "暂不取消", "确定取消", () -> requestUnfollow(upExpertInfo, position));
                }
            }

            // The position is passed along, but onUnfollowed removes the uploader by object rather
            // than by index.
            private void requestUnfollow(UpExpertInfo upExpertInfo, int position) {
                UpAttentionUploaderListFragment.this.viewModel.cancelUploaderFav(upExpertInfo.getId(), aBoolean -> onUnfollowed(position, upExpertInfo, aBoolean));
            }

            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvUploaderMyFollowedBinding> holder, UpExpertInfo upExpertInfo, int position) {
                super.onBindItemView(holder, upExpertInfo, position);
                final ItemRvUploaderMyFollowedBinding binding = holder.getBinding();
                // Single debouncing collapses rapid repeated taps on either view into one.
                ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.tvFollow}, view -> onItemChildClick(upExpertInfo, position, view));
            }
        }).attachBinding(binding.includeSrlCommon);
        binding.includeSrlCommon.srlRefresh.setOnRefreshListener(this::onRecommendUploaderRefresh);
        // The loading page is shown before the first page is requested.
        showLoadingPage();
        viewModel.loadUploaders();
    }

    @Override
    public void initView() {
        super.initView();
        // onLazyLoad configures this part, so it must be created here first.
        srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // Only a user with a positive id triggers a fresh reload from the first page.
        if (user != null && user.getUserId() > 0) {
            showLoadingPage();
            if (viewModel != null) {
                viewModel.resetPaging();
            }
        }
    }

    /**
     * Notifies other listeners through "recommendUploaderRefreshTag", then reloads this list from
     * the first page.
     */
    private void onRecommendUploaderRefresh(RefreshLayout event) {
        BusUtils.post("recommendUploaderRefreshTag");
        viewModel.resetPaging();
    }
}
