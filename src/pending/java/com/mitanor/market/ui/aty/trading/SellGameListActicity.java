/*
 * Lists the sellable games of the current game account, one row per sub-account, and lets the user
 * pick which account to sell from. initView asks the view model for accounts. The callback
 * registered in initData handles two messages. "account" selects the first account through
 * showAccount. "childAccount" drops games with money below 10, groups the rest by user id and
 * fills the adapter. An EventBus event with code 10004 switches to another account and closes the
 * sell popup, so selectedAccount and sellPopup are shared by the click handler, the callback and
 * the event handler.
 */
package com.mitanor.market.ui.aty.trading;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.json.SdkAccount;
import com.mitanor.market.data.json.SdkChildAccount;
import com.mitanor.market.data.json.SellGame;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.aty.BaseActivity;

import unnamed.EventMessage;
import unnamed.SellGameListBinding;
import unnamed.SellGameListViewModel;
import unnamed.SellGamePopup;
import unnamed.ChildAccountAdapter;
import unnamed.StreamCompat;
import unnamed.StreamCollectors;
import app.util.ToastHelper;

public class SellGameListActicity extends BaseActivity<SellGameListViewModel,SellGameListBinding> {
    private ChildAccountAdapter childAccountAdapter;
    /**
     * Kept so the 10004 event handler can dismiss the popup that showSellPopup opened; each tap on
     * the sell button replaces it with a new popup.
     */
    private SellGamePopup sellPopup;
    /**
     * Set only by showAccount and handed to every new popup together with the account list.
     */
    private SdkAccount selectedAccount;
    private List<SdkChildAccount> childAccounts;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_game_list);
        initTop();
        initView();
        initData();
    }

    private void initView() {
        // The load starts here, but its results reach handleCallback only through the callback
        // that initData registers later.
        bindViewModel(2, new SellGameListViewModel());
        binding.loadingView.setVisibility(View.VISIBLE);
        viewModel.loadSdkAccounts();

        binding.sellButton.setOnClickListener(v -> showSellPopup(v));
    }

    private void showSellPopup(View v) {
        // A null account list does nothing; an empty list shows a toast instead of opening the
        // popup.
        if(viewModel.getAccounts() == null) {
            return;
        }
        if(viewModel.getAccounts().size() > 0){
            sellPopup = new SellGamePopup(this);
            sellPopup.show(binding.sellButton,selectedAccount,binding.accountSelectLayout,binding.popupAnchor,viewModel.getAccounts());
        }else {
            ToastHelper.showToast("暂无可交易游戏！");
        }
    }

    private void initData() {
        // Overrides the default item params so rows stretch to the list width and wrap their
        // height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        childAccountAdapter = new ChildAccountAdapter(this);
        binding.recyclerView.setAdapter(childAccountAdapter);
        viewModel.setCallback((code,message)-> handleCallback(code,message));
    }

    private void handleCallback(int code,String message) {
        if(code == 1){
            // Only code 1 carries data, and the message names which load finished; any other
            // message with code 1 is ignored.
            if(message.equals("childAccount")){
                binding.loadingView.setVisibility(View.GONE);
                if(viewModel.getSdkGameList() != null && viewModel.getSdkGameList().size() > 0){
                    binding.emptyLayout.setVisibility(View.GONE);
                    // Sellable games grouped by sub-account user id, ordered by that id
                    List<Map.Entry<String,List<SellGame>>> mapList = (List<Map.Entry<String,List<SellGame>>>) StreamCompat.from(
                            (List<SellGame>) StreamCompat.from(viewModel.getSdkGameList())
                                    .filter(sellGame -> isSellable(sellGame))
                                    .collect(StreamCollectors.toList()))
                            .groupBy(sellGame -> extractUserId(sellGame))
                            .sortBy(Map.Entry::getKey)
                            .collect(StreamCollectors.toList());
                    childAccounts = new ArrayList<>();
                    for (int i = 0; i < mapList.size(); i++) {
                        // Each group becomes one row, whose display name is taken from the
                        // nickname of the group's first game.
                        SdkChildAccount sdkChildAccount = new SdkChildAccount();
                        sdkChildAccount.setChildId(mapList.get(i).getKey());
                        sdkChildAccount.setChildName(mapList.get(i).getValue().get(0).getNickname());
                        sdkChildAccount.setSdkGameList(mapList.get(i).getValue());
                        childAccounts.add(sdkChildAccount);
                    }
                    childAccountAdapter.setData(childAccounts);
                    childAccountAdapter.notifyDataSetChanged();
                    // Reached when games exist but every one falls below the threshold, for
                    // example when all have money 9.
                    if(childAccounts.size() == 0){
                        showEmptyHint("该帐号下暂无可交易游戏");
                    }
                }else {
                    showEmptyHint("该帐号下暂无可交易游戏");
                }
            }else if(message.equals("account")){
                // Only the first account is selected automatically; others can be switched to
                // through event 10004.
                if(viewModel.getAccounts() != null && viewModel.getAccounts().size() != 0){
                    showAccount(viewModel.getAccounts().get(0));
                }else {
                    // With no account, selectAccount is never called, so the loading view is
                    // hidden here instead of in the childAccount branch.
                    showEmptyHint("未绑定游戏帐号,请先绑定游戏帐号");
                    binding.loadingView.setVisibility(View.GONE);
                }
            }
        }else {
            // Any code other than 1 only hides the spinner, and the isDestroyed check keeps views
            // from being touched after teardown.
            if(!isDestroyed()){
                binding.loadingView.setVisibility(View.GONE);
            }
        }
    }

    private static boolean isSellable(SellGame sellGame) {
        // The threshold is inclusive: money 10 passes and 9 does not.
        return sellGame.getMoeny() >= 10;
    }

    private static String extractUserId(SellGame sellGame) {
        return sellGame.getUser_id();
    }

    private void initTop() {
        setAppBarView(binding.appBar);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 10004:
                // The spinner is shown again because showAccount asks the view model to select the
                // new account.
                binding.loadingView.setVisibility(View.VISIBLE);
                showAccount((SdkAccount)(eventMessage.getData()));
                if(sellPopup != null){
                    sellPopup.dismiss();
                }
                break;
            default:
        }
    }

    private void showEmptyHint(String hint) {
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyText.setText(hint);
    }

    private void showAccount(SdkAccount sdkAccount) {
        selectedAccount = sdkAccount;
        // Any empty hint from the previous account is cleared, and the label falls back to the id
        // when the account name is empty.
        binding.emptyLayout.setVisibility(View.GONE);
        viewModel.selectAccount(sdkAccount.getId());
        if(TextUtils.isEmpty(sdkAccount.getAccount())){
            binding.accountText.setText(sdkAccount.getId());
        }else {
            binding.accountText.setText(sdkAccount.getAccount());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
