/*
 * Search screen for simulator games that swaps three fragments in R.id.container, each tagged
 * home, hint or result. The view model loads the discovery list and the home fragment shows it.
 * Typing two or more characters opens or updates the hint fragment, and clearing the box returns
 * to home. Submitting through the button, the keyboard search action or a bus event from the
 * history list saves the keyword to the local database, reports an analytics event, and then shows
 * the result fragment. Hint and result each replace the other on the back stack, so Back from
 * either one returns to home.
 */
package com.mitanor.market.ui.activity.simulator;

import app.animation.AnimationHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorGameSearchAdapter;
import com.mitanor.market.dao.TopicSearchEntry;
import com.mitanor.market.databinding.ActivitySimulatorGameSearchBinding;
import com.mitanor.market.repository.entry.SearchHomeInfo;
import com.mitanor.market.simulator.util.FragmentExtensionKt;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameSearchHintFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameSearchHomeFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameSearchResultFragment;
import com.mitanor.market.utils.FeedbackReporter;
import com.mitanor.market.viewmodel.fragment.simulator.SimulatorGameSearchHomeVM;
import com.gyf.immersionbar.ImmersionBar;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * <p>描述：模拟器游戏搜索页面</p>
 * 搜索包相关事宜：
 * 搜索发现
 * 搜索智能提示
 */
public class SimulatorGameSearchActivity extends BaseActivity<ActivitySimulatorGameSearchBinding, SimulatorGameSearchHomeVM> {

    /**
     * Created in initImmersionBar and refilled by onSearchHomeLoaded; the home fragment receives
     * it as a parcelable list, so the load callback depends on initImmersionBar having run first.
     */
    public ArrayList<SearchHomeInfo> searchResults;

    /**
     * Each tag is used both as the fragment tag and as the back-stack entry name.
     */
    public final String homeTag = "home";

    public final String hintTag = "hint";

