/*
 * Lists the user's purchase records, with per-row delete, a trading instructions dialog and
 * in-place attention count updates, all triggered by bus events. A page-1 load runs on first view
 * creation and again on pull-to-refresh. Each result comes back through handleResult, which hides
 * the loading view and either fills the adapter or removes the deleted row. The delete event
 * stores the row index in position, so the later delete result removes that same row, and the
 * view-model callback is cleared in onDestroy.
 */
package com.mitanor.market.ui.fm.trading;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.json.TradingPurchaseRecordInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseFragment;

import unnamed.MyRecordBinding;
import unnamed.PurchaseAdapter;
import unnamed.EventMessage;
import unnamed.MyRecordViewModel;

/**
 * 购买Fragment
 */
public class PurchaseFragment extends BaseFragment<MyRecordViewModel, MyRecordBinding> implements SwipeRefreshLayout.OnRefreshListener {
    // 购买信息列表
    private PurchaseAdapter purchaseAdapter;
    // 是否第一次进入
    private boolean firstLoad = true;
    // 弹出框和点击位置
    private int position;
    /**
     * Kept so the close button can dismiss it and so another instructions event does not open a
     * second copy while it shows.
     */
    private AlertDialog instructionsDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_trading_my_record);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only on the first onViewCreated of this instance; later calls skip binding,
        // adapter creation and the initial load.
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
        purchaseAdapter = new PurchaseAdapter(getContext());
        // Rows without their own layout params get full width and wrapped height instead of
        // wrapping both.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(purchaseAdapter);
    }

    private void initData() {
        // Only page 1 is requested; no further pages are loaded here.
        viewModel.loadPurchase(1);
        // Stays visible until handleResult hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
        viewModel.setCallback(this::handleResult);
    }

    private void handleResult(int type, String tag) {
        // Spinner and loading view are cleared for every result before the type is checked.
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.refreshLayout.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
        if (type == 1) {
            if (tag.equals("purchase")) {
                // Null and empty lists both show the empty view; the adapter still receives the
                // list as it is.
                if (viewModel.getPurchaseList() == null || viewModel.getPurchaseList().size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptyText.setText("暂无数据！");
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                }
                purchaseAdapter.setData(viewModel.getPurchaseList());
                purchaseAdapter.notifyDataSetChanged();
            } else if (tag.equals("delete")) {
                // Removes the row at the index saved when the delete request was sent.
                purchaseAdapter.deleteItem(position);
                if (purchaseAdapter.getData() == null || purchaseAdapter.getData().size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptyText.setText("暂无数据！");
                }
            }
        }
    }

    /**
     * 交易说明
     */
    private void showInstructionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflated without a parent because the dialog supplies the container.
        View instructionsView = getLayoutInflater().inflate(R.layout.layout_trading_instructions, null);
        TextView customer_service = instructionsView.findViewById(R.id.customer_service);
        TextView dialog_close = instructionsView.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                instructionsDialog.dismiss();
            }
        });
        builder.setView(instructionsView);
        // Not cancelable, so only the close button dismisses it.
        builder.setCancelable(false);
        // Assigned from show(), so the close listener and the showing check in onEventBus reach
        // this dialog.
        instructionsDialog = builder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
        if (msg != null) {
            switch (msg.getCode()) {
                // Stores the index first so handleResult can remove the same row once the request
                // returns.
                case 10003:
                    position = (int) msg.getData();
                    viewModel.deletePurchase(((TradingPurchaseRecordInfo) purchaseAdapter.getData().get(position)).getId());
                    break;
                case 10012:
                    // Opens a new dialog only when none was created yet or the last one is no
                    // longer showing.
                    if (instructionsDialog == null || !instructionsDialog.isShowing()) {
                        showInstructionsDialog();
                    }
                    break;
                // 关注数变化
                case 10015:
                    // The payload is expected to be a Bundle carrying the int keys id and
                    // attention_num.
                    Bundle bundle = (Bundle) msg.getData();
                    int id = bundle.getInt("id");
                    int attention_num = bundle.getInt("attention_num");
                    updateAttentionNum(id, attention_num);
                    break;
            }
        }
    }

    private void updateAttentionNum(int gameId, int attentionNum) {
        // Nothing loaded, so there are no rows to update.
        if (viewModel.getPurchaseList() == null || viewModel.getPurchaseList().size() == 0) {
            return;
        }
        for (int i = 0; i < viewModel.getPurchaseList().size(); i++) {
            // Matched by the id from the record's getGame_buy(), not the record's own id; only the
            // first match is updated.
            if (((TradingPurchaseRecordInfo) viewModel.getPurchaseList().get(i)).getGame_buy().getId() == gameId) {
                if (purchaseAdapter != null) {
                    purchaseAdapter.updateAttentionNum(i, attentionNum);
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Always restarts from page 1, replacing the list through the purchase result.
        viewModel.loadPurchase(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches handleResult so a result arriving after destroy no longer reaches this
        // fragment's views.
        viewModel.setCallback(null);
    }
}
