/*
 * Shows a paged list of reservable games, wiring the refresh layout by hand rather than through
 * SrlCommonPart. onLazyLoad loads ads, builds a multi-type adapter over the view model's items,
 * requests the first page and sets the adapter. It links pull-to-refresh to resetPaging and
 * load-more to setLoadMoreMode. An observer on the view model's load state then drives the refresh
 * layout, picking its action from the state value modulo 6. The clickReservation bus event
 * forwards reserve requests, and bound rows record their holder in the inherited holder map by app
 * id.
 */
package com.mitanor.market.ui.fragment.home;

import adapter.item.ItemBase;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentReservationGameBinding;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.viewmodel.fragment.home.ReservationVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 首页 - 预约
 */
public class ReservationFragment extends BaseDownloadFragment<FragmentReservationGameBinding, ReservationVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_reservation_game;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // Besides returning the fixed id 165, this hands the view model to the layout as its
        // SrlCommonVM; the cast throws unless ReservationVM is an SrlCommonVM.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 165;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Ads are loaded with the fixed argument 1006 before the list view is configured.
        viewModel.loadAds(1006);
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.includeSrlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.white_dd)));
        // The adapter is held in a raw-typed local and is set on the list only after
        // requestReservationList has been called.
        BaseMultItemRvBindingAdapter multItemRvBindingAdapter = new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
            @Override
            public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                ViewDataBinding binding = holder.getBinding();
                // Only ItemRvAdGameDownloadBinding rows are tracked, and the item at that position
                // must be an ItemGameDownload or the cast throws.
                if (binding instanceof ItemRvAdGameDownloadBinding) {
                    ItemGameDownload o = (ItemGameDownload) items.get(position);
                    AppJson appJson = o.getAppJson().get();
                    if (appJson != null) {
                        // The holder's earlier entry is dropped and the holder is recorded under the
                        // app id it now shows.
                        BaseBindingViewHolder.putLatest(getHolderMap(ReservationFragment.this), appJson.getId(), holder);
                    }
                }
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> binding) {
                super.onViewRecycled(binding);
                ViewDataBinding itemBinding = binding.getBinding();
                // A recycled row whose root tag is an ItemDownloadHelper has that helper unbound
                // before reuse; rows with a null binding or another tag are skipped.
                if (itemBinding != null && itemBinding.getRoot().getTag() != null
                        && itemBinding.getRoot().getTag() instanceof ItemDownloadHelper) {
                    ItemDownloadHelper itemDownloadHelper = (ItemDownloadHelper) itemBinding.getRoot().getTag();
                    itemDownloadHelper.unBind();
                }
            }
        };
        viewModel.requestReservationList();
        // Both gestures are enabled here because no SrlCommonPart configures this layout. Their
        // listeners are attached after the adapter is set and the loading page is shown.
        binding.includeSrlCommon.srlRefresh.setEnableRefresh(true);
        binding.includeSrlCommon.srlRefresh.setEnableLoadMore(true);
        binding.includeSrlCommon.rvList.setAdapter(multItemRvBindingAdapter);
        showLoadingPage();
        // A pull calls resetPaging and a load-more gesture calls setLoadMoreMode. The layout's own
        // indicators are stopped later by the load-state observer, not by these callbacks.
        binding.includeSrlCommon.srlRefresh.setOnRefreshListener(this::onRefreshCallback);
        binding.includeSrlCommon.srlRefresh.setOnLoadMoreListener(this::onLoadMoreCallback);
        // The callback takes the load state value modulo 6. For example, 7 gives 1 and finishes
        // the refresh as failed, and 8 gives 2 and ends load-more. A negative value leaves a
        // negative remainder that matches no case, so nothing happens.
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The observed object must be an ObservableInt, or this cast throws; tabIndex
                // holds the load state value.
                int tabIndex = ((ObservableInt) observable).get();
                switch (tabIndex % 6) {
                    case 0: {
                        ((FragmentReservationGameBinding) getBindingForTab0(ReservationFragment.this)).includeSrlCommon.srlRefresh.autoRefresh();
                        break;
                    }
                    case 1: {
                        ((FragmentReservationGameBinding) getBindingForTab1(ReservationFragment.this)).includeSrlCommon.srlRefresh.finishRefresh(false);
                        break;
                    }
                    case 2: {
                        ((FragmentReservationGameBinding) getBindingForTab2(ReservationFragment.this)).includeSrlCommon.srlRefresh.finishLoadMore();
                        break;
                    }
                    case 3: {
                        ((FragmentReservationGameBinding) getBindingForTab3(ReservationFragment.this)).includeSrlCommon.srlRefresh.setNoMoreData(false);
                        break;
                    }
                    case 4: {
                        ((FragmentReservationGameBinding) getBindingForTab4(ReservationFragment.this)).includeSrlCommon.srlRefresh.autoLoadMore();
                        break;
                    }
                    case 5: {
                        ((FragmentReservationGameBinding) getBindingForTab5(ReservationFragment.this)).includeSrlCommon.srlRefresh.finishRefresh();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread for each clickReservation bus event and passes the event's id
     * straight to reserve, without checking it against the list.
     */
    @BusUtils.Bus(tag = "clickReservation", threadMode = BusUtils.ThreadMode.MAIN)
    public void clickReservation(int id) {
        viewModel.reserve(id);
    }

    private void onRefreshCallback(RefreshLayout refreshLayout) {
        viewModel.resetPaging();
    }

    private void onLoadMoreCallback(RefreshLayout refreshLayout) {
        viewModel.setLoadMoreMode();
    }

    /**
     * Adds nothing beyond the base class's onDestroyView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * All six getBindingForTab accessors return the same fragment binding. The observer casts that
     * binding back to FragmentReservationGameBinding, the type this fragment is declared with.
     */
    public static ViewDataBinding getBindingForTab0(ReservationFragment bindingForTab0) {
        return bindingForTab0.binding;
    }

    public static ViewDataBinding getBindingForTab1(ReservationFragment bindingForTab1) {
        return bindingForTab1.binding;
    }

    public static ViewDataBinding getBindingForTab2(ReservationFragment bindingForTab2) {
        return bindingForTab2.binding;
    }

    public static ViewDataBinding getBindingForTab3(ReservationFragment bindingForTab3) {
        return bindingForTab3.binding;
    }

    public static ViewDataBinding getBindingForTab4(ReservationFragment bindingForTab4) {
        return bindingForTab4.binding;
    }

    public static ViewDataBinding getBindingForTab5(ReservationFragment bindingForTab5) {
        return bindingForTab5.binding;
    }

    /**
     * Returns this fragment's own inherited retroViewData map, which onBindViewHolder fills with
     * holders keyed by app id.
     */
    public static SparseArrayCompat getHolderMap(ReservationFragment holderMapForCheck) {
        return holderMapForCheck.retroViewData;
    }
}
