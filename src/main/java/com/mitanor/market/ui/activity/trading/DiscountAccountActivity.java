/*
 * Shows three tabs in a tab bar with a view pager. Each tab is a lazily created
 * DiscountAccountFragment, told its tab position and an optional game name taken from the
 * launching intent. onCreate2 has to run before initView, because the name it stores in appName is
 * copied into each tab's arguments. The tab titles come from a string array resource and are added
 * to the view model's title list. Tapping the disclaimer text opens the trading search screen.
 */
package com.mitanor.market.ui.activity.trading;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityDiscountAccountBinding;
import com.mitanor.market.ui.fragment.trading.DiscountAccountFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 描述：一折抢号
 */
public class DiscountAccountActivity extends BaseActivity<ActivityDiscountAccountBinding, BaseTabVM> {

    /**
     * Stays null when the intent has no extras; each tab then receives a null "app_name".
     */
    public String appName;
    public TablayoutViewpagerPart tabPart;

    /**
     * Ignores its view argument and always opens TradingSearchActivity.
     */
    public static void openSearch(View view) { //一折抢号搜索

        ActivityNavigator.startActivity(TradingSearchActivity.class);

    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        //获取传入的游戏名称
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Falls back to an empty string when extras exist but have no "app_name".
            appName = bundle.getString("app_name", "");
        }
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbar, "一折抢号", R.drawable.ic_title_back);
    }

    /**
     * The ProxyLazyFragment wrapper creates the real fragment only when its page is first needed.
     * "index" is the tab position, 0 to 2 here.
     */
    public final ProxyLazyFragment createTabFragment(String name, int type) {
        final Bundle bundle = new Bundle();
        bundle.putString("app_name", name);
        bundle.putInt("index", type);
        return ProxyLazyFragment.lazy(DiscountAccountFragment.class, bundle);
    }

    @Override
    public void initView() {
        super.initView();

        ClickUtils.applySingleDebouncing(binding.tvDisclaimer, v -> openSearch(v));

        // Titles and fragments are matched by position, so the array needs three entries for tab i
        // to label fragment i.
        List<String> listTitles = Arrays.asList(appContext.getResources().getStringArray(R.array.str_discount_account_type));
        viewModel.getTitles().addAll(listTitles);
        List<Fragment> listFragments = new ArrayList<>();
        listFragments.add(createTabFragment(appName, 0));
        listFragments.add(createTabFragment(appName, 1));
        listFragments.add(createTabFragment(appName, 2));

        // The selected tab text moves to green_31BC63 at size 16 and unselected tabs to black_6 at
        // size 14. A drawable bar 2sp high sits under the selected text and matches its width.
        tabPart = new TablayoutViewpagerPart<>(appContext,
                hostActivity,
                viewModel).setTransitionListener(new TransitionTabListener().setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6)).setSizes(16f, 14f))
                .setScrollBar(new TextWidthDrawableBar(this, binding.tablayoutViewpager.scrollIndicator, R.drawable.shape_line_green, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0f)))
                .setFragments(listFragments);
        // Attaching the part to the included layout wires the tabs and pager to the fragments set
        // above.
        tabPart.attachBinding(binding.tablayoutViewpager);
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the layout as a side effect, before returning the title id.
        binding.setBaseVM(viewModel);
        return 60;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_account;
    }

    /**
     * Both flags turn on features handled by BaseActivity for this screen.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

}
