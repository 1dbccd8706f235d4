/*
 * Shows the user's transferred resources as a refreshable list, with a download button, an icon
 * and a delete action on each row. The list comes from the view model. Rows are bound by an
 * anonymous adapter that reads three pieces of shared fragment state. selectedIds holds the rows
 * whose handle area is expanded, selectedResInfos holds the checked rows in multi-select mode, and
 * viewHolders maps resource ids to their latest holders. Bus events switch multi-select mode on or
 * off, and other bus events look up a holder by resource id to refresh its download helper.
 * onCreate2 must create both selection collections before onViewReady binds any row.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpRecommendBinding;
import com.mitanor.market.databinding.ItemRvMyUpResTransferBinding;
import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.upShare.MyUpResAllVM;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.ToastHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Triple;

import app.download.DownloadUtils;

import viewmodel.BaseVM;

public class UpResTransferFragment extends BaseFragment<FragmentUpRecommendBinding, MyUpResAllVM> {
    /**
     * Multi-select mode flag. It starts from the "isShowUpResDel" argument and is later
     * overwritten by the first value of the bus pair. When true, row checkboxes are shown, tapping
     * a row toggles its check instead of expanding it, and single delete is refused.
     */
    public boolean showDel;
    /**
     * Ids of rows whose handle area is expanded, not checked rows. Each bind reads this set to
     * decide whether the handle area is visible.
     */
    public Set<Integer> selectedIds;
    /**
     * Checked items keyed by item id. The containsKey guards keep an already selected entry from
     * being replaced.
     */
    public SparseArrayCompat<UpResInfo> selectedResInfos;
    public SrlCommonPart srlPart;
    public BaseRecylerViewBindingAdapter adapter;
    /**
     * Latest holder per resource id, filled during binding and read by the bus handlers.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> viewHolders = new SparseArrayCompat<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_recommend;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        selectedResInfos = new SparseArrayCompat<>();
        // ConcurrentHashMap.newKeySet needs API 24, so older devices get a synchronized HashSet
        // instead. Both give a set that is safe for concurrent access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            selectedIds = ConcurrentHashMap.newKeySet();
        } else {
            selectedIds = Collections.synchronizedSet(new HashSet<>());
        }
        Bundle bundle = getArguments();
        // Without arguments, showDel keeps its false default. The sets were already created above,
        // so returning early leaves binding working.
        if (null == bundle) {
            return;
        }
        showDel = bundle.getBoolean("isShowUpResDel");
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        srlPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlCommon.tvNoData.setText("暂无转存资源~");

        // The footer is cast directly, so only a missing footer is tolerated here.
        BfClassicsFooter footer =
                (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("暂无转存资源~");
            footer.setTextSizeTitle(14f);
            footer.setPrimaryColorId(R.color.black_9);
        }
        adapter = new BaseRecylerViewBindingAdapter<ItemRvMyUpResTransferBinding, BaseVM<?>, UpResInfo>(
                R.layout.item_rv_my_up_res_transfer,
                viewModel.getItems(), true
        ) {

            private void onItemClick(UpResInfo item, int position, ItemRvMyUpResTransferBinding binding, int id, View view) {
                // One handler serves all four debounced views, so the branch is chosen by the
                // clicked view's id.
                int viewId = view.getId();
                if (viewId == R.id.idCbSelected) {
                    toggleSelect(item, position, binding, view);
                } else if (viewId == R.id.idClRoot) {
                    if (UpResTransferFragment.this.showDel) {
                        toggleSelect(item, position, binding, view);
                    } else {
                        // Expand or collapse the item's handle area
                        if (binding.handleLayout.getVisibility() != View.VISIBLE && !selectedIds.contains(id)) {
                            selectedIds.add(id);
                        } else {
                            selectedIds.remove(id);
                        }
                        notifyItemChanged(position);
                    }
                } else if (viewId == R.id.idTvDel) {
                    if (UpResTransferFragment.this.showDel) {
                        // Single deletion is blocked while multi-select editing is active.
                        ToastHelper.showIfNotEmpty("正在编辑中，不能进行操作...");
                    } else {
                        CommonDialogs.showDefaultWarning(
                                context, "删除资源",
                                "是否确定要删除该资源？", "取消",
                                "确定", () -> deleteItem(id)
                        );
                    }
                }
            }

            private void deleteItem(int id) {
                UpResTransferFragment.this.showLoadingPage();
                // The row is removed only when the view model reports success through the
                // callback. On failure the list is left unchanged.
                UpResTransferFragment.this.viewModel.removeUpRes(id, (success) -> onDeleteResult(id, success));
            }

            private void onDeleteResult(int id, Boolean success) {
                if (success) {
                    // List.remove matches with equals, so this id-only instance removes a row only
                    // if UpResInfo equality treats it as the same item.
                    UpResInfo tempItem = new UpResInfo();
                    tempItem.setId(id);
                    UpResTransferFragment.this.viewModel.getItems().remove(tempItem);
                }
            }

            public final void toggleSelect(UpResInfo item, int position, ItemRvMyUpResTransferBinding binding, View view) {
                int id = item.getId();
                // A click on the checkbox itself has already flipped its state, so that state is
                // used as-is. For any other view the state is flipped here. Example: an unchecked
                // row tapped in multi-select mode gives flag true, checks the box and adds the
                // item.
                boolean flag = binding.cbSelected.isChecked();
                if (view.getId() != R.id.idCbSelected) {
                    flag = !flag;
                    binding.cbSelected.setChecked(flag);
                }
                if (flag) {
                    if (!selectedResInfos.containsKey(id)) {
                        selectedResInfos.put(id, item);
                    }
                } else {
                    selectedResInfos.remove(id);
                }
                notifyItemChanged(position);
                // Subscribers receive the new checked state, the item and the adapter's current
                // row count.
                BusUtils.post("up_res_multi_del_tag", new Triple<>(flag, item, getItemCount()));
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvMyUpResTransferBinding> holder) {
                super.onViewRecycled(holder);
                ItemRvMyUpResTransferBinding binding = holder.getBinding();
                // The download helper stored in the root tag is released when the row leaves the
                // screen, so it stops driving a view that is no longer shown.
                if (binding != null
                        && binding.getRoot().getTag() != null
                        && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper
                ) {
                    ItemCommonDownloadHelper helper = (ItemCommonDownloadHelper) binding.getRoot().getTag();
                    helper.unBind();
                }
            }

            @Override
            @SuppressLint("NonConstantResourceId")
            public void onBindItemView(BaseBindingViewHolder<ItemRvMyUpResTransferBinding> holder, UpResInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvMyUpResTransferBinding binding = holder.getBinding();
                AppJson appJson = DownloadUtils.toAppJson(item);
                // Holders are reused, so the previous helper must be unbound. Otherwise it would
                // keep updating this button for a different resource.
                if (binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                    ((ItemCommonDownloadHelper) binding.getRoot().getTag()).unBind();
                }
                ItemCommonDownloadHelper helper = new ItemCommonDownloadHelper();
                helper.bind(binding.downloadButton, appJson);
                binding.getRoot().setTag(helper);
                Context context = holder.itemView.getContext();
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_apk_type);
                String extStr = item.getExt();
                // Without an explicit extension, the file name's extension is used. Lowercasing
                // lets "XAPK" match "xapk".
                if (TextUtils.isEmpty(extStr)) {
                    extStr = FileUtils.getFileExtension(item.getFileName());
                }
                String ext = extStr.toLowerCase();
                // The generic icon is kept for any extension other than apks or xapk.
                if (TextUtils.equals(ext, "apks")) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_apks);
                } else if (TextUtils.equals(ext, "xapk")) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_xapk);
                }
                // With a logo, Glide loads it from disk cache without the memory cache and falls
                // back to the type icon on error. Without a logo, the type icon is shown directly.
                if (item.getLogo() == null || TextUtils.isEmpty(item.getLogo())) {
                    binding.appIcon.setImageDrawable(drawable);
                } else {
                    Glide.with(context)
                            .load(item.getLogo())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.icon_default))
                            .error(drawable)
                            .into(binding.appIcon);
                }
                int id = item.getId();

                // Check, checkbox visibility and expansion are all derived from shared state on
                // every bind. This way a recycled row never keeps the previous item's check or
                // expansion.
                binding.cbSelected.setChecked(selectedResInfos.containsKey(id));
                binding.cbSelected.setVisibility(showDel ? View.VISIBLE : View.GONE);
                if (selectedIds.contains(id)) {
                    binding.midSpace.setVisibility(View.VISIBLE);
                    binding.handleLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.midSpace.setVisibility(View.GONE);
                    binding.handleLayout.setVisibility(View.GONE);
                }
                // The lambda captures this bind's item, position and id. The next bind of the
                // holder replaces the listener with fresh values.
                ClickUtils.applySingleDebouncing(new View[]{
                        binding.clRoot,
                        binding.cbSelected,
                        binding.deleteText,
                        binding.handleLayout
                }, (view) -> onItemClick(item, position, binding, id, view));
                int resId = appJson.getId();
                // The latest holder bound for a resource id is kept. A rebound holder's previous
                // entry is removed, and the bus handlers look holders up by this id.
                BaseBindingViewHolder.putLatest(viewHolders, resId, holder);
            }
        };
        srlPart.setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.srlCommon);

        showLoadingPage();
        viewModel.getLoadState().set(4);
        viewModel.loadUpResList();
    }

    /**
     * As a sticky subscriber, this also receives the last value posted before registration. Ids
     * with no bound holder are ignored.
     */
    @BusUtils.Bus(tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    public void appDownloadRegisterSticky(Integer resId) {
        int index = viewHolders.indexOfKey(resId);
        if (index < 0) {
            return;
        }
        BaseBindingViewHolder holder = viewHolders.get(resId);
        if (holder == null) {
            return;
        }
        ViewDataBinding binding = holder.getBinding();
        if (binding != null
                && binding.getRoot().getTag() != null
                && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper
        ) {
            ItemCommonDownloadHelper downloadHelper = (ItemCommonDownloadHelper) binding.getRoot().getTag();
            downloadHelper.refreshDownloadRegister();
        }
    }

    /**
     * Follows the same lookup path as the sticky handler but calls refreshBusRegister. Being
     * non-sticky, it only sees events posted while registered.
     */
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer resId) {
        int index = viewHolders.indexOfKey(resId);
        if (index < 0) {
            return;
        }
        BaseBindingViewHolder holder = viewHolders.get(resId);
        if (holder == null) {
            return;
        }
        ViewDataBinding binding = holder.getBinding();
        if (binding != null
                && binding.getRoot().getTag() != null
                && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper
        ) {
            ItemCommonDownloadHelper downloadHelper = (ItemCommonDownloadHelper) binding.getRoot().getTag();
            downloadHelper.refreshBusRegister();
        }
    }

    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getViewHolders() {
        return viewHolders;
    }

    /**
     * After removal the whole list is redrawn and both flags are recomputed from the remaining
     * size. For example, removing all 3 of 3 items sets showEmpty true and hasData false.
     */
    public void removeItems(List<UpResInfo> itemList) {
        viewModel.getItems().removeAll(itemList);
        binding.srlCommon.rvList.getAdapter().notifyDataSetChanged();
        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        viewModel.getHasData().set(viewModel.getItems().size() > 0);
    }

    @BusUtils.Bus(tag = "my_up_res_show_multi_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void showUpResItemDel(Pair<Boolean, Boolean> pair) {
        if (viewModel == null) {
            return;
        }
        if (pair == null) {
            return;
        }
        showDel = pair.first;
        if (!pair.second) {
            if (!selectedResInfos.isEmpty()) {
                selectedResInfos.clear();
            }
        } else if (showDel) {
            // The view model's item list is untyped here, so it is cast to UpResInfo entries.
            for (UpResInfo info : (List<UpResInfo>) viewModel.getItems()) {
                int id = info.getId();
                if (!selectedResInfos.containsKey(id)) {
                    selectedResInfos.put(id, info);
                }
            }
        }
        // A full rebind applies the new checkbox visibility and checked states to every visible
        // row.
        adapter.notifyDataSetChanged();
    }

    public List<UpResInfo> getResInfoList() {
        return viewModel.getItems();
    }
}
