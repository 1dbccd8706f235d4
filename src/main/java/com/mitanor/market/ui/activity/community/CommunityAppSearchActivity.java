/*
 * Hosts a community app search screen that swaps one content container between a home fragment and
 * a search-results fragment, driven by the search field. Typing two or more characters, or
 * pressing the keyboard's search key, builds a fresh results fragment for the current text.
 * Clearing the text clears the whole back stack and restores the home fragment. Each fragment
 * reports its selected tab back through a page-change callback, and that index is handed to the
 * next instance of the same fragment as "tab_index". Back and the toolbar arrow share handleBack,
 * which pops the results entry or finishes the activity when nothing is stacked.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityCommunityAppSearchBinding;
import com.mitanor.market.simulator.util.FragmentExtensionKt;
import com.mitanor.market.ui.fragment.community.CommunityAppSearchHomeFragment;
import com.mitanor.market.ui.fragment.community.CommunityAppSearchResultHomeFragment;
import com.gyf.immersionbar.ImmersionBar;

import app.storage2.ToastHelper;

import kotlin.Unit;

import viewmodel.BaseVM;

public class CommunityAppSearchActivity extends BaseActivity<ActivityCommunityAppSearchBinding, BaseVM<?>> {

    /**
     * Last tab selected inside the results fragment, written by its page-change callback;
     * handleBack and resetToHome reset it to 0 so the next results page opens on its default tab.
     */
    public int resultTabIndex;
    /**
     * Last tab selected on the home fragment; it is never reset here, so a recreated home fragment
     * reopens on the same tab.
     */
    public int searchTabIndex;
    public final String homeTag = "home", resultTag = "result";

    /**
     * Empty transaction callbacks handed to replaceFragment; they do nothing and return null as
     * the Unit result.
     */
    public static Unit onTransactionNoop(FragmentTransaction ft) {
        return null;
    }

    public static Unit onTransactionDone(FragmentTransaction ft) {
        return null;
    }

    private void setSearchTabIndex(Integer integer) {
        this.searchTabIndex = integer;
    }

    private void setResultTabIndex(Integer integer) {
        this.resultTabIndex = integer;
    }

    /**
     * With text present, clearing it fires the TextWatcher's empty branch, which returns to home;
     * with the field already empty only a toast is shown.
     */
    private void onClearClick(View v) {
        if (!TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            binding.etSearch.setText("");
        } else {
            ToastHelper.showIfNotEmpty("搜索字符至少两个！！");
        }
    }

    public static void returnToHome(CommunityAppSearchActivity activity) {
        activity.resetToHome();
    }

    public static ViewDataBinding bindingOf(CommunityAppSearchActivity activity) {
        return activity.binding;
    }

    /**
     * Only the IME search action is consumed and routed to onSearchAction; returning false for
     * other actions leaves them to the default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearchAction(v);
            return true;
        }
        return false;
    }

    /**
     * Every call creates a new results fragment. "tab_index" is put only when the stored index is
     * above 0: if the user moved to tab 2 and keeps typing, the new fragment gets 2, while index 0
     * leaves the key absent.
     */
    public final void showSearchResult(String content) {
        CommunityAppSearchResultHomeFragment followed = new CommunityAppSearchResultHomeFragment();
        Bundle args = new Bundle();
        if (resultTabIndex > 0) {
            args.putInt("tab_index", resultTabIndex);
        }
        args.putString("search_edit_key", content);
        followed.setPageChangeCallback(this::setResultTabIndex);
        followed.setArguments(args);

        FragmentManager fm = getSupportFragmentManager();
        // Unlike showHomeFragment, this call passes true and resultTag where the home call passes
        // false and null; handleBack later pops the back stack by the name resultTag.
        FragmentExtensionKt.replaceFragment(fm, R.id.idFcvContent, followed, resultTag, true,
                resultTag, true, CommunityAppSearchActivity::onTransactionNoop);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        showHomeFragment();
    }

    /**
     * An empty back stack ends the activity. Otherwise the pop removes the most recent entry named
     * resultTag and everything above it, returning to what was shown before the results.
     */
    public final void handleBack() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            finish();
            return;
        }
        fm.popBackStack(resultTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        resultTabIndex = 0;
    }

    public final void onSearchAction(View v) {
        String content = binding.etSearch.getText().toString();
        // Queries need at least two characters: "a" is rejected with a toast, "ab" is searched.
        boolean isValid = !TextUtils.isEmpty(content) && content.length() > 1;
        if (isValid) {
            KeyboardUtils.hideSoftInput(v);
            showSearchResult(content);
        } else {
            ToastHelper.showIfNotEmpty("搜索字符至少两个！！");
        }
    }

    /**
     * The immediate, inclusive pop with a null name clears every back-stack entry synchronously,
     * so the isHomeVisible check right after sees the result; a new home fragment is made only if
     * none is visible then.
     */
    public final void resetToHome() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (!isHomeVisible()) {
            showHomeFragment();
        }
        resultTabIndex = 0;
    }

    @Override
    public void initImmersionBar() {
        // Status-bar icons use dark font only outside night mode, and keyboardEnable lets the
        // layout adjust to the soft keyboard.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_title_back);
        // The toolbar arrow goes through handleBack, the same path as the system back key.
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
    }

    /**
     * Visible only when a fragment with homeTag exists and is currently shown.
     */
    public final boolean isHomeVisible() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(homeTag);
        return fragment != null && fragment.isVisible();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (!TextUtils.isEmpty(content)) {
                    binding.ivSearch.setImageResource(R.drawable.ic_dialog_close);
                    if (content.length() > 1) {
                        searchFromActivity(CommunityAppSearchActivity.this, content);
                    }
                } else if (TextUtils.isEmpty(content)) {
                    returnToHome(CommunityAppSearchActivity.this);
                }
            }
        });

        // Both views share onClearClick, debounced so a quick double tap counts once.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivSearch, binding.vSearch}, v -> onClearClick(v));
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    /**
     * 直接从Activity控制fragment显示
     */
    public static void searchFromActivity(CommunityAppSearchActivity activity, String content) {
        activity.showSearchResult(content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_app_search;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced; handleBack decides between popping results and
        // finishing.
        handleBack();
    }

    private void onNavigationClick(View v) {
        handleBack();
    }

    /**
     * Mirrors showSearchResult for the home fragment: the stored searchTabIndex is passed only
     * when above 0, and the callback keeps it updated.
     */
    public final void showHomeFragment() {
        CommunityAppSearchHomeFragment followed = new CommunityAppSearchHomeFragment();
        Bundle args = new Bundle();
        if (searchTabIndex > 0) {
            args.putInt("tab_index", searchTabIndex);
        }
        followed.setArguments(args);
        followed.setPageChangeCallback(pos -> setSearchTabIndex(pos));

        FragmentManager fm = getSupportFragmentManager();
        FragmentExtensionKt.replaceFragment(fm, R.id.idFcvContent, followed, homeTag, false,
                null, true, CommunityAppSearchActivity::onTransactionDone);
    }
}
