/*
 * Shows every simulator game category as a selectable tab row above a three-page pager of game
 * lists (default, hot, new) for the selected category. The category tabs arrive asynchronously
 * from the view model. The tab whose id matches the up_classify_id extra starts selected, or else
 * the first tab does, and selectedIndex tracks that tab for tab clicks, the filter dialog and
 * applyFilter. Picking a tab rebuilds the pager with fresh fragments for that category. Layout
 * toggles and confirmed filters reach the list fragments through BusUtils events, and the sticky
 * filter event is cleared when the activity is destroyed.
 */
package com.mitanor.market.ui.activity.simulator;

import app.simulator.ResultCallback;
import app.indicator.TransitionTab2Listener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySimulatorAllClassifyHomeBinding;
import com.mitanor.market.databinding.ItemRvSimulatorClassifyChildBinding;
import com.mitanor.market.repository.entry.simulaotr.SimulatorClassifyFilterParam;
import com.mitanor.market.simulator.bean.Tab;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.dialog.SimulatorGameClassifyFilterBottomDialogFragment;
import com.mitanor.market.ui.fragment.simulator.ClassifySimulatorGameListFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.StreamUtils;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorAllClassifyHomeVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import viewmodel.BaseVM;

public class SimulatorAllClassifyHomeActivity extends BaseActivity<ActivitySimulatorAllClassifyHomeBinding, SimulatorAllClassifyHomeVM> {
    /**
     * Built only after the tabs load, so it stays null until then; the filter code checks for null
     * before reading the selected tab.
     */
    public BaseRecylerViewBindingAdapter<ItemRvSimulatorClassifyChildBinding, BaseVM<?>,
            Tab> tabAdapter;
    /**
     * Last filter list confirmed in the dialog; a copy of it is passed back into the dialog on the
     * next open so it can show the previous choices.
     */
    public List<SimulatorClassifyFilterParam> filterParams;
    /**
     * Read whenever list fragments are created and reset to 0 once the tabs load; the toggle
     * button flips it and broadcasts the new value.
     */
    public int layoutType; // 布局类型 0 - 列表 1- 九宫格
    /**
     * Position of the selected tab in the adapter's items; it is -1 until the tabs load, and after
     * that tab clicks, the filter dialog and applyFilter all index the tab list with it.
     */
    public int selectedIndex = -1;
    /**
     * Category to preselect; stays 0 when the intent carries no up_classify_id extra.
     */
    public int upClassifyId;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent && intent.hasExtra("up_classify_id")) {
            upClassifyId = intent.getIntExtra("up_classify_id", 0);
        }
    }

    /**
     * 创建分类Fragment对象
     *
     * @param classifyId 分类Id
     * @param gameType   游戏类别
     * @return 返回分类Fragment对象
     */
    public final ClassifySimulatorGameListFragment createClassifyFragment(int classifyId, String gameType) {
        // The current layoutType is copied into the arguments, so a fragment created later starts
        // in whichever layout the toggle last chose.
        Bundle bundle = new Bundle();
        bundle.putInt("app_list_type_id", classifyId);
        bundle.putInt("app_list_with_type", layoutType);
        bundle.putString("app_list_with_game_type", gameType);
        ClassifySimulatorGameListFragment fragment = new ClassifySimulatorGameListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void setupViewPager(int classifyId) {
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("热门");
        titles.add("最新");

        List<Fragment> fragmentList = new ArrayList<>();
        // Each title index maps to a sort key: 0 gives default, 1 gives hot and 2 gives new, so
        // titles and fragments must stay in the same order.
        for (int i = 0; i < titles.size(); i++) {
            String gameType = "default";
            if (i == 1) {
                gameType = "hot";
            } else if (i == 2) {
                gameType = "new";
            } else {
                gameType = "default";
            }
            fragmentList.add(createClassifyFragment(classifyId, gameType));
        }

        // The selected title is green and the others grey, with the same size 13 for both, so
        // selection changes only the colour.
        binding.sivTitle.setOnTransitionListener(new TransitionTab2Listener().setColors(ContextCompat.getColor(appContext, R.color.green_31BC63),
                ContextCompat.getColor(appContext, R.color.black_6)).setSizes(13f, 13f));
        // 预加载全部Fragment
        binding.vpContent.setOffscreenPageLimit(titles.size());

        // Each call builds a new adapter with new fragments for the given category and jumps to
        // page 0 without animation, so switching category always lands on the default sort.
        IndicatorViewPager example =
                new IndicatorViewPager(binding.sivTitle, binding.vpContent);
        //设置适配器
        example.setAdapter(new PaddedTabAdapter(hostActivity.getSupportFragmentManager(), fragmentList, titles));
        // 设置默认
        example.setCurrentItem(0, false);
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar, "全部类型", R.drawable.ic_title_back);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        // The pager and tab row are only set up inside this callback; a null or empty result shows
        // the empty message instead.
        viewModel.loadClassifyTabs(new ResultCallback<List<Tab>>() {
            @Override
            public void onResult(List<Tab> tabs) {
                if (null != tabs && !tabs.isEmpty()) {
                    ObservableList<Tab> tabList = new ObservableArrayList<>();

                    List<Tab> tempTabList = new ArrayList<>();
                    int selectedTabIndex = -1;
                    for (int i = 0; i < tabs.size(); i++) {
                        Tab tabTmp = tabs.get(i);

                        // Example: for tab ids 3, 7 and 9 with upClassifyId 7, index 1 is
                        // selected; if no id matches, nothing is selected here and the block below
                        // falls back to index 0.
                        if (tabTmp.getId() == upClassifyId) {
                            tabTmp.setSelected(true);
                            selectedTabIndex = i;
                        } else {
                            tabTmp.setSelected(false);
                        }

                        tempTabList.add(tabTmp);
                    }

                    if (selectedTabIndex < 0) {
                        Tab defaultTab = tabs.get(0);
                        defaultTab.setSelected(true);
                        tempTabList.set(0, defaultTab);
                        selectedTabIndex = 0;
                    }
                    selectedIndex = selectedTabIndex;

                    tabList.addAll(tempTabList);
                    // 加载选中分类的页面
                    Tab selectedTab = tabList.get(selectedTabIndex);
                    setupViewPager(selectedTab.getId());

                    tabAdapter =
                            new BaseRecylerViewBindingAdapter<ItemRvSimulatorClassifyChildBinding, BaseVM<?>,
                                    Tab>(R.layout.item_rv_simulator_classify_child, tabList, true) {
                                @Override
                                public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorClassifyChildBinding> baseBindingViewHolder,
                                                           Tab tab, int position) {
                                    super.onBindItemView(baseBindingViewHolder, tab, position);
                                    ItemRvSimulatorClassifyChildBinding bindItem = baseBindingViewHolder.getBinding();
                                    // A stroke width of 1 marks the selected tab; rows are rebound
                                    // after notifyItemChanged, so the stroke follows the selected
                                    // flag.
                                    bindItem.ctvClassifyName.setCtvMediumStrokeWidth(Boolean.TRUE.equals(tab.isSelected()) ? 1 : 0);

                                    ClickUtils.applySingleDebouncing(new View[]{bindItem.ctvClassifyName}, v -> {
                                        // Only a tab explicitly marked not selected reacts, so
                                        // clicking the current tab does nothing and does not
                                        // rebuild the pager.
                                        if (tab == null || !Boolean.FALSE.equals(tab.isSelected())) {
                                            return;
                                        }

                                        // 取消上一个分类选中
                                        Tab oldTab = items.get(selectedIndex);
                                        // The old tab is cleared before the new one is set, and
                                        // selectedIndex is updated last, because this lookup needs
                                        // the previous index.
                                        if (null != oldTab && Boolean.TRUE.equals(oldTab.isSelected())) {
                                            oldTab.setSelected(false);
                                            tabList.set(selectedIndex, oldTab);
                                            notifyItemChanged(selectedIndex);
                                        }

                                        // 选中当前分类
                                        tab.setSelected(true);
                                        tabList.set(position, tab);
                                        notifyItemChanged(position);

                                        // Rebuilds all three pages for the new category, using the
                                        // current layoutType.
                                        setupViewPager(tab.getId());

                                        // 记录当前分类下标
                                        selectedIndex = position;
                                    });
                                }
                            };

                    binding.rvAllClassify.setAdapter(tabAdapter);

                    // Starts in list mode; each click flips between 0 and 1, swaps the icon and
                    // posts the new value so list fragments that are already open can change their
                    // layout.
                    layoutType = 0;
                    ClickUtils.applySingleDebouncing(binding.ivTransStyle, v -> {
                        if (layoutType == 0) {
                            layoutType = 1;
                            binding.ivTransStyle.setImageResource(R.drawable.ic_simulator_grid_show_type);
                        } else {
                            layoutType = 0;
                            binding.ivTransStyle.setImageResource(R.drawable.ic_simulator_list_show_type);
                        }

                        BusUtils.post("change_simulator_game_list_ui_tag", layoutType);
                    });
                } else {
                    showMessage(null);
                }
            }
        });


        // Clicks on these three views are debounced and routed by view id in onViewClick.
        ClickUtils.applySingleDebouncing(new View[]{binding.etSearch, binding.tvCore, binding.ivFiltrate}, v -> onViewClick(v));


    }

    private void onViewClick(View view) {
        // Only the search and filter ids are handled; any other id falls through to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.idEtSearch:
                ActivityNavigator.startActivity(SimulatorGameSearchActivity.class);
                break;
            case R.id.idIvFiltrate: // 筛选
                // The filter dialog is not shown while the activity is finishing.
                if (!hostActivity.isFinishing()) {
                    SimulatorGameClassifyFilterBottomDialogFragment bottomDialogFragment = new SimulatorGameClassifyFilterBottomDialogFragment();
                    if (bottomDialogFragment.isVisible()) bottomDialogFragment.dismiss();
                    bottomDialogFragment.setOnSureCallback(pair -> applyFilter(pair));

                    Bundle bundle = new Bundle();
                    // The selected category id goes to the dialog only when the tabs have loaded
                    // and the tab at selectedIndex is still marked selected.
                    if (null != tabAdapter) {
                        List<Tab> tList = tabAdapter.getItems();
                        Tab t = tList.get(selectedIndex);
                        if (null != t && Boolean.TRUE.equals(t.isSelected())) {
                            bundle.putInt("up_classify_id", t.getId());
                        }
                    }

                    if (null != filterParams && !filterParams.isEmpty()) {
                        try {
                            // The dialog gets a copy made through StreamUtils rather than the
                            // stored list; if copying throws, the stack trace is printed and the
                            // dialog opens without the previous filters.
                            List<SimulatorClassifyFilterParam> tempList = StreamUtils.deepCopyList(filterParams);
                            bundle.putParcelableArrayList("official_game_filter", new ArrayList<>(tempList));
                        } catch (IOException | ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    bottomDialogFragment.setArguments(bundle);

                    bottomDialogFragment.show(getSupportFragmentManager(), "appTypeFilter");
                    // Running the pending show transaction now lets getDialog return the created
                    // dialog, which is then set not to cancel on touches outside it; a null dialog
                    // is skipped.
                    hostActivity.getSupportFragmentManager().executePendingTransactions();
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) bottomDialogFragment.getDialog();
                    if (null != bottomSheetDialog)
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 应用筛选条件
     *
     * @param pair 筛选条件
     */
    private void applyFilter(Pair<List<SimulatorClassifyFilterParam>, Map<String, String>> pair) {
        // Nothing changes when the dialog returns no filter list.
        if (null == pair || null == pair.first || pair.first.isEmpty())
            return;

        Map<String, String> filterMap = pair.second;
        // With an empty filter map, the returned list is stored only if none is stored yet, and no
        // refresh event is posted.
        if (null == filterMap || filterMap.isEmpty()) {
            if (null == filterParams) {
                filterParams = pair.first;
            }
            return;
        }

        filterParams = pair.first;

        // -1 means no category, so a missing or non-numeric cate_id skips the tab change; for
        // example, cate_id "12" gives 12 and selects the tab with id 12.
        int cateId = -1;
        if (filterMap.containsKey("cate_id")) {
            try {
                cateId = Integer.parseInt(filterMap.get("cate_id"));
            } catch (Exception ignore) {

            }
        }

        if (null != tabAdapter) {
            if (cateId >= 0) {
                List<Tab> tList = tabAdapter.getItems();

                Tab selectedTab = tList.get(selectedIndex);
                // When the filter picks a different category, the old tab is cleared, and the
                // first tab with that id becomes selected and is recorded in selectedIndex.
                if (null != selectedTab && selectedTab.getId() != cateId) {
                    if (Boolean.TRUE.equals(selectedTab.isSelected())) {
                        selectedTab.setSelected(false);
                        tList.set(selectedIndex, selectedTab);
                        tabAdapter.notifyItemChanged(selectedIndex);
                    }

                    for (int i = 0; i < tList.size(); i++) {
                        Tab t = tList.get(i);
                        if (t.getId() == cateId) {
                            t.setSelected(true);
                            tList.set(i, t);
                            tabAdapter.notifyItemChanged(i);
                            selectedIndex = i;
                            break;
                        }
                    }
                }
            }
        }

        // Posted sticky so that list fragments which register after this call still receive the
        // latest filter map.
        BusUtils.postSticky("refresh_simulator_game_list_sticky_tag", filterMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the sticky filter so that a later instance of this screen does not start with old
        // filters.
        BusUtils.removeSticky("refresh_simulator_game_list_sticky_tag");
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 176;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulator_all_classify_home;
    }
}
