/*
 * Shows UP resources ranked for a chosen period (three days, a week or a month), and each row has
 * a download button. initView sets up the list, the empty texts and the debounced filter clicks.
 * onLazyLoad builds the adapter, attaches it through refreshPart and starts the first load, so it
 * depends on initView having created refreshPart. Each bound row gets a fresh
 * ItemCommonDownloadHelper stored as its root view's tag. viewHolders lets bus events that carry
 * only an app id find the helper for that row.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpResRankListBinding;
import com.mitanor.market.databinding.ItemRvUpResDownloadNoCollectBinding;
import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.upShare.UpResRankVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.download.DownloadUtils;

import viewmodel.BaseVM;
/**
 * @ClassName : UpResRankListFragment
 * @Descrp : UP资源版 资源排行榜
 */
public class UpResRankListFragment extends BaseFragment<FragmentUpResRankListBinding, UpResRankVM> {

    /**
     * Maps an app id to the holder that last bound it, so bus events carrying only an id can
     * reach that row's download helper.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> viewHolders = new SparseArrayCompat<>();

    /**
     * Created in initView and configured in onLazyLoad, so onLazyLoad must not run first.
     */
    public SrlCommonPart refreshPart;

    @SuppressLint("NonConstantResourceId")
    private void onTypeFilterClick(View view) {
        // Stays -1 only when triggerRefresh stays false, so the sentinel is never written to the
        // view model.
        int type = -1;
        boolean triggerRefresh = false;
        switch (view.getId()) {
            case R.id.idTvPassThreeDay:
                // Clicking the filter that is already active changes nothing and triggers no
                // reload.
                if (viewModel.getType().get() != 1) {
                    type = 1;
                    triggerRefresh = true;
                }
                break;
            case R.id.idTvPassWeek:
                if (viewModel.getType().get() != 2) {
                    type = 2;
                    triggerRefresh = true;
                }
                break;
            case R.id.idTvPassMonth:
                if (viewModel.getType().get() != 3) {
                    type = 3;
                    triggerRefresh = true;
                }
                break;
            default:
                break;

        }

        // The type must be set before showLoadingPage and resetPaging so that the reload uses the new
        // filter. All three checked states are set so that exactly one stays on.
        if (triggerRefresh) {
            // Closes any refresh or load-more in progress before the list reloads under the new
            // filter.
            binding.srlCommon.srlRefresh.closeHeaderOrFooter();
            viewModel.getType().set(type);
            binding.tvPassThreeDay.setChecked(type == 1);
            binding.tvPassWeek.setChecked(type == 2);
            binding.tvPassMonth.setChecked(type == 3);

            showLoadingPage();
            viewModel.resetPaging();
        }
    }

