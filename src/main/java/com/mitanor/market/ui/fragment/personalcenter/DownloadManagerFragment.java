/*
 * Lists local downloads as (AppJson, Long) pairs held by the view model, and keeps each row's
 * download helper in step with bus events. Binding a row creates a helper, multi-version or plain,
 * and stores it as the row root's tag. The holder is recorded in fileHolders by file id or in
 * appHolders by app id. The bus handlers look up the holder by id, read the helper from its tag,
 * update the extract/register state or the status text, and redraw the list. Removal events drop
 * the matching item, forget its holder, unbind its helper and recompute the empty and has-data
 * flags. getTitleId also installs the view model callback that switches between the list and the
 * empty views.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentDownloadManagerBinding;
import com.mitanor.market.databinding.ItemRvAppDmBinding;
import com.mitanor.market.download.DlManagerHelper;
import com.mitanor.market.download.ItemMultiVerDownloadHelper;
import com.mitanor.market.download.MultiVerDlManagerHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.personalcenter.DownloadMangerVM;

import kotlin.Triple;

import viewmodel.BaseVM;

public class DownloadManagerFragment extends BaseFragment<FragmentDownloadManagerBinding, DownloadMangerVM> {
    /**
     * Holder of the row last bound for each plain app id, read by the single-version bus handlers;
     * refreshList removes entries.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> appHolders = new SparseArrayCompat<>();
    /**
     * Same map keyed by file id, for AppJsonMultiVer rows; refreshMultiList removes entries.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> fileHolders = new SparseArrayCompat<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download_manager;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // The visibility callback is installed as a side effect of this getter, so it reaches
        // updateViewVisibility only after getTitleId has been called.
        viewModel.setCallback(this::updateViewVisibility);
        return 63;
    }

    // 0 shows the empty and error views, 1 shows the list
    private void updateViewVisibility(Integer visibility) {
        // Runs for every value. A value other than 0 or 1 changes no visibility but still passes
        // null to showMessage and redraws the adapter.
        showMessage(null);
        if (visibility == 0) {
            binding.includeSrlCommon.rvList.setVisibility(View.GONE);
            binding.includeSrlCommon.ivNoData.setVisibility(View.VISIBLE);
            binding.includeSrlCommon.tvNoData.setVisibility(View.VISIBLE);
        } else if (visibility == 1) {
            binding.includeSrlCommon.ivNoData.setVisibility(View.GONE);
            binding.includeSrlCommon.tvNoData.setVisibility(View.GONE);
            binding.includeSrlCommon.rvList.setVisibility(View.VISIBLE);
        }
        // Expects the adapter set in onLazyLoad, so the callback has to arrive after the list is
        // attached.
        binding.includeSrlCommon.rvList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The footer may be absent, in which case its colour is left unchanged.
        BfClassicsFooter footer = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        }
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        SrlCommonPart commonPart = new SrlCommonPart<>(context, activity, viewModel);
        commonPart.setMult(false)
                .setFooterGrey(true)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppDmBinding, BaseVM, Pair<AppJson, Long>>(R.layout.item_rv_app_dm, viewModel.getItems(), false) {
                    @Override
                    public void onViewHolderCreated(BaseBindingViewHolder<ItemRvAppDmBinding> holder) {
                        super.onViewHolderCreated(holder);
                        // Holders are not reused for other items, so the helper tag and the map
                        // entries keep pointing at the row they were bound for.
                        holder.setIsRecyclable(false);
                    }

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvAppDmBinding> holder, Pair<AppJson, Long> item,
                                               int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvAppDmBinding binding = holder.getBinding();
                        // Multi-version items are keyed by the item's file id, and plain items by
                        // the app id read back from the helper after bind. For example, an
                        // AppJsonMultiVer with file id 7 lands in fileHolders under 7.
                        if (item.first instanceof AppJsonMultiVer) {
                            AppJsonMultiVer appJsonMultiVer = (AppJsonMultiVer) item.first;
                            MultiVerDlManagerHelper helper = new MultiVerDlManagerHelper();
                            helper.bind(holder.getBinding(), appJsonMultiVer);
                            // The tag is how onViewRecycled and the bus handlers find this row's
                            // helper later.
                            binding.getRoot().setTag(helper);
                            int fileId = appJsonMultiVer.getFileId();
                            // The latest holder bound for an id is stored, and a rebound holder's
                            // previous entry is removed.
                            BaseBindingViewHolder.putLatest(fileHolders, fileId, holder);
                        } else {
                            DlManagerHelper helper = new DlManagerHelper();
                            helper.bind(holder.getBinding(), item.first);
                            binding.getRoot().setTag(helper);
                            // The key comes from the helper after bind, not from item.first
                            // directly.
                            int appId = helper.getAppId();
                            BaseBindingViewHolder.putLatest(appHolders, appId, holder);
                        }
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvAppDmBinding> holder) {
                        super.onViewRecycled(holder);
                        ItemRvAppDmBinding binding = holder.getBinding();
                        // The tag is tested first as DlManagerHelper and then as
                        // ItemMultiVerDownloadHelper. Any other tag is left bound.
                        if (binding != null && binding.getRoot().getTag() != null
                                && binding.getRoot().getTag() instanceof DlManagerHelper) {
                            DlManagerHelper helper = (DlManagerHelper) binding.getRoot().getTag();
                            helper.unBind();
                        } else if (binding != null && binding.getRoot().getTag() != null
                                && binding.getRoot().getTag() instanceof ItemMultiVerDownloadHelper) {
                            ItemMultiVerDownloadHelper helper = (ItemMultiVerDownloadHelper) binding.getRoot().getTag();
                            helper.unBind();
                        }
                    }
                })
                .attachBinding(binding.includeSrlCommon);

        // showLoadingPage runs and data is loaded only after the adapter is attached to the view model's
        // item list.
        showLoadingPage();
        viewModel.loadDownloads();
    }

    /**
     * Sticky, so a post made before this fragment registered is still delivered, on the main
     * thread. Nothing happens when no holder is recorded for the id, or when its tag is not a
     * DlManagerHelper.
     */
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    public void appExtractRegister(Integer appId) {
        if (appHolders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = appHolders.get(appId);
            if (holder != null) {
                ViewDataBinding dataBinding = holder.getBinding();
                if (dataBinding != null && dataBinding.getRoot().getTag() != null &&
                        dataBinding.getRoot().getTag() instanceof DlManagerHelper) {
                    DlManagerHelper dlManagerHelper = (DlManagerHelper) dataBinding.getRoot().getTag();
                    dlManagerHelper.refreshExtractRegister();
                    binding.includeSrlCommon.rvList.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    @BusUtils.Bus(tag = "app_multi_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    public void appMultiExtractRegister(Integer fileId) {
        if (fileHolders.indexOfKey(fileId) >= 0) {
            BaseBindingViewHolder holder = fileHolders.get(fileId);
            if (holder != null) {
                ViewDataBinding dataBinding = holder.getBinding();
                if (dataBinding != null && dataBinding.getRoot().getTag() != null &&
                        dataBinding.getRoot().getTag() instanceof MultiVerDlManagerHelper) {
                    MultiVerDlManagerHelper dlManagerHelper = (MultiVerDlManagerHelper) dataBinding.getRoot().getTag();
                    dlManagerHelper.refreshExtractRegister();
                    binding.includeSrlCommon.rvList.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    @BusUtils.Bus(tag = "app_multi_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiStateTextRefresh(Triple<Integer, String, Integer> triple) {
        // The triple is (file id, state text, state code). Codes 9 and 12 are ignored. For
        // example, (7, text, 9) changes nothing, while (7, text, 3) updates the row under file id
        // 7 if one is recorded.
        if (triple != null && triple.getThird() != 9 && triple.getThird() != 12) {
            int fileId = triple.getFirst();
            String stateText = triple.getSecond();
            if (fileHolders.indexOfKey(fileId) >= 0) {
                BaseBindingViewHolder holder = fileHolders.get(fileId);
                if (holder != null) {
                    ViewDataBinding dataBinding = holder.getBinding();
                    if (dataBinding != null && dataBinding.getRoot().getTag() != null &&
                            dataBinding.getRoot().getTag() instanceof MultiVerDlManagerHelper) {
                        MultiVerDlManagerHelper dlManagerHelper = (MultiVerDlManagerHelper) dataBinding.getRoot().getTag();
                        dlManagerHelper.setDownloadText(fileId, stateText, triple.getThird());
                        binding.includeSrlCommon.rvList.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @BusUtils.Bus(tag = "app_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appStateTextRefresh(Triple<Integer, String, Integer> triple) {
        // Unlike the multi-version handler, code 15 is ignored here as well as 9 and 12.
        if (triple != null && triple.getThird() != 9 && triple.getThird() != 12 && triple.getThird() != 15) {
            int appId = triple.getFirst();
            String stateText = triple.getSecond();
            if (appHolders.indexOfKey(appId) >= 0) {
                BaseBindingViewHolder holder = appHolders.get(appId);
                if (holder != null) {
                    ViewDataBinding dataBinding = holder.getBinding();
                    if (dataBinding != null && dataBinding.getRoot().getTag() != null &&
                            dataBinding.getRoot().getTag() instanceof DlManagerHelper) {
                        DlManagerHelper dlManagerHelper = (DlManagerHelper) dataBinding.getRoot().getTag();
                        dlManagerHelper.setDownloadText(appId, stateText, triple.getThird());
                        binding.includeSrlCommon.rvList.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @BusUtils.Bus(tag = "refedLocalList", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshList(Pair<Integer, Integer> pair) {
        // pair.first is the app id, and pair.second is not read.
        if (pair == null) return;
        int appId = pair.first;
        int count = -1;
        // Linear scan for the first item whose AppJson id matches, with count left at -1 if there
        // is none. For example, ids [4, 9, 12] and appId 9 give count 1, so only the second row is
        // removed.
        for (int i = 0; i < viewModel.getItems().size(); i++) {
            AppJson appJson = ((Pair<AppJson, Long>) viewModel.getItems().get(i)).first;
            // Rows whose AppJson is null are skipped and can never match.
            if (appJson != null && appJson.getId() == appId) {
                count = i;
                break;
            }
        }
        if (count >= 0) {
            viewModel.getItems().remove(count);
            // The removed row's holder leaves the map and its helper is released.
            BaseBindingViewHolder removed = appHolders.get(appId);
            appHolders.remove(appId);
            if (removed != null && removed.getBinding().getRoot().getTag() instanceof DlManagerHelper) {
                ((DlManagerHelper) removed.getBinding().getRoot().getTag()).unBind();
            }
            // Flags are recomputed after the removal. Removing the last item sets showEmpty true
            // and hasData false.
            binding.includeSrlCommon.rvList.getAdapter().notifyDataSetChanged();
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
        }
    }

    @BusUtils.Bus(tag = "refedLocalMultiList", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshMultiList(Integer fileId) {
        int count = -1;
        for (int i = 0; i < viewModel.getItems().size(); i++) {
            AppJson appJson = ((Pair<AppJson, Long>) viewModel.getItems().get(i)).first;
            // Matches on file id rather than app id, so only rows whose AppJson carries this file
            // id are removed.
            if (appJson != null && appJson.getFileId() == fileId) {
                count = i;
                break;
            }
        }
        if (count >= 0) {
            viewModel.getItems().remove(count);
            BaseBindingViewHolder removed = fileHolders.get(fileId);
            fileHolders.remove(fileId);
            if (removed != null && removed.getBinding().getRoot().getTag() instanceof MultiVerDlManagerHelper) {
                ((MultiVerDlManagerHelper) removed.getBinding().getRoot().getTag()).unBind();
            }
            binding.includeSrlCommon.rvList.getAdapter().notifyDataSetChanged();
            // As in refreshList, emptying the list flips the view to the empty state.
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
        }
    }
}
