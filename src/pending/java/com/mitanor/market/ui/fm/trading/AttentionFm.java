/*
 * Shows the games the user follows in a vertical RecyclerView with pull-to-refresh. The first
 * onViewCreated binds AttentionViewModel, requests the list, sets up layout and adapter, and
 * registers a callback. handleResult copies the view model's games into the adapter and toggles
 * the empty layout. EventBus messages with code 10015 patch one game's attention count in place
 * instead of reloading. games holds the last loaded list and is the index source for those
 * patches.
 */
package com.mitanor.market.ui.fm.trading;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.json.TradingGameInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseFragment;

import unnamed.AttentionAdapter;
import unnamed.AttentionBinding;
import unnamed.AttentionViewModel;
import unnamed.EventMessage;

public class AttentionFm extends BaseFragment<AttentionViewModel, AttentionBinding>
        implements SwipeRefreshLayout.OnRefreshListener {
    private AttentionAdapter attentionAdapter;
    private List<TradingGameInfo> games;
    /**
     * Keeps binding, set-up and the first request to one run per fragment instance, even if
     * onViewCreated is called again.
     */
    private boolean firstLoad = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_attention);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (firstLoad) {
            bindViewModel(2, new AttentionViewModel());
            initView();
            initData();
            firstLoad = false;
        }
    }

    private void initView() {
        // The load is requested before initData registers the callback, so handleResult only sees
        // it if the result arrives after initData has run.
        viewModel.loadAttentions();
        // Items that lack their own layout params get full width and wrapped height.
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(getContext()){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);


        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
    }

    private void initData() {
        attentionAdapter = new AttentionAdapter(getContext());
        binding.recyclerView.setAdapter(attentionAdapter);

        viewModel.setCallback((code, tag) -> handleResult(code, tag));
    }
    /**
     * Any result first shows the list, stops the refresh spinner and hides the loading view. Code
     * 1 with tag attention_list replaces games and the adapter data, and shows the empty text when
     * the list has no entries. Code 1 with another tag changes only visibility. Every other code
     * shows the empty text.
     */
    private void handleResult(int code, String tag) {
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.refreshLayout.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);

        if (code == 1) {
            if (tag.equals("attention_list")) {
                games = viewModel.getGames();
                attentionAdapter.setData(games);
                attentionAdapter.notifyDataSetChanged();
                if (games.size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptyText.setText("暂无关注信息！！！");
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                }
            }
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.emptyText.setText("暂无关注信息！！！");
        }

    }


    /**
     * Code 10015 carries a Bundle holding the game id and its new attention_num. Other codes are
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        if (eventMessage != null) {
            int code = eventMessage.getCode();
            if (code == 10015) {
                //关注数变化事件
                Bundle bundle = (Bundle) eventMessage.getData();
                int id = bundle.getInt("id");
                int attentionNum = bundle.getInt("attention_num");
                updateAttentionNum(id, attentionNum);
            }
        }
    }

    /**
     * Linear search by id. Only the first matching row is updated, and nothing changes if games is
     * still null before the first result or if no game has that id.
     */
    private void updateAttentionNum(int id, int attentionNum) {
        for (int i = 0; games != null && i < games.size(); i ++) {
            if (games.get(i).getId() == id) {
                if (attentionAdapter != null) {
                    attentionAdapter.updateAttention(i,attentionNum);
                }
                return;
            }
        }
    }


    @Override
    public void onRefresh() {
        viewModel.loadAttentions();
    }


}
