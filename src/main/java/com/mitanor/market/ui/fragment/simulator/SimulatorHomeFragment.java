/*
 * Builds the simulator home screen, with a search hint chosen at random from the configured hot
 * keywords, four title buttons, and a five-tab pager whose last tab is only a placeholder
 * Fragment. Selecting that tab, by tap or by swipe, opens the netplay lobby activity after a login
 * check. lobbyLaunching guards this until the next onResume. Bus events and pendingTab choose the
 * shown tab: it switches right away when the view exists, or when initView runs later. Login
 * checks read the view model's user, and a missing user opens the login page instead of the
 * requested screen.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.push.UmengManager;

import app.account.LoginHelper;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentSimulatorHomeBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorCoreManagementActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorDownloadManagementActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorGameSearchActivity;
import com.mitanor.market.ui.activity.simulator.netplay.NetplayGameLobbyActivity;
import com.mitanor.market.ui.adapter.IconTabFragmentAdapter;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorHomeVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.appbar.AppBarLayout;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 模拟器首页
 */
public class SimulatorHomeFragment extends BaseFragment<FragmentSimulatorHomeBinding, SimulatorHomeVM> {
    /**
     * 首页页签中网络对战的位置下标
     */
    public static final int NETPLAY_TAB_INDEX = 4;
    /**
     * Tab index applied without animation at the end of initView. The bus handlers set it so that
     * a tab requested before the view is built still gets opened. It defaults to 0, the recommend
     * tab.
     */
    public int pendingTab;
    /**
     * 大厅启动短路标记：防止重复启动大厅，onResume 时重置
     */
    public boolean lobbyLaunching;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_home;
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        // 初始化默认搜索内容
        BfConfig bfConfig = BfUtils.loadBfConfig();
        String keyword;
        // The emptiness check keeps nextInt from receiving 0, which it rejects. With three
        // keywords it returns 0, 1 or 2, and that entry becomes the hint.
        if (bfConfig != null && bfConfig.getHotKeywords() != null && !bfConfig.getHotKeywords().isEmpty()) {
            List<String> hotSearchList = bfConfig.getHotKeywords();
            Random random = new Random();
            int index = random.nextInt(hotSearchList.size());
            keyword = hotSearchList.get(index);
        } else {
            keyword = "请输入关键词";
        }
        binding.searchText.setText(keyword);

