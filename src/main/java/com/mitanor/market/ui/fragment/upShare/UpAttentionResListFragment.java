/*
 * Shows a paged list of up-resources the current user has collected, each row carrying a download
 * button driven by an ItemCommonDownloadHelper kept on the row's root tag. onCreate2 reads the
 * user id and top padding from the arguments. initView sets up the list, the empty view and
 * srlCommonPart. onLazyLoad, which needs srlCommonPart and so must run after initView, builds the
 * adapter and requests the first page, or shows the empty state when no user is set. Collect and
 * uncollect taps update the item locally and post "up_res_fav_tag", which favUpResTag handles.
 * Download bus events reach a row through boundHolders, keyed by app id.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentPersonalSpaceRemarkBinding;
import com.mitanor.market.databinding.ItemRvUpResDownloadBinding;
import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.dialog.UpResShareBottomDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.upShare.UpAttentionResVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.account.LoginHelper;
import app.download.DownloadUtils;
import app.storage2.ToastHelper;

import viewmodel.BaseVM;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UpAttentionResListFragment extends BaseFragment<FragmentPersonalSpaceRemarkBinding, UpAttentionResVM> {
    /**
     * Created in initView; onLazyLoad attaches the adapter and the refresh layout through it.
     */
    public SrlCommonPart srlCommonPart;
    /**
     * Null until onLazyLoad runs; favUpResTag uses it to redraw a single changed row.
     */
    public BaseRecylerViewBindingAdapter<ItemRvUpResDownloadBinding, ?, UpResInfo> adapter;
    //绑定的ViewHolder
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> boundHolders = new SparseArrayCompat<>();
    /**
     * Read from the arguments and applied in initView only when greater than 0.
     */
    public int topPadding;
    /**
     * Set by toggleCollectState just before it posts "up_res_fav_tag", so this fragment's own
     * favUpResTag skips the list edits it has already made and only re-syncs the flags, then
     * clears the flag.
     */
    public boolean favRefreshPending;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Both keys are optional: without them the view model's user id stays unset and topPadding
        // stays 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("personal_space_user_id")) {
                int userId = arguments.getInt("personal_space_user_id", 0);
                viewModel.setUserId(userId);
            }
            if (arguments.containsKey("up_res_download_top_padding")) {
                topPadding = arguments.getInt("up_res_download_top_padding", 0);
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // 一定要重新请求数据
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            // With no user there is nothing to request, so stale rows are dropped and the empty
            // state is shown.
            if (viewModel.getItems().size() > 0) {
                viewModel.getItems().clear();
            }
            viewModel.getHasData().set(false);
            viewModel.getShowEmpty().set(true);
        } else {
            // showLoadingPage runs before resetPaging so the loading state is shown before the first page
            // is requested again.
            showLoadingPage();
            viewModel.resetPaging();
        }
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
        adapter = new BaseRecylerViewBindingAdapter<ItemRvUpResDownloadBinding, BaseVM<?>, UpResInfo>(R.layout.item_rv_up_res_download, viewModel.getItems(), true) {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvUpResDownloadBinding> holder, UpResInfo upResInfo, int position) {
                super.onBindItemView(holder, upResInfo, position);
                final ItemRvUpResDownloadBinding binding = holder.getBinding();
                // The AppJson form feeds the download helper and supplies the app id used as the
                // boundHolders key.
                AppJson appJson = DownloadUtils.toAppJson(upResInfo);
                // Rows are recycled, so a helper left on the root tag by an earlier item is
                // unbound before a new one replaces it. This keeps one helper bound per row view.
                if (binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                    ((ItemCommonDownloadHelper) binding.getRoot().getTag()).unBind();
                }
                ItemCommonDownloadHelper helper = new ItemCommonDownloadHelper();
                helper.bind(binding.downloadButton, appJson);
                binding.getRoot().setTag(helper);
                // Posting defers the width limit until after layout, so the measured widths it
                // reads are the laid-out ones rather than 0.
                binding.appVersion.post(() -> limitVersionWidth(binding));
                // All four views route through onItemChildClick, which picks the action by view
                // id; single debouncing collapses rapid repeated taps into one.
                ClickUtils.applySingleDebouncing(new View[]{binding.rootLayout, binding.followNumView, binding.replyNumView,binding.shareView}, view -> onItemChildClick(upResInfo, view));
                // The latest holder bound for an app id is recorded. A rebound holder's previous
                // entry is removed.
                BaseBindingViewHolder.putLatest(boundHolders, appJson.getId(), holder);
            }

            private void limitVersionWidth(ItemRvUpResDownloadBinding binding) {
                // The version text gets whatever width the neighbor view and a margin leave. For
                // example, a content width of 300 minus a neighbor width of 80 leaves 220, less
                // the margin from SizeUtils.dp2px(11).
                binding.appVersion.setMaxWidth(binding.rootLayout.getMeasuredWidth() - binding.appSize.getMeasuredWidth() - SizeUtils.dp2px(11));
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvUpResDownloadBinding> holder) {
                // A recycled row's helper is unbound here; the tag remains until the next bind
                // replaces it.
                super.onViewRecycled(holder);
                ItemRvUpResDownloadBinding binding = holder.getBinding();
                if (binding != null) {
                    // 解绑
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                        ((ItemCommonDownloadHelper) binding.getRoot().getTag()).unBind();
                    }
                }
            }

            private void onItemChildClick(UpResInfo upResInfo, View view) {
                int id = view.getId();
                // Reuses a share dialog already registered under "up_res_share", gives it this
                // item's arguments and dismisses it if it is showing before it is shown again.
                if (id == R.id.idVShare) {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    UpResShareBottomDialogFragment bottomDialogFragment = (UpResShareBottomDialogFragment) getChildFragmentManager().findFragmentByTag("up_res_share");
                    if (bottomDialogFragment == null) {
                        bottomDialogFragment = new UpResShareBottomDialogFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("up_info", upResInfo);
                    bottomDialogFragment.setArguments(bundle);
                    if (bottomDialogFragment.isVisible()) {
                        bottomDialogFragment.dismiss();
                    }
                    bottomDialogFragment.show(getChildFragmentManager(), "up_res_share");
                    // Forces the show transaction to run now, so getDialog on the next line
                    // returns the created dialog instead of null.
                    getChildFragmentManager().executePendingTransactions();
                    ((BottomSheetDialog) bottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                } else if (id == R.id.idVReplyNum) {
                    UpResDetailActivity.startWithTab(upResInfo.getId(), 1);
                } else if (id == R.id.idVFollowNum) {
                    // Without a logged-in user, needsLogin opens the login page and the tap is
                    // dropped.
                    if (needsLogin()) {
                        return;
                    }
                    User finalUser = upResInfo.getUser();
                    // needsLogin has just confirmed the user is present, so get() is non-null
                    // here; resources owned by the user cannot be collected.
                    if (UpAttentionResListFragment.this.viewModel.getUser().get().getUserId() == finalUser.getUserId()) {
                        ToastHelper.showIfNotEmpty("自己不能收藏自己的资源！");
                    } else {
                        // Uncollecting asks for confirmation first, while collecting is requested
                        // directly.
                        if (upResInfo.isCollect()) {
                            CommonDialogs.showWarning(UpAttentionResListFragment.this.context, "是否取消收藏该UP资源", "暂不取消", "确定取消", () -> doUnfollow(upResInfo));
                        } else {
                            UpAttentionResListFragment.this.viewModel.followUpRes(upResInfo.getId(), o -> onFollowResult(upResInfo, o));
                        }
                    }
                } else {
                    UpResDetailActivity.start(upResInfo.getId());
                }
            }

            // The result object is ignored: reaching this callback is taken as success and the
            // state is flipped.
            private void onFollowResult(UpResInfo upResInfo, Object res) {
                toggleCollectState(upResInfo);
            }

            private void doUnfollow(UpResInfo upResInfo) {
                UpAttentionResListFragment.this.viewModel.unfollowUpRes(upResInfo.getId(), o -> onUnfollowResult(upResInfo, o));
            }

            private void onUnfollowResult(UpResInfo upResInfo, Object res) {
                toggleCollectState(upResInfo);
            }

            // Flips the collect flag and adjusts the count, clamped at 0. For example, a collected
            // item with favNum 5 becomes uncollected with 4, and a collected item with favNum 0
            // gives -1, stored as 0. In both directions the item is removed from this list, and
            // the change is then broadcast.
            public final void toggleCollectState(UpResInfo upResInfo) {
                favRefreshPending = true;
                boolean collect = upResInfo.isCollect();
                boolean newFav = !collect;
                int oldFavNum = upResInfo.getFavNum();
                int adjusted = newFav ? oldFavNum + 1 : oldFavNum - 1;
                adjusted = Math.max(adjusted, 0);
                upResInfo.setCollect(newFav);
                upResInfo.setFavNum(adjusted);
                UpAttentionResListFragment.this.viewModel.getItems().remove(upResInfo);
                BusUtils.post("up_res_fav_tag", upResInfo);
            }
        };
        // The adapter must be set before attachBinding wires the part to the included refresh
        // layout.
        srlCommonPart.setMult(false).setFooterGrey(true).setRecyclerAdapter(adapter).attachBinding(binding.includeSrlCommon);
        // Pull-to-refresh goes through onRecommendUploaderRefresh, which restarts paging.
        binding.includeSrlCommon.srlRefresh.setOnRefreshListener(this::onRecommendUploaderRefresh);
        // 一定要重新请求数据
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            if (viewModel.getItems().size() > 0) {
                viewModel.getItems().clear();
            }
            viewModel.getHasData().set(false);
            viewModel.getShowEmpty().set(true);
        } else {
            showLoadingPage();
            viewModel.loadAttentionRes();
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        if (topPadding > 0) {
            binding.includeSrlCommon.rvList.setPadding(0, topPadding, 0, 0);
            // Lets rows scroll through the padded top area instead of being clipped below it.
            binding.includeSrlCommon.rvList.setClipToPadding(false);
        }
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无收藏的资源~");
        srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
        // The footer can be absent from the layout, hence the null check. When it is present it is
        // expected to be a BfClassicsFooter.
        BfClassicsFooter refreshFooter = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (refreshFooter != null) {
            refreshFooter.setTextNothing("暂无其它资源~");
            refreshFooter.setTextSizeTitle(14); // 文字大小
            refreshFooter.setAccentColorId(R.color.black_9);
        }
    }

    /**
     * Returns true and opens the login page when no user is set; callers return early on true.
     */
    public final boolean needsLogin() {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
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

    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getBoundHolders() {
        return boundHolders;
    }

    /**
     * For an app id whose row has been bound in this list, asks that row's helper to refresh its
     * bus registration. Ids with no entry in boundHolders are ignored.
     */
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer appId) {
        if (boundHolders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder baseBindingViewHolder = boundHolders.get(appId);
            if (baseBindingViewHolder != null) {
                ViewDataBinding viewDataBinding = baseBindingViewHolder.getBinding();
                if (viewDataBinding != null && viewDataBinding.getRoot().getTag() != null) {
                    if (viewDataBinding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                        ((ItemCommonDownloadHelper) viewDataBinding.getRoot().getTag()).refreshBusRegister();
                    }
                }
            }
        }
    }

    /**
     * As a sticky subscriber this also receives the latest posted app id when it registers, and
     * refreshes that row's download registration.
     */
    @BusUtils.Bus(sticky = true, tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appDownloadRegisterSticky(Integer appId) {
        if (boundHolders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder baseBindingViewHolder = boundHolders.get(appId);
            if (baseBindingViewHolder != null) {
                ViewDataBinding viewDataBinding = baseBindingViewHolder.getBinding();
                if (viewDataBinding != null && viewDataBinding.getRoot().getTag() != null) {
                    if (viewDataBinding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                        ((ItemCommonDownloadHelper) viewDataBinding.getRoot().getTag()).refreshDownloadRegister();
                    }
                }
            }
        }
    }

    /**
     * Handles collect changes made elsewhere. A collected item replaces its equal entry in place
     * and redraws that one row, or is inserted at the top if absent. An uncollected item is
     * removed. Both cases then re-sync the has-data and empty flags.
     */
    @BusUtils.Bus(tag = "up_res_fav_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void favUpResTag(UpResInfo upResInfo) {
        if (upResInfo != null && !favRefreshPending) {
            if (upResInfo.isCollect()) {
                // 收藏,更新收藏数
                int idx = viewModel.getItems().indexOf(upResInfo);
                if (idx >= 0) {
                    viewModel.getItems().set(idx, upResInfo);
                    adapter.notifyItemRangeChanged(idx, 1);
                } else {
                    viewModel.getItems().add(0, upResInfo);
                }
            } else { // 取消收藏
                viewModel.getItems().remove(upResInfo);
            }
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        }
        // After a post from this fragment the list was already edited by toggleCollectState, so
        // only the flags are re-synced here.
        if (favRefreshPending) {
            favRefreshPending = false;
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        }
    }

    /**
     * Notifies other listeners through "recommendUploaderRefreshTag", then reloads this list from
     * the first page.
     */
    private void onRecommendUploaderRefresh(@NonNull RefreshLayout event) {
        BusUtils.post("recommendUploaderRefreshTag");
        viewModel.resetPaging();
    }
}
