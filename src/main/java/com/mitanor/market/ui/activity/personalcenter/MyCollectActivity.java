/*
 * Hosts a paged list of the user's collected and followed items and lets the user cancel
 * collections in batches on the first two pages. Page 0 wraps PersonalSpaceFollowedFragment and
 * page 1 wraps MySimulatorGameCollectHomeFragment, each inside a ProxyLazyFragment that the find
 * helpers unwrap. Child pages report each tick or untick over the bus, the activity keeps the
 * picked items in appItems or simulatorItems, and it tells the children to show or hide their
 * selection boxes by posting a (show, selectAll) Pair. The options menu item switches multi-select
 * on and off, and changing page or inner simulator tab resets the selection. Confirmed cancels
 * remove apps through the page fragment, while simulators go through the server, the page's tabs,
 * the tb_collect_app table and ResourceCache.
 */
package com.mitanor.market.ui.activity.personalcenter;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyCollectBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.personalcenter.CollectQuestionsFragment;
import com.mitanor.market.ui.fragment.personalspace.PersonalSpaceFolloewdCompanyFragment;
import com.mitanor.market.ui.fragment.personalspace.PersonalSpaceFollowedCollectionFragment;
import com.mitanor.market.ui.fragment.personalspace.PersonalSpaceFollowedFragment;
import com.mitanor.market.ui.fragment.simulator.MySimulatorGameCollectHomeFragment;
import com.mitanor.market.ui.fragment.upShare.UpAttentionResListFragment;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.viewmodel.activity.personalcenter.ApplicationManagementVM;
import com.mitanor.market.widget.CommonDialogs;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import app.db.MigrationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import kotlin.Triple;

/**
 * Pairs ActivityMyCollectBinding with ApplicationManagementVM; the view model holds the observable
 * batch label, editable flag and selectAll flag that this class writes.
 */
public class MyCollectActivity extends BaseActivity<ActivityMyCollectBinding, ApplicationManagementVM> {
    public static final String MENU_TITLE_EDIT = "编辑";
    public static final String BATCH_CANCEL_LABEL = "批量取消";
    /**
     * Page indices that must match the order in which initView adds fragments; the bus handlers
     * and batch actions act only while the pager shows one of these two.
     */
    public static final int TAB_APP = 0;
    public static final int TAB_SIMULATOR = 1;
    /**
     * TAB_COUNT is only compared in onOptionsItemSelected, where a page index above 2 makes the
     * menu click return without any action.
     */
    public static final int TAB_COUNT = 2;
    /**
     * Tag under which page 0 reports a Triple of (add to selection, item, total item count) to
     * addUnCollectApp.
     */
    public static final String MULTI_UN_COLLECT_TAG = "my_collect_multi_un_collect_tag";
    /**
     * Tag the activity posts to page 0 with a Pair of (show selection boxes, select all); the
     * simulator page gets the same Pair under "simulator_show_multi_uninstall_tag".
     */
    public static final String SHOW_MULTI_UN_COLLECT_TAG = "my_collect_show_multi_un_collect_tag";
    // Id under which each ProxyLazyFragment holds its real child fragment
    public final int FRAGMENT_CONTAINER_ID = 666;
    /**
     * Pager pages in tab order; the entries at TAB_APP and TAB_SIMULATOR must be ProxyLazyFragment
     * wrappers or the find helpers return null.
     */
    public List<Fragment> fragments;
    /**
     * Apps currently picked for batch cancel on page 0; every add is preceded by a contains check,
     * so the list holds no duplicates.
     */
    public List<AppJson> appItems;
    /**
     * Simulators picked on page 1, kept free of duplicates the same way; their ids are what
     * deleteSimulatorCollects sends to the server and deletes locally.
     */
    public List<AppJsonSimulator> simulatorItems;
    /**
     * Set by the first menu tap and cleared by the second, by resetMultiSelect, and by a
     * successful batch cancel.
     */
    public boolean multiSelectMode = false;
    /**
     * First item of the inflated menu; null until onCreateOptionsMenu runs, which is why
     * updateMenuForTab has a delayed retry.
     */
    public MenuItem editMenuItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public int getTitleId() {
        binding.setBaseVm(viewModel);
        return 19;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The three lists are created here; initView, the bus handlers and the batch actions all
        // use them without null checks.
        appItems = new ArrayList<>();
        simulatorItems = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.includeToolbar.toolbar, "我的收藏", R.drawable.ic_title_back);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        // Tab titles come from the string array; their count also sets the pager's offscreen limit
        // below.
        viewModel.loadTitlesFromArray(R.array.str_my_collect);

