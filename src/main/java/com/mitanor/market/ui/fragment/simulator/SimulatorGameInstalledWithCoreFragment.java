/*
 * Builds one tab per installed simulator core and pairs each tab with a lazily created list
 * fragment. initView asks the view model for installed core names, and setupCoreTabs receives
 * them. That method matches each name to a core bean from the app-wide core map and appends a
 * title, core type and page fragment for each match. Because all three are appended together, the
 * tab index also indexes coreTypes. Each setup pass and each page change then reports the current
 * core type. In download-manager mode it goes to the host activity; otherwise it goes out as a bus
 * flag saying whether the core is ps2.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.indicator.TransitionTab2Listener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentSimulatorInstallCoreManagerBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.vm.SimulatorGameInstalledVM;
import com.mitanor.market.ui.activity.simulator.SimulatorDownloadManagementActivity;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * @description: 已安装的核心管理页
 */
public class SimulatorGameInstalledWithCoreFragment
        extends BaseFragment<FragmentSimulatorInstallCoreManagerBinding, SimulatorGameInstalledVM> {

    public static final String ARG_DOWNLOAD_MANAGER_MODE = "arg_download_manager_mode";

    /**
     * Filled in parallel with coreTypes by setupCoreTabs and cleared by resetTabs at the start of
     * each pass.
     */
    public List<Fragment> pageFragments;
    public boolean isDownloadManagerMode;
    public List<String> coreTypes;

    /**
     * Returns Unit (as null) because it serves as the view model's callback. It returns without
     * doing anything when the fragment is detached or has no view. With no names, or no name
     * matching a known core, it shows the no-data group and still notifies, which then reports an
     * empty core type.
     */
    private Unit setupCoreTabs(List coreNames) {
        if (!isAdded() || getView() == null) {
            return null;
        }
        resetTabs(null);
        binding.gNoData.setVisibility(View.GONE);
        if (coreNames == null || coreNames.isEmpty()) {
            binding.gNoData.setVisibility(View.VISIBLE);
            notifyCoreChanged();
            return null;
        }
        List<String> titles = new ArrayList<>();
        Map<String, AppJsonSimulator.SimulatorCoreBean> coreMap = MyApp.getInstance2().getSimulatorCores();
        // Names that have no matching core bean are skipped, so tab count can be smaller than the
        // number of names.
        for (String coreName : (List<String>) coreNames) {
            AppJsonSimulator.SimulatorCoreBean coreBean = findCoreBeanByName(coreMap, coreName);
            if (coreBean != null) {
                titles.add(trimCoreTitle(coreBean));
                String coreType = coreBean.getCoreType();
                coreTypes.add(coreType);
                pageFragments.add(createCoreTabFragment(coreType));
            }
        }
        if (titles.isEmpty()) {
            binding.gNoData.setVisibility(View.VISIBLE);
            notifyCoreChanged();
            return null;
        }
        // The bar is drawn 10 dp smaller than the tab in height and 5 dp smaller in width. For
        // example, if the padding comes to 30 px, a 200x40 tab gets a 185x10 bar.
        int padding = SizeUtils.dp2px(10f);
        binding.sivTitle
                .setOnTransitionListener(
                        new TransitionTab2Listener()
                                .setColors(ContextCompat.getColor(context, R.color.green_31BC63),
                                        ContextCompat.getColor(context, R.color.black_3))
                                .setSizes(14f, 14f));
        binding.sivTitle
                .setScrollBar(
                        new DrawableBar(context, R.drawable.archive_switch_btn_green_bg, ScrollBar.Gravity.CENTENT_BACKGROUND) {

                            @Override
                            public int getHeight(int tabHeight) {
                                return tabHeight - padding;
                            }

                            @Override
                            public int getWidth(int tabWidth) {
                                return tabWidth - padding / 2;
                            }
                        });
        binding.sivTitle.setSplitAuto(false);
        // Keeping as many offscreen pages as there are tabs means every core's page stays alive
        // once created.
        binding.vpContent.setOffscreenPageLimit(titles.size());
        IndicatorViewPager tabController = new IndicatorViewPager(binding.sivTitle, binding.vpContent);
        tabController.setAdapter(
                new PaddedTabAdapter(hostFragment.getChildFragmentManager(), pageFragments, titles)
                        .setPaddingEnabled(true)
                        .setPadding(padding, 0, padding, 0)
        );
        tabController.setOnIndicatorPageChangeListener(this::onPageChanged);
        // The first tab is selected before notifying, so the reported core type is
        // coreTypes.get(0).
        binding.vpContent.setCurrentItem(0);
        notifyCoreChanged();
        return null;
    }

    /**
     * Drops the tabs of an earlier setupCoreTabs pass before the new ones are added.
     */
    private void resetTabs(Object unused) {
        pageFragments.clear();
        coreTypes.clear();
    }

    private void onPageChanged(int preItem, int currentItem) {
        notifyCoreChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_install_core_manager;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Both lists are created here, before initView, because setupCoreTabs and
        // getCurrentCoreType rely on them being non-null.
        pageFragments = new ArrayList<>();
        coreTypes = new ArrayList<>();
        Bundle bundle = getArguments();
        // Download-manager mode is on only if the argument is present and true.
        isDownloadManagerMode = bundle != null
                && bundle.getBoolean(ARG_DOWNLOAD_MANAGER_MODE, false);
    }

    @Override
    public void initView() {
        super.initView();
        showLoadingPage();
        viewModel.loadInstalledNames(this::setupCoreTabs);
    }

    public String getCurrentCoreType() {
        if (coreTypes == null || coreTypes.isEmpty()) {
            return "";
        }
        // Relies on coreTypes being aligned with the pager pages, so the current item index
        // selects that tab's core type.
        return coreTypes.get(getCurrentTabIndex());
    }

    /**
     * The core type goes into the "Type" argument that SimulatorGameInstalledListFragment reads in
     * onCreate2. Download-manager mode uses the download fragment class instead.
     */
    public final ProxyLazyFragment createCoreTabFragment(String coreType) {
        Bundle bundle = new Bundle();
        bundle.putString("Type", coreType);
        Class<? extends Fragment> fragmentClass = isDownloadManagerMode
                ? SimulatorDownloadInstalledGameFragment.class
                : SimulatorGameInstalledListFragment.class;
        return ProxyLazyFragment.lazy(fragmentClass, bundle);
    }

    /**
     * Cuts the title at the first " (". For example, "Alpha (Beta)" becomes "Alpha", and a title
     * without " (" is returned whole.
     */
    public final String trimCoreTitle(AppJsonSimulator.SimulatorCoreBean coreBean) {
        String title = coreBean.getTitle();
        int index = title.indexOf(" (");
        return index >= 0 ? title.substring(0, index) : title;
    }

    public int getCurrentTabIndex() {
        return binding.vpContent.getCurrentItem();
    }

    /**
     * In download-manager mode the host must be a SimulatorDownloadManagementActivity, and it
     * receives the type even when it is empty. Otherwise the bus event is sent only for a
     * non-empty type and carries true only when the type is "ps2".
     */
    public final void notifyCoreChanged() {
        if (isDownloadManagerMode) {
            ((SimulatorDownloadManagementActivity) activity).setCoreType(getCurrentCoreType());
            return;
        }
        if (!TextUtils.isEmpty(getCurrentCoreType())) {
            BusUtils.post("is_show_ps2_reset_bios_tag", TextUtils.equals("ps2", getCurrentCoreType()));
        }
    }

    /**
     * Scans the map's values linearly and returns the first bean whose core name equals coreName,
     * or null if none matches. The map key is not used.
     */
    public final AppJsonSimulator.SimulatorCoreBean findCoreBeanByName(Map<String, AppJsonSimulator.SimulatorCoreBean> coreMap,
                                                                  String coreName) {
        for (AppJsonSimulator.SimulatorCoreBean coreBean : coreMap.values()) {
            if (TextUtils.equals(coreName, coreBean.getCoreName())) {
                return coreBean;
            }
        }
        return null;
    }

}
