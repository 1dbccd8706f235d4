/*
 * Lets the user pick one of their SDK accounts from a popup and then a game bound to one of that
 * account's child accounts, posting the chosen game on the bus before closing. initData shows the
 * loading page and subscribes to the view model's account request. A successful reply fills
 * accountList, builds the popup from it and loads games for the first account. Popup selections go
 * through onItemClick, which stores selectedPosition and reloads games for the account at that
 * index. The child-account list nests one game list per child, and tapping a game posts the
 * "tradingSellAccount" event and finishes.
 */
package com.mitanor.market.ui.activity.trading;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.util.Pair;
import androidx.core.widget.PopupWindowCompat;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.common.loadsir.callback.EmptyCallback;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityTradingBindSdkGameBinding;
import com.mitanor.market.databinding.ItemBindSdkChildBinding;
import com.mitanor.market.databinding.ItemBindSdkChildGameBinding;
import com.mitanor.market.repository.entry.SdkAccountInfo;
import com.mitanor.market.repository.entry.SdkChildAccountInfo;
import com.mitanor.market.repository.entry.SellGameInfo;
import com.mitanor.market.utils.ViewRotateUtils;
import com.mitanor.market.viewmodel.activity.trading.TradingBindSdkGameVM;
import com.mitanor.market.widget.SortTypePopupWindow;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

import app.http.callback.ApiSubscriber;
import viewmodel.BaseVM;
public class TradingBindSdkGameActivity extends BaseActivity<ActivityTradingBindSdkGameBinding, TradingBindSdkGameVM> implements SortTypePopupWindow.OnItemClickListener {
    /**
     * Index into accountList of the account shown in sdkAccount; the popup highlights it when
     * reopened. It starts at 0 to match the first account that initData loads.
     */
    public int selectedPosition = 0;
    public SortTypePopupWindow accountPopup;
    /**
     * Set only from a successful response. The popup's names are built in the same order, so an
     * index from the popup maps directly to an entry here.
     */
    public List<SdkAccountInfo> accountList;

    @Override
    public int getTitleId() {
        return 214;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trading_bind_sdk_game;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        // showSuccess runs for every delivered response, before the isSuccess check, so the
        // loading page is cleared even when the data is rejected.
        showLoadingPage();
        viewModel.subscribe(new ApiSubscriber<List<SdkAccountInfo>>() {
            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<List<SdkAccountInfo>> result) {
                super.onData(result);
                showSuccess(result.getMsg());
                if (result.isSuccess()) {
                    // The popup and its click handler are created only after this assignment, so
                    // onItemClick cannot run while accountList is still unset.
                    accountList = result.getData();
                    initAccountPopup(accountList);
                    // Loads the first account, which matches the name initAccountPopup puts in
                    // sdkAccount; an empty account list loads nothing.
                    if (!accountList.isEmpty()) {
                        viewModel.loadSdkGames(accountList.get(0).getId());
                    }
                }
            }
        });
        binding.accountList.setLayoutManager(new LinearLayoutManager(this));
        // The outer list is bound to the view model's child-account list. Each row builds its own
        // nested adapter for that child's games.
        binding.accountList.setAdapter(new BaseRecylerViewBindingAdapter<ItemBindSdkChildBinding, BaseVM, SdkChildAccountInfo>(R.layout.item_bind_sdk_child, viewModel.getChildAccounts(), true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemBindSdkChildBinding> holder, SdkChildAccountInfo sdkChildAccountInfo, int position) {
                super.onBindItemView(holder, sdkChildAccountInfo, position);
                ItemBindSdkChildBinding bindSdkChildBinding = holder.getBinding();
                // The child's games are copied into a fresh list for the inner adapter, and this
                // copy is rebuilt each time the row is bound, including when a recycled row is
                // rebound.
                ObservableArrayList<SellGameInfo> sellGameInfos = new ObservableArrayList<>();
                sellGameInfos.addAll(sdkChildAccountInfo.getSdkGameList());
                bindSdkChildBinding.gameList.setLayoutManager(new LinearLayoutManager(bindSdkChildBinding.gameList.getContext()));
                bindSdkChildBinding.gameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemBindSdkChildGameBinding, BaseVM, SellGameInfo>(R.layout.item_bind_sdk_child_game, sellGameInfos, true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemBindSdkChildGameBinding> holder, SellGameInfo sellGameInfo, int position) {
                        super.onBindItemView(holder, sellGameInfo, position);
                        holder.getBinding().contentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The event carries 10002 and the tapped game as a Pair for
                                // whichever subscriber handles "tradingSellAccount". The screen
                                // then closes.
                                BusUtils.post("tradingSellAccount", new Pair<>(10002, sellGameInfo));
                                TradingBindSdkGameActivity.this.finish();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 初始化帐号的popupWindow
     *
     * @param accounts 帐号列表
     */
    public final void initAccountPopup(List<SdkAccountInfo> accounts) {
        // A popup label uses the account name, or falls back to the id when the name is empty. For
        // example, an account "" with id "42" is listed as "42".
        List<String> accountNames = new ArrayList<>();
        for (SdkAccountInfo info : accounts) {
            if (TextUtils.isEmpty(info.getAccount())) {
                accountNames.add(info.getId());
            } else {
                accountNames.add(info.getAccount());
            }
        }
        // A new popup replaces the previous one on each successful response.
        accountPopup = new SortTypePopupWindow(TradingBindSdkGameActivity.this, accountNames);
        accountPopup.setOnItemClickListener(TradingBindSdkGameActivity.this);
        accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Turns the hint arrow back from 180 to 0 degrees however the popup was closed,
                // undoing the rotation made in showAccountPopup.
                ViewRotateUtils.rotateView(binding.accountPopHint, 180.0F, 0.0F);
            }
        });
        // The label shows the first name, which matches initData loading games for
        // accountList.get(0).
        if (!accountNames.isEmpty()) {
            binding.sdkAccount.setText(accountNames.get(0));
        }
        ClickUtils.applyGlobalDebouncing(binding.sdkAccountLayout, view -> showAccountPopup(view));
    }

    @Override
    public void initView() {
        super.initView();
        setupToolbar(binding.includeToolbar.toolbar, binding.includeToolbar.tvTitle, "选择游戏", R.drawable.ic_title_back);
    }

    @Override
    public void initLoadSir(Object o) {
        // LoadSir is registered on contentView only once. Later calls just switch the page back to
        // success.
        if (loadService == null) {
            loadService = (new LoadSir.Builder()).addCallback(new LoadingCallback())
                    .addCallback(new EmptyCallback())
                    .addCallback(new ErrorCallback())
                    .build()
                    .register(binding.contentView);
        }

        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    /**
     * 显示账号选择弹窗
     *
     * @param view 当前view
     */
    private void showAccountPopup(View view) {
        ViewRotateUtils.rotateView(binding.accountPopHint, 0.0F, 180.0F);
        // Highlights the currently chosen account before showing the list.
        accountPopup.setSelectedIndex(selectedPosition);
        PopupWindowCompat.showAsDropDown(accountPopup, binding.sdkAccountLayout, 0, 0, Gravity.CENTER);
    }

    @Override
    public void onItemClick(int index, String text) {
        selectedPosition = index;
        binding.sdkAccount.setText(text);

        if (accountPopup != null) {
            accountPopup.dismiss();
        }
        // The popup index equals the position in accountList because initAccountPopup built the
        // names in list order.
        viewModel.loadSdkGames(accountList.get(index).getId());
    }
}
