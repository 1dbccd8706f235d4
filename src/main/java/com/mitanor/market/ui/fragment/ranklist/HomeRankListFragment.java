/*
 * Shows the home rank screen: a toolbar with user, download, message and search buttons above a
 * tab strip whose pager holds one lazily created rank list per channel. onCreate2 stores the
 * requested channel from the arguments as rankType. initView then picks a random search hint from
 * the config and builds the fragment and title lists in the same order, skipping "gly" unless the
 * config enables it. It wires the pager and selects the tab whose channel equals rankType. Page
 * changes update currentPosition, which the bus-driven backToTop uses to reach the visible list,
 * and a sticky bus event toggles the message badge.
 */
package com.mitanor.market.ui.fragment.ranklist;

import app.push.UmengManager;

import app.account.LoginHelper;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import app.constants.AppConstants;

import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.FeedbackReporter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentHomeRankListBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.ui.activity.SearchActivity;
import com.mitanor.market.ui.activity.message.MyMessageActivity;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.cloudgaming.CloudGamingRankListFragment;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.fragment.personalcenter.HomeRankListVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.appbar.AppBarLayout;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * Hosts the rank tabs. Each entry of AppConstants.CHANNEL_NAMES becomes one tab, except "gly",
 * which is added only when the config enables it.
 */
public class HomeRankListFragment extends BaseFragment<FragmentHomeRankListBinding, HomeRankListVM> {
    /**
     * backToTop looks up the real list inside each proxy's child fragment manager by this id.
     */
    public static final int RANK_LIST_FRAGMENT_ID = 666;
    /**
     * Filled by initView in the same order as the titles passed to setTitles, so a pager position
     * indexes both lists.
     */
    public List<Fragment> fragments;
    /**
     * Set by trackRankTab on each indicator page change; backToTop uses it as an index into
     * fragments.
     */
    public int currentPosition;
    /**
     * Channel name from the arguments; stays null when the argument is absent, and initView then
     * falls back to the first tab.
     */
    public String rankType;

    /**
     * Looks the title up in the view model's titles, which initView replaced with the filtered tab
     * titles, so newPosition matches even when the "gly" tab is hidden.
     */
    private void trackRankTab(int oldPosition, int newPosition) {
        currentPosition = newPosition;
        Map<String, Object> params = new HashMap<>();
        String title = viewModel.getTitles().get(newPosition);
        params.put("tab", title);
        FeedbackReporter.reportEvent("event_ranking", params);
    }

