/*
 * Lists the user's UP resources that were taken down, with a multi-select mode for deleting them.
 * selectedResources, keyed by resource id, keeps the chosen items across rebinds, and
 * multiDeleteMode decides whether the checkboxes show. A bus event turns the mode on or off and
 * selects or clears every item. Each toggle of a row posts its new state, the item and the item
 * count. onCreate2 must create selectedResources before the adapter binds rows or the bus handler
 * runs, since both use it without a null check.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpRecommendBinding;
import com.mitanor.market.databinding.ItemRvMyUpResRemoveBinding;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.upShare.MyUpResRemoveVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.ToastHelper;

import java.util.List;

import kotlin.Triple;

import viewmodel.BaseVM;
/**
 * @ClassName : UpResRemoveFragment
 * @Descrp : 我的（个人中心）-UP资源-下架
 */
public class UpResRemoveFragment extends BaseFragment<FragmentUpRecommendBinding, MyUpResRemoveVM> {

    public SrlCommonPart refreshPart;

    public boolean multiDeleteMode;
    public SparseArrayCompat<UpResInfo> selectedResources;

    public BaseRecylerViewBindingAdapter adapter;

    /**
     * Static accessors the anonymous adapter uses to read the enclosing fragment's state.
     */
    public static boolean isMultiDeleteMode(UpResRemoveFragment upResRemoveFragment) {
        return upResRemoveFragment.multiDeleteMode;
    }

    public static SparseArrayCompat getSelectedResources(UpResRemoveFragment upResRemoveFragment) {
        return upResRemoveFragment.selectedResources;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Created here, not at the declaration, so the map is null until onCreate2 runs.
        selectedResources = new SparseArrayCompat<>();
    }

    /**
     * Removal matches items with UpResInfo equality. The flags are then recomputed from what is
     * left: removing both items of a two-item list sets showEmpty true and hasData false.
     */
    public void removeResources(List<UpResInfo> resources) {
        viewModel.getItems().removeAll(resources);
        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        viewModel.getHasData().set(viewModel.getItems().size() > 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_recommend;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Built in onViewReady, so the list is set up and the first load starts when the view is
        // ready.
        refreshPart = new SrlCommonPart<>(context, activity, hostFragment, (SrlCommonVM) viewModel);
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlCommon.tvNoData.setText("暂无下架资源~");

        //底部文案
        BfClassicsFooter refreshFooter = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (null != refreshFooter) {
            refreshFooter.setTextNothing("暂无下架资源~");
            refreshFooter.setTextSizeTitle(14.0F);
            refreshFooter.setAccentColorId(R.color.black_9);
        }

        adapter = new BaseRecylerViewBindingAdapter<ItemRvMyUpResRemoveBinding, BaseVM, UpResInfo>(R.layout.item_rv_my_up_res_remove, viewModel.getItems(), true) {

            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMyUpResRemoveBinding> holder, UpResInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvMyUpResRemoveBinding binding = holder.getBinding();
                int resId = item.getId();
                // The checkbox state comes from the selection map by id, not from the view, so a
                // reused row shows the right state.
                binding.cbSelected.setChecked(getSelectedResources(UpResRemoveFragment.this).containsKey(resId));
                binding.cbSelected.setVisibility(isMultiDeleteMode(UpResRemoveFragment.this) ? View.VISIBLE : View.GONE);
                // Taps on the row and on the checkbox both go through handleItemClick, which tells
                // them apart by view id.
                ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.cbSelected}, (view) -> {
                    handleItemClick(item, position, binding, view);
                });
            }

            private void handleItemClick(UpResInfo item, int position, ItemRvMyUpResRemoveBinding binding,
                                         View view) {
                switch (view.getId()) {
                    case R.id.idClRoot: {
                        // In multi-select mode a row tap toggles the selection. Otherwise it only
                        // shows a toast saying the resource was taken down.
                        if (isMultiDeleteMode(UpResRemoveFragment.this)) {
                            toggleSelection(item, position, binding, view);
                            return;
                        }
                        ToastHelper.showIfNotEmpty("抱歉，该资源已下架，请浏览其他资源或联系客服人员！！！");
                    }
                    break;
                    case R.id.idCbSelected:
                        toggleSelection(item, position, binding, view);
                        break;
                }
            }

            public final void toggleSelection(UpResInfo item, int position, ItemRvMyUpResRemoveBinding binding,
                                              View view) {
                int resId = item.getId();
                // A CheckBox toggles itself before its click listener runs, so for a checkbox tap
                // this already reads the new state. A row tap flips it here instead.
                boolean selected = binding.cbSelected.isChecked();
                if (view.getId() != R.id.idCbSelected) {
                    selected = !selected;
                    binding.cbSelected.setChecked(selected);
                }

                // An id is added only if absent and removed when unchecked, so the map holds at
                // most one entry per resource.
                if (selected && !getSelectedResources(UpResRemoveFragment.this).containsKey(resId)) {
                    getSelectedResources(UpResRemoveFragment.this).put(resId, item);
                } else if (!selected) {
                    getSelectedResources(UpResRemoveFragment.this).remove(resId);
                }

                // Rebinding the row re-reads the checkbox state from the map.
                notifyItemChanged(position);
                // Listeners get the new state, the item and the adapter's item count, for example
                // (true, item, 5), and can compare the selection against the total.
                BusUtils.post("up_res_multi_del_tag", new Triple<>(
                        selected, item, getItemCount()
                ));
            }
        };
        refreshPart.setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.srlCommon);
        // Shows the loading page before the first request so the list does not flash empty.
        showLoadingPage();
        viewModel.loadRemovedUpRes();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @BusUtils.Bus(tag = "my_up_res_show_multi_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void showUpResItemDel(Pair<Boolean, Boolean> pair) {
        // Ignores events that arrive before the view model exists or that carry no pair.
        if (viewModel == null || pair == null) {
            return;
        }

        // first switches the mode. second chooses between selecting every item and clearing the
        // selection. For example, (true, true) selects all, and (false, false) leaves the mode and
        // empties the map.
        multiDeleteMode = pair.first;
        //全选
        if (pair.second) {
            // If second is true while the mode is off, nothing is selected and nothing is cleared.
            if (multiDeleteMode) {
                for (UpResInfo entry : (List<UpResInfo>) viewModel.getItems()) {
                    int resId = entry.getId();
                    if (!selectedResources.containsKey(resId)) {
                        selectedResources.put(resId, entry);
                    }
                }
            }
        } else {
            if (!selectedResources.isEmpty()) {
                selectedResources.clear();
            }
        }
        // A full refresh because every row's checkbox visibility and checked state may have
        // changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the view model's list itself, so changes made through it affect what the adapter
     * shows.
     */
    public List<UpResInfo> getResourceList() {
        return viewModel.getItems();
    }
}
