/*
 * Shows the user's trading records as four swipeable tabs, each backed by a fragment that is
 * created once with the activity. initView binds the view model, wires the back and
 * customer-service buttons and adds titled tabs. setupViewPager then attaches the pager, links the
 * tab bar to it and opens the page at currentPosition.
 */
package com.mitanor.market.ui.aty.trading;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.ui.aty.CustomerServiceActivity;
import com.mitanor.market.ui.fm.trading.InSaleFragment;
import com.mitanor.market.ui.fm.trading.PurchaseFragment;
import com.mitanor.market.ui.fm.trading.SoldFragment;
import com.mitanor.market.ui.fm.trading.WaitingPaymentFragment;

import tac.android.base.adapter.TabPagerAdapter;
import tac.android.base.aty.BaseActivity;

import unnamed.ActivityTradingMyRecordBinding;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.MyRecordViewModel;

public class TradingMyRecordActivity extends BaseActivity<MyRecordViewModel,ActivityTradingMyRecordBinding> {
    private int currentPosition = 0;
    /**
     * Titles and fragments are matched by index, so both arrays must keep the same order and
     * length.
     */
    private String[] tabTitles = new String[]{"已购买","待支付","出售中","已出售"};
    private Fragment[] tabFragments = new Fragment[]{
            new PurchaseFragment(),
            new WaitingPaymentFragment(),
            new InSaleFragment(),
            new SoldFragment()
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_my_record);
        initView();
        setupViewPager();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void setupViewPager() {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),tabTitles){
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance for the position, so the valid positions run from
                // 0 to 3.
                return tabFragments[position];
            }
        };
        binding.viewPager.setAdapter(tabPagerAdapter);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // setupWithViewPager rebuilds the tab bar from the adapter, replacing the tabs that
        // initView added.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(currentPosition);
        binding.tabLayout.setTabTextColors(ViewTintUtils.createTextColorList(R.color.bottom_bar_unselect, R.color.day_white));
        // A limit of length - 1 = 3 keeps all three other pages alive beside the visible one, so
        // switching tabs does not recreate them.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length - 1);
    }

    private void initView() {
        bindViewModel(2, new MyRecordViewModel());
        setAppBarView(binding.appBar);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.serviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TradingMyRecordActivity.this, CustomerServiceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Started from the clicked view's context with FLAG_ACTIVITY_NEW_TASK set.
                v.getContext().startActivity(intent);
            }
        });

        // Adds one tab per title and names it by index before the pager exists.
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
            binding.tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
