/*
 * Topic search screen with a fragment container: a home fragment is added first, and a result
 * fragment is shown over it after a search. The search button, the side search view, the
 * keyboard's search action and bus history taps all go through submitSearch, which asks for at
 * least two characters. performSearch then writes the keyword to a local SQLite history table,
 * reports an analytics event, shows the result fragment and refreshes the history. Clearing the
 * box shows home again, and back navigation depends on which fragment is shown on top.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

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
import com.mitanor.market.dao.SearchHistoryDao;
import com.mitanor.market.dao.TopicSearchAdapter;
import com.mitanor.market.databinding.ActivityCommunityTopicSearchBinding;
import com.mitanor.market.ui.fragment.community.CommunityTopicSearchHomeFragment;
import com.mitanor.market.ui.fragment.community.CommunityTopicSearchPostsFragment;
import com.mitanor.market.ui.fragment.community.CommunityTopicSearchResultFragment;
import com.mitanor.market.ui.fragment.community.CommunityTopicSearchTopicFragment;
import com.mitanor.market.utils.FeedbackReporter;
import com.mitanor.market.viewmodel.activity.SearchVM;
import com.gyf.immersionbar.ImmersionBar;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CommunityTopicSearchActivity extends BaseActivity<ActivityCommunityTopicSearchBinding, SearchVM> {
    /**
     * Added in onViewReady; the other methods only show or hide it.
     */
    public CommunityTopicSearchHomeFragment homeFragment;
    /**
     * Created on the first search and reused afterwards; navigateBack sets it to null after
     * popping the back stack, so the next search creates a new one.
     */
    public CommunityTopicSearchResultFragment resultFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_topic_search;
    }

    @Override
    public int getTitleId() {
        return 212;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        homeFragment = new CommunityTopicSearchHomeFragment();
        // commitAllowingStateLoss keeps the commit from throwing if the activity state was already
        // saved.
        hostActivity.getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack("home")
                .add(R.id.container, homeFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.idTl)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .init();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        binding.btnGoSearch.setHint("输入关键词搜索");
        ClickUtils.applySingleDebouncing(new View[]{binding.btnMenuLeft, binding.btnSearch, binding.idTvSearch}, this::onClick);
        binding.btnGoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty box changes fragments: home is shown and the result hidden if it
                // exists. Other edits leave the current view alone.
                if (TextUtils.isEmpty(s.toString())) {
                    FragmentTransaction fragmentTransaction = hostActivity.getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .show(homeFragment);
                    if (resultFragment != null) {
                        fragmentTransaction.hide(resultFragment);
                    }
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The keyboard's search action runs the same check as the buttons and is consumed; other
        // actions go to default handling.
        binding.btnGoSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch(v);
                return true;
            }
            return false;
        });
    }

    @SuppressLint("NonConstantResourceId")
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_menu_left:
                //返回键分两种，没有返回搜索首页，有就直接返回上一页
                navigateBack();
                break;
            case R.id.idTvSearch:
            case R.id.btn_search:
                submitSearch(v);
                break;
        }
    }

    public final void submitSearch(View v) {
        String keyWord = binding.btnGoSearch.getText().toString();
        // A one-character entry such as "a" only shows the toast, while "ab" runs the search.
        if (!TextUtils.isEmpty(keyWord) && keyWord.length() > 1) {
            KeyboardUtils.hideSoftInput(v);
            performSearch(keyWord);
        } else {
            ToastHelper.showIfNotEmpty("搜索字符至少两个！！");
        }
    }

    public final void performSearch(String keyWord) {
        // Looks up the history row whose keyword equals the text exactly; querySingle gives null
        // when there is none.
        SearchHistoryDao dao = SQLite.select().from(SearchHistoryDao.class)
                .where(TopicSearchAdapter.KEYWORD_PROPERTY.eq(keyWord))
                .querySingle();
        // A new keyword is stored with count 1. A repeated one gets a fresh time and a higher
        // count (2 becomes 3), so it updates its own row instead of adding another.
        if (dao == null) {
            dao = new SearchHistoryDao();
            dao.setKeyword(keyWord);
            dao.setTime(new Date());
            dao.setCount(1);
            dao.insert();
        } else {
            dao.setTime(new Date());
            dao.setCount(dao.getCount() + 1);
            dao.update();
        }
        //埋点
        Map<String, Object> map = new HashMap<>();
        map.put("search_content", keyWord);
        FeedbackReporter.reportEvent("event_search", map);
        //跳转到结果页
        if (resultFragment != null) {
            // A result fragment that already exists gets the new keyword directly. On the first
            // search the keyword goes in through its arguments, since the fragment is not yet
            // added.
            resultFragment.search(keyWord);
            hostActivity.getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .show(resultFragment)
                    .hide(homeFragment)
                    .commitAllowingStateLoss();
        } else {
            resultFragment = new CommunityTopicSearchResultFragment();
            Bundle bundle = new Bundle();
            bundle.putString("search_edit_key", keyWord);
            resultFragment.setArguments(bundle);
            hostActivity.getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack("result")
                    .add(R.id.container, resultFragment)
                    .hide(homeFragment)
                    .commitAllowingStateLoss();
        }
        // Reloads the home history list so the new or updated entry shows, and the bus post tells
        // other subscribers to that tag to do the same.
        if (homeFragment != null) {
            homeFragment.loadSearchHistory();
        }
        BusUtils.post("updateCommunityTopicSearchHistory");

    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @BusUtils.Bus(tag = "clickCommunityTopicSearchHistory", threadMode = BusUtils.ThreadMode.MAIN)
    public void onClickSearchHistory(String keyWord) {
        if (!TextUtils.isEmpty(keyWord)) {
            binding.btnGoSearch.setText(keyWord);
            binding.btnGoSearch.setSelection(keyWord.length());
            submitSearch(binding.btnGoSearch);
        }
    }

    /**
     * Decides by the fragment shown on top. Home closes the activity, while a posts or topic
     * fragment pops the back stack and drops the result reference. Any other top fragment leaves
     * the screen as it is.
     */
    public final void navigateBack() {
        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
        Fragment topFragment = FragmentUtils.getTopShow(fragmentManager);
        if (topFragment instanceof CommunityTopicSearchHomeFragment) {
            hostActivity.finish();
        } else if (topFragment instanceof CommunityTopicSearchPostsFragment
                || topFragment instanceof CommunityTopicSearchTopicFragment) {
            fragmentManager.popBackStack();
            resultFragment = null;
        }
    }
}