        // 顶部栏的滚动行为
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams();
        // The toolbar scrolls off with the content and comes back on any downward scroll, entering
        // at its collapsed height first.
        lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);

        // One debounce covers all four views, so a quick second tap on any of them is dropped.
        // onTitleMenuClick tells the views apart by id.
        ClickUtils.applySingleDebouncing(
                new View[]{
                        binding.menuUserImage,   // 用户头像
                        binding.searchText,      // 搜索
                        binding.downloadImage,   // 下载管理
                        binding.localGamesImage  // 本地游戏
                },
                view -> onTitleMenuClick(view)
        );

        // 获取模拟器核心.
        if (MyApp.getInstance2().getSimulatorCores().isEmpty()) {
            // Asks the view model only while the app-wide core list is still empty, so revisiting
            // the screen does not reload the cores.
            viewModel.loadSimulatorCores();
        }

        // 适配沉浸式状态栏
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarSearchLayout, SimulatorHomeFragment::passWindowInsets);

        // 分区
        List<String> titles = Arrays.asList(MyApp.getInstance2().getResources().getStringArray(R.array.str_simulator_home));
        // The order must match the titles array and NETPLAY_TAB_INDEX: the placeholder has to be
        // fifth so that index 4 is the netplay tab.
        List<Fragment> fragments = new ArrayList<>(5);
        fragments.add(ProxyLazyFragment.lazy(SimulatorHomeRecommendFragment.class));
        fragments.add(ProxyLazyFragment.lazy(SimulatorHomeLastedFragment.class));
        fragments.add(ProxyLazyFragment.lazy(SimulatorHomeRankFragment.class));
        fragments.add(ProxyLazyFragment.lazy(SimulatorHomePostsFragment.class));
        // 第5个页签「网络对战」：占位 Fragment，真正入口由下面的点击/滑入拦截接管（值见 NETPLAY_TAB_INDEX）
        fragments.add(new Fragment());

        // 不均分，有过渡
        binding.titleIndicator.setSplitAuto(false);
        binding.titleIndicator.setOnTransitionListener(new TransitionTabListener().setColors(ContextCompat.getColor(context, R.color.green_31BC63),
                ContextCompat.getColor(context, R.color.black_3)).setSizes(16, 14));
        binding.titleIndicator.setScrollBar(new TextWidthDrawableBar(context, binding.titleIndicator, R.drawable.shape_bg_green_ps
                , ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2), 0.7f));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.titleIndicator, binding.contentPager);
        // The pages are held by the host fragment's child fragment manager.
        indicatorViewPager.setAdapter(new IconTabFragmentAdapter(hostFragment.getChildFragmentManager(), fragments, titles
                , NETPLAY_TAB_INDEX).setPaddingEnabled(true).setPadding(SizeUtils.dp2px(10),0,SizeUtils.dp2px(10),0));
        // A limit equal to the page count keeps all five pages alive while switching tabs.
        binding.contentPager.setOffscreenPageLimit(fragments.size());
        indicatorViewPager.setOnIndicatorItemClickListener(this::onIndicatorClick);
        indicatorViewPager.setOnIndicatorPageChangeListener(this::onPageChanged);

        // 指定打开的页面
        indicatorViewPager.setCurrentItem(pendingTab, false);
    }

    /**
     * 「网络对战」页签短路：点击该页签时返回 true 拦截不切页，改为启动大厅。
     */
    private boolean onIndicatorClick(View clickItem, int position) {
        // Returning false lets the other tabs switch pages normally, while returning true consumes
        // the tap so the pager does not move.
        if (position != NETPLAY_TAB_INDEX) {
            return false;
        }
        openNetplayLobby();
        return true;
    }

    /**
     * 滑动进入「网络对战」页签时启动大厅。
     */
    private void onPageChanged(int preSelect, int currentSelect) {
        // Covers arrival by swipe or by setCurrentItem, which the click interception never sees.
        if (currentSelect == NETPLAY_TAB_INDEX) {
            openNetplayLobby();
        }
    }

    /** 登录校验通过后启动大厅，已在启动中则忽略。 */
    public final void openNetplayLobby() {
        // When the user is not logged in, the login page opens and the flag stays unset, so the
        // next attempt after logging in still works.
        if (checkLoginRequired() || lobbyLaunching) {
            return;
        }
        // Set before starting so that repeated taps or swipes start the lobby only once until this
        // fragment resumes again.
        lobbyLaunching = true;
        ActivityNavigator.startActivity(NetplayGameLobbyActivity.class);
    }

    /** 清短路标记，允许下次进入页签再弹大厅。 */
    @Override
    public void onResume() {
        super.onResume();
        lobbyLaunching = false;
    }


    // <editor-fold defaultstate="collapsed" desc="事件">
    /**
     * 刷新
     */
    @BusUtils.Bus(tag = "refresh_simulator_home_everyone_plat_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshData(long event) {
        // Stored first so the tab is still used if the view is not built yet. The event value is
        // not read. Here the switch is animated, unlike the posts event.
        pendingTab = 2;
        if (binding != null) {
            binding.contentPager.setCurrentItem(2, true);
        }
    }

    /**
     * 模拟器主页的显示到指定的simulator 贴吧页面
     */
    @BusUtils.Bus(tag = "show_simulator_posts_list_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void setSimulatorPostTab(int tab) {
        // The tab argument is not read, and index 3, the posts tab, is always used.
        pendingTab = 3;
        if (binding != null) {
            binding.contentPager.setCurrentItem(3, false);
        }
    }
    // </editor-fold>

    /**
     * 触发登录校验，未登录则拉起登录页。
     *
     * @return true 当前未登录（调用方需提前返回）；false 已登录。
     */
    public final boolean checkLoginRequired() {
        // A missing holder and a holder with no user both count as logged out.
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    @SuppressLint("NonConstantResourceId")
    private void onTitleMenuClick(View v) {
        switch (v.getId()) {
            case R.id.btn_menu_user: {
                if (checkLoginRequired()) return;
                Bundle bundle = new Bundle();
                // checkLoginRequired has already returned false here, so both the holder and its
                // user were present.
                User user = viewModel.getUser().get();
                if (user == null) {
                    LoginHelper.getInstance().initLoginPage();
                } else {
                    bundle.putInt("personal_space_user", user.getUserId());
                    ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                    UmengManager.logEvent("event_home_title_menu_left");
                }
                break;
            }

            case R.id.idIvLocalGames:// 本地游戏
                // 本地游戏列表，需要登录认证
                if(checkLoginRequired()) return;
                ActivityNavigator.startActivity(SimulatorCoreManagementActivity.class);
                break;
            case R.id.idTvSearch: // 搜索栏
                // Search opens without any login check, unlike the user and local games entries.
                UmengManager.logEvent("event_home_title_menu_search");
                ActivityNavigator.startActivity(SimulatorGameSearchActivity.class);
                break;
            case R.id.idIvDownload:
                // Nothing is logged or opened while CommonDialogs shows the user agreement instead.
                if (activity != null && CommonDialogs.showUserAgreementIfNeeded(activity)) return;
                UmengManager.logEvent("event_home_title_menu_download");
                ActivityNavigator.startActivity(SimulatorDownloadManagementActivity.class);
                break;
        }
    }

    /**
     * Installed on the search app bar, so this pass-through replaces that view's own insets
     * handling.
     */
    public static WindowInsetsCompat passWindowInsets(View v, WindowInsetsCompat insets) {
        // 不修改 insets，原样返回
        return insets;
    }
}