    public final String resultTag = "result";

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulator_game_search;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.idTl)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .init();
        searchResults = new ArrayList<>();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        binding.btnGoSearch.setHint("输入关键词搜索");
        ClickUtils.applySingleDebouncing(new View[]{binding.btnMenuLeft, binding.btnSearch, binding.idTvSearch}, (view) -> onClick(view));

        // 监听输入
        binding.btnGoSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = s.toString().trim();
                // "" resets to home, "ab" shows hints, and a single character such as "a" does
                // neither, leaving the current fragment as it is.
                if (!TextUtils.isEmpty(trim) && trim.length() > 1) {
                    // 显示搜索提示
                    showSearchHint(trim);
                } else if (TextUtils.isEmpty(trim)) {
                    // 搜索状态重置
                    resetToHome();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Returning true from onEditorAction consumes the IME search action; any other action is
        // left to the default handling.
        binding.btnGoSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_menu_left) {
            handleBack();
            return;
        }
        if (i == R.id.btn_search || i == R.id.idTvSearch) {
            submitSearch();
        }
    }

    private boolean onEditorAction(@Nullable TextView v, int actionId, @Nullable KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch();
            return true;
        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Asynchronous; the home fragment is added only when the list arrives.
        viewModel.loadSearchHome(SimulatorGameSearchActivity.this::onSearchHomeLoaded);
    }

    private void onSearchHomeLoaded(List<SearchHomeInfo> list) {
        if (searchResults != null && !searchResults.isEmpty()) {
            searchResults.clear();
        }
        Objects.requireNonNull(searchResults).addAll(list);
        addHomeFragment();
    }

    public final void addHomeFragment() {
        // 添加默认页面
        SimulatorGameSearchHomeFragment fragment = new SimulatorGameSearchHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("same_app_list", searchResults);
        fragment.setArguments(bundle);
        // Home is not added to the back stack, so it is the page left when every entry is popped.
        FragmentExtensionKt.replaceFragment(getSupportFragmentManager(), R.id.container, fragment, homeTag, false, null, true, transaction -> null);
    }

    public final void performSearch(String searchKey) {
        // History is saved before the bus post below, so the history list reads the updated
        // record.
        saveSearchHistory(searchKey);
        recordSearchEvent(searchKey);
        SimulatorGameSearchResultFragment fragment = new SimulatorGameSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_edit_key", searchKey);
        fragment.setArguments(bundle);
        FragmentManager manager = getSupportFragmentManager();
        try {
            // Removing the hint entry first means Back from the result goes to home, not to the
            // hints.
            manager.popBackStack(hintTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception ignored) {
        }
        // The result goes on the back stack under resultTag so showSearchHint can pop it later.
        FragmentExtensionKt.replaceFragment(manager, R.id.container, fragment, resultTag, true, resultTag, true, transaction -> null);
        BusUtils.post("updateSimulatorGameSearchHistory");
    }

    public final void resetToHome() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            // A null name with INCLUSIVE pops every entry, leaving only the home fragment.
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // The home fragment is added again only if popping did not bring it back into view.
        if (!isHomeVisible()) {
            addHomeFragment();
        }
    }

    public final boolean isHomeVisible() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(homeTag);
        return fragment != null && fragment.isVisible();
    }

    public final void handleBack() {
        FragmentManager manager = getSupportFragmentManager();
        // An empty back stack means home is showing, so Back closes the screen.
        if (manager.getBackStackEntryCount() == 0) {
            finish();
            return;
        }
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Runs the pop at once so the fragment state is current when this returns.
        manager.executePendingTransactions();
    }

    public final void submitSearch() {
        String key = binding.btnGoSearch.getText().toString().trim();
        // The key must be at least two characters after trimming; " a " is refused with a toast.
        if (key.length() > 1) {
            KeyboardUtils.hideSoftInput(binding.btnGoSearch); // 提交关键字直接搜索时关闭软键盘
            performSearch(key);
        } else {
            ToastHelper.showIfNotEmpty("搜索字符至少两个！");
        }
    }

    // 保存搜索的关键词
    public final void saveSearchHistory(String searchKey) {
        // One row per keyword: a new keyword is stored with count 1, and a repeat gets its count
        // raised by one and its time refreshed.
        TopicSearchEntry entry2 = SQLite.select().from(TopicSearchEntry.class)
                .where(SimulatorGameSearchAdapter.keywordProperty.eq(searchKey))
                .querySingle();
        if (entry2 == null) {
            TopicSearchEntry entry1 = new TopicSearchEntry();
            entry1.setKeyword(searchKey);
            entry1.setTime(new Date());
            entry1.setNum(1);
            entry1.insert();
        } else {
            entry2.setTime(new Date());
            entry2.setNum(entry2.getNum() + 1);
            entry2.update();
        }
    }

    // 搜索提示
    public final void showSearchHint(String key) {
        // With an empty argument, the text in the box is used instead.
        if (TextUtils.isEmpty(key)) {
            key = binding.btnGoSearch.getText().toString().trim();
        }
        if (TextUtils.isEmpty(key)) {
            ToastHelper.showIfNotEmpty("请输入需要搜索的内容！");
            AnimationHelper.shake(binding.btnGoSearch);
            return;
        } else {
            FragmentManager manager = getSupportFragmentManager();
            // 搜索提示页面
            Fragment fragment = manager.findFragmentByTag(hintTag);
            // A hint fragment that already exists is updated in place, so each keystroke does not
            // add a new transaction.
            if (fragment instanceof SimulatorGameSearchHintFragment) {
                ((SimulatorGameSearchHintFragment) fragment).performSearch(key);
                return;
            }
            SimulatorGameSearchHintFragment fragmentHint = new SimulatorGameSearchHintFragment();
            Bundle bundle = new Bundle();
            bundle.putString("search_edit_key", key);
            fragmentHint.setArguments(bundle);
            FragmentManager manager1 = getSupportFragmentManager();
            try {
                // Removes any result entry so that hint and result never sit stacked together.
                manager1.popBackStack(resultTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception ignored) {
            }
            FragmentExtensionKt.replaceFragment(manager1, R.id.container, fragmentHint, hintTag, true, hintTag, true, transaction -> null);
        }
    }

    public final void recordSearchEvent(String key) {
        Map<String, Object> param = new HashMap<>();
        param.put("search_content", key);
        FeedbackReporter.reportEvent("event_search", param);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    // 选择搜索历史
    @BusUtils.Bus(tag = "clickSimulatorGameSearchHistory", threadMode = BusUtils.ThreadMode.MAIN)
    public void onClickSearchHistory(String text) {
        // setText triggers the TextWatcher, which shows hints for text of two or more characters;
        // performSearch then pops that hint entry and shows the result.
        if (!TextUtils.isEmpty(text)) {
            binding.btnGoSearch.setText(text);
            binding.btnGoSearch.setSelection(text.length());
            performSearch(text);
        }
    }

}
