/*
 * Binds a home feed row holding a horizontal list of appointment cards, one per AppJsonOfficial.
 * convert configures the inner RecyclerView and builds a new
 * BaseRecyclerViewDownloadBindingAdapter over the shared items list each time the row binds. Each
 * card sets its title label, opens the app detail screen on a debounced tap, and registers its
 * download button through bindDownloadHelper with the enclosing item's holders.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNewAppAppointmentBinding;
import com.mitanor.market.databinding.ItemRvNewAppListBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.BaseItemDownloadMultItem;

import java.util.List;

import viewmodel.BaseVM;

public class ItemRvHomeNewAppointAppList extends BaseItemDownloadMultItem {
    /**
     * Shared with the inner adapter, which is constructed over this same list.
     */
    public ObservableList<AppJsonOfficial> items;

    /**
     * Leaves items null; convert calls items.size(), so the public field has to be assigned before
     * binding.
     */
    public ItemRvHomeNewAppointAppList() {

    }

    /**
     * Copies the entries into a new observable list, so later additions or removals on appLists
     * are not seen here.
     */
    public ItemRvHomeNewAppointAppList(List<AppJsonOfficial> appLists) {
        this.items = new ObservableArrayList<>();
        this.items.addAll(appLists);
    }

    public ObservableList<AppJsonOfficial> getItems() {
        return items;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_app_list;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvNewAppListBinding mBinding = (ItemRvNewAppListBinding) holder.getBinding();

        Context context = mBinding.rvNewGameList.getContext();
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        // Prefetch count and view cache size both equal the item count; for example, with 6 apps
        // all 6 cards can stay cached while scrolling sideways.
        linearLayoutManager.setInitialPrefetchItemCount(items.size());
        mBinding.rvNewGameList.setLayoutManager(linearLayoutManager);
        mBinding.rvNewGameList.setItemViewCacheSize(items.size());
        // Declares that adapter content changes do not alter the inner list's own size.
        mBinding.rvNewGameList.setHasFixedSize(true);
        // Keeps the inner list from joining nested scrolling with the parent.
        mBinding.rvNewGameList.setNestedScrollingEnabled(false);

        // A fresh adapter is set on every bind, so a recycled row is not left with the previous
        // row's adapter.
        mBinding.rvNewGameList.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvNewAppAppointmentBinding, BaseVM<?>, AppJsonOfficial>(R.layout.item_rv_new_app_appointment, items, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvNewAppAppointmentBinding> bindingHolder, AppJsonOfficial t, int position) {
                // Runs the base download adapter's binding before the card-specific setup below.
                super.onBindItemView(bindingHolder, t, position);

                ItemRvNewAppAppointmentBinding binding = bindingHolder.getBinding();
                ViewUtils.setLabelWithSizes(binding.tvAppTitle, t.getTitle(), t.getTitleColor(),
                        12.f, 12.f);

                // Uses the app-wide ClickUtils debounce window, shared with other globally
                // debounced views.
                ClickUtils.applyGlobalDebouncing(binding.rootLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openDetail(t, view);
                    }
                });

                // Passes the outer item's holders rather than the adapter's own, tying each card's
                // dpbGame button to its app t in that collection.
                bindDownloadHelper(ItemRvHomeNewAppointAppList.this.holders,
                        bindingHolder,
                        binding.dpbGame, t);
            }

            // Opens the detail screen using the tapped card's app id and type.
            public static void openDetail(AppJsonOfficial info, View view) {
                NewAppDetailActivity.launch(info.getId(), info.getType());
            }
        });

    }
}
