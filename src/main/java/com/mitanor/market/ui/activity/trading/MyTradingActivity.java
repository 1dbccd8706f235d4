/*
 * Builds the "my trading" screen as a tab pager of record lists. onViewReady reads the tab titles
 * from a string array resource and adds them to the view model. It then creates one lazily loaded
 * fragment per title and hands the fragments, a colour and size tab transition and a text-width
 * green underline to a TablayoutViewpagerPart bound to the layout's tab section. The first two
 * tabs are buy-record fragments and the next two are sell-record fragments, each told its record
 * type through its argument bundle. The toolbar is set in initView, and the options menu opens a
 * customer-service web page.
 */
package com.mitanor.market.ui.activity.trading;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyTradingBinding;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.fragment.trading.MyBuyRecordFragment;
import com.mitanor.market.ui.fragment.trading.MySellRecordFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.trading.MyTradingVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：我的交易
 */
public class MyTradingActivity extends BaseActivity<ActivityMyTradingBinding, MyTradingVM> {
    /**
     * 购买记录类型
     */
    public static final int TYPE_BUY_FIRST = 100;
    /**
     * The four record types are the consecutive values 100 to 103; onViewReady gives one of them
     * to each of the first four tabs.
     */
    public static final int TYPE_BUY_SECOND = 101;

    /**
     * 出售记录类型
     */
    public static final int TYPE_SELL_FIRST = 102;
    public static final int TYPE_SELL_SECOND = 103;
    /**
     * Bundle key under which onViewReady stores the record type in each tab fragment's arguments.
     */
    public static final String EXTRA_RECORD_TYPE = "RECORD_TYPE";
    /**
     * Holds the tab part built in onViewReady; it stays null until that method has run.
     */
    public TablayoutViewpagerPart tabPart;

    @Override
    public void initView() {
        super.initView();
        setupToolbar(binding.toolbarBinding.toolbar, binding.toolbarBinding.tvTitle, "我的交易", R.drawable.ic_title_back);

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The title array decides the tab count; the loop makes exactly one fragment per title, so
        // a four-entry array gives buy 100, buy 101, sell 102 and sell 103 in that order.
        List<String> titles1 = Arrays.asList(getResources().getStringArray(R.array.str_my_trading_tab_list));
        viewModel.getTitles().addAll(titles1);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles1.size(); i++) {
            Class<? extends Fragment> clazz;
            Bundle bundle;
            switch (i) {
                case 0:
                    clazz = MyBuyRecordFragment.class;
                    bundle = new Bundle();
                    bundle.putInt(EXTRA_RECORD_TYPE, TYPE_BUY_FIRST);
                    break;
                case 1:
                    clazz = MyBuyRecordFragment.class;
                    bundle = new Bundle();
                    bundle.putInt(EXTRA_RECORD_TYPE, TYPE_BUY_SECOND);
                    break;
                case 2:
                    clazz = MySellRecordFragment.class;
                    bundle = new Bundle();
                    bundle.putInt(EXTRA_RECORD_TYPE, TYPE_SELL_FIRST);
                    break;
                case 3:
                    clazz = MySellRecordFragment.class;
                    bundle = new Bundle();
                    bundle.putInt(EXTRA_RECORD_TYPE, TYPE_SELL_SECOND);
                    break;
                // Titles past the fourth still get a buy-record fragment so fragments stay aligned
                // with titles, but its bundle is empty and carries no record type.
                default:
                    clazz = MyBuyRecordFragment.class;
                    bundle = new Bundle();
                    break;
            }
            // The proxy receives the fragment class and its arguments rather than a ready
            // instance.
            Fragment fragment = ProxyLazyFragment.lazy(clazz, bundle);
            fragments.add(fragment);
        }

        (tabPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16.0F, 14.0F)
                )
                .setScrollBar(new TextWidthDrawableBar(appContext, binding.tabPart.scrollIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0F)))
                .setFragments(fragments))
                .attachBinding(binding.tabPart);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_trading;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_trading, menu);
        // Returning true makes Android show the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the customer-service item is handled here; every other item is passed to the base
        // class.
        if (item.getItemId() == R.id.trading_customer_service) {
            Intent intent = new Intent(appContext, WebviewActivity.class);
            // The page address and title travel to WebviewActivity as string extras under these
            // two keys.
            intent.putExtra("webViewLoadUrl", "https://h5.appstore.example/apps/kefu?from=android");
            intent.putExtra("webViewTitle", "帮助反馈");
            startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
