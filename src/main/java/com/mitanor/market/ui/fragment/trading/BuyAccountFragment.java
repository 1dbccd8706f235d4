/*
 * Shows the buy-account list and keeps three filter values: the sort index, the search keyword and
 * the game id. Every reload passes all three to the view model's setFilterAndLoad or
 * setFilterAndRefresh. onLazyLoad reads the game id argument, attaches a TradingGamePart to the
 * refresh layout, runs the first load and wires the sort popup. The search field either opens
 * TradingSearchActivity or clears the current search, and search results come back through the
 * tradingSearchResults bus event.
 */
package com.mitanor.market.ui.fragment.trading;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.util.Pair;
import androidx.core.widget.PopupWindowCompat;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentBuyAccountBinding;
import com.mitanor.market.ui.activity.trading.TradingSearchActivity;
import com.mitanor.market.ui.part.TradingGamePart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewRotateUtils;
import com.mitanor.market.viewmodel.fragment.trading.ByAccountVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.SortTypePopupWindow;

import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 说明：购买账号列表
 */
public class BuyAccountFragment extends BaseFragment<FragmentBuyAccountBinding, ByAccountVM> implements SortTypePopupWindow.OnItemClickListener {
    public SortTypePopupWindow sortPopup;
    /**
     * Index into the str_trading_buy_sorting_type array. It picks both the sort button label and
     * the popup's selected row, so it must stay within that array's size.
     */
    public int sortType = 0;
    /**
     * Null or empty means no search is active, and onSearchClick uses that to choose between
     * opening the search page and clearing the search.
     */
    public String keyword; // 搜索关键字
    public int gameId; // 游戏id

    public static final String GAME_ID_KEY = "GAME_ID";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_account;
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model into the layout, so binding
        // must already exist and the view model must be a SrlCommonVM or the cast throws.
        binding.setSrlCommonVm((SrlCommonVM) viewModel);
        return 191;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // Reloads with the current filters rather than defaults, so a retry keeps the active sort
        // and search.
        viewModel.setFilterAndLoad(sortType, keyword, gameId);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        List<String> typeList = Arrays.asList(context.getResources().getStringArray(R.array.str_trading_buy_sorting_type));
        binding.sortingType.setText(typeList.get(sortType));

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so 0 means no game filter. With a game id
            // of, say, 5, the list is filtered and the title is hidden.
            gameId = bundle.getInt(GAME_ID_KEY);
        }
        if (gameId != 0)
            binding.title.setVisibility(View.GONE);
        TradingGamePart<ByAccountVM> part = new TradingGamePart<>(context, activity, hostFragment, viewModel);
        part.setType(100, R.drawable.app_item_white_bg)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .attachBinding(binding.srlCommon);

        showLoadingPage();
        viewModel.setFilterAndLoad(sortType,keyword,gameId);

        // 排序单选弹窗
        sortPopup = new SortTypePopupWindow(getContext(), typeList);
        sortPopup.setOnItemClickListener(this);
        sortPopup.setOnDismissListener(() -> {
            ViewRotateUtils.rotateView(binding.accountPopHint, 180.0f, 0.0f);
        });

        ClickUtils.applyGlobalDebouncing(binding.sortingType, v -> {
            ViewRotateUtils.rotateView(binding.accountPopHint, 0.0f, 180.0f);
            sortPopup.setSelectedIndex(sortType);
            PopupWindowCompat.showAsDropDown(sortPopup, binding.sortingType, 0,0, Gravity.CENTER);
        });
    }

    @Override
    public void initView() {
        super.initView();
        connectToRefreshBottom(binding.clRoot, R.id.title);
        ClickUtils.applyGlobalDebouncing(binding.tradingSearch, v -> {
            onSearchClick(v);
        });
    }

    /**
     * 搜索按钮点击事件
     */
    private void onSearchClick(View v) {
        // An empty keyword, including the initial null, means the field shows the search icon, so
        // a tap opens the search page. Otherwise the field shows the delete icon and the tap
        // clears the search.
        if (TextUtils.isEmpty(keyword)) {
            ActivityNavigator.startActivity(TradingSearchActivity.class);
            return;
        }
        keyword = "";
        // Items and page are reset before reloading, so the unfiltered list starts at page 0
        // instead of appending to the search results.
        viewModel.getItems().clear();
        viewModel.getPage().set(0);
        binding.tradingSearch.setText("");
        viewModel.setFilterAndLoad(sortType,keyword,gameId);
        Drawable d =getResources().getDrawable(R.mipmap.ic_search);
        binding.tradingSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
    }

    /**
     * 接收搜索返回结果
     *
     * @param data key->关键字 ，value->显示在输入框的内容
     */
    @BusUtils.Bus(tag = "tradingSearchResults", threadMode = BusUtils.ThreadMode.MAIN)
    public void isScroll(Pair<String, String> data) {
        // first is the keyword sent with the load and second is the text shown in the field. The
        // delete icon makes the next tap on the field clear this search.
        viewModel.getItems().clear();
        viewModel.getPage().set(0);
        keyword = data.first;
        viewModel.setFilterAndLoad(sortType,keyword,gameId);
        binding.tradingSearch.setText(data.second);
        Drawable d =getResources().getDrawable(R.mipmap.ic_delete);
        binding.tradingSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
    }

    /**
     * 弹窗点击
     *
     * @param key      显示在排序按钮上的文字
     */
    public final void onSortSelected(int position, String key) {
        sortType = position;
        binding.sortingType.setText(key);
        if (sortPopup != null)
            sortPopup.dismiss();
        // Keyword and game id are kept, so changing the sort reorders the current search instead
        // of dropping it.
        viewModel.setFilterAndRefresh(sortType,keyword,gameId);
    }

    @Override
    public void onItemClick(int position, String value) {
        onSortSelected(position,value);
    }
}
