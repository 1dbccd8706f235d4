/*
 * Shows the user's recently played mini games in a refreshable list and lets them select rows and
 * delete them in bulk. The toolbar menu item toggles edit mode, which shows a checkbox on every
 * row. Tapping a row in edit mode adds it to or removes it from selectedApps, and the bottom
 * handle sends the selected app ids to the view model for deletion. editMode and selectedApps are
 * shared by the menu handler, the row binding and the delete callback, so each change to them is
 * followed by notifyDataSetChanged to redraw the rows.
 */
package com.mitanor.market.ui.activity.minigame;

import app.simulator.ResultCallback;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMiniGameRecentPlayedBinding;
import com.mitanor.market.databinding.ItemRvMiniGameRecentPlayedBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.WxMiniProgramHelper;
import com.mitanor.market.viewmodel.activity.minigame.MiniGameRecentPlayedVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.ToastHelper;

import ads.recommend.AdManager;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewmodel.BaseVM;
/**
 * 小程序：最近在玩界面
 */
public class MiniGameRecentPlayedActivity extends BaseActivity<ActivityMiniGameRecentPlayedBinding, MiniGameRecentPlayedVM> {
    public MenuItem deleteMenuItem;
    public SrlCommonPart srlPart;
    // 是否是编辑模式
    public boolean editMode;
    // 已选中的游戏列表
    public List<MiniGameAppInfo> selectedApps;
    /**
     * Cached ad info per app id for rows whose profit is CPM, filled asynchronously at bind time;
     * a tap before the fetch returns finds no entry and launches the mini program instead.
     */
    public HashMap<String, ChoicenessMiniGameInfo> gameInfoMap;

    @Override
    public int getTitleId() {
        // The view model is bound here as well as the title id being returned; the cast requires
        // MiniGameRecentPlayedVM to be an SrlCommonVM.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        binding.setBaseVM(viewModel);
        return 145;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mini_game_recent_played;
    }

