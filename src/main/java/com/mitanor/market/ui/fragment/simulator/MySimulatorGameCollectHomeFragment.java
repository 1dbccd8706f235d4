/*
 * Builds a tabbed screen of collected simulator games. Once the view exists, it asks the view
 * model for the tab list. For each tab it wraps a MySimulatorGameCollectListFragment in a
 * ProxyLazyFragment, passing that tab's id and this screen's scene type. A fragment's position in
 * tabFragments matches its pager page, so the helpers that act on the current tab or on all tabs
 * find the real list fragment inside each proxy and hand the work to it. Each tab switch is
 * broadcast on the event bus under TAB_CHANGE_TAG.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.indicator.TransitionTabListener;
import app.http.callback.ApiSubscriber;
import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOneDiscountRecommendBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.Tab;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.viewmodel.fragment.simulator.MySimulatorGameCollectHomeVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:模拟器收藏游戏首页
 */
public class MySimulatorGameCollectHomeFragment
        extends BaseDownloadFragment<FragmentOneDiscountRecommendBinding, MySimulatorGameCollectHomeVM> {
    /**
     * 场景类型
     */
    public static final int LIST_SCENE_TYPE = 1;
    /**
     * 默认场景类型
     */
    public final static int DEFAULT_SCENE_TYPE = 2;
    /**
     * 场景类型
     */
    public static final String ARG_SCENE_TYPE = "arg_scene_type";
    /**
     * tab fragment 的容器 id
     */
    public final int CONTAINER_ID = 666;
    /**
     * tab 切换 tag
     */
    public static final String TAB_CHANGE_TAG = "simulator_home_tab_change_tag";
    /**
     * 首页 tab items 的 fragment
     */
    public List<Fragment> tabFragments;
    /**
     * 场景类型
     */
    public int sceneType;

    public MySimulatorGameCollectHomeFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_discount_recommend;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        tabFragments = new ArrayList<>();
        // Scene type falls back to DEFAULT_SCENE_TYPE (2) when there are no arguments or no
        // ARG_SCENE_TYPE entry. It must be set before initView, because createTabFragment copies
        // it into every tab's arguments.
        sceneType = DEFAULT_SCENE_TYPE;

        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_SCENE_TYPE)) {
            sceneType = args.getInt(ARG_SCENE_TYPE, DEFAULT_SCENE_TYPE);
        }
    }

    /**
     * Removes the given simulators from every tab whose list fragment already exists, and reports
     * whether the tab now shown in the pager became empty. Tabs whose proxy has no list fragment
     * yet are skipped; if the current tab is one of them, the result is false. Example: with three
     * tabs and the pager on tab 1, emptying tabs 0 and 1 returns true, but emptying only tab 0
     * returns false.
     */
    @SuppressLint("NotifyDataSetChanged")
    public boolean removeSimulatorsFromTabs(List<AppJsonSimulator> appJsonSimulatorList) {
        boolean isShowEmpty = false;
        int currentItem = binding.contentPager.getCurrentItem();
        for (int i = 0; i < tabFragments.size(); i++) {
            Fragment tabFragment = tabFragments.get(i);
            if (tabFragment instanceof ProxyLazyFragment) {
                // The real list fragment sits in the proxy's child fragment manager under
                // CONTAINER_ID. The lookup gives null while the proxy holds no such fragment.
                Fragment fragment = ((ProxyLazyFragment) tabFragment).getChildFragmentManager().findFragmentById(CONTAINER_ID);
                if (fragment instanceof MySimulatorGameCollectListFragment) {
                    MySimulatorGameCollectListFragment downloadFragment = (MySimulatorGameCollectListFragment) fragment;
                    boolean isEmpty = downloadFragment.removeSimulators(appJsonSimulatorList);
                    // Only the tab at the pager's current position decides the return value; the
                    // other tabs are still updated.
                    if (i == currentItem) {
                        isShowEmpty = isEmpty;
                    }
                }
            }
        }
        return isShowEmpty;
    }

    /**
     * Returns the list fragment's simulators for the visible tab. It returns a new empty list when
     * no tabs are loaded, the position is out of range, or the list fragment does not exist yet.
     */
    public List<AppJsonSimulator> getCurrentTabSimulators() {
        MySimulatorGameCollectListFragment currentFragment = getCurrentTabListFragment();
        if (currentFragment != null) {
            return currentFragment.getSimulators();
        }
        return new ArrayList<>();
    }

    /**
     * Passes the callback to the visible tab's list fragment. When there is none, the call does
     * nothing and the callback is never invoked.
     */
    public void loadCurrentTabSimulators(ResultCallback<Pair<Boolean, List<AppJsonSimulator>>> callback) {
        MySimulatorGameCollectListFragment currentFragment = getCurrentTabListFragment();
        if (currentFragment != null) {
            currentFragment.loadSimulators(callback);
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Tabs are requested once the view exists. Until the response arrives, tabFragments stays
        // empty, so the current-tab helpers return null or empty results.
        viewModel.loadTabs(new ApiSubscriber<List<Tab>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // A failed request shows a message with no text and leaves the screen without
                // tabs.
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<List<Tab>> data) {
                super.onData(data);
                showMessage(data.getMsg());
                // The server message is shown before success is checked, so both failed and
                // successful responses display it. A failed response or an empty tab list builds
                // no pager.
                if (!data.isSuccess()) {
                    return;
                }

                List<Tab> tabs = data.getData();
                if (tabs == null || tabs.isEmpty()) {
                    return;
                }

                List<String> tabTitles = new ArrayList<>();
                // Titles and fragments are appended in the same order, so index i of tabFragments
                // is pager page i. removeSimulatorsFromTabs and getCurrentTabListFragment both
                // rely on this.
                for (Tab tab : tabs) {
                    tabTitles.add(tab.getName());
                    tabFragments.add(createTabFragment(tab.getId()));
                }

                binding.titleIndicator.setOnTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(context, R.color.green_31BC63),
                                ContextCompat.getColor(context, R.color.black_6))
                        .setSizes(16f, 14f));
                binding.titleIndicator.setSplitAuto(true);
                // An offscreen limit equal to the tab count keeps every tab page alive once
                // created. Its list fragment can then still be found and updated after the user
                // moves to another tab.
                binding.contentPager.setOffscreenPageLimit(tabTitles.size());

                // Adds 8 dp of padding to the left and right of every tab title, converted to
                // pixels.
                int tabPadding = SizeUtils.dp2px(8f);
                IndicatorViewPager titleIndicator = new IndicatorViewPager(binding.titleIndicator, binding.contentPager);
                titleIndicator.setAdapter(new PaddedTabAdapter(hostFragment.getChildFragmentManager(), tabFragments, tabTitles)
                        .setPaddingEnabled(true)
                        .setPadding(tabPadding, 0, tabPadding, 0));
                // Each page change posts the selected index on TAB_CHANGE_TAG for other event-bus
                // subscribers.
                titleIndicator.setOnIndicatorPageChangeListener((position, selectItem) -> {
                    BusUtils.post(TAB_CHANGE_TAG, selectItem);
                });
                // 加载页面初始显示
                binding.contentPager.setCurrentItem(0);
            }
        });
    }

    /**
     * Builds the proxy for one tab. The list fragment reads up_classify_id as its view model type
     * and ARG_SCENE_TYPE as its mode in its own onCreate2.
     */
    public final ProxyLazyFragment createTabFragment(int tabId) {
        Bundle bundle = new Bundle();
        bundle.putInt("up_classify_id", tabId);
        bundle.putInt(ARG_SCENE_TYPE, sceneType);
        return ProxyLazyFragment.lazy(MySimulatorGameCollectListFragment.class, bundle);
    }

    @Nullable
    public final MySimulatorGameCollectListFragment getCurrentTabListFragment() {
        // Returns null before any tabs are loaded or once the binding is gone.
        if (tabFragments == null || tabFragments.isEmpty() || binding == null) {
            return null;
        }
        int currentItem = binding.contentPager.getCurrentItem();
        // Guards against a pager position that has no matching entry in tabFragments.
        if (currentItem < 0 || currentItem >= tabFragments.size()) {
            return null;
        }
        Fragment tabFragment = tabFragments.get(currentItem);
        if (!(tabFragment instanceof ProxyLazyFragment)) {
            return null;
        }
        Fragment fragment = ((ProxyLazyFragment) tabFragment).getChildFragmentManager().findFragmentById(CONTAINER_ID);
        if (fragment instanceof MySimulatorGameCollectListFragment) {
            return (MySimulatorGameCollectListFragment) fragment;
        }
        return null;
    }
}
