/*
 * Shows the trading rules page in a web view, with its own app bar and back button found by id
 * instead of through a binding.
 */
package com.mitanor.market.ui.aty.trading;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mitanor.market.R;
import com.mitanor.market.ui.aty.WebActivity;

public class TradingRulesActivity extends WebActivity {
    private RelativeLayout appBar;
    private ImageView backButton;
    private WebView rulesWeb;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_rules);
        // initView must run after setContentView so that findViewById searches this layout.
        initView();
        initTop();
        initData();
    }

    private void initView() {
        appBar = findViewById(R.id.appbar);
        backButton = findViewById(R.id.iv_back);
        rulesWeb = findViewById(R.id.trading_rules_web);
    }

    private void initTop() {
        // Registers the app bar with the base activity and makes the back icon behave like the
        // back key.
        setAppBarView(appBar);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        rulesWeb.loadUrl("https://android.market.example/accout/index.html");
    }
}
