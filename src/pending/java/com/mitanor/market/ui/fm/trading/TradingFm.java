/*
 * Hosts the trading screen: a tab bar and pager with four fixed child fragments (buy, sell,
 * followed, updates). It also has a header with buttons for the user's own records and the trading
 * rules. The title bar is padded by the status bar height so content sits below it.
 */
package com.mitanor.market.ui.fm.trading;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.ui.aty.trading.TradingMyRecordActivity;
import com.mitanor.market.ui.aty.trading.TradingRulesActivity;

import tac.android.base.adapter.TabPagerAdapter;
import tac.android.base.fm.BaseFragment;

import unnamed.DensityUtils;
import unnamed.ClickGuard2;
import unnamed.TradingBinding;
import unnamed.UserManager;
import unnamed.LoginNavigator;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.TradingViewModel;

public class TradingFm extends BaseFragment<TradingViewModel, TradingBinding> {
    private int selectedTab = 0;
    private String[] tabTitles = new String[]{"买号", "卖号", "关注", "动态"};
    /**
     * Each page is created once with this fragment, and getItem always returns the same instance
     * for a position.
     */
    private Fragment[] tabFragments = new Fragment[]{
            new BuyAccountFm(),
            new SellAccountFm(),
            new AttentionFm(),
            new DynamicFm()
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_trading);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so the pager adapter and click listeners are rebuilt each
        // time.
        setupTabs();
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On API 19 and above the title bar gets top padding equal to the status bar height.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusHeight = DensityUtils.getStatusBarHeight(getContext());
            binding.titleBar.setPadding(0, statusHeight, 0, 0);
        }
    }

    private void setupTabs() {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), tabTitles) {
            @Override
            public Fragment getItem(int position) {
                return tabFragments[position];
            }
        };
        binding.viewPager.setAdapter(adapter);
        // fixed tab mode, fill gravity
        binding.tabLayout.setTabMode(1);
        // Connecting the tab layout to the pager makes it take its tab labels from the adapter's
        // titles.
        binding.tabLayout.setTabGravity(0);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(selectedTab);
        binding.tabLayout.setTabTextColors(ViewTintUtils.createTextColorList(R.color.bottom_bar_unselect, R.color.day_white));
        // A limit of length minus one (here 3) keeps all four pages alive, so switching tabs does
        // not recreate them.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length - 1);
    }

    private void init() {
        binding.myRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps. The records screen needs a login, so a logged-out user
                // is sent to log in instead.
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                if (!UserManager.getInstance().isLogin()) {
                    LoginNavigator.startLogin(getContext());
                } else {
                    Intent intent = new Intent(getContext(), TradingMyRecordActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });
        binding.tradingRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules screen opens without a login check.
                Intent intent = new Intent(getContext(), TradingRulesActivity.class);
                getContext().startActivity(intent);
            }
        });
    }
}
