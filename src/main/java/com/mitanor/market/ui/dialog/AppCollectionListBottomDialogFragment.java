/*
 * Shows a bottom sheet that lists the user's collections for one app and lets the user pick one
 * and confirm it. onCreate2 reads the arguments before onViewReady loads the list through the view
 * model. showCollectionList then binds the list into a single-choice adapter, and each click in it
 * writes the chosen id into the view model's bbsId. onViewClick branches on that id: the row with
 * id -1000 adds or removes the app through the view model, keeping the ResourceCache entry, the
 * allSelected flag and the local CollectAppDao rows in step. Any positive id files the app under
 * that collection instead, and each successful change reports to resultCallback and dismisses the
 * sheet.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.CollectAppDao;
import com.mitanor.market.dao.CollectAppAdapter;
import com.mitanor.market.databinding.DialogBottomAppCollectionListBinding;
import com.mitanor.market.databinding.ItemRvAppCollectionListChildBinding;
import com.mitanor.market.repository.entry.AppCollectionInfo;
import com.mitanor.market.ui.activity.collection.AddCollectionActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.viewmodel.dialog.AppCollectionVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;


import viewmodel.BaseVM;

import app.http.callback.ApiSubscriber;
import app.storage2.ToastHelper;

public class AppCollectionListBottomDialogFragment extends BaseBottomDialogFragment<DialogBottomAppCollectionListBinding, AppCollectionVM> {
    /**
     * appId comes from the arguments. selectedPosition is the adapter index of the last row picked
     * and starts at 0, so the first click checks row 0, which is harmless because only a row that
     * is still selected gets cleared.
     */
    public int appId, selectedPosition;
    /**
     * Holds the ResourceCache singleton, assigned in onCreate2. containsAppId seeds allSelected,
     * and addAppId or removeAppId keep it in step after each successful add or removal.
     */
    public ResourceCache collectionManager;
    /**
     * Receives true after the app is added or filed under a collection and false after removal. It
     * may stay null, so every call site checks it first.
     */
    public ResultCallback<Boolean> resultCallback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_app_collection_list;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 10;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the transparent bottom
        // sheet style to take effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment has no dialog, and the cast is skipped then.
        // Multiplying before dividing matters: a 2400-pixel screen gives 4800 / 3 = 1600, whereas
        // 2 / 3 in integer math alone would be 0.
        if (getDialog() != null) {
            //弹窗展开高度为屏幕高度的三分之二
            ((BottomSheetDialog) getDialog()).getBehavior().setPeekHeight(ScreenUtils.getScreenHeight() * 2 / 3);
        }
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        collectionManager = ResourceCache.getInstance();
        Bundle b = getArguments();
        if (b != null) {
            // Without arguments appId stays 0, and with arguments but no "appId" key it becomes
            // -1. allSelected starts true only when the cache already holds this id, and that flag
            // later decides whether the -1000 row adds the app or offers removal.
            appId = b.getInt("appId", -1);
            viewModel.getSourceType().set(b.getInt("online_app_type"));
            viewModel.getAllSelected().set(collectionManager.containsAppId(appId));
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The loading page stays up until showCollectionList calls showSuccess.
        showLoading();
        viewModel.loadCollections(this::showCollectionList);
    }

    private void showCollectionList(List<AppCollectionInfo> list) {
        // Ends the loading page shown while the list loaded, as the sheet's other requests end theirs.
        showSuccess(null);
        // An empty list shows the no-data text and hides the recycler as INVISIBLE, so it keeps
        // its space. The other branch hides the text with GONE.
        if (list.size() <= 0) {
            binding.noDataText.setVisibility(View.VISIBLE);
            binding.contentRecycler.setVisibility(View.INVISIBLE);
        } else {
            binding.contentRecycler.setLayoutManager(new LinearLayoutManager(context));
            // The adapter below is built over this same view model list, so the set calls in the
            // click handler change what it displays.
            viewModel.getItems().addAll(list);
            viewModel.getItems().size();
            binding.contentRecycler.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppCollectionListChildBinding, BaseVM<?>, AppCollectionInfo>(
                    R.layout.item_rv_app_collection_list_child, viewModel.getItems(), false) {
                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvAppCollectionListChildBinding> holder,
                                           AppCollectionInfo item, int position) {
                    super.onBindItemView(holder, item, position);
                    ItemRvAppCollectionListChildBinding rootBinding = holder.getBinding();
                    // The row and its selector view share one debounced handler, which makes the
                    // list single-choice: picking a new row clears the previous one.
                    ClickUtils.applySingleDebouncing(new View[]{rootBinding.rootLayout, rootBinding.selectedView}, view -> {
                        if (!item.isSelected()) {
                            //处理上一个选择
                            AppCollectionInfo selectedInfo = items.get(selectedPosition);
                            if (selectedInfo != null && selectedInfo.isSelected()) {
                                selectedInfo.setSelected(false);
                                AppCollectionListBottomDialogFragment.this.viewModel.getItems().set(selectedPosition, selectedInfo);
                                notifyItemChanged(selectedPosition);
                            }
                            //重新选择
                            item.setSelected(true);
                            //直接更新列表框的对应选中状态
                            AppCollectionListBottomDialogFragment.this.viewModel.getItems().set(position, item);
                            //重新保存本次点击的ID
                            AppCollectionListBottomDialogFragment.this.viewModel.getBbsId().set(item.getId());
                            notifyItemChanged(position);
                            selectedPosition = position;
                        } else {
                            // Tapping a row that is already selected does nothing, unless it is
                            // the -1000 row and the app is already collected. In that case a
                            // confirmation dialog runs deleteCollection when the user confirms.
                            if (item.getId() == -1000 && AppCollectionListBottomDialogFragment.this.viewModel.getAllSelected().get()) {
                                CommonDialogs.showWarning(activity, "是否取消收藏该游戏", "暂不取消", "确定取消", this::deleteCollection);
                            }
                        }
                    });
                }

                //取消收藏该游戏
                private void deleteCollection() {
                    showLoading();
                    // On error, the message goes to showSuccess, which ends the loading page, and
                    // the sheet stays open.
                    AppCollectionListBottomDialogFragment.this.viewModel.removeAppFromCollection(appId, new ApiSubscriber<String>() {
                        @Override
                        public void onError(ApiException e) {
                            showSuccess(e.getMessage());
                        }

                        @Override
                        public void onData(BaseResponse<String> baseResponse) {
                            super.onData(baseResponse);
                            showSuccess(baseResponse.getMsg());
                            // Only a successful response changes state. It clears the cache entry
                            // and the flag, deletes every local row whose appId matches, reports
                            // false and dismisses the sheet.
                            if (baseResponse.isSuccess()) {
                                //同步缓存
                                collectionManager.removeAppId(appId);
                                AppCollectionListBottomDialogFragment.this.viewModel.getAllSelected().set(false);
                                //删除本地的对应缓存
                                SQLite.delete().from(CollectAppDao.class).where(CollectAppAdapter.appId.eq(appId)).execute();
                                if (resultCallback != null) {
                                    resultCallback.onResult(false);
                                }
                                dismissDialog();
                            }
                        }
                    });
                }
            });

            binding.noDataText.setVisibility(View.GONE);
            binding.contentRecycler.setVisibility(View.VISIBLE);
        }
    }

    public void setResultCallback(ResultCallback<Boolean> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        // Global debouncing applies across all three views, so a quick tap on a second button is
        // ignored along with a repeat tap on the first.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.closeIcon, binding.createCollectionText, binding.okText}, this::onViewClick);
    }

    @SuppressLint("NonConstantResourceId")
    private void onViewClick(View view) {
        // Creating a collection opens AddCollectionActivity without closing the sheet or reloading
        // its list.
        switch (view.getId()) {
            case R.id.idIvClose:
                dismissDialog();
                break;
            case R.id.idTvCreateCollection:
                ActivityNavigator.startActivity(AddCollectionActivity.class);
                break;
            case R.id.idTvOk:
                //保存收藏
                if (viewModel.getBbsId().get() == -1000) {
                    if (!AppCollectionListBottomDialogFragment.this.viewModel.getAllSelected().get()) {
                        showLoading();
                        viewModel.addAppToCollection(appId, new ApiSubscriber<String>() {
                            @Override
                            public void onError(ApiException e) {
                                showSuccess(e.getMessage());
                            }

                            @Override
                            public void onData(BaseResponse<String> baseResponse) {
                                super.onData(baseResponse);
                                showSuccess(baseResponse.getMsg());
                                if (baseResponse.isSuccess()) {
                                    //同步缓存
                                    collectionManager.addAppId(appId);
                                    viewModel.getAllSelected().set(true);
                                    //保存本地记录
                                    CollectAppDao collectAppDao = new CollectAppDao();
                                    collectAppDao.setCollectAppId(appId);
                                    collectAppDao.save();
                                    if (resultCallback != null) {
                                        resultCallback.onResult(true);
                                    }
                                    dismissDialog();
                                }
                            }
                        });
                    } else {
                        ToastHelper.showIfNotEmpty("该游戏已收藏！！");
                    }
                } else if (viewModel.getBbsId().get() > 0) {
                    showLoading();
                    viewModel.collectAppToBbs(appId, new ApiSubscriber<Object>() {
                        @Override
                        public void onError(ApiException e) {
                            // Unlike the other error handlers, this one lets the base
                            // ApiSubscriber handle the error first and passes null rather than the
                            // error message to showSuccess.
                            super.onError(e);
                            showSuccess(null);
                        }

                        @Override
                        public void onData(BaseResponse<Object> baseResponse) {
                            super.onData(baseResponse);
                            showSuccess(baseResponse.getMsg());
                            if (baseResponse.isSuccess()) {
                                if (resultCallback != null) {
                                    resultCallback.onResult(true);
                                }
                                dismissDialog();
                            }
                        }
                    });
                } else {
                    ToastHelper.showIfNotEmpty("暂无收藏,请联系管理员！！");
                }
                break;
        }
    }
}
