/*
 * Lists recently played mini games and lets the user delete several at once. A toolbar menu item
 * toggles edit mode, which is kept both in the editMode field that the adapter reads and in the
 * view model's editMode observable. In edit mode, tapping a row toggles it in selectedApps and
 * updates the batch delete label and button; otherwise the tap launches the game. The batch delete
 * button sends the selected app ids as one comma-joined string, and DeleteCallback removes those
 * rows locally on success. initView must run before initData, because it creates listPart and
 * selectedApps.
 */
package com.mitanor.market.ui.activity.home;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMiniGameRecentPlayedBinding;
import com.mitanor.market.databinding.ItemRvMiniGameRecentPlayedBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.minigame.MiniGameRecentPlayedVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import callback.ResponseCallback;

import app.storage2.ToastHelper;

import util.MiniGameLauncher;
import util.TagViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 最近在玩 - 小游戏
 */
public class MiniGameRecentPlayedActivity
        extends BaseActivity<ActivityMiniGameRecentPlayedBinding, MiniGameRecentPlayedVM> {
    /**
     * First item of the inflated publish-collection menu, reused as the edit-mode toggle.
     */
    public MenuItem deleteMenuItem;
    public SrlCommonPart listPart;
    /**
     * Apps currently ticked for deletion; membership checks use MiniGameAppInfo equality through
     * contains and remove.
     */
    public List<MiniGameAppInfo> selectedApps;
    public boolean editMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mini_game_recent_played;
    }

    @Override
    public int getTitleId() {
        // Binds the view model to the layout both as its SrlCommonVM and as the screen's own VM
        // before returning the title id; the cast relies on MiniGameRecentPlayedVM being an
        // SrlCommonVM.
        binding.setSrlCommonVM(((SrlCommonVM) viewModel));
        binding.setRecentPlayedVM(viewModel);
        return 139;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_collection, menu);
        // Assumes the menu resource has at least one item; that item's icon is replaced with the
        // delete icon.
        deleteMenuItem = menu.getItem(0);
        deleteMenuItem.setIcon(R.drawable.ic_app_history_del);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each press flips edit mode and rebinds every row so checkbox visibility follows. Leaving
        // edit mode does not clear selectedApps, so earlier picks show as checked when edit mode
        // is entered again.
        if (item.getItemId() == R.id.action_publish_collection) {
            // 点击删除菜单
            if (!editMode) {
                editMode = true;
                viewModel.getEditMode().set(true);
            } else {
                editMode = false;
                viewModel.getEditMode().set(false);
            }
            binding.srlLayout.recyclerView.getAdapter().notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData() {
        super.initData();
        //初始化列表
        this.listPart
                .setEnableLoadMore(false)
                .setRecyclerAdapter(
                        new BaseRecylerViewBindingAdapter<ItemRvMiniGameRecentPlayedBinding, MiniGameRecentPlayedVM,
                                MiniGameAppInfo>(
                                R.layout.item_rv_mini_game_recent_played, viewModel.getItems(), true) {

                            @Override
                            public void onBindItem(
                                    BaseBindingViewHolder<ItemRvMiniGameRecentPlayedBinding> holder,
                                    MiniGameAppInfo miniGameAppInfo,
                                    int position) {
                                super.onBindItem(holder, miniGameAppInfo, position);
                                final ItemRvMiniGameRecentPlayedBinding binding = holder.getBinding();

                                // Checkbox state is rebuilt from selectedApps on each bind,
                                // because recycled rows would otherwise keep another item's check.
                                binding.cbSelect.setChecked(selectedApps.contains(miniGameAppInfo));
                                binding.cbSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);

                                List<ClassifyInfo> tagsList = new ArrayList<>();
                                // Wraps each tag string in a ClassifyInfo that holds only the
                                // name, the form TagViewHelper.showTags takes.
                                for (int i = 0; i < miniGameAppInfo.getTags().size(); i++) {
                                    ClassifyInfo classifyInfo = new ClassifyInfo();
                                    classifyInfo.setName(miniGameAppInfo.getTags().get(i));
                                    tagsList.add(classifyInfo);
                                }
                                // 设置游戏标签
                                TagViewHelper.showTags(tagsList, binding.tagsLayout);

                                // Row taps are globally debounced by 100 ms and routed to
                                // onItemClick with this row's binding and item.
                                ClickUtils.applyGlobalDebouncing(
                                        binding.itemContainer,
                                        100L,
                                        view -> onItemClick(binding, miniGameAppInfo, view));
                            }

                            private void onItemClick(
                                    final ItemRvMiniGameRecentPlayedBinding binding, MiniGameAppInfo item, View view) {
                                if (editMode) {
                                    // Selection follows the flipped checkbox: a newly checked item
                                    // is added once and an unchecked one is removed. With three
                                    // items selected the label becomes 批量删除(3) and the button is
                                    // enabled; with none, the button is disabled.
                                    boolean isSelected = !(binding.cbSelect.isChecked());
                                    binding.cbSelect.setChecked(isSelected);
                                    if (isSelected && !selectedApps.contains(item)) {
                                        selectedApps.add(item);
                                    } else if (!isSelected) {
                                        selectedApps.remove(item);
                                    }
                                    MiniGameRecentPlayedActivity.this.viewModel.getBatchDeleteText().set("批量删除(" + selectedApps.size() + ")");
                                    MiniGameRecentPlayedActivity.this.viewModel.getBatchDeleteEnabled().set(!selectedApps.isEmpty());
                                } else {
                                    // Outside edit mode the tap launches the game instead of
                                    // selecting it.
                                    MiniGameLauncher.getInstance().launch(item);
                                }
                            }
                        })
                .bind(binding.srlLayout);

        //首次加载
        showLoading();
        // The initial load shows the loading state first, and the label is then reset to plain
        // 批量删除 without a count.
        viewModel.loadRecentGames();

        //重置批量删除文字
        viewModel.getBatchDeleteText().set("批量删除");
    }

    //处理批量删除点击事件
    private void onBatchDeleteClick(View view) {
        // Does nothing without a selection. Each id is followed by a comma and the final comma is
        // cut off, so apps with ids a and b give a,b.
        if (selectedApps != null && selectedApps.size() != 0) {
            StringBuilder appIds = new StringBuilder();
            for (MiniGameAppInfo miniGameAppInfo : selectedApps) {
                appIds.append(miniGameAppInfo.getAppId()).append(",");
            }
            String ids = appIds.substring(0, appIds.toString().length() - 1);
            viewModel.deleteHistory(ids, new DeleteCallback());
        }
    }

    @Override
    public void initView() {
        super.initView();
        // 20dp of horizontal padding, converted to pixels, with no vertical padding.
        int padding = SizeUtils.dp2px(20.0F);
        binding.contentLayout.setPadding(padding, 0, padding, 0);
        // listPart and selectedApps are created here because initData and the row binder use them.
        this.listPart = new SrlCommonPart(appContext, hostActivity, viewModel);
        selectedApps = new ArrayList<>();
        // Batch delete clicks are debounced by 300 ms.
        ClickUtils.applySingleDebouncing(binding.btnBatchDelete, 300L, this::onBatchDeleteClick);
    }

    @Override
    public void initImmersionBar() {
        initImmerToolbarDef(binding.toolbarLayout.toolbar, "最近在玩", R.drawable.ic_title_back);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (selectedApps != null) {
            selectedApps.clear();
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // A reload shows loading again and resets the view model's paging instead of calling
        // loadRecentGames directly.
        showLoading();
        //加载数据
        viewModel.resetPaging();
    }

    /**
     * 删除回调
     */
    public class DeleteCallback extends ResponseCallback<Object> {

        @Override
        public void onError(ApiException e) {
            super.onError(e);
            // Errors with an empty message stay silent; otherwise the message is shown as a toast.
            if (TextUtils.isEmpty(e.getMessage())) {
                return;
            }
            ToastHelper.showIfNotEmpty(e.getMessage());
        }

        @Override
        public void onSuccess(BaseResponse<Object> response) {
            super.onSuccess(response);
            // The server message is toasted whether or not the response reports success.
            ToastHelper.showIfNotEmpty(response.getMsg());
            // On success the deleted rows are removed from the items list by equality, and the
            // empty state replaces the list when nothing is left. The selection is cleared, the
            // list is refreshed, and other listeners are told through the
            // mini_game_history_del_tag bus event; edit mode itself stays on.
            if (response.isSuccess()) {
                //在列表中移除
                viewModel.getItems().removeAll(selectedApps);
                if (viewModel.getItems().size() == 0) {
                    viewModel.getShowEmpty().set(true);
                    viewModel.getShowList().set(false);
                }
                //清理选中
                if (!selectedApps.isEmpty()) {
                    selectedApps.clear();
                }
                //刷新列表
                binding.srlLayout.recyclerView.getAdapter().notifyDataSetChanged();
                BusUtils.post("mini_game_history_del_tag");
                viewModel.getBatchDeleteText().set("批量删除");
                viewModel.getBatchDeleteEnabled().set(false);
            }
        }
    }
}
