/*
 * Runs a search screen that switches one container between a home fragment and a result fragment
 * as the search box text changes. Text of two or more characters searches as it is typed, and
 * empty text shows home again and hides results. A keyboard submit or a history keyword delivered
 * over the bus also records the keyword in a SQLite table through DBFlow. The result fragment is
 * added once on the back stack and then reused, while closing either pops it and clears the box or
 * finishes the activity. Both fragment fields are shared by these paths and are re-bound from the
 * fragment manager when the activity is recreated.
 */
package com.mitanor.market.ui.activity.minigame;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SearchHistory;
import com.mitanor.market.dao.SearchHistoryAdapter;
import com.mitanor.market.databinding.ActivityCommunityAppSearchBinding;
import com.mitanor.market.ui.fragment.minigame.MiniGameSearchHomeFragment;
import com.mitanor.market.ui.fragment.minigame.MiniGameSearchResultFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import java.util.Date;

import viewmodel.BaseVM;
public class MiniGameSearchActivity extends BaseActivity<ActivityCommunityAppSearchBinding, BaseVM<?>> {
    public MiniGameSearchHomeFragment homeFragment;
    public MiniGameSearchResultFragment resultFragment;
    /**
     * True only while onClickSearchHistory sets the text, so the search that the text watcher runs
     * for that single change records history.
     */
    private boolean historyTap;

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_app_search;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // After recreation the fragment manager already holds the restored fragments, so binding
        // them here keeps a second home fragment from being added to the same container.
        FragmentManager fm = hostActivity.getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof MiniGameSearchHomeFragment) {
                homeFragment = (MiniGameSearchHomeFragment) f;
            } else if (f instanceof MiniGameSearchResultFragment) {
                resultFragment = (MiniGameSearchResultFragment) f;
            }
        }
        // Finding a restored home fragment means the container is already populated, so nothing is
        // added.
        if (homeFragment != null) {
            return;
        }
        homeFragment = new MiniGameSearchHomeFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commitAllowingStateLoss lets this commit run even after state has been saved, at the
        // cost of the transaction being dropped if that state is later restored.
        ft.add(R.id.idFcvContent, homeFragment).commitAllowingStateLoss();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
            .keyboardEnable(true)
            .init();
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_title_back);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        closeCurrentPage();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        binding.etSearch.setHint("输入关键词搜索");
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = s.toString();
                if (TextUtils.isEmpty(searchText)) {
                    binding.ivSearch.setImageResource(R.drawable.ic_topic_search);
                    // Relies on homeFragment having been set in onCreate2; the result fragment is
                    // hidden only if a search has created it.
                    FragmentManager fm = hostActivity.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .show(homeFragment);
                    if (resultFragment != null) {
                        ft.hide(resultFragment);
                    }
                    ft.commitAllowingStateLoss();
                } else {
                    // The clear icon signals that tapping it will empty the box through
                    // onClearClick.
                    binding.ivSearch.setImageResource(R.drawable.ic_dialog_close);
                    // Every change from two characters up searches. Typing "abc" searches "ab",
                    // then "abc", without recording history; a submit or a tapped history keyword
                    // records it. A single character only swaps the icon.
                    if (searchText.length() >= 2) {// 开始搜索
                        performSearch(searchText, historyTap);
                    }
                }
            }
        });
        // Both views share one debounced handler, so a quick double tap clears only once.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivSearch, binding.vSearch}, this::onClearClick);
        binding.etSearch.setOnEditorActionListener(this::onEditorAction);
    }

    @Override
    public void onBackPressed() {
        closeCurrentPage();
    }

    /**
     * Runs on the main thread for posts with this exact tag; the posted string becomes the search
     * text.
     */
    @BusUtils.Bus(tag = "click_mini_game_search_history", threadMode = BusUtils.ThreadMode.MAIN)
    public void onClickSearchHistory(String searchKey) {
        if (!TextUtils.isEmpty(searchKey)) {
            // The text watcher runs the search, counted once in history.
            historyTap = true;
            binding.etSearch.setText(searchKey);
            // Android calls text watchers synchronously inside setText, so resetting the flag here
            // limits recording to that one change and later typing stays unrecorded.
            historyTap = false;
            // Moves the cursor to the end of the inserted keyword.
            binding.etSearch.setSelection(searchKey.length());
            KeyboardUtils.hideSoftInput(binding.etSearch);
        }
    }


    private void onClearClick(View v) {
        // 点击清空搜索框内容
        if (!TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            binding.etSearch.setText("");
        } else {
            ToastHelper.showIfNotEmpty("搜索字符至少两个！！");
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch(v);
            return true;
        }

        return false;
    }


    // 搜索
    public final void submitSearch(View v) {
        String key = binding.etSearch.getText().toString();
        // Same two-character threshold as the watcher: "a" gets the toast, "ab" searches. The
        // watcher has usually already searched this text without recording, so a submit searches
        // again and records it.
        if (!TextUtils.isEmpty(key) && key.length() > 1) {
            KeyboardUtils.hideSoftInput(v);
            performSearch(key, true);
        } else {
            ToastHelper.showIfNotEmpty("搜索字符至少两个！！");
        }
    }

    // 关闭当前页
    public final void closeCurrentPage() {
        FragmentManager fm = hostActivity.getSupportFragmentManager();
        // Takes the topmost shown fragment and checks its parent first, so a shown child fragment
        // is handled by the page that hosts it.
        Fragment currentFragment = FragmentUtils.getTopShow(fm);
        Fragment parent = currentFragment.getParentFragment();
        if (parent != null) {
            if (parent instanceof MiniGameSearchHomeFragment) {
                hostActivity.finish();
            } else if (parent instanceof MiniGameSearchResultFragment) {
                // Popping the "result" entry removes the result fragment and undoes the hide of
                // home. Nulling the field makes the next search create a fresh one, and clearing
                // the text makes the watcher show home.
                fm.popBackStack();
                resultFragment = null;
                binding.etSearch.setText("");
            }
        } else {
            if (currentFragment instanceof MiniGameSearchHomeFragment) {
                hostActivity.finish();
            } else if (currentFragment instanceof MiniGameSearchResultFragment) {
                fm.popBackStack();
                resultFragment = null;
                binding.etSearch.setText("");
            }
        }
    }

    // 请求搜索结果
    public final void performSearch(String searchKey, boolean recordHistory) {
        // 保持搜索记录
        if (recordHistory) {
            // Looks up one row by keyword. A new keyword is inserted with count 1, while an
            // existing one gets its time refreshed and its count raised, so "ab" recorded twice
            // ends with a count of 2.
            SearchHistory searchHistory = SQLite
                    .select()
                    .from(SearchHistory.class)
                    .where(SearchHistoryAdapter.keywordProperty.eq(searchKey))
                    .querySingle();
            if (searchHistory == null) {
                searchHistory = new SearchHistory();
                searchHistory.setKeyword(searchKey);
                searchHistory.setTime(new Date());
                searchHistory.setNum(1);
                searchHistory.insert();
            } else {
                searchHistory.setTime(new Date());
                searchHistory.setNum(searchHistory.getNum() + 1);
                searchHistory.update();
            }
        }
        // A live result fragment is reused: it gets the new keyword and is shown over home.
        if (resultFragment != null) {
            resultFragment.searchByKeyword(searchKey);
            FragmentManager fm = hostActivity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .show(resultFragment)
                .hide(homeFragment)
                .commitAllowingStateLoss();
        } else {
            // The first search passes its keyword as the "search_edit_key" argument and joins the
            // back stack, so back or close pops it.
            resultFragment = new MiniGameSearchResultFragment();
            Bundle dt = new Bundle();
            dt.putString("search_edit_key", searchKey);
            resultFragment.setArguments(dt);
            FragmentManager fm = hostActivity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack("result")
                .add(R.id.idFcvContent, resultFragment)
                .hide(homeFragment)
                .commitAllowingStateLoss();
        }
        // Reloads the home history list and posts a bus tag so other listeners can refresh theirs,
        // even when nothing was recorded.
        if (homeFragment != null) {
            homeFragment.loadSearchHistory();
        }
        BusUtils.post("update_mini_game_search_history");
    }
}
