/*
 * Main trading screen: a four-tab pager for buying accounts, selling accounts, followed items and
 * trading activity. onViewReady turns the titles from a string array into lazily loaded fragments
 * and attaches them to a TablayoutViewpagerPart. initView sets the toolbar. onActivityResult
 * passes results for request code 1 on to the real SellAccountFragment inside the second tab's
 * proxy. The options menu opens a trading-rules web page, or the user's own trading screen once a
 * stored user record exists.
 */
package com.mitanor.market.ui.activity.trading;

import app.account.LoginHelper;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityTradingBinding;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.fragment.trading.AttentionFragment;
import com.mitanor.market.ui.fragment.trading.BuyAccountFragment;
import com.mitanor.market.ui.fragment.trading.SellAccountFragment;
import com.mitanor.market.ui.fragment.trading.TradingDynamicFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.trading.TradingVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import app.storage2.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：交易
 */
public class TradingActivity extends BaseActivity<ActivityTradingBinding, TradingVM> {

    /**
     * Built in onViewReady; onActivityResult reads it, so it must be set before a result arrives.
     */
    public TablayoutViewpagerPart tabPart;

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Example: with four titles, positions 0 to 3 become buy, sell, attention and dynamic
        // fragments.
        List<String> titles1 = Arrays.asList(getResources().getStringArray(R.array.str_trading_tab_list));
        viewModel.getTitles().addAll(titles1);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles1.size(); i++) {
            Class<? extends Fragment> clazz;
            switch (i) {
                case 0:
                    clazz = BuyAccountFragment.class;
                    break;
                case 1:
                    clazz = SellAccountFragment.class;
                    break;
                case 2:
                    clazz = AttentionFragment.class;
                    break;
                case 3:
                    clazz = TradingDynamicFragment.class;
                    break;
                default:
                    // Titles past the fourth are skipped, so later positions get no fragment; the
                    // first four positions always match their titles.
                    continue;
            }
            Fragment fragment = ProxyLazyFragment.lazy(clazz);
            fragments.add(fragment);
        }

        (tabPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16.0F, 14.0F)
                )
                .setScrollBar(new TextWidthDrawableBar(appContext, binding.partTablayoutViewpager.scrollIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0F)))
                .setFragments(fragments))
                .attachBinding(binding.partTablayoutViewpager);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trading;
    }

    @Override
    public int getTitleId() {
        return 191;
    }

    @Override
    public void initView() {
        super.initView();
        setupToolbar(binding.appToolbar.toolbar, binding.appToolbar.tvTitle, "交易", R.drawable.ic_title_back);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 把结果转给出售页中的 SellAccountFragment
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Position 1 is the sell tab. The list holds ProxyLazyFragment wrappers, so the entry
            // is cast to the proxy and not to the real fragment.
            ProxyLazyFragment currentFragment = (ProxyLazyFragment) tabPart.getFragments().get(1);
            if (currentFragment != null) {
                // The real fragment is looked up in the proxy's child fragment manager by
                // container id 666. This is null if the proxy has not created it yet, and then the
                // result is dropped.
                SellAccountFragment accountFragment = (SellAccountFragment) currentFragment.getChildFragmentManager().findFragmentById(666);
                if (accountFragment != null) {
                    accountFragment.onActivityResult(requestCode, resultCode, data);
                }
            }


        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trading, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.trading_explain) {
            Intent intent = new Intent(appContext, WebviewActivity.class);
            // The trading-rules page opens in WebviewActivity with its address and title as
            // extras.
            intent.putExtra("webViewLoadUrl", "https://h5.appstore.example/apps/rules/accout?from=android");
            intent.putExtra("webViewTitle", "交易须知");
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.atrading_me) {
            // An absent or empty "userInfo" string counts as logged out and opens the login page.
            // After login the user is not taken on to MyTradingActivity.
            if (TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"))) {
                LoginHelper.getInstance().initLoginPage();
            } else
                ActivityNavigator.startActivity(MyTradingActivity.class);
            // Both branches of the "me" item consume the selection, whether or not the user was
            // logged in.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
