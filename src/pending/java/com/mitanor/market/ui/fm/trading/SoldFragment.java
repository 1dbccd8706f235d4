/*
 * Lists the user's sold trading records in a pull-to-refresh list and lets records be deleted. The
 * view model loads the list and reports through a callback that updates the adapter and the
 * empty-state view. EventBus messages start a delete or update a record's attention count. The
 * position field links the delete request to the callback that later removes the row.
 */
package com.mitanor.market.ui.fm.trading;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.json.InSaleInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseFragment;

import unnamed.MyRecordBinding;
import unnamed.InSaleAdapter;
import unnamed.EventMessage;
import unnamed.MyRecordViewModel;

public class SoldFragment extends BaseFragment<MyRecordViewModel, MyRecordBinding>
        implements SwipeRefreshLayout.OnRefreshListener {
    private boolean firstLoad = true;
    private InSaleAdapter adapter;
    /**
     * Index of the row whose delete is pending; set by the delete event and used when the "delete"
     * callback removes the row.
     */
    private int position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_trading_my_record);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model, list and first load are set up only once per fragment instance.
        if (firstLoad) {
            bindViewModel(2, new MyRecordViewModel());
            initView();
            initData();
            firstLoad = false;
        }
    }

    private void initView() {
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        adapter = new InSaleAdapter(getContext());
        // Default item params use full width and wrapped height, so rows fill the list width.
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recordList.setLayoutManager(linearLayout);
        binding.recordList.setAdapter(adapter);
    }

    private void initData() {
        // The load is requested before the callback is attached; the callback must be in place
        // before the result is delivered.
        viewModel.loadSoldList();
        viewModel.setCallback((type, msg) ->
            onSoldResult(type, msg)
        );
    }

    private void onSoldResult(int type, String msg) {
        // Every callback shows the list, stops the refresh spinner and hides the loading view,
        // whatever the result type.
        binding.swipeRefresh.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
        if (type == 1) {
            if (msg.equals("sold")) {
                // A null or empty list shows the empty-state text; otherwise that view is hidden.
                // The adapter is given the list either way.
                if (viewModel.getSoldList() == null || viewModel.getSoldList().size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptyText.setText("暂无数据！");
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                }
                adapter.setData(viewModel.getSoldList());
                adapter.notifyDataSetChanged();
            }
            if (msg.equals("delete")) {
                // Removes the row at the index saved by the delete event. The empty state is shown
                // if the list is now empty.
                adapter.removeItem(position);
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptyText.setText("暂无数据！");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            // a record is to be deleted
            case 10006:
                // The index is saved before the request so the later "delete" callback knows which
                // row to remove; the record id is read from the adapter's data at that index.
                position = (int) event.getData();
                viewModel.deleteRecord(((InSaleInfo) adapter.getData().get(position)).getId());
                break;
            // attention count of a record changed
            case 10015:
                Bundle bundle = (Bundle) event.getData();
                updateAttentionCount(bundle.getInt("id"), bundle.getInt("attention_num"));
                break;
        }
    }

    /**
     * Finds the first record with the given id by a linear scan of the view model's list and
     * updates the same index in the adapter. This relies on the adapter holding that list in the
     * same order. Unknown ids change nothing.
     */
    private void updateAttentionCount(int id, int count) {
        if (viewModel.getSoldList() == null || viewModel.getSoldList().size() == 0) {
            return;
        }
        for (int i = 0; i < viewModel.getSoldList().size(); i++) {
            if (((InSaleInfo) viewModel.getSoldList().get(i)).getId() == id) {
                if (adapter != null) {
                    adapter.updateAttentionNum(i, count);
                }
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        viewModel.loadSoldList();
    }
}
