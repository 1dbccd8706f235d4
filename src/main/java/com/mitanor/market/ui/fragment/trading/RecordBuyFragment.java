/*
 * Shows a paged, pull-to-refresh list of the account's purchase records and lets the user cancel
 * an order or open a record's detail screen. initView creates the shared refresh-list part around
 * the view model, sets the empty-state image and text and the row spacing, and installs an adapter
 * backed by viewModel.getItems(). It then attaches everything to the included list layout and
 * starts the first load. A cancel goes through viewModel.cancelOrder and removes the row from the
 * shared list when the callback fires. A tap on the card starts DiscountDetailActivity.
 */
package com.mitanor.market.ui.fragment.trading;

import app.simulator.ResultCallback;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentRecordBuyBinding;
import com.mitanor.market.databinding.ItemRvRecordBuyBinding;
import com.mitanor.market.repository.entry.AccountBuyRecordInfo;
import com.mitanor.market.ui.activity.trading.DiscountDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.trading.RecordBuyVM;
import com.mitanor.market.widget.recyclerview.AppDetailRemarkDecoration;

import viewmodel.BaseVM;

public class RecordBuyFragment extends BaseFragment<FragmentRecordBuyBinding, RecordBuyVM> {
    /**
     * Assigned in initView, so it is null until the view has been initialised.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_buy;
    }

    // Binds the list view model to the layout and returns its binding variable id.
    @Override
    public int getTitleId() {
        binding.setSrlCommonVM(viewModel);
        return 148;
    }

    @Override
    public boolean isLoadSirEnabled() {
        // Returning true opts this fragment into the base class's load-state handling;
        // showLoadingPage is called before each request below.
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // The part needs the context, activity and view model, and must exist before the chained
        // configuration that follows.
        srlCommonPart = new SrlCommonPart(context, activity, viewModel);
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无购买记录");
        // Rows are separated by 10dp, converted to pixels for the current screen density.
        binding.includeSrlCommon.rvList.addItemDecoration(
                new AppDetailRemarkDecoration(SizeUtils.dp2px(10.0F)));
        // The configuration is one chained expression; attachBinding runs last so the part binds
        // with the adapter already set.
        srlCommonPart.setMult(false)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setFooterGrey(true)
                .setRecyclerAdapter(
                        new BaseRecylerViewBindingAdapter<ItemRvRecordBuyBinding, BaseVM, AccountBuyRecordInfo>(
                                R.layout.item_rv_record_buy, viewModel.getItems(), true) {

                            // Both bound views share this handler, which picks the action by view
                            // id.
                            private void handleClick(AccountBuyRecordInfo record, View view) {
                                int id = view.getId();
                                if (id == R.id.idTvDelRecord) {
                                    showLoadingPage();
                                    // The record is captured from the bind call, so the cancel
                                    // targets the row whose button was tapped.
                                    RecordBuyFragment.this.viewModel.cancelOrder(
                                            record.getOrderId(),
                                            new ResultCallback() {
                                                @Override
                                                public void onResult(Object obj) {
                                                    // The callback argument is ignored: the row is
                                                    // removed whenever a result is delivered, matched by
                                                    // the list's equality on the record.
                                                    RecordBuyFragment.this.viewModel.getItems().remove(record);
                                                }
                                            });
                                } else if (id == R.id.idClView) {
                                    Bundle bundle = new Bundle();
                                    // The key "appId" carries the record's own id, not the order
                                    // id used for cancelling.
                                    bundle.putLong("appId", record.getId());
                                    ActivityNavigator.startActivity(
                                            bundle, DiscountDetailActivity.class);
                                }
                            }

                            @Override
                            public void onBindItemView(
                                    BaseBindingViewHolder<ItemRvRecordBuyBinding> holder,
                                    AccountBuyRecordInfo info,
                                    int position) {
                                super.onBindItemView(holder, info, position);
                                ItemRvRecordBuyBinding binding = holder.getBinding();
                                // Debouncing lets repeated taps within the library's window fire
                                // only once; the listeners are set again on each bind, so a
                                // recycled holder acts on its current record.
                                ClickUtils.applySingleDebouncing(
                                        new View[]{binding.tvDelRecord, binding.clView},
                                        view -> handleClick(info, view));
                            }
                        })
                .attachBinding(binding.includeSrlCommon);

        // The loading page is shown before the first request so the empty list is not visible
        // while it runs.
        showLoadingPage();
        viewModel.loadBuyRecords();
    }
}
