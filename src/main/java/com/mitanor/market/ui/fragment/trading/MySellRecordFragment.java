/*
 * Shows one of two listing-record lists. The RECORD_TYPE argument sets the view model's status
 * filter and the targetType that incoming bus events must match. onLazyLoad styles the list,
 * attaches a TradingGamePart without load-more and loads the games. DeleteSellRecord and
 * updateRecord events are dispatched on the record's status. Status 0, 3 or 5 removes the record
 * or opens UpdateSellGoodsActivity, while status 1 marks it off the shelf or opens the dialog from
 * showPriceDialog.
 */
package com.mitanor.market.ui.fragment.trading;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMySellRecordBinding;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.ui.activity.trading.UpdateSellGoodsActivity;
import com.mitanor.market.ui.part.TradingGamePart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.trading.MySellRecordVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.ToastHelper;

/**
 * <p>
 * 说明：我的上架记录
 */
public class MySellRecordFragment extends BaseFragment<FragmentMySellRecordBinding, MySellRecordVM> {
    /**
     * Set to 104 for RECORD_TYPE 102 or 105 for 103, and otherwise left at 0.
     */
    public int targetType;
    /**
     * Holds the dialog from the latest showPriceDialog call. Its button listeners dismiss through
     * this field, which builder.show() assigns before any tap can happen.
     */
    public AlertDialog priceDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_sell_record;
    }

    @Override
    public int getTitleId() {
        binding.setSrlVM((SrlCommonVM) viewModel);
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
    public void onLazyLoad() {
        super.onLazyLoad();

        // getArguments() must be non-null. Any other RECORD_TYPE leaves the status unset and
        // targetType at 0.
        int recordType = getArguments().getInt("RECORD_TYPE");
        switch (recordType) {
            case 102:
                viewModel.setStatus(0);
                targetType = 104;
                break;
            case 103:
                viewModel.setStatus(1);
                targetType = 105;
                break;
        }
        binding.srlBinding.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        BfClassicsFooter refreshFooter = (BfClassicsFooter) binding.srlBinding.srlRefresh.getRefreshFooter();
        if (refreshFooter != null)
        {
            refreshFooter.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        }

        TradingGamePart<MySellRecordVM> part = new TradingGamePart<>(context, activity, hostFragment, viewModel);
            part.setType(targetType, R.drawable.app_item_white_bg)
                    .setEnableRefresh(true)
                    .setEnableLoadMore(false)
                    .attachBinding(binding.srlBinding);

        viewModel.loadGames();
    }

    /**
     * 弹出修改价格弹框
     */
    public final void showPriceDialog(TradingGameInfo tradingGameInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogConfirmSellView = getLayoutInflater().inflate(R.layout.layout_modify_price, null);
        EditText priceEdit = dialogConfirmSellView.findViewById(R.id.modify_price_edit);
        TextView dialogModify = dialogConfirmSellView.findViewById(R.id.dialog_modify);
        TextView dialogClose = dialogConfirmSellView.findViewById(R.id.dialog_close);
        dialogModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed on as typed. Only an empty field is refused, and the dialog
                // then stays open after the toast.
                String price = priceEdit.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    ToastHelper.showIfNotEmpty("请输入修改后的价格！");
                    return;
                }
                viewModel.updatePrice(tradingGameInfo,price);
                priceDialog.dismiss();
            }
        });
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceDialog.dismiss();
            }
        });
        builder.setView(dialogConfirmSellView);
        // Not cancelable, so back presses and outside taps don't close it; only the two buttons
        // do.
        builder.setCancelable(false);
        priceDialog = builder.show();
    }

    /**
     * 删除上架记录成功
     */
    @BusUtils.Bus(tag = "DeleteSellRecord", threadMode = BusUtils.ThreadMode.MAIN)
    public void deleteItem(Pair<Integer,TradingGameInfo> type) {
        TradingGameInfo tradingGameInfo = type.second;
        // Status is read before the type check, so every event needs a non-null second, even one
        // aimed at the other list.
        int status = tradingGameInfo.getStatus();

        if (type.first == targetType) {
            // For example, in the matching list a record with status 3 is removed and one with
            // status 1 is marked off the shelf. Any other status, such as 2, is ignored.
            switch (status) {
                case 3:
                case 5:
                case 0:
                    viewModel.removeGame(tradingGameInfo);
                    break;
                case 1:
                    viewModel.markOffShelf(tradingGameInfo);
                    break;
            }
        }
    }

    /**
     * 修改上架
     */
    @BusUtils.Bus(tag = "updateRecord", threadMode = BusUtils.ThreadMode.MAIN)
    public void updateItem(Pair<Integer,TradingGameInfo> type) {
        TradingGameInfo tradingGameInfo = type.second;
        int status = tradingGameInfo.getStatus();

        if (type.first == targetType) {
            switch (status) {
                case 3:
                case 5:
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", tradingGameInfo.getId());
                    // The id goes to the edit page and the host activity is finished right after,
                    // so pressing back from editing does not return to this list.
                    ActivityNavigator.startActivity(bundle, UpdateSellGoodsActivity.class);
                    getActivity().finish();
                    break;
                case 1:
                    // Status 1 records get only the price dialog, not the full edit page.
                    showPriceDialog(tradingGameInfo);
                    break;
            }
        }
    }
}