    @Override
    public void onRetry() {
        // Reloads with the current type unchanged, using the same two steps as a filter change.
        showLoadingPage();
        viewModel.resetPaging();
    }

    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getViewHolders() {
        return viewHolders;
    }

    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer appId) {
        // Ids that have no bound row are ignored. A holder found here is acted on only if its root
        // tag is a download helper.
        if (viewHolders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = viewHolders.get(appId);
            if (null != holder) {
                ViewDataBinding dataBinding = holder.getBinding();
                // The tag is set in onBindItemView, so a holder that was never bound or has
                // another tag is skipped.
                if (dataBinding != null && dataBinding.getRoot().getTag() != null && dataBinding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                    ((ItemCommonDownloadHelper) dataBinding.getRoot().getTag()).refreshBusRegister();
                }
            }
        }
    }

    /**
     * Sticky, so an event posted before this fragment registered can still be delivered to it
     * later.
     */
    @BusUtils.Bus(sticky = true, tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appDownloadRegisterSticky(Integer appId) {
        if (viewHolders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = viewHolders.get(appId);
            if (null != holder) {
                ViewDataBinding dataBinding = holder.getBinding();
                if (dataBinding != null && dataBinding.getRoot().getTag() != null && dataBinding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                    ((ItemCommonDownloadHelper) dataBinding.getRoot().getTag()).refreshDownloadRegister();
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        connectToRefreshBottom(binding.clRoot, R.id.idClType);
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlCommon.tvNoData.setText("暂无其它资源~");
        // The cast requires UpResRankVM to be a SrlCommonVM, because the part drives paging and
        // the empty state through it.
        refreshPart = new SrlCommonPart<>(context, activity, hostFragment, (SrlCommonVM) viewModel);

        //底部文案
        BfClassicsFooter refreshFooter = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (null != refreshFooter) {
            refreshFooter.setTextNothing("暂无其它资源~");
            refreshFooter.setTextSizeTitle(14.0F);
            refreshFooter.setAccentColorId(R.color.black_9);
        }

        // The three filter buttons share one 500 ms window, so a click on any of them is ignored
        // within 500 ms of the last accepted click.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.tvPassThreeDay, binding.tvPassWeek, binding.tvPassMonth}, 500L, this::onTypeFilterClick);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    @Override
    @SuppressLint("RestrictedApi")
    public void onLazyLoad() {
        super.onLazyLoad();
        refreshPart.setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvUpResDownloadNoCollectBinding, BaseVM<?>, UpResInfo>(R.layout.item_rv_up_res_download_no_collect, viewModel.getItems(), true) {
                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvUpResDownloadNoCollectBinding> holder) {
                        // Unbinds the recycled row's helper so it stops updating a row that will
                        // show another item.
                        super.onViewRecycled(holder);
                        ViewDataBinding dataBinding = holder.getBinding();
                        if (dataBinding != null && dataBinding.getRoot().getTag() != null && dataBinding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                            ((ItemCommonDownloadHelper) dataBinding.getRoot().getTag()).unBind();
                        }
                    }

                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvUpResDownloadNoCollectBinding> holder, UpResInfo item, int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvUpResDownloadNoCollectBinding binding = holder.getBinding();
                        AppJson appJson = DownloadUtils.toAppJson(item);
                        // A holder can be rebound without being recycled first, so the helper from
                        // its previous item is unbound before being replaced.
                        if (binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                            ((ItemCommonDownloadHelper) binding.getRoot().getTag()).unBind();
                        }
                        // A new helper is created on each bind and tied to this row's game button
                        // with the item's download data.
                        ItemCommonDownloadHelper helper = new ItemCommonDownloadHelper();
                        helper.bind(binding.gameButton, appJson);
                        binding.getRoot().setTag(helper);

                        // Posted so that the measured widths are ready. For example, with appName
                        // at 300 and appSize at 80, the limit is 220 minus SizeUtils.dp2px(11.0F).
                        binding.appVersion.post(() -> adjustTitleWidth(binding));

                        //行点击事件
                        ClickUtils.applySingleDebouncing(new View[]{binding.rootLayout}, view -> openDetail(item, view));

                        //单行处理
                        // The latest holder bound for an id is kept. A rebound holder's previous
                        // entry is removed.
                        BaseBindingViewHolder.putLatest(viewHolders, appJson.getId(), holder);
                    }

                    private void adjustTitleWidth(final ItemRvUpResDownloadNoCollectBinding binding) {
                        // The result can go below zero if appSize is wider than appName minus the
                        // gap.
                        int maxWidth = binding.appName.getMeasuredWidth() - binding.appSize.getMeasuredWidth() - SizeUtils.dp2px(11.0F);
                        binding.appVersion.setMaxWidth(maxWidth);
                    }

                    private void openDetail(UpResInfo item, View view) {
                        // Only the resource id is passed to the detail screen. The clicked view is
                        // not used.
                        UpResDetailActivity.start(item.getId());
                    }

                })
                .attachBinding(binding.srlCommon);
        // showLoadingPage runs before loadRank, as in onReload and the filter change.
        showLoadingPage();
        // Starts the first load for the current type once the adapter is attached.
        viewModel.loadRank();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_res_rank_list;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}
