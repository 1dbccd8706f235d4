/*
 * Shows a paged list of redemption records in which the user can delete a record or open the app's
 * detail page from its logo. initView creates the shared refresh-list part, sets the empty-state
 * image and text and the row spacing, and installs an adapter backed by viewModel.getItems(). It
 * attaches that adapter to the included list layout, then shows the loading page and requests the
 * first page. Rows reuse the recycled-account record type and show only a coloured title and the
 * action views.
 */
package com.mitanor.market.ui.fragment.trading;

import android.annotation.SuppressLint;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentRecordRedemptionBinding;
import com.mitanor.market.databinding.ItemRvRecordRedemptionBinding;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.trading.RecordRedemptionVM;
import com.mitanor.market.widget.recyclerview.AppDetailRemarkDecoration;

import viewmodel.BaseVM;

public class RecordRedemptionFragment extends BaseFragment<FragmentRecordRedemptionBinding, RecordRedemptionVM> {
    /**
     * Assigned in initView, so it is null until the view has been initialised.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_redemption;
    }

    // Binds the list view model to the layout and returns its binding variable id.
    @Override
    public int getTitleId() {
        binding.setSrlCommonVM(viewModel);
        return 150;
    }

    @Override
    public boolean isLoadSirEnabled() {
        // Opts into the base class's load-state handling used by showLoadingPage.
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // The part must exist before the chained configuration below.
        srlCommonPart = new SrlCommonPart(context, activity, viewModel);
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无赎回记录");
        // Rows are separated by 10dp, converted to pixels.
        binding.includeSrlCommon.rvList.addItemDecoration(
                new AppDetailRemarkDecoration(SizeUtils.dp2px(10.0F)));
        // The configuration is chained, with attachBinding last so the adapter is set before
        // binding.
        srlCommonPart.setMult(false)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setFooterGrey(true)
                .setRecyclerAdapter(
                        new BaseRecylerViewBindingAdapter<ItemRvRecordRedemptionBinding, BaseVM, AccountRecycleInfo>(
                                R.layout.item_rv_record_redemption, viewModel.getItems(), true) {

                            // Dispatches on view id; only delete and logo have actions, so taps on
                            // the card view do nothing.
                            private void handleClick(AccountRecycleInfo info, View view) {
                                int id = view.getId();
                                if (id == R.id.idTvDelRecord) {
                                        // Removal is left to the view model, which owns the shared
                                        // list.
                                        RecordRedemptionFragment.this.viewModel.removeRedemptionRecord(info);
                                } else if (id == R.id.idIvLogo) {
                                        // Launching needs the record's app object, from which the
                                        // id and type are passed.
                                        NewAppDetailActivity.launch(info.getApp().getId(), info.getApp().getType());
                                }
                            }

                            @Override
                            public void onBindItemView(
                                    BaseBindingViewHolder<ItemRvRecordRedemptionBinding> holder,
                                    @SuppressLint("RecyclerView")
                                            AccountRecycleInfo info,
                                    int position) {
                                super.onBindItemView(holder, info, position);
                                ItemRvRecordRedemptionBinding binding = holder.getBinding();
                                // The title is drawn with the app's title colour through the
                                // shared label helper.
                                ViewUtils.setLabel(
                                        binding.tvGameTitle,
                                        info.getApp().getTitle(),
                                        info.getApp().getTitleColor());
                                // Debounced listeners are set again on each bind so a recycled
                                // holder acts on its current record.
                                ClickUtils.applySingleDebouncing(
                                        new View[]{
                                                binding.clView,
                                                binding.ivLogo,
                                                binding.tvDelRecord},
                                        view -> handleClick(info, view));
                            }
                        })
                .attachBinding(binding.includeSrlCommon);
        // The loading page is shown before the first request.
        showLoadingPage();
        viewModel.loadRedemptionRecords();
    }
}
