/*
 * Shows browsing history in two tabs and runs a multi-select batch delete over them. Each tab is a
 * lazily created HistoryFragment that gets a historyType of 0 or 1. The menu item turns checkbox
 * mode on or off by posting on app_show_multi_history_del_tag. Each checkbox toggle comes back
 * through appData, which keeps selectedApps and the delete button's label and enabled state in the
 * view model. The debounced delete button joins the selected ids and calls the view model; on
 * success it tells the current tab's fragment to drop those items, and switching tabs ends
 * multi-select mode and empties the selection.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityHistoryBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.personalcenter.HistoryFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.personalcenter.HistoryVM;
import com.shizhefei.fragment.ProxyLazyFragment;

import app.storage2.ToastHelper;
import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

/**
 * 浏览记录
 */
public class HistoryActivity extends BaseActivity<ActivityHistoryBinding,HistoryVM>  {
    /**
     * Built in initTabs from fragments, so the index of the visible tab, kept in pageIndex, picks
     * the matching entry in its fragment list.
     */
    public TablayoutViewpagerPart tabViewpagerPart;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Id under which the delete callback looks up the HistoryFragment inside a tab's
     * ProxyLazyFragment child fragment manager.
     */
    public final int fragmentId = 666;

    /**
     * Apps ticked in the visible tab; created in onViewReady, kept free of duplicates by appData,
     * and emptied on tab change and after a successful delete.
     */
    public List<AppJson> selectedApps;
    /**
     * Holds only the position from the most recent checkbox event; it is passed to both
     * deleteHistory and removeHistoryItems.
     */
    public int selectedPosition;
    //页码
    public int pageIndex;
    //删除图标
    public MenuItem deleteMenuItem;
    //是否处于多选模式
    public boolean isMutiDeleteMode;
    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
    /**
     * Handler for each checkbox toggle in a history list; the triple is (checked, app, position).
     * It relies on selectedApps having been created in onViewReady.
     */
    @BusUtils.Bus(tag = "app_del_multi_history_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appData(Triple<Boolean, AppJson, Integer> triple) {
        if (triple != null) {
            boolean isSelect = triple.getFirst();
            AppJson appJson = triple.getSecond();
            selectedPosition = triple.getThird();
            // The contains check stops duplicates: ticking A and B, then unticking A, leaves [B],
            // so the label reads 批量删除(1), and ticking B again adds nothing.
            if (isSelect && !selectedApps.contains(appJson)) {
                selectedApps.add(appJson);
            } else if (!isSelect) {
                selectedApps.remove(appJson);
            }
            //根据勾选的内容来判断删除按钮的内容展示与否
            viewModel.getDeleteLabel().set("批量删除(" + selectedApps.size() + ")");
            // The delete button is enabled only while at least one app is selected.
            viewModel.getDeleteEnabled().set(!selectedApps.isEmpty());
        }
    }
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Created before initTabs because appData, onTabPageChanged and onDeleteClick all read
        // this list.
        selectedApps = new ArrayList<>();
        initTabs();
        // Debouncing keeps quick repeated taps from each starting a delete request.
        ClickUtils.applySingleDebouncing(new View[]{binding.handleText}, v -> onDeleteClick(v));
    }
    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbarBinding.toolbar, "历史记录", R.drawable.ic_title_back);
    }
    @Override
    public int getTitleId() {
        binding.setVm(viewModel);
        return 85;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_collection, menu);
        // Assumes the inflated menu has at least one item; the first one gets the delete icon.
        deleteMenuItem = menu.getItem(0);
        deleteMenuItem.setIcon(R.drawable.ic_app_history_del);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        //点击切换 checkbox
        if (id == R.id.action_publish_collection) {
            // Each tap flips the mode: entering sets selectAllChecked and posts true to show the
            // checkboxes, leaving clears it and posts false to hide them; the selection itself is
            // not cleared here.
            if (!isMutiDeleteMode) {
                isMutiDeleteMode = true;
                viewModel.getSelectAllChecked().set(true);
                BusUtils.post("app_show_multi_history_del_tag", new Pair<>(true, false));//展示checkbox
            } else {
                isMutiDeleteMode = false;
                viewModel.getSelectAllChecked().set(false);
                BusUtils.post("app_show_multi_history_del_tag", new Pair<>(false, false));//隐藏checkbox
            }
        }
        return super.onOptionsItemSelected(item);
    }
    //初始化tab
    public final void initTabs() {
        // 添加fragment
        viewModel.loadTitlesFromArray(R.array.str_my_history);
        // Both tabs use the same fragment class and differ only by historyType, 0 for the first
        // tab and 1 for the second; ProxyLazyFragment.lazy defers creating each real fragment.
        Bundle arg1 = new Bundle();
        arg1.putInt("historyType", 0);
        fragments.add(ProxyLazyFragment.lazy(HistoryFragment.class, arg1));
        Bundle arg2 = new Bundle();
        arg2.putInt("historyType", 1);
        fragments.add(ProxyLazyFragment.lazy(HistoryFragment.class, arg2));
        tabViewpagerPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel).setFragments(fragments);
        tabViewpagerPart.createView(binding.contentLayout, true);
        tabViewpagerPart.getIndicatorViewPager().setOnIndicatorPageChangeListener((preItem, currentItem) -> onTabPageChanged(preItem, currentItem));
    }
    //监听页面切换
    private void onTabPageChanged(final int preItem, final int currentItem) {
        // A selection belongs to one tab, so leaving a page ends multi-select mode, hides the
        // checkboxes and empties selectedApps, and the label then reads 批量删除(0).
        pageIndex = currentItem;
        viewModel.getSelectAllChecked().set(false);
        isMutiDeleteMode=false;
        BusUtils.post("app_show_multi_history_del_tag", new Pair<>(false, false));
        if (selectedApps != null && !selectedApps.isEmpty()) {
            selectedApps.clear();
        }
        viewModel.getDeleteLabel().set("批量删除(" + selectedApps.size() + ")");
    }
    /**
     * 批量删除点击事件
     * @param view
     */
    private void onDeleteClick(View view) {
        // With nothing selected no request is sent.
        if (selectedApps == null || selectedApps.size() == 0) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (AppJson appJson : this.selectedApps) {
            stringBuilder.append(appJson.getId());
            stringBuilder.append(",");
        }
        // Drops the trailing comma: ids 12 and 34 build "12,34," and become "12,34"; the list is
        // non-empty here, so there is always a comma to cut.
        String gameIds = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
        viewModel.deleteHistory(this.selectedPosition, gameIds, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // An error with an empty message shows no toast.
                if (TextUtils.isEmpty(exception.getMessage())) return;
                ToastHelper.showIfNotEmpty(exception.getMessage());
            }
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                // The server message is shown whether or not the delete succeeded; only success
                // changes the list.
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    TablayoutViewpagerPart pagerPart = HistoryActivity.this.tabViewpagerPart;
                    // pageIndex is the tab shown when the response arrives, not necessarily the
                    // one shown when delete was tapped.
                    ProxyLazyFragment fragment = (ProxyLazyFragment) pagerPart.getFragments().get(HistoryActivity.this.pageIndex);
                    if (fragment != null) {
                        //通知HistoryFragment
                        HistoryFragment findAppsFragment = (HistoryFragment) fragment.getChildFragmentManager().findFragmentById(fragmentId);
                        if (findAppsFragment != null) {
                            // Runs before selectedApps is cleared below, so the fragment still
                            // receives the deleted items.
                            findAppsFragment.removeHistoryItems(HistoryActivity.this.selectedPosition, HistoryActivity.this.selectedApps);
                        }
                    }
                    if (!HistoryActivity.this.selectedApps.isEmpty()) HistoryActivity.this.selectedApps.clear();
                    // Posting true keeps the checkboxes shown, so the user stays in multi-select
                    // mode after deleting, while the label and button reset to zero and disabled.
                    BusUtils.post("app_show_multi_history_del_tag", new Pair<>(true, false));
                    viewModel.getDeleteLabel().set("批量删除(" + HistoryActivity.this.selectedApps.size() + ")");
                    viewModel.getDeleteEnabled().set(false);
                }
            }
        });
    }
}