    @Override
    public void initView() {
        super.initView();
        int padding20P = SizeUtils.dp2px(20f);
        binding.clContent.setPadding(padding20P, 0, padding20P, 0);

        // srlPart drives the refresh list over the same view model; initData attaches the adapter
        // to it, so initView must run first.
        srlPart = new SrlCommonPart<>(appContext, hostActivity, (SrlCommonVM) viewModel);

        selectedApps = new ArrayList<>();
        gameInfoMap = new HashMap<>();
        // Debounced at 300 ms so a quick double tap does not send two delete requests for the same
        // selection.
        ClickUtils.applySingleDebouncing(binding.tvHandle, 300L, this::deleteSelectedApps);
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbarInclude.toolbar, "最近在玩", R.drawable.ic_title_back);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_collection, menu);
        // Only the first item of the inflated menu is used, given a trash icon;
        // onOptionsItemSelected matches it by its id.
        deleteMenuItem = menu.getItem(0);
        deleteMenuItem.setIcon(R.drawable.ic_app_history_del);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_publish_collection) {
            // Both the field and the view model flag are flipped: the field controls checkbox
            // visibility in onBindItemView, the flag drives the bound layout.
            if (!editMode) {
                editMode = true;
                viewModel.getEditing().set(true);
            } else {
                editMode = false;
                viewModel.getEditing().set(false);
            }
            // A full refresh makes every visible row rebind and show or hide its checkbox.
            binding.srlInclude.rvList.getAdapter().notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 删除已选中的
     */
    private void deleteSelectedApps(View view) {
        // With nothing selected no request is sent.
        if (selectedApps == null || selectedApps.size() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (MiniGameAppInfo item : selectedApps) {
            sb.append(item.getAppId()).append(",");
        }
        // Joins the ids with commas and drops the trailing one, so ids a and b become "a,b"; the
        // empty check above keeps the substring end from being negative.
        String apps = sb.substring(0, sb.toString().length() - 1);

        viewModel.deleteGames(apps, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Errors without a message get only the base subscriber's handling, with no toast.
                if (TextUtils.isEmpty(e.getMessage())) return;

                ToastHelper.showIfNotEmpty(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                // The server message is toasted on success and failure alike; the local list is
                // changed only on success.
                if (response.isSuccess()) {
                    //删除选中项
                    viewModel.getItems().removeAll(selectedApps);

                    // Removing the last item switches the screen to the empty state.
                    if (viewModel.getItems().size() == 0) {
                        viewModel.getShowEmpty().set(true);
                        viewModel.getHasData().set(false);
                    }
                    if (!selectedApps.isEmpty()) {
                        selectedApps.clear();
                    }
                    binding.srlInclude.rvList.getAdapter().notifyDataSetChanged();
                    // Posts the deletion on the bus under this tag for any subscribers.
                    BusUtils.post("mini_game_history_del_tag");
                    // The selection is now empty, so the label loses its count and the
                    // all-selected flag is cleared.
                    viewModel.getDeleteLabel().set("批量删除");
                    viewModel.getAllSelected().set(Boolean.FALSE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (selectedApps != null) {
            selectedApps.clear();
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Shows the loading state, then has the view model reset its paging to reload the list.
        showLoading();
        viewModel.resetPaging();
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter wraps viewModel.getItems() directly, so the removeAll in the delete callback
        // changes what it displays.
        srlPart.setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvMiniGameRecentPlayedBinding, BaseVM<?>, MiniGameAppInfo>(R.layout.item_rv_mini_game_recent_played, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvMiniGameRecentPlayedBinding> holder, MiniGameAppInfo data, int position) {
                        super.onBindItemView(holder, data, position);
                        ItemRvMiniGameRecentPlayedBinding binding = holder.getBinding();
                        // Checkbox state is read from selectedApps rather than the recycled view,
                        // so reused rows show the right selection.
                        binding.selectCheckBox.setChecked(selectedApps.contains(data));
                        binding.selectCheckBox.setVisibility(editMode ? View.VISIBLE : View.GONE);

                        // Converts the plain tag strings to ClassifyInfo objects because
                        // setupGameLabels takes that type.
                        List<ClassifyInfo> tags = new ArrayList<>();
                        for (int i = 0; i < data.getTags().size(); i++) {
                            ClassifyInfo tagInfo = new ClassifyInfo();
                            tagInfo.setName(data.getTags().get(i));
                            tags.add(tagInfo);
                        }
                        ViewUtils.setupGameLabels(tags, binding.gameLabel);

                        // CPM rows fetch ad info on every bind; only the first result is cached
                        // under the app id, and exposure is reported for the whole list.
                        if (TextUtils.equals(data.getProfit(), "CPM")) {
                            AdManager.getInstance().fetchMiniGameInfo(data.getAppId(), new ResultCallback<List<ChoicenessMiniGameInfo>>() {
                                @Override
                                public void onResult(List<ChoicenessMiniGameInfo> list) {
                                    if (list != null && list.size() > 0) {
                                        gameInfoMap.put(data.getAppId(), list.get(0));
                                        AdManager.getInstance().reportExposure(list);
                                    }
                                }
                            });
                        }

                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, 100L, v -> {
                            if (editMode) {
                                // Toggles from the checkbox's current state; the contains check
                                // keeps a row from being added twice. After three rows are checked
                                // the label reads "批量删除(3)".
                                boolean checkVal = !binding.selectCheckBox.isChecked();
                                binding.selectCheckBox.setChecked(checkVal);
                                if (checkVal && !selectedApps.contains(data)) {
                                    selectedApps.add(data);
                                } else if (!checkVal) {
                                    selectedApps.remove(data);
                                }
                                MiniGameRecentPlayedActivity.this.viewModel.getDeleteLabel().set("批量删除(" + selectedApps.size() + ")");
                                MiniGameRecentPlayedActivity.this.viewModel.getAllSelected().set(!selectedApps.isEmpty());
                            } else {
                                // Outside edit mode a CPM row with cached info reports a click
                                // through AdManager instead of launching; every other row is
                                // opened through WxMiniProgramHelper.
                                if (TextUtils.equals(data.getProfit(), "CPM") && gameInfoMap.get(data.getAppId()) != null) {
                                    AdManager.getInstance().reportClick(gameInfoMap.get(data.getAppId()));
                                } else {
                                    WxMiniProgramHelper.getInstance().launchMiniProgram(data);
                                }
                            }
                        });
                    }
                })
                .attachBinding(binding.srlInclude);

        showLoading();
        // Starts the first load behind the loading view and sets the delete label to its default
        // text.
        viewModel.loadRecentGames();

        viewModel.getDeleteLabel().set("批量删除");
    }
}
