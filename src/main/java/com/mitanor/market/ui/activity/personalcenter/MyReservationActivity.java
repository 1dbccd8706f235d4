/*
 * Runs a two-tab reservation screen, with the released-apps list first and the reserved-apps list
 * second, each wrapped in a lazy proxy fragment. Multi-select deletion exists only on the first
 * tab. The menu item toggles edit mode, and the activity tells the list to show or hide selection
 * marks by posting a flag pair on "app_released_show_multi_del_tag". The list reports each toggled
 * app back on "app_released_multi_del_tag". The selection in selectedApps drives the batch-delete
 * label and enabled state in the view model, and a confirmed delete sends the joined ids to the
 * repository.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityApplicationManagementBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.ui.fragment.personalspace.AppReleasedListFragment;
import com.mitanor.market.ui.fragment.personalspace.AppReservedListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.personalcenter.ApplicationManagementVM;
import com.mitanor.market.widget.CommonDialogs;
import com.shizhefei.fragment.ProxyLazyFragment;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public class MyReservationActivity extends BaseActivity<ActivityApplicationManagementBinding, ApplicationManagementVM> {

    public List<Fragment> fragmentList;
    public TablayoutViewpagerPart tabViewPager;
    /**
     * Apps marked for deletion on the first tab. It is cleared on tab change, on leaving edit mode
     * and after a successful delete, and the select-all checkbox rebuilds it.
     */
    public List<AppJson> selectedApps;
    public MenuItem editMenuItem; // 菜单中的编辑/完成按钮
    public boolean editMode = false; // 当前是否在编辑模式
    /**
     * Id looked up in each proxy fragment's child fragment manager to reach the real list
     * fragment. If nothing sits under it, the lookups return null and the guarded branches are
     * skipped.
     */
    public final int fragmentContainerId = 666;
    /**
     * Created in initImmersionBar rather than initView; deleteSelectedApps calls it.
     */
    public PersonalSpaceRepo personalSpaceRepo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_management;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 19;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        fragmentList = new ArrayList<>();
        selectedApps = new ArrayList<>();
        // initTabs adds to fragmentList, so both lists must exist before this call.
        initTabs();
        // Both views share one handler, split by view id, and clicks closer together than 300 ms
        // are dropped.
        ClickUtils.applySingleDebouncing(new View[]{binding.selectedCheckBox, binding.handleTextView}, 300L, view -> {
            int idx = tabViewPager.getCurrentItem();
            switch (view.getId()) {
                case R.id.idCbSelected:
                    boolean isChecked = binding.selectedCheckBox.isChecked();
                    // The proxy at the current tab index; the real list fragment is its child.
                    ProxyLazyFragment fragment = (ProxyLazyFragment) tabViewPager.getFragments().get(idx);
                    if (idx == 0) {
                        // The selection is rebuilt from scratch: checked copies the whole list,
                        // unchecked leaves it empty. With five apps listed, checking gives
                        // "批量删除(5)" and enables the button.
                        if (!selectedApps.isEmpty()) {
                            selectedApps.clear();
                        }
                        if (isChecked && fragment != null) {
                            AppReleasedListFragment releasedListFragment = (AppReleasedListFragment) fragment.getChildFragmentManager().findFragmentById(fragmentContainerId);
                            if (releasedListFragment != null) {
                                List<AppJson> appList = releasedListFragment.getAppList();
                                selectedApps.addAll(appList);
                            }
                        }
                        // The first flag keeps the marks shown; the second passes the checkbox
                        // state to the list.
                        BusUtils.post("app_released_show_multi_del_tag", new Pair<>(true, isChecked));
                        viewModel.getBatchText().set(String.format("批量删除(%s)", selectedApps.size()));
                        viewModel.getEditable().set(!selectedApps.isEmpty());
                    }
                    break;
                case R.id.idTvHandle:
                    if (idx == 0) {
                        if (selectedApps.isEmpty()) {
                            ToastHelper.showIfNotEmpty("暂未选中要删除的条目！！");
                            // Returns from the lambda, so no dialog opens with an empty selection.
                            return;
                        }
                        // Deletion runs only after confirmation, using the tab index captured at
                        // click time.
                        CommonDialogs.showSimpleWarning(appContext, "是否确定删除已选中的条目？", () -> deleteSelectedApps(idx));
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @SuppressLint("DefaultLocale")
    public final void initTabs() {
        viewModel.loadTitlesFromArray(R.array.str_my_reservation);
        // Fragment order must match the title array: index 0 is the released list that every idx
        // == 0 branch casts to.
        fragmentList.add(ProxyLazyFragment.lazy(AppReleasedListFragment.class));
        fragmentList.add(ProxyLazyFragment.lazy(AppReservedListFragment.class));
        tabViewPager = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel).setFragments(fragmentList);
        tabViewPager.createView(binding.contentLayout, true);
        // Any tab switch resets select-all, the selection, the list marks and edit mode before the
        // menu item is adjusted.
        tabViewPager.getIndicatorViewPager().setOnIndicatorPageChangeListener((preItem, currentItem) -> {
            viewModel.getSelectAll().set(false); // 不管是否选中都将其设置为false
            if (selectedApps != null && !selectedApps.isEmpty()) {
                selectedApps.clear();
            }
            BusUtils.post("app_released_show_multi_del_tag", new Pair<>(false, false));
            editMode = false;
            if (currentItem == 0) {
                if (editMenuItem != null) {
                    editMenuItem.setTitle("编辑");
                    editMenuItem.setVisible(true);
                } else {
                    // The menu may not be inflated yet, so the update is retried 10 ms later; the
                    // helper does nothing if it is still null.
                    new Handler().postDelayed(this::showEditMenuItem, 10);
                }
            } else {
                if (editMenuItem != null) {
                    editMenuItem.setVisible(false);
                } else {
                    new Handler().postDelayed(this::hideEditMenuItem, 10);
                }
            }
        });
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "app_released_multi_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appPackageData(Triple<Boolean, AppJson, Integer> appJsonTriple) {
        if (appJsonTriple != null) {
            boolean isMulti = appJsonTriple.getFirst();
            AppJson appJson = appJsonTriple.getSecond();
            if (isMulti && !selectedApps.contains(appJson))
                selectedApps.add(appJson);
            else if (!isMulti)
                selectedApps.remove(appJson);
            // Select-all stays in step with the list: 3 of 3 selected checks it, and deselecting
            // one (2 ≠ 3) unchecks it.
            binding.selectedCheckBox.setChecked(selectedApps.size() == appJsonTriple.getThird());
            viewModel.getBatchText().set(String.format("批量删除(%s)", selectedApps.size()));
            viewModel.getEditable().set(!selectedApps.isEmpty());
        }
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.appToolbarBinding.toolbar, "我的预约", R.drawable.ic_title_back);
        personalSpaceRepo = new PersonalSpaceRepo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_collection, menu);
        // Takes the first inflated item as the edit button; it is shown only while the first tab
        // is current.
        editMenuItem = menu.getItem(0);
        if (editMenuItem != null) {
            editMenuItem.setTitle("编辑");
            editMenuItem.setVisible(tabViewPager.getCurrentItem() == 0);
        } else {
            new Handler().postDelayed(this::updateEditMenuItem, 10);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_publish_collection) {
            // The item stays hidden on other tabs, and this check also ignores it there.
            if (item.isVisible() && tabViewPager.getCurrentItem() == 0) { // 仅在第一个页面且按钮可见时处理
                if (!editMode) {
                    if (editMenuItem != null)
                        editMenuItem.setTitle("完成");
                    editMode = true;
                    // Entering edit mode shows the marks with nothing checked (second flag false).
                    viewModel.getSelectAll().set(true);
                    BusUtils.post("app_released_show_multi_del_tag", new Pair<>(true, false));
                } else {
                    if (editMenuItem != null)
                        editMenuItem.setTitle("编辑");
                    // 取消全选框
                    binding.selectedCheckBox.setChecked(false);
                    // Leaving edit mode empties the selection and resets the label to "批量删除(0)"
                    // with the button disabled.
                    editMode = false;
                    viewModel.getSelectAll().set(false);
                    if (!selectedApps.isEmpty()) {
                        selectedApps.clear();
                    }
                    viewModel.getBatchText().set(String.format("批量删除(%s)", selectedApps.size()));
                    viewModel.getEditable().set(!selectedApps.isEmpty());
                    BusUtils.post("app_released_show_multi_del_tag", new Pair<>(false, false));
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    // 隐藏编辑MenuItem
    private void hideEditMenuItem() {
        // Called from a delayed handler when the menu was not yet inflated at tab change.
        if (editMenuItem != null)
            editMenuItem.setVisible(false);
    }

    // 更新编辑MenuItem的状态
    private void updateEditMenuItem() {
        if (editMenuItem != null) {
            editMenuItem.setTitle("编辑");
            editMenuItem.setVisible(tabViewPager.getCurrentItem() > 0);
        }
    }

    // 显示编辑MenuItem
    private void showEditMenuItem() {
        if (editMenuItem != null) {
            editMenuItem.setTitle("编辑");
            editMenuItem.setVisible(true);
        }
    }

    // 删除选中的应用
    void deleteSelectedApps(int idx) {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins ids with commas, e.g. ids 12, 7, 30 give "12,7,30". The click handler blocks an
        // empty selection, so the string is never empty here.
        for (int i = 0; i < selectedApps.size(); i++) {
            stringBuilder.append(selectedApps.get(i).getId());
            if (i < selectedApps.size() - 1) {
                stringBuilder.append(",");
            }
        }
        // Both callbacks leave the loading state through showSuccess, showing either the server
        // message or the exception message.
        showLoading();
        personalSpaceRepo.deleteReservation(stringBuilder.toString(), new ApiSubscriber<Object>() {
            // Used as the delayed retry when the menu item is still null after a delete.
            private void restoreEditMenu() {
                if (editMenuItem != null) {
                    editMenuItem.setTitle("编辑");
                    editMenuItem.setVisible(true);
                }
            }

            @Override
            public void onError(ApiException e) {
                showSuccess(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showSuccess(response.getMsg());
                if (response.isSuccess()) {
                    // Same lookup path as the select-all branch, reaching the released list under
                    // the proxy at idx.
                    ProxyLazyFragment targetFragment = (ProxyLazyFragment) tabViewPager.getFragments().get(idx);
                    int count = 0;
                    if (targetFragment != null) {
                        AppReleasedListFragment fragment = (AppReleasedListFragment) targetFragment.getChildFragmentManager().findFragmentById(fragmentContainerId);
                        if (fragment != null) {
                            // removeItems must run before the selection is cleared below, since it
                            // receives the same list.
                            count = fragment.removeItems(selectedApps);
                        }
                    }
                    if (!selectedApps.isEmpty()) {
                        selectedApps.clear();
                    }
                    // A positive count from removeItems keeps edit mode with marks shown and
                    // resets the bar to "批量删除", disabled. A zero count leaves edit mode the same
                    // way a tab change does.
                    if (count > 0) {
                        binding.selectedCheckBox.setChecked(false);
                        BusUtils.post("app_released_show_multi_del_tag", new Pair<>(true, false));
                        viewModel.getBatchText().set("批量删除");
                        viewModel.getEditable().set(false);
                    } else {
                        viewModel.getSelectAll().set(false); // 不管是否选中都将其设置为false
                        editMode = false;
                        BusUtils.post("app_released_show_multi_del_tag", new Pair<>(false, false));
                        if (editMenuItem != null) {
                            editMenuItem.setTitle("编辑");
                            editMenuItem.setVisible(true);
                        } else {
                            // Retries the menu reset 10 ms later if the menu item is not yet
                            // available.
                            new Handler().postDelayed(this::restoreEditMenu, 10);
                        }
                    }
                }
            }
        });
    }
}
