/*
 * Builds a screen with an app bar, a back button, a trade-record button and an exchange button.
 * onCreate sets the layout before either init step touches binding. It wires the app bar and
 * clicks first, then binds an ExchangeListViewModel and hooks the exchange button to it.
 */
package com.mitanor.market.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.ui.aty.ListActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityExchangeGoldenBeanBinding;
import unnamed.BaseBindingActivity;
import unnamed.ExchangeListViewModel;

public class ExchangeGoldenBeanActivity extends BaseBindingActivity<ExchangeListViewModel, ActivityExchangeGoldenBeanBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_golden_bean);

        initViews();
        initExchangeList();
    }

    private void initViews() {
        bindAppBarAndClicks();
    }

    @SuppressLint("RestrictedApi")
    private void bindAppBarAndClicks() {
        setAppBarView(binding.appBar);

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.tradeRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap first reports an app_list analytics event tagged with page user_beans,
                // then opens the list screen with a fixed title and the code 42.
                Map<String, String> map = new HashMap<>();
                map.put("page", "user_beans");
                MobclickAgent.onEvent(ExchangeGoldenBeanActivity.this, "app_list", map);
                ListActivity.start(ExchangeGoldenBeanActivity.this, "交易记录", 42);
            }
        });
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void initExchangeList() {
        bindVariable(2, new ExchangeListViewModel());

        binding.exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the fixed value 10 on every tap; nothing entered on screen feeds this
                // call.
                viewModel.exchange(10);
            }
        });
    }
}
