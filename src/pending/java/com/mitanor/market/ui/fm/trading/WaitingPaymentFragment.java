/*
 * Shows the user's unpaid trading purchases in a pull-to-refresh list and lets them cancel, delete
 * or resume payment on a row. Row actions arrive as EventBus messages and are forwarded to
 * MyRecordViewModel. Results come back through the one callback set in initData, and handleResult
 * routes them by their status string. Between a cancel or delete request and its result, the row
 * index is kept in the position field. Payment outcomes arrive through payCallback, and a success
 * reloads the list.
 */
package com.mitanor.market.ui.fm.trading;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.data.json.TradingPurchaseRecordInfo;
import com.mitanor.market.pay.Pay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseFragment;

import unnamed.ClickGuard2;
import unnamed.EventMessage;
import unnamed.MyRecordViewModel;
import unnamed.TradingAdapter;
import app.util.ToastHelper;
import unnamed.WaitingPaymentBinding;

public class WaitingPaymentFragment extends BaseFragment<MyRecordViewModel, WaitingPaymentBinding>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set to false after the first onViewCreated, so the view model, adapter and callbacks are set
     * up only once per fragment instance, even if the view is created again.
     */
    private boolean firstLoad = true;

    private TradingAdapter unpaidAdapter;
    /**
     * Index of the row whose cancel or delete request is pending; handleResult applies the result
     * to this row, and a second request before the first result arrives overwrites it.
     */
    private int position;
    private AlertDialog payDialog;
    /**
     * 0 after the weixin row is tapped, 1 after the alipay row, and -1 while nothing is chosen;
     * reset to -1 each time the dialog opens or is cancelled.
     */
    private int selectedPayType = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_waiting_patment);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstLoad) {
            bindViewModel(2, new MyRecordViewModel());
            initView();
            initData();
            firstLoad = false;
        }

    }

    private void initView() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        unpaidAdapter = new TradingAdapter(getContext());

        // Overrides the default layout params so each row fills the list width and wraps its own
        // height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(unpaidAdapter);
        // payCallback is registered here, before the dialog can start any payment, so results of
        // payByWeixin and payByAlipay can reach it.
        viewModel.setPayCallback(payCallback);
    }

    private void initData() {
        // Starts the first load with argument 0, the same argument used by pull-to-refresh and by
        // the reload after a successful payment.
        viewModel.loadData(0);
        binding.loadingView.setVisibility(View.VISIBLE);

        viewModel.setCallback((code, statue) -> {
            handleResult(code, statue);
        });
    }

    /**
     * Runs for every view-model result and always clears the loading and refresh indicators first,
     * then acts only when code is 1. For "waiting_payment" it replaces the whole list and shows
     * the no-data text when records are null or empty. For the cancel and delete statuses it
     * changes only the row at position, and any other code leaves the list as it was.
     */
    private void handleResult(int code, String statue) {
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.refreshLayout.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
        if (code == 1) {
            if (statue.equals("waiting_payment")) {
                if (viewModel.getRecords() == null || viewModel.getRecords().size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptyText.setText("暂无数据！");
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                }
                unpaidAdapter.setData(viewModel.getRecords());
                unpaidAdapter.notifyDataSetChanged();
            } else if (statue.equals("CancelPayment")) {//取消待付款
                unpaidAdapter.markCanceled(position);
            } else if (statue.equals("DeletePayment")) {//删除待付款
                unpaidAdapter.removeItem(position);
                // After the last row is removed, for example by deleting the only remaining
                // record, the data size becomes 0 and the empty layout is shown without a reload.
                if (unpaidAdapter.getData() == null || unpaidAdapter.getData().size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptyText.setText("暂无数据！");
                }
            }
        }


    }

    /**
     * Only success triggers a reload; error and cancel just show a toast, so the row stays listed
     * as unpaid.
     */
    public Pay.Callback payCallback = new Pay.Callback() {
        @Override
        public void onSucceed(int way) {
            ClickGuard2.showToast(Mitanor.getContext(), "支付成功");
            viewModel.loadData(0);//支付成功重新刷新下数据
        }

        @Override
        public void onError(int way, String why) {
            ClickGuard2.showToast(Mitanor.getContext(), "支付失败");
        }

        @Override
        public void onCancel() {
            ClickGuard2.showToast(Mitanor.getContext(), "支付取消");
        }

        @Override
        public void onPaying() {

        }
    };

    /**
     * Builds a modal payment dialog for one record. The two option rows toggle which selector is
     * marked and set selectedPayType. The continue button starts payment with the record id only
     * when an option is chosen; otherwise it shows a prompt and keeps the dialog open. Because the
     * dialog is not cancelable, it closes only through the cancel or continue buttons.
     */
    private void showContinuePayDialog(TradingPurchaseRecordInfo info) {
        selectedPayType = -1;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.layout_trading_continue_pay, null);
        TextView pay_num = view.findViewById(R.id.pay_num);
        TextView buy_account = view.findViewById(R.id.buy_account);
        RelativeLayout weixin_pay = view.findViewById(R.id.weixin_pay);
        RelativeLayout alipay_pay = view.findViewById(R.id.alipay_pay);
        View weixin_pay_btn = view.findViewById(R.id.weixin_pay_btn);
        View alipay_pay_btn = view.findViewById(R.id.alipay_pay_btn);
        TextView dialog_cancel = view.findViewById(R.id.dialog_cancel);
        TextView dialog_continue_pay = view.findViewById(R.id.dialog_continue_pay);
        weixin_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weixin_pay_btn.setSelected(true);
                alipay_pay_btn.setSelected(false);
                selectedPayType = 0;
            }
        });
        alipay_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weixin_pay_btn.setSelected(false);
                alipay_pay_btn.setSelected(true);
                selectedPayType = 1;
            }
        });
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPayType = -1;
                payDialog.dismiss();
            }
        });
        dialog_continue_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPayType == 0) {
                    viewModel.payByWeixin(getContext(), info.getId());
                } else if (selectedPayType == 1) {
                    viewModel.payByAlipay(getContext(), info.getId());
                } else {
                    ToastHelper.showToast("请选择支付方式");
                    return;
                }
                payDialog.dismiss();
            }
        });

        // Shows the record's money value; the account line falls back to the buyer SDK id when the
        // nickname is empty.
        pay_num.setText(info.getGame_buy().getMoney());
        if (TextUtils.isEmpty(info.getNick_name())) {
            buy_account.setText(info.getBuy_sdk_id());
        } else {
            buy_account.setText(info.getNick_name());
        }
        builder.setView(view);
        builder.setCancelable(false);
        // Kept in payDialog so the click handlers can dismiss it and onEventBus can tell whether
        // one is already showing.
        payDialog = builder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
        // Codes 10009 and 10011 carry a row index and send a cancel or delete for that row's
        // record id. Code 10010 carries the record itself and opens the payment dialog. Code 10015
        // carries a Bundle holding an id and an attention_num.
        if (msg != null) {
            switch (msg.getCode()) {
                case 10009:
                    position = (int) msg.getData();
                    viewModel.cancelPayment(unpaidAdapter.getData().get(position).getId());
                    break;
                case 10010:
                    // Prevents a second dialog from being stacked on top when another 10010 event
                    // arrives while one is visible.
                    if (payDialog == null || !payDialog.isShowing()) {
                        showContinuePayDialog((TradingPurchaseRecordInfo) msg.getData());
                    }
                    break;
                case 10011:
                    position = (int) msg.getData();
                    viewModel.deletePayment(unpaidAdapter.getData().get(position).getId());
                    break;
                case 10015://关注数变化
                    Bundle bundle = (Bundle) msg.getData();
                    this.updateAttentionNum(bundle.getInt("id"), bundle.getInt("attention_num"));
                    break;
            }
        }
    }

    /**
     * 更新列表中的关注数
     */
    private void updateAttentionNum(int id, int num) {
        // Scans the records for the first one whose game_buy id equals id and updates only that
        // row; for example, if id matches record 3, adapter row 3 gets the new count and the scan
        // stops.
        if (viewModel.getRecords() == null || viewModel.getRecords().size() == 0) return;
        for (int i = 0; i < viewModel.getRecords().size(); i++) {
            if (viewModel.getRecords().get(i).getGame_buy().getId() == id) {
                if (unpaidAdapter != null) {
                    unpaidAdapter.updateAttentionNum(i, num);
                }
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        viewModel.loadData(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so whatever onPayback checks is checked again
        // each time the user returns to this screen.
        viewModel.onPayback(getContext());
    }
}
