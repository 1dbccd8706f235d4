/*
 * Shows one of two purchase-record lists, chosen by the RECORD_TYPE argument. That argument sets
 * both the view model's status filter and the targetType used to match bus events. onLazyLoad
 * styles the list and footer, attaches a TradingBuyRecordPart without load-more and loads the
 * records. DeleteBuyRecord events are routed to remove, delete or cancel calls, and
 * tradingBuyRecord events open the purchase page in WebviewActivity.
 */
package com.mitanor.market.ui.fragment.trading;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyBuyRecordBinding;
import com.mitanor.market.repository.entry.TradingPurchaseRecordInfo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.part.TradingBuyRecordPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.trading.MyBuyRecordVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * <p>
 * 说明：我的购买记录
 */
public class MyBuyRecordFragment extends BaseFragment<FragmentMyBuyRecordBinding, MyBuyRecordVM> {
    /**
     * Stays 0 when RECORD_TYPE is neither 100 nor 101, and then only events sent with type 0
     * match.
     */
    public int targetType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_buy_record;
    }

    @Override
    public int getTitleId() {
        binding.setSrlCommonVm((SrlCommonVM) viewModel);
        return 141;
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
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        // getArguments() must be non-null here. A missing RECORD_TYPE reads as 0, which hits no
        // case, so the status filter is left unset.
        int type = getArguments().getInt("RECORD_TYPE");
        switch (type) {
            case 101:
                viewModel.setStatus(0);
                targetType = 103;
                break;
            case 100:
                viewModel.setStatus(1);
                targetType = 102;
                break;
        }
        binding.srlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        // The footer is cast to BfClassicsFooter, so the refresh layout must use that footer type.
        // A null footer is skipped.
        BfClassicsFooter refreshFooter = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (refreshFooter != null)
        {
            refreshFooter.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        }

        TradingBuyRecordPart<MyBuyRecordVM> part = new TradingBuyRecordPart<>(context, activity, hostFragment, viewModel);
        part.setType(targetType, R.drawable.app_item_white_bg).setEnableRefresh(true).setEnableLoadMore(false).attachBinding(binding.srlCommon);

        viewModel.showLoading();

        viewModel.loadRecords();
    }

    /**
     * 删除购买记录成功
     */
    @BusUtils.Bus(tag = "DeleteBuyRecord", threadMode = BusUtils.ThreadMode.MAIN)
    public void deleteItem(Pair<Integer, TradingPurchaseRecordInfo> type) {
        TradingPurchaseRecordInfo tradingPurchaseRecordInfo = type.second;
        // showLoadingPage runs for every DeleteBuyRecord event, even when the type does not match.
        showLoadingPage();

        // For example, a fragment opened with RECORD_TYPE 101 has targetType 103, so a Pair whose
        // first is 102 leaves its list untouched apart from the loading page.
        if (type.first == targetType) {
            // Paid records (isPay 1) are only removed. Unpaid ones are deleted at status 0 or
            // cancelled at status 1, and any other status makes no call.
            if (tradingPurchaseRecordInfo.getIsPay() == 1) {
                viewModel.removeRecord(tradingPurchaseRecordInfo);
            } else {
                if (tradingPurchaseRecordInfo.getStatus() == 0)
                    viewModel.deleteRecord(tradingPurchaseRecordInfo);
                else if (tradingPurchaseRecordInfo.getStatus() == 1)
                    viewModel.cancelPurchase(tradingPurchaseRecordInfo);
            }
        }
    }

    /**
     * 打开购买商品页面
     */
    @BusUtils.Bus(tag = "tradingBuyRecord", threadMode = BusUtils.ThreadMode.MAIN)
    public void updateItem(Pair<Integer, TradingPurchaseRecordInfo> type) {
        TradingPurchaseRecordInfo tradingPurchaseRecordInfo = type.second;

        if (type.first == targetType) {
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", "https://h5.appstore.example/apps/sale?from=android");
            bundle.putString("webViewTitle", "购买商品");
            // The record's game-buy data goes to WebviewActivity as a JSON string built by Gson.
            bundle.putString("webViewTradingGoodsData", GsonUtils.toJson(tradingPurchaseRecordInfo.getGameBuy()));
            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
        }
    }
}
