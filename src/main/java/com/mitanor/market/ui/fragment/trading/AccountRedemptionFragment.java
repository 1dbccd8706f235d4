/*
 * Lists accounts that can be redeemed and lets the user open an app's detail page or redeem an
 * entry, all on one page with refresh and load-more turned off. initView builds the list through
 * SrlCommonPart, using an adapter over the view model's redemption list, then shows the loading
 * page and requests the list once. Each row routes taps by view id. A redeem request reports
 * errors in a dialog, and a confirmed success removes that entry locally and recomputes the empty
 * and has-data flags rather than reloading.
 */
package com.mitanor.market.ui.fragment.trading;

import android.text.TextUtils;
import android.view.View;

import app.http.callback.ApiSubscriber;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAccountRedemptionBinding;
import com.mitanor.market.databinding.ItenRvRedemptionBinding;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.trading.AccountRedemptionVM;
import com.mitanor.market.widget.CommonDialogs;

import viewmodel.BaseVM;

public class AccountRedemptionFragment extends BaseFragment<FragmentAccountRedemptionBinding, AccountRedemptionVM> {
    /**
     * Raw-typed list part, assigned in initView.
     */
    public SrlCommonPart mListPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_redemption;
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the layout as a side effect of returning the title id, so this
        // happens whenever the base class asks for the title.
        binding.setSrlCommonVm(viewModel);
        return 152;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();


        mListPart = new SrlCommonPart(context, activity, viewModel);
        // Empty-state image and text shown when no account can be redeemed.
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无可赎回的小号");
        // Refresh and load-more are both disabled, so the list comes only from the single
        // loadRedemptionList call at the end of initView.
        mListPart.setMult(false)
                .setFooterGrey(true)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItenRvRedemptionBinding, BaseVM, AccountRecycleInfo>(
                        R.layout.iten_rv_redemption, viewModel.getRedemptionList(), true) {

                    // Routes by view id: the logo opens the app detail page and the redeem button
                    // sends the request. The container has no case, so taps on it do nothing here.
                    private void onItemClick(AccountRecycleInfo accountRecycleInfo, View view) {
                        switch (view.getId()) {
                            case R.id.idIvLogo:
                                // Uses the id and type of the app attached to this row's data.
                                NewAppDetailActivity.launch(accountRecycleInfo.getApp().getId(), accountRecycleInfo.getApp().getType());
                                break;
                            case R.id.idTvRedemption:
                                AccountRedemptionFragment.this.viewModel.redeemAccount(accountRecycleInfo.getId(), new ApiSubscriber<Object>() {
                                    @Override
                                    public void onError(ApiException throwable) {
                                        super.onError(throwable);
                                        // An error with an empty message shows no dialog.
                                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                                            CommonDialogs.showDefaultWarning(getContext(), "回收失败", throwable.getMessage(), null, "我知道了", null);
                                        }
                                    }

                                    @Override
                                    public void onData(BaseResponse<Object> response) {
                                        super.onData(response);
                                        if (response.isSuccess()) {
                                            CommonDialogs.showDefaultWarning(getContext(), "赎回成功", getString(R.string.account_redemption_succeed), null, "我知道了", new CommonDialogs.ConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    // 刷新赎回列表
                                                    AccountRedemptionFragment.this.viewModel.getItems().remove(accountRecycleInfo);
                                                    // Both flags are derived from the remaining count.
                                                    // Removing the last entry leaves size 0, so
                                                    // showEmpty becomes true and hasData false.
                                                    AccountRedemptionFragment.this.viewModel.getShowEmpty().set(AccountRedemptionFragment.this.viewModel.getItems().size() == 0);
                                                    AccountRedemptionFragment.this.viewModel.getHasData().set(AccountRedemptionFragment.this.viewModel.getItems().size() > 0);
                                                }
                                            });
                                        } else {
                                            // A response that is not successful shows its server
                                            // message.
                                            CommonDialogs.showDefaultWarning(getContext(), "回收失败", response.getMsg(), null, "我知道了", null);
                                        }
                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItenRvRedemptionBinding> holder, AccountRecycleInfo item, int position) {
                        super.onBindItemView(holder, item, position);
                        ItenRvRedemptionBinding binding = holder.getBinding();
                        // The title text and its color both come from the row's app.
                        ViewUtils.setLabel(binding.gameTitle, item.getApp().getTitle(), item.getApp().getTitleColor());
                        // Handlers are reapplied on every bind, capturing the current item so that
                        // a recycled view acts on its new data.
                        ClickUtils.applySingleDebouncing(new View[]{binding.container, binding.logo, binding.redemption}, view -> onItemClick(item, view));
                    }
                }).attachBinding(binding.includeSrlCommon);

        // The loading page goes up before the one-time list request.
        showLoadingPage();
        viewModel.loadRedemptionList();
    }
}
