/*
 * Lists the user's trading entries awaiting sale and lets each row be taken down, deleted or
 * re-priced. Row actions arrive as bus events carrying the row index; the handler saves that index
 * in position, and for re-pricing the dialog saves the typed text in price, before the view model
 * is asked. handleResult later applies the returned tag to the same index. A full load drops
 * entries with status 2 from the view model's list before handing it to the adapter, and
 * pull-to-refresh repeats that full load.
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
import android.widget.EditText;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.json.InSaleInfo;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseFragment;

import app.util.ToastHelper;
import unnamed.MyRecordBinding;
import unnamed.InSaleAdapter;
import unnamed.EventMessage;
import unnamed.MyRecordViewModel;

/**
 * 待售Fragment
 */
public class InSaleFragment extends BaseFragment<MyRecordViewModel, MyRecordBinding> implements SwipeRefreshLayout.OnRefreshListener {
    // 待售信息列表
    private InSaleAdapter saleAdapter;
    // 是否第一次进入
    private boolean firstLoad = true;
    // 修改的价格、点击位置和弹出框
    private int position;
    /**
     * Held so the dialog's own buttons can dismiss it; set from builder.show().
     */
    private AlertDialog modifyDialog;
    /**
     * Text typed in the dialog, kept so the modify_price result writes the same value into the
     * row.
     */
    private String price;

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
        saleAdapter = new InSaleAdapter(getContext());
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
        binding.recyclerView.setAdapter(saleAdapter);
    }

    private void initData() {
        // One full load is sent; this list is not paged.
        viewModel.loadInSale();
        viewModel.setCallback(this::handleResult);
    }

    private void handleResult(int type, String tag) {
        // Only type 1 results are handled; for any other type this method changes nothing.
        if (type == 1) {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.refreshLayout.setRefreshing(false);
            binding.loadingView.setVisibility(View.GONE);
            if (tag.equals("inSale")) {
                // 处于待售状态的信息
                Iterator<InSaleInfo> it = viewModel.getInSaleList().iterator();
                while (it.hasNext()) {
                    if (it.next().getStatus() == 2) {
                        it.remove();
                    }
                }
                if (viewModel.getInSaleList() == null || viewModel.getInSaleList().size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptyText.setText("暂无数据！");
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                }
                saleAdapter.setData(viewModel.getInSaleList());
                saleAdapter.notifyDataSetChanged();
            } else if (tag.equals("sold_out")) {
                // 下架
                saleAdapter.markSoldOut(position);
                // This branch only shows the empty view; it never hides it.
                if (saleAdapter.getData() == null || saleAdapter.getData().size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptyText.setText("暂无数据！");
                }
            } else if (tag.equals("delete")) {
                // 删除
                saleAdapter.removeItem(position);
                if (saleAdapter.getData() == null || saleAdapter.getData().size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptyText.setText("暂无数据！");
                }
            } else if (tag.equals("modify_price")) {
                // 修改交易价格
                saleAdapter.updatePrice(position, price);
            }
        }
    }

    /**
     * 修改交易价格
     */
    private void showModifyPriceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflated without a parent because the dialog supplies the container.
        View modifyView = getLayoutInflater().inflate(R.layout.layout_modify_price, null);
        EditText modify_price_edit = modifyView.findViewById(R.id.modify_price_edit);
        TextView dialog_modify = modifyView.findViewById(R.id.dialog_modify);
        TextView dialog_close = modifyView.findViewById(R.id.dialog_close);
        dialog_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in the field before the request so handleResult can apply the same text
                // when the modify_price result arrives.
                price = modify_price_edit.getText().toString();
                // Empty input only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(price)) {
                    ToastHelper.showToast("请输入修改后的价格！");
                } else {
                    // The id is read from the adapter row at the index saved by the event that
                    // opened this dialog.
                    viewModel.modifyPrice(((InSaleInfo) saleAdapter.getData().get(position)).getId(), price);
                    modifyDialog.dismiss();
                }
            }
        });
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyDialog.dismiss();
            }
        });
        builder.setView(modifyView);
        // Not cancelable, so back or an outside tap cannot close it; only the close button or a
        // valid submit does.
        builder.setCancelable(false);
        // Assigned from show(), so both click listeners, which run later, reach this dialog.
        modifyDialog = builder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
        if (msg != null) {
            switch (msg.getCode()) {
                // Each row action stores the index first, so the matching result in handleResult
                // acts on the same row.
                case 10008:
                    position = (int) msg.getData();
                    viewModel.deleteTrading(((InSaleInfo) saleAdapter.getData().get(position)).getId());
                    break;
                case 10005:
                    position = (int) msg.getData();
                    viewModel.soldOutTrading(((InSaleInfo) saleAdapter.getData().get(position)).getId());
                    break;
                case 10013:
                    position = (int) msg.getData();
                    // No request is sent yet; the price request goes out from the dialog's submit
                    // button.
                    showModifyPriceDialog();
                    break;
                // 关注数变化
                case 10015:
                    Bundle bundle = (Bundle) msg.getData();
                    int id = bundle.getInt("id");
                    int attention_num = bundle.getInt("attention_num");
                    updateAttentionNum(id, attention_num);
                    break;
            }
        }
    }

    private void updateAttentionNum(int gameId, int attentionNum) {
        // Nothing loaded, or every entry filtered out, so there are no rows to update.
        if (viewModel.getInSaleList() == null || viewModel.getInSaleList().size() == 0) {
            return;
        }
        // Indexes count the filtered view-model list handed to the adapter; only the first row
        // with a matching id is updated.
        for (int i = 0; i < viewModel.getInSaleList().size(); i++) {
            if (((InSaleInfo) viewModel.getInSaleList().get(i)).getId() == gameId) {
                if (saleAdapter != null) {
                    saleAdapter.updateAttentionNum(i, attentionNum);
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the whole list; its type 1 result also stops the refresh spinner.
        viewModel.loadInSale();
    }
}
