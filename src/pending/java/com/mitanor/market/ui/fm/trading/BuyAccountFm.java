/*
 * Shows a paged list of accounts for sale, narrowed by a sort index, an optional game chosen
 * through search, and a fixed game id from newInstance. Every request goes through
 * viewModel.loadAccounts(mIndex, selectedGameId, gameId, page) and returns to handleResult.
 * handleResult replaces the list when reload is set and appends a page otherwise. reload is shared
 * state: first-page requests set it, handleResult clears it, and the endless-scroll listener
 * fetches nothing while it is set. EventBus messages pick a game, force a reload, or patch one
 * item's attention count.
 */
package com.mitanor.market.ui.fm.trading;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.json.GameList;
import com.mitanor.market.data.json.TradingGameInfo;
import com.mitanor.market.data.json.TradingInfo;
import com.mitanor.market.ui.aty.trading.TradingSearchGameActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseFragment;

import unnamed.AccountFilterPopup;
import unnamed.BuyAccountBinding;
import unnamed.BuyAccountViewModel;
import unnamed.EndlessScrollListener;
import unnamed.EventMessage;
import unnamed.RelatedGameAdapter;

public class BuyAccountFm extends BaseFragment<BuyAccountViewModel, BuyAccountBinding>
        implements SwipeRefreshLayout.OnRefreshListener, AccountFilterPopup.Listener {
    /**
     * Set for first-page requests so handleResult replaces games instead of appending, and so
     * onReachBottom holds off until that result arrives.
     */
    private boolean reload;
    private RelatedGameAdapter accountAdapter;
    private List<TradingGameInfo> games;
    /**
     * Paging data of the latest result. While it is null, onReachBottom requests no further page.
     */
    private TradingInfo tradingInfo;
    /**
     * Null until a game is picked through EventBus. Tapping the selected-game label sets it to an
     * empty string.
     */
    private String selectedGameId;
    /**
     * 0 when no GAME_ID argument was given. Any other value hides the filter bar.
     */
    private int gameId;
    private boolean firstLoad = true;
    /**
     * Sort index from the filter popup. It is sent with every request and passed to the popup when
     * it opens.
     */
    private int mIndex = 0;

    public static BuyAccountFm newInstance(int gameId) {
        Bundle args = new Bundle();
        args.putInt("GAME_ID", gameId);
        BuyAccountFm fragment = new BuyAccountFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_buy_account);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ensures binding, view set-up and the first request happen once per fragment instance.
        if (firstLoad) {
            bindViewModel(2, new BuyAccountViewModel());
            initView();
            initData();
            firstLoad = false;
        }
    }

    private void initView() {
        if (getArguments() != null) {
            gameId = getArguments().getInt("GAME_ID");
        }
        if (gameId != 0) {
            binding.filterBar.setVisibility(View.GONE);
        }
        games = new ArrayList<>();
        binding.sortButton.setOnClickListener(this::showSortMenu);

        // This first request leaves reload false, so handleResult takes the append path. With
        // games empty, start is 0 and the whole page is inserted, which gives the same list as a
        // replace.
        viewModel.loadAccounts(mIndex, selectedGameId, gameId, 1);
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

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TradingSearchGameActivity.class);
                getContext().startActivity(intent);
            }
        });

        binding.selectedGameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the chosen game blanks the label, resets selectedGameId to an empty
                // string and reloads page 1 with the current sort.
                binding.selectedGameText.setText("");
                binding.selectedGameText.setVisibility(View.GONE);
                selectedGameId = "";
                reload = true;
                viewModel.loadAccounts(mIndex, selectedGameId, gameId, 1);
            }
        });
    }

    /**
     * The popup is anchored to the filter bar and given mIndex, the sort arrow and the mask view.
     * Its four selection callbacks all lead to filterByIndex.
     */
    private void showSortMenu(View view) {
        AccountFilterPopup filterPopup = new AccountFilterPopup(getActivity());
        filterPopup.show(binding.filterBar, mIndex, binding.sortArrow, binding.maskView);
        filterPopup.setListener(this);
    }

    private void initData() {
        accountAdapter = new RelatedGameAdapter(getContext());
        binding.recyclerView.setAdapter(accountAdapter);
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onReachBottom() {
                // 1: footer is loading
                if (!reload && tradingInfo != null && accountAdapter.getFooterStatus() != 1) {
                    // Skipped while a reload is pending, before any result, or while the footer is
                    // loading (status 1). Example: on page 2 of 5 it requests page 3 and sets the
                    // footer to 1. On page 5 of 5 it sets status 3 instead.
                    if (tradingInfo.getCurrent_page() < tradingInfo.getLast_page()) {
                        reload = false;
                        viewModel.loadAccounts(mIndex, selectedGameId, gameId, tradingInfo.getCurrent_page() + 1);
                        accountAdapter.setFooterStatus(1);
                    } else {
                        accountAdapter.setFooterStatus(3);
                    }
                }
            }
        });
        viewModel.setCallback((code, tag) -> handleResult(code, tag));
    }

    /**
     * On append, 10 games shown plus a page of 10 gives start 10, so rows 10 to 19 are inserted
     * and the footer returns to 2. On the last page the footer is then set to 3. A non-1 code
     * shows the empty text and turns a loading footer (1) back to 2, so the next scroll to the
     * bottom can request that page again. reload is cleared at the end in every case.
     */
    private void handleResult(int code, String tag) {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.refreshLayout.setRefreshing(false);
        }
        binding.loadingView.setVisibility(View.GONE);

        if (code == 1) {
            if (tag.equals("gameList")) {
                tradingInfo = viewModel.getTradingInfo();
                if (reload) {
                    games = tradingInfo.getData();
                    accountAdapter.setData(games);
                    accountAdapter.notifyDataSetChanged();
                } else {
                    int start = games.size();
                    games.addAll(tradingInfo.getData());
                    accountAdapter.setData(games);
                    accountAdapter.setFooterStatus(2);
                    accountAdapter.notifyItemRangeInserted(start, tradingInfo.getData().size());
                }
                if (tradingInfo.getCurrent_page() == tradingInfo.getLast_page()) {
                    accountAdapter.setFooterStatus(3);
                }
                if (games.size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptyText.setText("暂无可购买帐号！！！");
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                }
            }
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.emptyText.setText("暂无可购买帐号！！！");
            if (accountAdapter.getFooterStatus() == 1) {
                accountAdapter.setFooterStatus(2);
            }
        }
        reload = false;
    }

    /**
     * A new sort always restarts at page 1 with reload set, showing the loading view until
     * handleResult hides it.
     */
    private void filterByIndex(String name, int index) {
        reload = true;
        mIndex = index;
        binding.sortText.setText(name);
        binding.loadingView.setVisibility(View.VISIBLE);
        viewModel.loadAccounts(mIndex, selectedGameId, gameId, 1);
    }

    @Override
    public void onFilterSelected1(int index, String name) {
        filterByIndex(name, index);
    }

    @Override
    public void onFilterSelected2(int index, String name) {
        filterByIndex(name, index);
    }

    @Override
    public void onFilterSelected3(int index, String name) {
        filterByIndex(name, index);
    }

    @Override
    public void onFilterSelected4(int index, String name) {
        filterByIndex(name, index);
    }

    /**
     * Pull-to-refresh reloads page 1 with the current sort, selected game and fixed game id.
     */
    @Override
    public void onRefresh() {
        reload = true;
        viewModel.loadAccounts(mIndex, selectedGameId, gameId, 1);
    }

    /**
     * A posted GameList becomes the selected game: its id filters requests, its name shows on the
     * label, and page 1 is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(GameList gameList) {
        selectedGameId = gameList.getId();
        binding.selectedGameText.setVisibility(View.VISIBLE);
        binding.selectedGameText.setText(gameList.getName());
        binding.loadingView.setVisibility(View.VISIBLE);
        reload = true;
        viewModel.loadAccounts(mIndex, selectedGameId, gameId, 1);

    }

    /**
     * Code 10001 reloads page 1. Code 10015 carries a Bundle with the item id and its new
     * attention_num.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        if (eventMessage != null) {
            int code = eventMessage.getCode();
            if (code == 10001) {
                //刷新账号列表
                reload = true;
                viewModel.loadAccounts(mIndex, selectedGameId, gameId, 1);
            } else if (code == 10015) {
                //关注数变化事件
                Bundle bundle = (Bundle) eventMessage.getData();
                int id = bundle.getInt("id");
                int attentionNum = bundle.getInt("attention_num");
                updateAttentionNum(id, attentionNum);
            }
        }
    }

    /**
     * Linear search by id. Only the first matching row is updated, and the list is unchanged when
     * no item has that id.
     */
    private void updateAttentionNum(int id, int attentionNum) {
        for (int i = 0; i < games.size(); i ++) {
            if (games.get(i).getId() == id) {
                if (accountAdapter != null) {
                    accountAdapter.updateAttention(i,attentionNum);
                }
                return;
            }
        }
    }

}
