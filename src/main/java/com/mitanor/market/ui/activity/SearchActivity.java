/*
 * Runs the search screen: it reads a default hint and an auto-search flag from the launch extras,
 * fills the search-home list from the view model, and swaps an overlay container between a
 * suggestion fragment and a result fragment as the user types or submits. The fields `keyword` and
 * `searchResultMode` are shared across the text watcher, the click handler, the bus handlers and
 * the two show methods, and they decide which fragment the next text change opens. Back navigation
 * hides the overlay and empties the whole fragment back stack before it ever finishes the
 * activity. Two bus events let other screens refill the input from a history entry or refresh the
 * history row at the top of the list.
 */
package com.mitanor.market.ui.activity;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.common.loadsir.callback.WhiteLoadingCallback;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.RecentEmojiEntity;
import com.mitanor.market.dao.SearchHistoryAdapter2;
import com.mitanor.market.databinding.ActivitySearchBinding;
import com.mitanor.market.ui.fragment.search.SearchAutoFragment;
import com.mitanor.market.ui.fragment.search.SearchResultFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.FeedbackReporter;
import com.mitanor.market.viewmodel.activity.SearchVM;
import com.mitanor.market.viewmodel.rv.item.search.ItemSearchHistory;
import com.gyf.immersionbar.ImmersionBar;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.animation.AnimationHelper;
import app.storage2.ToastHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchVM> {

    /**
     * Last suggestion fragment that `showAutoSearchFragment` reused or created; it is replaced
     * each time a new one is committed.
     */
    public SearchAutoFragment searchAutoFragment;
    /**
     * Updated on every text change; the show methods fall back to the input's hint when it is
     * empty, so a search can run with nothing typed.
     */
    public String keyword;
    public String defaultSearch;
    /**
     * When true, the next text change of two or more characters opens the result fragment instead
     * of suggestions. The `clickSearchHistory` event sets it; `showSearchResultFragment` and the
     * `btn_go_search` click clear it.
     */
    public boolean searchResultMode;
    /**
     * Set from the `is_auto_search` extra and stays false when the extra is absent; `onViewReady`
     * then simulates a tap on the toolbar search button.
     */
    public boolean autoSearch;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Becomes the input's hint in `initView`, which makes it the fallback search term.
            defaultSearch = bundle.getString("default_search");
            if (bundle.containsKey("is_auto_search")) {
                autoSearch = bundle.getBoolean("is_auto_search", false);
            }
        }
    }

    /**
     * Passing a null name with `POP_BACK_STACK_INCLUSIVE` pops every entry, so suggestions and
     * results close together. `executePendingTransactions` makes the pop run now rather than
     * later. The activity finishes only when the stack is already empty.
     */
    public final void goBack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount > 0) {
            binding.fragmentContainer.setVisibility(View.GONE);
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragmentManager.executePendingTransactions();
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        showLoading2();
        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        binding.includeSrl.rvList.setBackgroundColor(ContextCompat.getColor(appContext, R.color.white));
        // Refresh and load-more are both off, so the list shows only what the view model holds.
        // The adapter wraps `viewModel.getItems()` directly, so the inserts in `onEventBus()` show
        // up in this list.
        new SrlCommonPart<>(appContext, hostActivity, viewModel)
                .setFooterGrey(true)
                .setMult(true)
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setMultAdapter(
                        new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {

                            @Override
                            public void bindItemVariables(BaseBindingViewHolder holder, ItemBase item, int pos) {
                                super.bindItemVariables(holder, item, pos);
                            }
                        })
                .attachBinding(binding.includeSrl);
        viewModel.loadSearchHome();

        if (autoSearch) {
            // Runs whatever click listener the search button holds, so an auto search takes the
            // same path as a user tap.
            binding.includeToolbar.searchButton.performClick();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.includeToolbar.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .init();
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idITl);

        binding.includeToolbar.goSearchInput.setHint(defaultSearch);

        // One debounced listener routes all three toolbar views to `handleClick`, which tells them
        // apart by view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.includeToolbar.menuLeftButton,
                binding.includeToolbar.searchButton, binding.includeToolbar.goSearchInput}, this::handleClick);
        binding.includeToolbar.goSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                keyword = text.toString();

                // Needs at least two characters: "a" hides the overlay and pops the suggestions,
                // while "ab" shows the overlay.
                if (!TextUtils.isEmpty(keyword) && keyword.length() > 1) {
                    binding.fragmentContainer.setVisibility(View.VISIBLE);

                    if (searchResultMode) {
                        showSearchResultFragment();
                    } else {
                        showAutoSearchFragment();
                    }

                } else {
                    binding.fragmentContainer.setVisibility(View.GONE);
                    // Pops the entry named after `SearchAutoFragment` and every entry above it,
                    // including a result fragment added later. If no entry has that name, nothing
                    // is popped.
                    SearchActivity.this.getSupportFragmentManager().popBackStackImmediate(SearchAutoFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Returning true consumes the keyboard's search action. Any other action returns false and
        // gets the default handling.
        binding.includeToolbar.goSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.fragmentContainer.setVisibility(View.VISIBLE);
                //点击软键盘时触发搜索事件
                hideKeyboard(v);
                showSearchResultFragment();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void handleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_search:
                // This id only resets the mode, so later typing goes back to showing suggestions.
                searchResultMode = false;
                break;
            case R.id.btn_search:
                hideKeyboard(v);
                showSearchResultFragment();
                break;
            case R.id.btn_menu_left:
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Moves focus to the root layout on each resume, taking it away from the search input.
        binding.clRoot.setFocusable(true);
        binding.clRoot.setFocusableInTouchMode(true);
        binding.clRoot.requestFocus();
    }

    /**
     * Setting the text fires `onTextChanged`, and because `searchResultMode` is now true, a text
     * of two or more characters opens the result fragment directly. The selection puts the cursor
     * after the last character.
     */
    @BusUtils.Bus(tag = "clickSearchHistory", threadMode = BusUtils.ThreadMode.MAIN)
    public void onEventBus(String content) {
        if (!TextUtils.isEmpty(content)) {
            hideKeyboard(binding.includeToolbar.goSearchInput);
            searchResultMode = true;
            binding.includeToolbar.goSearchInput.setText(content);
            binding.includeToolbar.goSearchInput.setSelection(content.length());
        }
    }

    @BusUtils.Bus(tag = "updateSearchHistory", threadMode = BusUtils.ThreadMode.MAIN)
    public void onEventBus() {
        // The query takes the ten newest rows by the time column in descending order; the `false`
        // argument means not ascending.
        List<RecentEmojiEntity> list = SQLite.select()
                .from(RecentEmojiEntity.class)
                .limit(10)
                .orderBy(SearchHistoryAdapter2.timeProperty, false)
                .queryList();
        // An empty query result leaves the list as it is, so an existing history row stays on
        // screen.
        if (list != null && list.size() > 0) {
            ItemSearchHistory itemSearchHistory = new ItemSearchHistory(list);
            // Index 0 is kept for the history row: an existing `ItemSearchHistory` there is
            // replaced, otherwise a new one is inserted in front.
            if (!viewModel.getItems().isEmpty() && viewModel.getItems().get(0) instanceof ItemSearchHistory) {
                viewModel.getItems().set(0, itemSearchHistory);
            } else {
                viewModel.getItems().add(0, itemSearchHistory);
            }
        }
    }

    public final void showLoading2() {
        // `loadService` can be null, for example when LoadSir was not attached, so the callback is
        // only shown when it exists.
        if (loadService != null) {
            loadService.showCallback(WhiteLoadingCallback.class);
        }
    }

    /**
     * Resolves the keyword in order: the stored keyword, then the trimmed input text, then the
     * hint. If all three are empty, it shows a toast, shakes the input and stops. A suggestion
     * fragment already on top is reused with `loadSuggestions`. Otherwise a new one is committed
     * under its class name, the name the text watcher pops by.
     */
    public final void showAutoSearchFragment() {
        Fragment currentFragment = FragmentUtils.getTopShow(getSupportFragmentManager());
        keyword = TextUtils.isEmpty(keyword) ? binding.includeToolbar.goSearchInput.getText().toString().trim() : keyword;
        if (TextUtils.isEmpty(keyword) && binding.includeToolbar.goSearchInput.getHint() != null) {
            keyword = binding.includeToolbar.goSearchInput.getHint().toString();
        }
        if (TextUtils.isEmpty(keyword)) {
            ToastHelper.showIfNotEmpty("请输入需要搜索的内容！！");
            AnimationHelper.shake(binding.includeToolbar.goSearchInput);
            return;
        }

        if (currentFragment instanceof SearchAutoFragment) {
            searchAutoFragment = (SearchAutoFragment) currentFragment;
            searchAutoFragment.loadSuggestions(keyword);
        } else {
            searchAutoFragment = new SearchAutoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("search_edit_key", keyword);
            searchAutoFragment.setArguments(bundle);
            String backStackName = searchAutoFragment.getClass()
                    .getName();
            FragmentManager manager = getSupportFragmentManager();
            manager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(backStackName)
                    .replace(R.id.container, searchAutoFragment)
                    .commit();
        }

    }

    public final void showSearchResultFragment() {
        // Unlike `showAutoSearchFragment`, this only falls back to the hint and never to the raw
        // input text.
        if (TextUtils.isEmpty(keyword) && binding.includeToolbar.goSearchInput.getHint() != null) {
            keyword = binding.includeToolbar.goSearchInput.getHint().toString();
        }
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        /**
         * 事件统计：搜索
         */
        Map<String, Object> map = new HashMap<>();
        // The event is reported before the top-fragment check, so it is sent even when the result
        // fragment is already showing.
        map.put("search_content", keyword);
        FeedbackReporter.reportEvent("event_search", map);

        Fragment currentFragment = FragmentUtils.getTopShow(getSupportFragmentManager());
        // Only one result fragment is stacked at a time; a repeated submit leaves the current one
        // in place.
        if (currentFragment instanceof SearchResultFragment) {
            return;
        }
        searchResultMode = false;
        Bundle bundle = new Bundle();
        bundle.putString("search_edit_key", keyword);
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        searchResultFragment.setArguments(bundle);

        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .replace(R.id.container, searchResultFragment)
                .commit();
    }

    public final void hideKeyboard(View v) {
        // Uses the given view's window token, so the view has to be attached to a window.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
