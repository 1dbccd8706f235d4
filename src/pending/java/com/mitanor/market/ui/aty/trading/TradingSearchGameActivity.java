/*
 * Searches tradable games as the user types. Each edit of the search field sends the text to the
 * view model, and the result comes back through onResult, which fills the list or shows the empty
 * hint. The keyboard's search action only hides the keyboard, because queries are sent from the
 * text watcher. showEmptyHint hides the list, and a successful onResult shows it again.
 */
package com.mitanor.market.ui.aty.trading;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.mitanor.market.R;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityTradingGameSearchBinding;
import unnamed.ActivityViewModel;
import unnamed.SearchGameAdapter;
import unnamed.TradingSearchViewModel;

/**
 * Implements the view model callback itself, and initData registers this activity as that
 * callback.
 */
public class TradingSearchGameActivity extends BaseActivity<TradingSearchViewModel,ActivityTradingGameSearchBinding> implements ActivityViewModel.Callback {
    private SearchGameAdapter gameAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_game_search);
        initTop();
        initView();
        initData();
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

    private void initView() {
        bindViewModel(2,new TradingSearchViewModel());
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; every other action returns false and
                // is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(binding.searchEdit);
                    return true;
                }
                return false;
            }
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "ab" sends "a" and then "ab"; deleting back to empty sends
                // nothing and shows the hint.
                if(TextUtils.isEmpty(s.toString())){
                    showEmptyHint("暂无您需要搜索的游戏！");
                }else {
                    viewModel.searchGames(s.toString());
                }
            }
        });
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        gameAdapter = new SearchGameAdapter(this);
        binding.recyclerView.setAdapter(gameAdapter);
        viewModel.setCallback(this);
    }

    private void showEmptyHint(String hint) {
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyText.setText(hint);
        // Hides the list so rows from an earlier query stay out of view; a successful onResult
        // makes it visible again.
        binding.recyclerView.setVisibility(View.GONE);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(view.getContext().INPUT_METHOD_SERVICE);
        // Flags 0 sets no restriction such as HIDE_IMPLICIT_ONLY, so the keyboard is hidden
        // however it was opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onResult(int state, String hint) {
        // A result that arrives when there is no binding is dropped.
        if(binding == null) {
            return;
        }
        // A result that arrives after the field was cleared no longer applies.
        if(TextUtils.isEmpty(binding.searchEdit.getText())) {
            return;
        }
        // Only state 1 counts as success, and even then an empty game list falls back to the hint.
        if(state == 1){
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            if(viewModel.getGameList().size() > 0){
                gameAdapter.setGameList(viewModel.getGameList());
                gameAdapter.notifyDataSetChanged();
            }else {
                showEmptyHint("暂无您需要搜索的游戏！");
            }
        }else {
            showEmptyHint("暂无您需要搜索的游戏！");
        }
    }
}
