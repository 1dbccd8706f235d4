/*
 * Provides a game search screen that runs a search on every text change with non-empty input,
 * redraws the results, and shows a no-data layout when nothing matches. Tapping a result posts its
 * id and name under "tradingSearchResults" and closes the screen. The keyboard search action only
 * hides the keyboard and does not start a search itself.
 */
package com.mitanor.market.ui.activity.trading;

import app.simulator.ResultCallback;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityTradingSearchBinding;
import com.mitanor.market.databinding.ItemRvTradingSearchBinding;
import com.mitanor.market.repository.entry.TradingSearchInfo;
import com.mitanor.market.viewmodel.activity.trading.TradingSearchVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;
public class TradingSearchActivity extends BaseActivity<ActivityTradingSearchBinding, TradingSearchVM> {
    @Override
    public void initView() {
        super.initView();
        setupToolbar(binding.toolbarBinding.toolbar, binding.toolbarBinding.tvTitle, "搜索游戏", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trading_search;
    }

    @Override
    public int getTitleId() {
        return 214;
    }

    @Override
    public void initData() {
        super.initData();

        /**列表*/
        binding.gameList.setLayoutManager(new LinearLayoutManager(this));
        // A grey_F5 divider between results; its size is 0.5 passed through
        // SizeUtils.dp2px.
        binding.gameList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f),
                ContextCompat.getColor(this, R.color.grey_F5)));
        // The adapter holds the list from getSearchResults(). The search callback redraws it with
        // notifyDataSetChanged instead of handing the adapter a new list.
        binding.gameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvTradingSearchBinding, BaseVM, TradingSearchInfo>(R.layout.item_rv_trading_search, viewModel.getSearchResults(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvTradingSearchBinding> holder, TradingSearchInfo searchInfo, int position) {
                super.onBindItemView(holder, searchInfo, position);
                // Single debouncing on the row keeps a quick double tap from posting the result
                // twice.
                ClickUtils.applySingleDebouncing(holder.getBinding().contentLl, (view) -> onResultClick(searchInfo, view));
            }

            private void onResultClick(TradingSearchInfo info, View view) {
                // The id is sent as a String, so subscribers receive a Pair of two Strings.
                BusUtils.post("tradingSearchResults", new Pair<>(String.valueOf(info.getId()), info.getName()));
                TradingSearchActivity.this.finish();
            }
        });

        /**输入框*/
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = s.toString();
                // Clearing the field starts no search, so the previous results and no-data state
                // stay on screen.
                if (!TextUtils.isEmpty(keyword)) {
                    viewModel.searchGames(keyword, (ResultCallback) result -> {
                        // The callback's result argument is not read. The screen takes the current
                        // view model list instead.
                        binding.gameList.getAdapter().notifyDataSetChanged();
                        // The no-data layout shows only when the results list is empty after the
                        // search.
                        binding.noDataLayout.setVisibility(viewModel.getSearchResults().isEmpty() ? View.VISIBLE : View.GONE);
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed after hiding the keyboard. Any other action
                // returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(v);
                    return true;
                }
                return false;
            }
        });
    }

    public final void hideSoftInput(View view) {
        // Hides the keyboard using the token of the window that holds the given view.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