    /**
     * 红圈显示或隐藏
     *
     * @param visible 是否显示
     */
    private void setBadgeVisible(boolean visible) {
        binding.toolbar.idIvMsgState.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Chosen at random from the config's hot keywords in initView, shown on the search button and
     * passed to SearchActivity as "default_search"; stays null when the config has no keywords.
     */
    public String hotKeyword;

    /**
     * Receives the debounced toolbar clicks from initView; the user and message buttons need a
     * user value in the view model and otherwise open the login page.
     */
    private void handleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_menu_user: {
                if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
                    Bundle bundle = new Bundle();
                    // requireNonNull makes a null user id throw instead of being unboxed silently
                    // into the bundle.
                    bundle.putInt("personal_space_user", Objects.requireNonNull(viewModel.getUser().get().getUserId()));
                    ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                    UmengManager.logEvent("event_home_title_menu_left");
                } else {
                    LoginHelper.getInstance().initLoginPage();
                }
                break;
            }
            case R.id.btn_menu_right: {
                // When the agreement helper returns true, the click stops here, so neither the
                // event nor the download screen happens.
                if (CommonDialogs.showUserAgreementIfNeeded(activity)) return;
                UmengManager.logEvent("event_home_title_menu_download");
                ActivityNavigator.startActivity(DownloadManagerActivity.class);
                break;
            }
            case R.id.btn_message: {
                if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
                    UmengManager.logEvent("event_home_title_menu_message");
                    ActivityNavigator.startActivity(MyMessageActivity.class);
                } else {
                    LoginHelper.getInstance().initLoginPage();
                }
                break;
            }
            case R.id.btn_go_search: {
                UmengManager.logEvent("event_home_title_menu_search");
                //搜索
                Bundle bundle = new Bundle();
                // May be null when no hot keyword was picked.
                bundle.putString("default_search", hotKeyword);
                ActivityNavigator.startActivity(bundle, SearchActivity.class);
                break;
            }
        }
    }

    /**
     * 初始化传递参数
     *
     * @param savedInstanceState 存储实例
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // The argument only overrides when the key exists; getString also returns the first
        // channel name when the key maps to null.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("home_rank_type")) {
            rankType = bundle.getString("home_rank_type", AppConstants.CHANNEL_NAMES[0]);
            viewModel.setRankName(rankType);
        }
    }

    /**
     * 启用事件
     *
     * @return 是否
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 列表回到顶部
     */
    @BusUtils.Bus(tag = "home_rank_list_go_top", threadMode = BusUtils.ThreadMode.MAIN)
    public void backToTop() {
        // Needs initView to have filled fragments; each entry is a ProxyLazyFragment, so the cast
        // holds.
        ProxyLazyFragment fragment = (ProxyLazyFragment) fragments.get(currentPosition);
        if (fragment == null) return;
        Fragment child = fragment.getChildFragmentManager().findFragmentById(RANK_LIST_FRAGMENT_ID);
        // The gly tab, or a proxy whose child is not created yet, fails this check and nothing
        // scrolls.
        if (child instanceof RankListFragment) {
            ((RankListFragment) child).scrollToTop();
        }
    }

    /**
     * 刷新红圈显示
     *
     * @param isNeedRefresh True 显示红圈 False不显示
     */
    @BusUtils.Bus(tag = "bfBadgeRefreshTagSticky", sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void badgeRefreshStick(boolean isNeedRefresh) {
        // Defers the badge change by 1 ms to a later message on the main looper instead of
        // applying it during bus delivery.
        new Handler().postDelayed(() -> {
            setBadgeVisible(isNeedRefresh);
        }, 1);
    }

    /**
     * 获取布局id
     *
     * @return 视图id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_rank_list;
    }

    /**
     * 获取viewModel的id
     *
     * @return 变量id
     */
    @Override
    public int getTitleId() {
        // Besides returning the id, this getter sets the view model on the binding directly.
        binding.setBaseVM(viewModel);
        return 87;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        BfConfig bfConfig = BfUtils.loadBfConfig();
        // With no config, a null keyword list or an empty one, hotKeyword keeps its value and the
        // search button text is set to it.
        if (bfConfig != null && bfConfig.getHotKeywords() != null) {
            List<String> hotKeywords = bfConfig.getHotKeywords();
            if (hotKeywords.size() > 0) {
                hotKeyword = hotKeywords.get(new Random().nextInt(hotKeywords.size()));
            }
        }
        binding.toolbar.btnGoSearch.setText(hotKeyword);
        binding.toolbar.btnMenuRight.setImageResource(R.mipmap.ic_drawable_download);

        ((AppBarLayout.LayoutParams) binding.toolbar.idTl.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
        ClickUtils.applySingleDebouncing(new View[]{binding.toolbar.btnMenuUser, binding.toolbar.btnGoSearch, binding.toolbar.btnMessage, binding.toolbar.btnMenuRight}, v -> handleClick(v));
        // Both branches return the insets unchanged, so the listener passes them through as
        // received.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar.idAbl, (v, insets) -> v == binding.toolbar.idAbl ? insets : insets);
        // 排行相关
        viewModel.loadTitlesFromArray(R.array.str_home_rank_list);
        // titles.get(i) and CODE_ARRAY_BOXED[i] are read by channel index, so the string array and
        // the code array must be at least as long as CHANNEL_NAMES.
        List<String> titles = viewModel.getTitles();
        List<String> tabs = new ArrayList<>();
        List<String> tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        boolean isShowGlyRank = false;
        // The gly tab needs the config, its gly config and the flag all present and true.
        if (bfConfig != null && bfConfig.getGlyConfig() != null && bfConfig.getGlyConfig().isShowGlyRank()) {
            isShowGlyRank = true;
        }
        // For instance, with four channels where the third is "gly" and the flag is off, the pager
        // gets three tabs titled from indices 0, 1 and 3, so positions after gly shift down by
        // one.
        for (int i = 0; i < AppConstants.CHANNEL_NAMES.length; i++) {
            if (TextUtils.equals(AppConstants.CHANNEL_NAMES[i], "gly")) {
                if (isShowGlyRank) {
                    // The gly tab gets no arguments and no ad code, unlike createRankFragment.
                    fragments.add(ProxyLazyFragment.lazy(CloudGamingRankListFragment.class));
                    tabs.add(AppConstants.CHANNEL_NAMES[i]);
                    tabTitles.add(titles.get(i));
                }
            } else {
                fragments.add(createRankFragment(AppConstants.CHANNEL_NAMES[i], AppConstants.CODE_ARRAY_BOXED[i]));
                tabs.add(AppConstants.CHANNEL_NAMES[i]);
                tabTitles.add(titles.get(i));
            }
        }
        // Makes getTitles match fragments one to one, which the adapter, the page limit and
        // trackRankTab rely on.
        viewModel.setTitles(tabTitles);
        binding.titleIndicator.setOnTransitionListener(new TransitionTabListener()
                .setColors(ContextCompat.getColor(context, R.color.green_31BC63), ContextCompat.getColor(context, R.color.black_3))
                .setSizes(16.0F, 14.0F));
        binding.titleIndicator.setScrollBar(new TextWidthDrawableBar(context, binding.titleIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2f), 1.2f));
        // The limit equals the tab count, so every page the pager creates is kept rather than
        // destroyed when swiped away.
        binding.contentPager.setOffscreenPageLimit(viewModel.getTitles().size());
        IndicatorViewPager indicatorAdapter = new IndicatorViewPager(binding.titleIndicator, binding.contentPager);
        indicatorAdapter.setAdapter(new PaddedTabAdapter(hostFragment.getChildFragmentManager(), fragments, viewModel.getTitles()));
        indicatorAdapter.setOnIndicatorPageChangeListener((oldPosition, newPosition) -> trackRankTab(oldPosition, newPosition));
        // Searches channel names, not titles; -1 from a null rankType or a hidden gly channel is
        // clamped to the first tab.
        int position = tabs.indexOf(rankType);
        position = Math.max(position, 0);
        binding.contentPager.setCurrentItem(position);
    }

    /**
     * The type and ad code travel as arguments that RankListFragment.onCreate2 reads back into its
     * view model.
     */
    public final ProxyLazyFragment createRankFragment(String type, int adId) {
        Bundle bundle = new Bundle();
        bundle.putString("rank_list_type", type);
        bundle.putInt("rank_list_ad_id", adId);
        return ProxyLazyFragment.lazy(RankListFragment.class, bundle);
    }
}
