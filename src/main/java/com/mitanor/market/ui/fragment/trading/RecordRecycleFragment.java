/*
 * Shows a paged list of recycled accounts and lets the user redeem an account, delete a record or
 * open the app's detail page. Each bound row compares the record's expiry with the current time
 * and shows either a deadline with a redeem button or an expiry notice with a delete button. A
 * redeem tap calls viewModel.recycleAccount with an ApiSubscriber. A successful response shows a
 * dialog whose confirm removes the row and recomputes the view model's empty and has-data flags
 * from the shared item list, while a failed response or error shows a failure dialog. Deletion is
 * delegated to viewModel.removeRecycleRecord.
 */
package com.mitanor.market.ui.fragment.trading;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import app.storage2.DateTimeUtils;
import app.http.callback.ApiSubscriber;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentRecordRecycleBinding;
import com.mitanor.market.databinding.ItemRvRecordRecycleBinding;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.trading.RecordRecycleVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.recyclerview.AppDetailRemarkDecoration;

import viewmodel.BaseVM;

public class RecordRecycleFragment extends BaseFragment<FragmentRecordRecycleBinding, RecordRecycleVM> {
    /**
     * Assigned in initView, so it is null until the view has been initialised.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_recycle;
    }

    // Binds the list view model to the layout and returns its binding variable id.
    @Override
    public int getTitleId() {
        binding.setSrlCommonVM(viewModel);
        return 149;
    }

    @Override
    public boolean isLoadSirEnabled() {
        // Opts into the base class's load-state handling used by showLoadingPage before the first
        // load.
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // The part must exist before the chained configuration below.
        srlCommonPart = new SrlCommonPart(context, activity, viewModel);
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无回收记录");
        // Rows are separated by 10dp, converted to pixels for the current density.
        binding.includeSrlCommon.rvList.addItemDecoration(
                new AppDetailRemarkDecoration(SizeUtils.dp2px(10.0F)));
        // The configuration is chained; attachBinding runs last so the adapter is already in place
        // when the part binds.
        srlCommonPart.setMult(false)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setFooterGrey(true)
                .setRecyclerAdapter(
                        new BaseRecylerViewBindingAdapter<ItemRvRecordRecycleBinding, BaseVM, AccountRecycleInfo>(
                                R.layout.item_rv_record_recycle, viewModel.getItems(), true) {

                            // Dispatches on view id; only the redeem, delete and logo ids have
                            // actions, and any other tapped view does nothing.
                            private void handleClick(AccountRecycleInfo info, View view) {
                                int id = view.getId();
                                if (id == R.id.idTvRedemption) {
                                        // The account id goes to the view model, and the anonymous
                                        // subscriber receives both the delivered response and any
                                        // error.
                                        RecordRecycleFragment.this.viewModel.recycleAccount(
                                                info.getId(),
                                                new ApiSubscriber<Object>() {
                                                    @Override
                                                    public void onData(
                                                            BaseResponse<Object> response) {
                                                        // The base handling runs before the dialog logic.
                                                        super.onData(response);
                                                        // A delivered response can still report failure;
                                                        // this flag chooses the success dialog or the one
                                                        // showing the server message.
                                                        if (response.isSuccess()) {
                                                            // The dialog has a title, a message from a string
                                                            // resource and a single confirm button. The row is
                                                            // not removed until that button is pressed, so it
                                                            // stays visible while the dialog is open.
                                                            CommonDialogs.showDefaultWarning(
                                                                    getContext(),
                                                                    "赎回成功",
                                                                    getString(
                                                                            R.string
                                                                                    .account_redemption_succeed),
                                                                    null,
                                                                    "我知道了",
                                                                    new CommonDialogs
                                                                            .ConfirmListener() {

                                                                        @Override
                                                                        public void onConfirm() {
                                                                            // The record is removed from the shared list,
                                                                            // matched by the list's equality on the captured
                                                                            // item.
                                                                            RecordRecycleFragment.this.viewModel
                                                                                    .getItems()
                                                                                    .remove(info);
                                                                            // showEmpty and hasData are set as opposites from
                                                                            // the same size. For example, removing the only
                                                                            // remaining record gives size 0, so showEmpty
                                                                            // becomes true and hasData false; with 3 left,
                                                                            // showEmpty is false and hasData true.
                                                                            RecordRecycleFragment.this.viewModel.getShowEmpty()
                                                                                    .set(
                                                                                            RecordRecycleFragment.this.viewModel
                                                                                                    .getItems()
                                                                                                    .size()
                                                                                                    == 0);
                                                                            RecordRecycleFragment.this.viewModel.getHasData()
                                                                                    .set(
                                                                                            RecordRecycleFragment.this.viewModel.getItems().size()
                                                                                                    > 0);
                                                                        }
                                                                    });
                                                        } else {
                                                            // A failed response shows the message returned with
                                                            // it and a confirm button with no listener, so the
                                                            // list is left unchanged.
                                                            CommonDialogs.showDefaultWarning(
                                                                    getContext(),
                                                                    "回收失败",
                                                                    response.getMsg(),
                                                                    null,
                                                                    "我知道了",
                                                                    null);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(
                                                            ApiException exception) {
                                                        // The base error handling runs first.
                                                        super.onError(exception);
                                                        // When the exception has a null or empty message, no
                                                        // dialog appears and only the base handling applies.
                                                        if (!TextUtils.isEmpty(
                                                                exception.getMessage())) {
                                                            CommonDialogs.showDefaultWarning(
                                                                    getContext(),
                                                                    "回收失败",
                                                                    exception.getMessage(),
                                                                    null,
                                                                    "我知道了",
                                                                    null);
                                                        }
                                                    }
                                                });
                                } else if (id == R.id.idTvDelRecord) {
                                        // Deletion is handed to the view model, and the fragment
                                        // updates no flags itself on this path.
                                        RecordRecycleFragment.this.viewModel.removeRecycleRecord(info);
                                } else if (id == R.id.idIvLogo) {
                                        // Launching needs the record's app object, from which the
                                        // id and type are passed.
                                        NewAppDetailActivity.launch(
                                                info.getApp().getId(), info.getApp().getType());
                                }
                            }

                            @Override
                            public void onBindItemView(
                                    BaseBindingViewHolder<ItemRvRecordRecycleBinding> holder,
                                    @SuppressLint("RecyclerView")
                                            AccountRecycleInfo info,
                                    int position) {
                                super.onBindItemView(holder, info, position);
                                ItemRvRecordRecycleBinding binding = holder.getBinding();
                                // The title is drawn with the app's title colour through the
                                // shared label helper.
                                ViewUtils.setLabel(
                                        binding.tvGameTitle,
                                        info.getApp().getTitle(),
                                        info.getApp().getTitleColor());
                                // expiredAt is in seconds and is multiplied by 1000L in long
                                // arithmetic to compare with the clock in milliseconds; for
                                // example, 5 becomes 5000 ms. The comparison is strict, so a
                                // record is still redeemable at exactly its expiry instant.
                                if (System.currentTimeMillis() > info.getExpiredAt() * 1000L) {
                                    // When the record has expired, the notice replaces the
                                    // deadline, the redeem button is hidden and the delete button
                                    // shown.
                                    binding.tvTime.setText("该账号已超过赎回时间，不可赎回。");
                                    binding.tvRedemption.setVisibility(View.GONE);
                                    binding.tvDelRecord.setVisibility(View.VISIBLE);
                                } else {
                                    // While the record can still be redeemed, the deadline is
                                    // formatted from the same seconds-to-milliseconds value.
                                    binding.tvTime.setText(
                                            "提示：赎回截止时间"
                                                    + DateTimeUtils.formatDateTimeMillis(
                                                            info.getExpiredAt() * 1000L));
                                    // Each branch sets both buttons' visibility because a recycled
                                    // holder keeps whatever the previous row left.
                                    binding.tvRedemption.setVisibility(View.VISIBLE);
                                    binding.tvDelRecord.setVisibility(View.GONE);
                                }

                                // All four views are debounced with one handler, and they are set
                                // again on each bind so a recycled holder acts on its current
                                // record.
                                ClickUtils.applySingleDebouncing(
                                        new View[]{
                                                binding.clView,
                                                binding.ivLogo,
                                                binding.tvRedemption,
                                                binding.tvDelRecord},
                                        view -> handleClick(info, view));
                            }
                        })
                .attachBinding(binding.includeSrlCommon);
        // The loading page is shown before the first request runs.
        showLoadingPage();
        viewModel.loadRecycleRecords();
    }
}
