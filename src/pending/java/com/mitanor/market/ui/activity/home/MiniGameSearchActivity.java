/*
 * Runs the mini-game search screen, where one text field drives two fragments that share the
 * idFcvContent container: a home fragment for history, and a result fragment that is built on the
 * first search and reused after that. Typing two or more characters searches live. Submitting from
 * the keyboard, or a history keyword arriving over the bus, also searches and saves the keyword in
 * the SearchHistory table. The recordHistory and historyTap flags pass between the text watcher
 * and search, so only submitted or tapped keywords are counted. Back navigation either pops the
 * results and clears the field, or finishes the activity.
 */
package com.mitanor.market.ui.activity.home;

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
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityCommunityAppSearchBinding;
import com.mitanor.market.ui.fragment.minigame.MiniGameSearchHomeFragment;
import com.mitanor.market.ui.fragment.home.MiniGameSearchResultFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Date;

import com.mitanor.market.dao.SearchHistory;
import com.mitanor.market.dao.SearchHistory_Table;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;
/**
 * 迷你游戏搜索页面
 */
public class MiniGameSearchActivity extends BaseActivity<ActivityCommunityAppSearchBinding, BaseVM<?>> {
    /**
     * Added once in initData without a back-stack entry; shown again whenever the field is
     * emptied.
     */
    public MiniGameSearchHomeFragment homeFragment;
    /**
     * Null until the first search; handleBack sets it back to null after popping, so the next
     * search builds a new one.
     */
    public MiniGameSearchResultFragment resultFragment;
    /**
     * Read by search to decide whether to write to the database; it defaults to true, so a direct
     * call to search records the keyword.
     */
    private boolean recordHistory = true;
    /**
     * True only while onClickSearchHistory sets the text, so the search the watcher starts records
     * the tapped keyword.
     */
    private boolean historyTap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_app_search;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupDarkToolbar(binding.toolbar, "", R.drawable.ic_title_back);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    public void initData() {
        super.initData();
        homeFragment = new MiniGameSearchHomeFragment();
        // The home fragment sits at the bottom of the container and is not on the back stack, so
        // back from it ends the activity.
        hostActivity.getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .add(R.id.idFcvContent, homeFragment)
                .commitAllowingStateLoss();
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
                String editStr = s.toString();
                if (!TextUtils.isEmpty(editStr)) {
                    binding.ivSearchClear.setImageResource(R.drawable.ic_dialog_close);
                    // Searching starts at two characters, the same minimum submitSearch uses: "a"
                    // only swaps the clear icon, "ab" searches.
                    if (editStr.length() >= 2) {
                        // Typing only shows results; history is recorded when the search is
                        // submitted or a history keyword is tapped.
                        recordHistory = historyTap;
                        search(editStr);
                        // Restored right after the call, so a later search that is not started by
                        // the watcher records by default.
                        recordHistory = true;
                    }
                } else {
                    // An empty field returns to the home fragment; the result fragment is only
                    // hidden, and the next search reuses it through refreshSearch.
                    binding.ivSearchClear.setImageResource(R.drawable.ic_topic_search);
                    FragmentTransaction transaction = hostActivity.getSupportFragmentManager().beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .show(homeFragment);
                    if (resultFragment != null) {
                        transaction.hide(resultFragment);
                    }
                    transaction.commitAllowingStateLoss();
                }
            }
        });

        // The clear icon and the search action button share one debounced handler, onClearClick.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivSearchClear, binding.tvSearchAction}, this::onClearClick);

        binding.etSearch.setOnEditorActionListener(this::onEditorAction);
    }

    private void onNavigationClick(View view) {
        handleBack();
    }

    /**
     * A non-empty field is cleared, and the text watcher then shows the home fragment. An empty
     * field only shows the minimum-length toast.
     */
    private void onClearClick(View view) {
        String editStr = binding.etSearch.getText().toString();
        if (!TextUtils.isEmpty(editStr)) {
            binding.etSearch.setText("");
        } else {
            ToastHelper.showIfNotEmpty("搜索字符至少两个！！");
        }
    }

    /**
     * Only the IME search action is consumed; for other actions it returns false, so the default
     * handling still runs.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch(view);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Acts on the topmost shown fragment, or on its parent when that fragment is nested. Home
     * content finishes the activity. Result content pops the "result" entry, clears resultFragment
     * and empties the field, which through the watcher shows the home fragment again.
     */
    public final void handleBack() {
        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
        Fragment topF = FragmentUtils.getTopShow(fragmentManager);
        Fragment parentF = topF.getParentFragment();
        if (parentF != null) {
            if (parentF instanceof MiniGameSearchHomeFragment) {
                hostActivity.finish();
            } else if (parentF instanceof MiniGameSearchResultFragment) {
                fragmentManager.popBackStack();
                resultFragment = null;
                binding.etSearch.setText("");
            }
        } else {
            if (topF instanceof MiniGameSearchHomeFragment) {
                hostActivity.finish();
            } else if (topF instanceof MiniGameSearchResultFragment) {
                fragmentManager.popBackStack();
                resultFragment = null;
                binding.etSearch.setText("");
            }
        }
    }

    /**
     * Records the keyword in search history, then shows results. A keyword already in history gets
     * a new update time and a count one higher, and no new row is added. Searches run while typing
     * show results without writing to the database.
     */
    public final void search(String key) {
        // The lookup matches the keyword exactly; submitting "chess" a second time turns count 1
        // into 2 on the same row.
        if (recordHistory) {
            SearchHistory tExist = SQLite.select()
                    .from(SearchHistory.class)
                    .where(SearchHistory_Table.keyword.eq(key))
                    .querySingle();

            if (tExist == null) {
                SearchHistory t = new SearchHistory();
                t.setKeyword(key);
                t.setUpdateTime(new Date());
                t.setCount(1);
                t.insert();
            } else {
                tExist.setUpdateTime(new Date());
                tExist.setCount(tExist.getCount() + 1);
                tExist.update();
            }
        }
        // A reused result fragment gets the new key through refreshSearch. Only the first creation
        // adds it under the "result" back-stack entry that handleBack pops.
        if (resultFragment != null) {
            resultFragment.refreshSearch(key);
            hostActivity.getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .show(resultFragment)
                    .hide(homeFragment)
                    .commitAllowingStateLoss();
        } else {
            // The key is passed as the "search_edit_key" argument for the new fragment's first
            // load.
            resultFragment = new MiniGameSearchResultFragment();
            Bundle bundle = new Bundle();
            bundle.putString("search_edit_key", key);
            resultFragment.setArguments(bundle);
            hostActivity.getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack("result")
                    .add(R.id.idFcvContent, resultFragment)
                    .hide(homeFragment)
                    .commitAllowingStateLoss();
        }
        // The history list refresh and the bus event run even when nothing was written.
        if (homeFragment != null) {
            homeFragment.refreshHistory();
        }
        BusUtils.post("update_mini_game_search_history");
    }

    @Override
    public boolean isBus() {
        return true;
    }

    /**
     * Receives the tapped keyword on the main thread; delivery depends on isBus returning true.
     */
    @BusUtils.Bus(tag = "click_mini_game_search_history", threadMode = BusUtils.ThreadMode.MAIN)
    public void onClickSearchHistory(String keyWord) {
        if (!TextUtils.isEmpty(keyWord)) {
            // The text watcher runs the search, counted once in history.
            historyTap = true;
            // setText runs afterTextChanged synchronously, so historyTap is still true while the
            // watcher searches. A one-character keyword fills the field but does not search.
            binding.etSearch.setText(keyWord);
            historyTap = false;
            // Puts the cursor at the end of the inserted keyword.
            binding.etSearch.setSelection(keyWord.length());
            KeyboardUtils.hideSoftInput(binding.etSearch);
        }
    }

    /**
     * 进行搜索时进行 查询数据库保存搜索记录
     */
    public final void submitSearch(View v) {
        String searchKey = binding.etSearch.getText().toString();
        // Needs at least two characters. recordHistory is true here, so the keyword is saved; a
        // shorter key only gets the toast.
        if (!TextUtils.isEmpty(searchKey) && searchKey.length() > 1) {
            KeyboardUtils.hideSoftInput(v);
            search(searchKey);
        } else {
            ToastHelper.showIfNotEmpty("搜索字符至少两个！！");
        }
    }
}