        //添加fragment
        fragments.add(ProxyLazyFragment.lazy(PersonalSpaceFollowedFragment.class));

        // Pages are added in tab order, so this simulator page must stay second to match
        // TAB_SIMULATOR and findSimulatorFragment.
        Bundle bundleSimulator = new Bundle();
        bundleSimulator.putInt("arg_scene_type", 2);
        fragments.add(ProxyLazyFragment.lazy(MySimulatorGameCollectHomeFragment.class, bundleSimulator));

        Bundle bundle3 = new Bundle();
        // The top padding is handed over in pixels, converted from 10 dp.
        bundle3.putInt("up_res_download_top_padding", SizeUtils.dp2px(10.0F));
        fragments.add(ProxyLazyFragment.lazy(UpAttentionResListFragment.class, bundle3));
        fragments.add(ProxyLazyFragment.lazy(CollectQuestionsFragment.class));
        // These two pages are built directly rather than through ProxyLazyFragment; both take the
        // id of the view model's current user, which must already be set here.
        fragments.add(createFollowedCollectionFragment(viewModel.getUser().get().getUserId()));
        fragments.add(createFollowedCompanyFragment(viewModel.getUser().get().getUserId()));
        binding.sivTitle.setOnTransitionListener(new TransitionTabListener()
                .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                .setSizes(16.0F, 14.0F));
        binding.sivTitle.setScrollBar(
                new TextWidthDrawableBar(
                        appContext, binding.sivTitle, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2f), 1.2f
                )
        );
        // Keeps up to the title count of pages alive on each side of the current one, so pages and
        // their selection state survive swiping.
        binding.vpContent.setOffscreenPageLimit(viewModel.getTitles().size());
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.sivTitle, binding.vpContent);
        indicatorViewPager.setAdapter(new PaddedTabAdapter(getSupportFragmentManager(), fragments, viewModel.getTitles()));
        indicatorViewPager.setOnIndicatorPageChangeListener((preItem, currentItem) -> onTabPageChanged(preItem, currentItem));
        // Starts with the plain label, the cancel action disabled and selectAll cleared, the same
        // state resetMultiSelect restores.
        viewModel.getBatchText().set(BATCH_CANCEL_LABEL);
        viewModel.getEditable().set(false);
        viewModel.getSelectAll().set(false);
        binding.vpContent.setCurrentItem(0);
        // Repeated clicks on the same view within 300 ms are dropped, so a double tap cannot
        // toggle select-all twice or open two confirm dialogs.
        ClickUtils.applySingleDebouncing(new View[]{binding.cbSelected, binding.tvHandle}, 300L, view -> onBatchClick(view));
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = MULTI_UN_COLLECT_TAG, threadMode = BusUtils.ThreadMode.MAIN)
    public void addUnCollectApp(final Triple<Boolean, AppJson, Integer> booleanAppJsonTriple) {
        if (binding == null) {
            return;
        }
        int currentIndex = binding.vpContent.getCurrentItem();
        // Events are ignored unless page 0 is showing, so a late event cannot touch the selection
        // while another page is active.
        if (currentIndex != TAB_APP) {
            return;
        }
        if (booleanAppJsonTriple == null) {
            return;
        }
        boolean unCollect = booleanAppJsonTriple.getFirst();
        AppJson app = booleanAppJsonTriple.getSecond();
        if (unCollect) {
            if (!appItems.contains(app)) {
                appItems.add(app);
            }
        } else {
            appItems.remove(app);
        }
        boolean selectAll = appItems.size() == booleanAppJsonTriple.getThird();
        binding.cbSelected.setChecked(selectAll);
        // The label carries the count, e.g. 批量取消(2), and the cancel action is enabled only while
        // at least one app is picked.
        viewModel.getBatchText().set(BATCH_CANCEL_LABEL + "(" + appItems.size() + ")");
        viewModel.getEditable().set(!appItems.isEmpty());
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "add_uninstall_simulator_data_multi_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void addUninstallSimulatorGameCollect(final Triple<Boolean, AppJsonSimulator, Integer> booleanBpkTriple) {
        if (binding == null) {
            return;
        }
        int currentIndex = binding.vpContent.getCurrentItem();
        if (currentIndex != TAB_SIMULATOR) {
            return;
        }
        if (booleanBpkTriple == null) {
            return;
        }
        boolean unCollect = booleanBpkTriple.getFirst();
        AppJsonSimulator app = booleanBpkTriple.getSecond();
        if (unCollect) {
            if (!simulatorItems.contains(app)) {
                simulatorItems.add(app);
            }
        } else {
            simulatorItems.remove(app);
        }
        boolean selectAll = simulatorItems.size() == booleanBpkTriple.getThird();
        binding.cbSelected.setChecked(selectAll);
        viewModel.getBatchText().set(BATCH_CANCEL_LABEL + "(" + simulatorItems.size() + ")");
        viewModel.getEditable().set(!simulatorItems.isEmpty());
    }

    /**
     * Any page change drops both selections and multi-select before the menu is set up for the new
     * page.
     */
    private void onTabPageChanged(int preItem, int currentItem) {
        resetMultiSelect();
        updateMenuForTab(currentItem);
    }

    /**
     * Returns the simulator fragment inside the page-1 proxy, or null when the list is short, the
     * entry is not a proxy, the proxy is not added yet, or its child under FRAGMENT_CONTAINER_ID
     * is missing or of another type; every caller checks for null.
     */
    public final MySimulatorGameCollectHomeFragment findSimulatorFragment() {
        if (fragments == null || fragments.size() <= TAB_SIMULATOR) {
            return null;
        }
        Fragment fragment = fragments.get(TAB_SIMULATOR);
        if (!(fragment instanceof ProxyLazyFragment)) {
            return null;
        }
        ProxyLazyFragment proxyLazyFragment = (ProxyLazyFragment) fragment;
        if (!proxyLazyFragment.isAdded()) {
            return null;
        }
        Fragment child = proxyLazyFragment.getChildFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
        if (child instanceof MySimulatorGameCollectHomeFragment) {
            return (MySimulatorGameCollectHomeFragment) child;
        }
        return null;
    }

    /**
     * Runs after a click on cbSelected, so isChecked already holds the new state. The picked list
     * is cleared first and refilled from the page only when checked, so unchecking empties it; the
     * page then learns the new select-all state over the bus.
     */
    public final void toggleSelectAll() {
        int currentIndex = binding.vpContent.getCurrentItem();
        boolean selectAll = binding.cbSelected.isChecked();
        if (currentIndex == TAB_APP) {
            if (!appItems.isEmpty()) {
                appItems.clear();
            }
            PersonalSpaceFollowedFragment appFragment = findAppFollowedFragment();
            if (selectAll && appFragment != null) {
                // If the page fragment is not created yet, select-all picks nothing and the label
                // reads 批量取消(0).
                appItems.addAll(appFragment.getAppList());
            }
            BusUtils.post(SHOW_MULTI_UN_COLLECT_TAG, new Pair<>(true, selectAll));
            viewModel.getBatchText().set(BATCH_CANCEL_LABEL + "(" + appItems.size() + ")");
            viewModel.getEditable().set(!appItems.isEmpty());
        } else if (currentIndex == TAB_SIMULATOR) {
            MySimulatorGameCollectHomeFragment fragment = findSimulatorFragment();
            if (!simulatorItems.isEmpty()) {
                simulatorItems.clear();
            }
            if (fragment != null) {
                if (selectAll) {
                    // Checking hands the page updateSimulatorSelection as callback and unchecking
                    // hands it null; the current tab's simulators are also copied in right away,
                    // skipping duplicates.
                    fragment.loadCurrentTabSimulators(this::updateSimulatorSelection);
                    List<AppJsonSimulator> simulators = fragment.getCurrentTabSimulators();
                    for (AppJsonSimulator simulator : simulators) {
                        if (!simulatorItems.contains(simulator)) {
                            simulatorItems.add(simulator);
                        }
                    }
                } else {
                    fragment.loadCurrentTabSimulators(null);
                }
            }
            BusUtils.post("simulator_show_multi_uninstall_tag", new Pair<>(true, selectAll));
            viewModel.getBatchText().set(BATCH_CANCEL_LABEL + "(" + simulatorItems.size() + ")");
            viewModel.getEditable().set(!simulatorItems.isEmpty());
        }
    }

    /**
     * Callback from the simulator page. A true first value replaces the selection with the given
     * list, a false one only merges it in; with [a, b] picked, (false, [b, c]) gives [a, b, c]
     * while (true, [b, c]) gives [b, c].
     */
    private void updateSimulatorSelection(Pair<Boolean, List<AppJsonSimulator>> pair) {
        if (pair == null) {
            return;
        }
        boolean selectAll = pair.first;
        List<AppJsonSimulator> simulators = pair.second;
        if (selectAll && !simulatorItems.isEmpty()) {
            simulatorItems.clear();
        }
        for (AppJsonSimulator item : simulators) {
            if (!simulatorItems.contains(item)) {
                simulatorItems.add(item);
            }
        }
        viewModel.getBatchText().set(BATCH_CANCEL_LABEL + "(" + simulatorItems.size() + ")");
        viewModel.getEditable().set(!simulatorItems.isEmpty());
    }

    /**
     * Opens the confirm dialog only when the current page has a selection, passing the matching
     * delete method; pages other than 0 and 1 do nothing.
     */
    public final void confirmBatchCancel() {
        int currentIndex = binding.vpContent.getCurrentItem();
        if (currentIndex == TAB_APP) {
            if (appItems.isEmpty()) {
                return;
            }
            CommonDialogs.showSimpleWarning(
                    appContext,
                    "是否确定取消所选条目？",
                    this::deleteAppCollects
            );
        } else if (currentIndex == TAB_SIMULATOR) {
            if (simulatorItems.isEmpty()) {
                return;
            }
            CommonDialogs.showSimpleWarning(
                    appContext,
                    "是否确定取消所选条目？",
                    this::deleteSimulatorCollects
            );
        }
    }

    /**
     * Restores the idle state for both pages whichever page is showing; page changes, the menu's
     * finish tap and inner simulator tab changes all rely on it.
     */
    public final void resetMultiSelect() {
        multiSelectMode = false;
        viewModel.getSelectAll().set(false);
        binding.cbSelected.setChecked(false);

        if (!appItems.isEmpty()) {
            appItems.clear();
        }
        if (!simulatorItems.isEmpty()) {
            simulatorItems.clear();
        }

        viewModel.getBatchText().set(BATCH_CANCEL_LABEL);
        viewModel.getEditable().set(false);

        // Both pages are told to hide their boxes, since the page just left may still show them.
        BusUtils.post(SHOW_MULTI_UN_COLLECT_TAG, new Pair<>(false, false));
        BusUtils.post("simulator_show_multi_uninstall_tag", new Pair<>(false, false));

        // Skipped while the simulator page has not been created.
        MySimulatorGameCollectHomeFragment fragment = findSimulatorFragment();
        if (fragment != null) {
            fragment.loadCurrentTabSimulators(null);
        }
    }

    /**
     * Routes the debounced clicks by view id; any other id is ignored.
     */
    private void onBatchClick(View view) {
        int id = view.getId();
        if (id == R.id.idCbSelected) {
            toggleSelectAll();
        } else if (id == R.id.idTvHandle) {
            confirmBatchCancel();
        }
    }

    /**
     * Removes the picked apps through the page-0 fragment with no server call. Success means the
     * fragment exists and removeApps returned zero or less; then multi-select ends and the title
     * returns to 编辑, otherwise the page is told to keep its boxes shown and selectAll stays
     * raised. The selection is cleared either way.
     */
    private void deleteAppCollects() {
        showLoading();
        boolean success;
        PersonalSpaceFollowedFragment appFragment = findAppFollowedFragment();
        if (appFragment != null && appFragment.removeApps(appItems) <= 0) {
            success = true;
        } else {
            success = false;
        }
        if (!appItems.isEmpty()) {
            appItems.clear();
        }
        binding.cbSelected.setChecked(false);
        BusUtils.post(SHOW_MULTI_UN_COLLECT_TAG, new Pair<>(!success, false));
        viewModel.getBatchText().set(BATCH_CANCEL_LABEL);
        viewModel.getEditable().set(false);
        viewModel.getSelectAll().set(!success);
        if (success) {
            multiSelectMode = false;
            setMenuTitle(MENU_TITLE_EDIT);
        }
        showMessage("取消成功");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_collection, menu);
        // The edit action is taken to be the first item of menu_publish_collection.
        editMenuItem = menu.getItem(0);
        updateMenuForTab(binding.vpContent.getCurrentItem());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Clicks count only while the item is visible, which updateMenuForTab allows only on page
        // 1.
        if (item.getItemId() == R.id.action_publish_collection && item.isVisible()) {
            int currentIndex = binding.vpContent.getCurrentItem();
            // Pages 3 and above consume the click silently, while page 2 falls through to the
            // unsupported-page toast.
            if (currentIndex > TAB_COUNT) {
                return true;
            }
            if (currentIndex != TAB_APP && currentIndex != TAB_SIMULATOR) {
                ToastHelper.showIfNotEmpty("当前分类暂不支持批量操作");
                return true;
            }
            // The first tap enters multi-select with nothing picked and relabels the item 完成; the
            // next tap restores 编辑 and clears everything through resetMultiSelect.
            if (!multiSelectMode) {
                setMenuTitle("完成");
                multiSelectMode = true;
                binding.cbSelected.setChecked(false);
                viewModel.getSelectAll().set(true);
                viewModel.getBatchText().set(BATCH_CANCEL_LABEL);
                viewModel.getEditable().set(false);
                // Only the page now showing is told to display its selection boxes.
                if (currentIndex == TAB_APP) {
                    BusUtils.post(SHOW_MULTI_UN_COLLECT_TAG, new Pair<>(true, false));
                } else {
                    BusUtils.post("simulator_show_multi_uninstall_tag", new Pair<>(true, false));
                }
            } else {
                setMenuTitle(MENU_TITLE_EDIT);
                resetMultiSelect();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing before the menu exists.
     */
    public final void setMenuTitle(String title) {
        if (editMenuItem == null) {
            return;
        }
        editMenuItem.setTitle(title);
    }

    public final void updateMenuForTab(int currentIndex) {
        // The edit item is shown only on page 1 and always reset to the 编辑 title, so a page change
        // also ends any 完成 label.
        boolean shouldShowEdit = currentIndex == TAB_SIMULATOR;
        if (editMenuItem != null) {
            editMenuItem.setTitle(MENU_TITLE_EDIT);
            editMenuItem.setVisible(shouldShowEdit);
        } else {
            // Menu not created yet, retry shortly
            new Handler().postDelayed(() -> updateEditMenu(shouldShowEdit), 10L);
        }
    }

    /**
     * Delayed half of updateMenuForTab; it tries once and does nothing if the menu still does not
     * exist.
     */
    private void updateEditMenu(boolean visible) {
        if (editMenuItem != null) {
            editMenuItem.setTitle(MENU_TITLE_EDIT);
            editMenuItem.setVisible(visible);
        }
    }

    /**
     * Same unwrapping as findSimulatorFragment for page 0; null until the proxy is added and its
     * PersonalSpaceFollowedFragment child exists.
     */
    public final PersonalSpaceFollowedFragment findAppFollowedFragment() {
        if (fragments == null || fragments.size() <= TAB_APP) {
            return null;
        }
        Fragment fragment = fragments.get(TAB_APP);
        if (!(fragment instanceof ProxyLazyFragment)) {
            return null;
        }
        ProxyLazyFragment proxyLazyFragment = (ProxyLazyFragment) fragment;
        if (!proxyLazyFragment.isAdded()) {
            return null;
        }
        Fragment child = proxyLazyFragment.getChildFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
        if (child instanceof PersonalSpaceFollowedFragment) {
            return (PersonalSpaceFollowedFragment) child;
        }
        return null;
    }

    private void deleteSimulatorCollects() {
        // The ids are copied before the request, joined as "12,40" for uninstallApps, and reused
        // for the local database and cache deletes.
        List<Integer> ids = simulatorItems.stream()
                .map(AppJson::getId)
                .collect(Collectors.<Integer>toList());
        showLoading();
        viewModel.uninstallApps(TextUtils.join(",", ids), new ApiSubscriber<String>() {
            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                // The server message is shown whether or not the call succeeded; a failed response
                // stops here and leaves the selection in place.
                showMessage(response.getMsg());
                if (!response.isSuccess()) {
                    return;
                }
                boolean success = false;
                MySimulatorGameCollectHomeFragment fragment = findSimulatorFragment();
                if (fragment != null) {
                    // success reflects only whether the page's tabs dropped the items, and stays
                    // false when the page is not created; the database rows are deleted
                    // regardless.
                    success = fragment.removeSimulatorsFromTabs(simulatorItems);
                    fragment.loadCurrentTabSimulators(null);
                }
                // The collect rows and cache entries for the same ids are removed inside a
                // database transaction.
                FlowManager.getDatabase(MigrationUtils.class)
                        .executeTransaction(wrapper -> deleteSimulatorRecords(ids, wrapper));
                if (!simulatorItems.isEmpty()) {
                    simulatorItems.clear();
                }
                binding.cbSelected.setChecked(false);
                // If the page update failed the simulator page is told to keep its boxes shown and
                // selectAll stays raised; on success multi-select ends and the title returns to
                // 编辑.
                BusUtils.post("simulator_show_multi_uninstall_tag", new Pair<>(!success, false));
                viewModel.getBatchText().set(BATCH_CANCEL_LABEL);
                viewModel.getEditable().set(false);
                viewModel.getSelectAll().set(!success);
                if (success) {
                    multiSelectMode = false;
                    setMenuTitle(MENU_TITLE_EDIT);
                }
            }

            @Override
            public void onError(ApiException e) {
                showMessage(e.getMessage());
            }
        });
    }

    /**
     * For ids [12, 40] runs "DELETE FROM tb_collect_app WHERE app_id IN (12,40);" and drops the
     * same ids from ResourceCache; callers reach it only with a non-empty selection, since
     * confirmBatchCancel requires one.
     */
    private static void deleteSimulatorRecords(List<Integer> simulatorIds, DatabaseWrapper wrapper) {
        wrapper.beginTransaction();
        StringJoiner joiner = new StringJoiner(",");
        for (Integer id : simulatorIds) {
            joiner.add(String.valueOf(id));
        }
        wrapper.execSQL("DELETE FROM tb_collect_app WHERE app_id IN (" + joiner + ");");
        ResourceCache.getInstance().removeAppIds(simulatorIds);
        wrapper.setTransactionSuccessful();
        wrapper.endTransaction();
    }

    /**
     * Passes the user id to the page under "personal_space_user_id".
     */
    public final PersonalSpaceFollowedCollectionFragment createFollowedCollectionFragment(int userId) {
        PersonalSpaceFollowedCollectionFragment fragment = new PersonalSpaceFollowedCollectionFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("personal_space_user_id", userId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Gives the company page the same "personal_space_user_id" argument.
     */
    public final PersonalSpaceFolloewdCompanyFragment createFollowedCompanyFragment(int userId) {
        PersonalSpaceFolloewdCompanyFragment fragment = new PersonalSpaceFolloewdCompanyFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("personal_space_user_id", userId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @BusUtils.Bus(tag = "simulator_home_tab_change_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorCollectTabChange(Integer tabValue) {
        if (binding == null) {
            return;
        }
        int currentIndex = binding.vpContent.getCurrentItem();
        if (currentIndex == TAB_SIMULATOR && multiSelectMode) {
            resetMultiSelect();
            if (editMenuItem != null) {
                editMenuItem.setTitle(MENU_TITLE_EDIT);
                editMenuItem.setVisible(true);
            }
        }
    }
}
