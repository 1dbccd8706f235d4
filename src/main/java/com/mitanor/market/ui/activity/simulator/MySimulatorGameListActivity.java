/*
 * Lists the user's played simulator games inside a single collect fragment, paged with a hidden
 * tab indicator, and adds an edit mode for batch deletion. The options-menu item switches edit
 * mode on and off. While it is on, selectedGames is filled from the select-all checkbox and from
 * per-item bus events sent by the fragment. Deleting sends the selected ids to the view model,
 * then updates the fragment and the UI. Changes in edit mode and selection reach the fragment
 * through "simulator_show_multi_uninstall_tag" as a pair of (edit mode on, all selected). The view
 * model's edit-mode, select-all and button-text fields mirror this activity's own state.
 */
package com.mitanor.market.ui.activity.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMySimulatorGameListBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.simulator.MySimulatorGameCollectHomeFragment;
import com.mitanor.market.viewmodel.activity.simulator.MySimulatorGameVM;
import com.mitanor.market.widget.CommonDialogs;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Triple;

/**
 * @描述: 模拟器游戏列表
 */
public class MySimulatorGameListActivity
        extends BaseActivity<ActivityMySimulatorGameListBinding, MySimulatorGameVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_simulator_game_list;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 119;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    public List<AppJsonSimulator> selectedGames;
    public List<Fragment> fragments;
    /**
     * findCollectFragment looks up the real fragment by this id in the proxy's child fragment
     * manager.
     */
    public final int fragmentContainerId = 666;
    /**
     * Tracks whether the menu item currently reads as "done"; it must change together with the
     * view model's edit-mode field.
     */
    public boolean editMode;
    public MenuItem editMenuItem;
    public static final String editLabel = "编辑";
    public static final String batchDeleteLabel = "批量删除";
    public static final int initialTab = 0;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        selectedGames = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    /**
     * Retry used by refreshEditMenu; if the menu item still does not exist, nothing happens.
     */
    private void showEditMenuItem() {
        if (editMenuItem != null) {
            editMenuItem.setTitle(editLabel);
            editMenuItem.setVisible(true);
        }
    }

    /**
     * The menu item exists only after onCreateOptionsMenu, so a call made earlier retries once
     * after 10 ms on the current thread's looper. Both paths reset the title to the edit label and
     * show the item.
     */
    public final void refreshEditMenu() {
        if (editMenuItem != null) {
            editMenuItem.setTitle(editLabel);
            editMenuItem.setVisible(true);
        } else {
            new Handler().postDelayed(this::showEditMenuItem, 10);
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Clearing first keeps a repeated initData from adding a second collect fragment.
        if (!fragments.isEmpty()) {
            fragments.clear();
        }
        fragments.add(createCollectFragment());

        List<String> titles = new ArrayList<>();
        // One empty title matches the single fragment; initView hides the indicator.
        titles.add("");
        binding.contentPager.setOffscreenPageLimit(1);
        new IndicatorViewPager(binding.titleIndicator, binding.contentPager)
                .setAdapter(
                        new PaddedTabAdapter(hostActivity.getSupportFragmentManager(), fragments, titles));
        binding.contentPager.setCurrentItem(initialTab);

        viewModel.getUninstallText().set(batchDeleteLabel);
        viewModel.getSelectAll().set(false);
        viewModel.getEditMode().set(false);
    }

    public final ProxyLazyFragment createCollectFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("arg_scene_type", 1);
        return ProxyLazyFragment.lazy(MySimulatorGameCollectHomeFragment.class, bundle);
    }

    public final MySimulatorGameCollectHomeFragment findCollectFragment() {
        // Returns null if the list is empty, the entry is not a proxy, or the proxy has not yet
        // created its real fragment. Every caller checks for null.
        if (fragments == null || fragments.size() <= 0) {
            return null;
        }

        Fragment fragment = fragments.get(initialTab);
        if (!(fragment instanceof ProxyLazyFragment)) {
            return null;
        }

        ProxyLazyFragment proxyFragment = (ProxyLazyFragment) fragment;
        Fragment child = proxyFragment.getChildFragmentManager().findFragmentById(fragmentContainerId);
        if (child instanceof MySimulatorGameCollectHomeFragment) {
            return (MySimulatorGameCollectHomeFragment) child;
        }

        return null;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        binding.titleIndicator.setVisibility(View.GONE);
        // Both controls share one handler with a 300 ms debounce, which drops rapid double taps.
        ClickUtils.applySingleDebouncing(
                new View[] {binding.selectCheckBox, binding.handleText},
                300L,
                this::handleClick);
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.idCbSelected:
                toggleSelectAll();
                break;
            case R.id.idTvHandle:
                confirmDelete();
                break;
            default:
                break;
        }
    }

    public final void toggleSelectAll() {
        // Reads the checkbox state after the click has toggled it. The selection is then rebuilt
        // from scratch rather than adjusted.
        boolean selectAll = binding.selectCheckBox.isChecked();
        if (!selectedGames.isEmpty()) {
            selectedGames.clear();
        }

        MySimulatorGameCollectHomeFragment collectFragment = findCollectFragment();
        if (collectFragment != null) {
            if (selectAll) {
                // The list is filled twice: through the applySelection callback and by copying the
                // current tab's games directly. The contains checks stop a game from being added
                // twice if both paths run.
                collectFragment.loadCurrentTabSimulators(this::applySelection);
                for (AppJsonSimulator game : collectFragment.getCurrentTabSimulators()) {
                    if (!selectedGames.contains(game)) {
                        selectedGames.add(game);
                    }
                }
            } else {
                collectFragment.loadCurrentTabSimulators(null);
            }
        }

        BusUtils.post("simulator_show_multi_uninstall_tag",
                new Pair<>(true, selectAll));
        // For example, three selected games give the button text "批量删除(3)"; the select-all flag is
        // true only while at least one game is selected.
        viewModel.getUninstallText().set(batchDeleteLabel + "(" + selectedGames.size() + ")");
        viewModel.getSelectAll().set(!selectedGames.isEmpty());
    }

    private void applySelection(Pair<Boolean, List<AppJsonSimulator>> result) {
        // A null result is ignored. When the first value is true the selection is replaced with
        // the given games; otherwise they are added to it.
        if (result != null) {
            boolean selectAll = result.first;
            List<AppJsonSimulator> games = result.second;
            if (selectAll && !selectedGames.isEmpty()) {
                selectedGames.clear();
            }

            for (AppJsonSimulator game : games) {
                if (!selectedGames.contains(game)) {
                    selectedGames.add(game);
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "add_uninstall_simulator_data_multi_tag",
            threadMode = BusUtils.ThreadMode.MAIN)
    public void addUninstallSimulatorGame(Triple<Boolean, AppJsonSimulator, Integer> uninstall) {
        // Bus events can arrive while the binding is missing, so these are dropped.
        if (binding == null) {
            return;
        }

        if (uninstall != null) {
            // The triple carries (checked, game, total games in the current tab). A checked game
            // is added once, and an unchecked one is removed.
            boolean selectAll = uninstall.getFirst();
            AppJsonSimulator pendingGame = uninstall.getSecond();
            if (selectAll && !selectedGames.contains(pendingGame)) {
                selectedGames.add(pendingGame);
            } else if (!selectAll) {
                selectedGames.remove(pendingGame);
            }

            // The box is checked only when every game on the tab is selected. With 4 of 4 it
            // becomes checked; unchecking one gives 3 of 4 and clears it. setChecked does not fire
            // the click handler, so toggleSelectAll is not triggered.
            boolean allSelected = selectedGames.size() == uninstall.getThird();
            binding.selectCheckBox
                    .setChecked(allSelected);
            viewModel.getUninstallText().set(batchDeleteLabel + "(" + selectedGames.size() + ")");
            viewModel.getSelectAll().set(!selectedGames.isEmpty());
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar, "我玩过的", R.drawable.ic_title_back);
    }

    public final void confirmDelete() {
        // An empty selection opens no dialog. Deletion runs only from the dialog's confirm
        // callback.
        if (selectedGames.isEmpty()) {
            return;
        }

        CommonDialogs.showSimpleWarning(appContext,
                "是否确定删除所选记录？", this::deleteSelectedGames);
    }

    private void deleteSelectedGames() {
        // Ids are joined with commas, so games with ids 12 and 7 are sent as "12,7".
        List<Integer> ids = selectedGames.stream().map(AppJson::getId).collect(Collectors.toList());
        showLoading();
        viewModel.uninstallGames(TextUtils.join(",", ids), new ApiSubscriber<Object>() {

            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                // A failed response shows the server message and leaves the selection and edit
                // mode unchanged.
                if (!response.isSuccess()) {
                    showMessage(response.getMsg());
                    return;
                }
                showSuccess(response.getMsg());

                MySimulatorGameCollectHomeFragment collectFragment = findCollectFragment();
                boolean exitEditMode = false;
                if (collectFragment != null) {
                    // This must run before selectedGames is cleared, because it receives that
                    // list. Its result decides whether edit mode ends; when it does not, the menu
                    // keeps its "done" title.
                    exitEditMode = collectFragment.removeSimulatorsFromTabs(selectedGames);
                    collectFragment.loadCurrentTabSimulators(null);
                }
                if (!selectedGames.isEmpty()) {
                    selectedGames.clear();
                }
                binding.selectCheckBox
                        .setChecked(false);
                BusUtils.post("simulator_show_multi_uninstall_tag",
                        new Pair<>(!exitEditMode, false));
                viewModel.getUninstallText().set(batchDeleteLabel);
                viewModel.getSelectAll().set(false);
                viewModel.getEditMode().set(!exitEditMode);

                if (exitEditMode) {
                    editMode = false;
                    refreshEditMenu();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_collection, menu);
        // The first menu item serves as the edit toggle; refreshEditMenu sets its label and shows
        // it.
        editMenuItem = menu.getItem(0);
        refreshEditMenu();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A hidden item is ignored and falls through to the default handling.
        if (item.getItemId() == R.id.action_publish_collection && item.isVisible()) {
            if (!editMode) {
                if (editMenuItem != null) {
                    // Entering edit mode changes the label to "done", resets the checkbox and
                    // counter, and tells the fragment to show selection without selecting all.
                    editMenuItem.setTitle("完成");
                }
                editMode = true;
                binding.selectCheckBox.setChecked(false);
                viewModel.getEditMode().set(true);
                viewModel.getUninstallText().set(batchDeleteLabel);
                viewModel.getSelectAll().set(false);
                BusUtils.post("simulator_show_multi_uninstall_tag",
                        new Pair<>(true, false));
            } else {
                refreshEditMenu();
                exitEditMode();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @BusUtils.Bus(tag = "simulator_home_tab_change_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorHomeTabChange(Integer tabIndex) {
        if (binding == null) {
            return;
        }

        // A tab switch in the fragment ends edit mode, so a selection never carries over to
        // another tab's list.
        if (editMode) {
            exitEditMode();
            refreshEditMenu();
        }
    }

    /**
     * Resets every piece of edit state at once and tells the fragment to hide selection. It then
     * reloads the current tab without a callback, so selectedGames stays empty.
     */
    public final void exitEditMode() {
        editMode = false;
        viewModel.getEditMode().set(false);
        binding.selectCheckBox.setChecked(false);
        if (!selectedGames.isEmpty()) {
            selectedGames.clear();
        }
        viewModel.getUninstallText().set(batchDeleteLabel);
        viewModel.getSelectAll().set(false);
        BusUtils.post("simulator_show_multi_uninstall_tag",
                new Pair<>(false, false));

        MySimulatorGameCollectHomeFragment collectFragment = findCollectFragment();
        if (collectFragment != null) {
            collectFragment.loadCurrentTabSimulators(null);
        }
    }
}
