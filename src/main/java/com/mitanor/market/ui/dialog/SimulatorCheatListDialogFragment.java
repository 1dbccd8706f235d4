/*
 * Shows the cheat items of one cheat group as a single-choice list and hands the changed group
 * back through a ResultCallback when the user saves. initView builds the visible list from the
 * group's items and marks the group's default. Item clicks go through the inner adapter. For
 * groups flagged as ad-gated, the adapter first asks the server whether an ad is needed, then runs
 * a rewarded ad behind a warning dialog before selecting. After a rewarded ad, the expiry time is
 * stored under a key built from the user id and app id.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorGameCheatChildListBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameCheatChildBinding;
import com.mitanor.market.repository.entry.simulaotr.SimulatorAdInfo;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.CheatItem;
import com.mitanor.market.simulator.util.RewardAdManager;
import com.mitanor.market.simulator.util.SimulatorAdDataManager;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.StreamUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.http.callback.ApiSubscriber;
import com.blankj.utilcode.util.ToastUtils;
import viewmodel.BaseVM;

/**
 * <p>描述：金手指子项选择对话框</p>
 * 带广告的分组：点击子项后需要看完广告才能选中
 */
public class SimulatorCheatListDialogFragment extends BaseDialogFragment<DialogSimulatorGameCheatChildListBinding, BaseVM<?>> {

    /**
     * Used both for the ad-need check and for logging a watched ad; created per fragment in
     * onCreate2.
     */
    private SimulatorRepo simulatorRepo;

    /**
     * Read from the arguments under "simulator_cheat_info". onConfirmClick overwrites its default
     * and item list before passing it to the callback.
     */
    private CheatGroup cheatGroup;
    /**
     * Items shown in the list. If the group's first item has index 0, that item is left out here,
     * so positions are shifted by one from the group's own list.
     */
    private ObservableList<CheatItem> cheatItems;

    /**
     * Optional; when null, saving only closes the dialog.
     */
    private ResultCallback<CheatGroup> callback;

    /**
     * Position of the selected row in cheatItems, or -1 when nothing is selected; selectItem and
     * initView keep it in step with the item whose selected flag is set.
     */
    private int selectedIndex = -1;
    /**
     * Stays 0 when the arguments carry no "user_id"; it is part of the ad-expiry key.
     */
    private int userId;
    private RewardAdManager rewardAdManager;
    /**
     * The warning dialog now showing, if any; its dismiss listener sets this back to null so the
     * next ad-gated click builds a new one.
     */
    private SimulatorAdWarnDialogFragment adWarnDialog;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        simulatorRepo = new SimulatorRepo();
        cheatItems = new ObservableArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("simulator_cheat_info")) {
                cheatGroup = bundle.getParcelable("simulator_cheat_info");
            }
            if (bundle.containsKey("user_id")) {
                userId = bundle.getInt("user_id");
            }
        }

        // 初始化广告配置
        rewardAdManager = RewardAdManager.getInstance();
        // Must run before any loadAd call from the adapter; onDestroy releases the same manager.
        rewardAdManager.initConfigs();
    }

    public void setCallback(ResultCallback<CheatGroup> callback) {
        this.callback = callback;
    }

    @Override
    public void initView() {
        super.initView();
        if (cheatGroup != null) {
            binding.mtvTitle.setText(cheatGroup.getTitle());
            // The default counts from 1 and 0 means no selection, so a default of 2 marks
            // itemList[1] and sets selectedIndex to 1.
            int defaultIndex = cheatGroup.getDefault();
            List<CheatItem> itemList = new ArrayList<>();
            try {
                // Works on the list returned by StreamUtils.deepCopyList, not the group's own
                // list; the group's list is only replaced in onConfirmClick. If the copy throws,
                // itemList stays empty.
                List<CheatItem> itemListCopy = StreamUtils.deepCopyList(cheatGroup.getCheatItem());
                // An item with index 0 is not offered as a choice. For indices 0,1,2,3 the rows
                // show 1,2,3.
                if (itemListCopy.get(0).getIndex() == 0) {
                    itemList.addAll(itemListCopy.subList(1, itemListCopy.size()));
                } else {
                    itemList.addAll(itemListCopy);
                }
            } catch (IOException | ClassNotFoundException ignored) {
            }
            if (defaultIndex > 0) {
                CheatItem cheatItem = itemList.get(defaultIndex - 1);
                cheatItem.setSelected(true);
                itemList.set(defaultIndex - 1, cheatItem);
                selectedIndex = defaultIndex - 1;
            }
            cheatItems.addAll(itemList);
            // The adapter gets the same observable list that selectItem updates, so row state and
            // cheatItems share one source.
            CheatItemAdapter adapter = new CheatItemAdapter(R.layout.item_rv_simulator_game_cheat_child, cheatItems, true);
            binding.rvContent.setAdapter(adapter);
        }
        ClickUtils.applySingleDebouncing(binding.ivBack, this::onCancelClick);
        ClickUtils.applySingleDebouncing(binding.tvSave, this::onConfirmClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rewardAdManager.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        ScreenUtils.getAppScreenHeight() - ImmersionBar.getStatusBarHeight(activity) * 2);
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_simulator_dialog_content));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_game_cheat_child_list;
    }

    @Override
    public int getTitleId() {
        return -1;
    }


    private void onCancelClick(View view) {
        dismissDialog();
    }

    /**
     * With no selection the group is returned untouched and no callback fires.
     */
    private void onConfirmClick(View view) {
        if (selectedIndex < 0) {
            dismissDialog();
            return;
        }
        if (callback != null) {
            // Rebuilds the group's list from the shown rows, which carry the selected flags. The
            // index-0 item is put back in front from the group's own list, so the list has its
            // full length again.
            List<CheatItem> newCheatItems = new ArrayList<>(cheatItems);
            CheatItem firstItem = cheatGroup.getCheatItem().get(0);
            if (firstItem.getIndex() == 0) {
                newCheatItems.add(0, firstItem);
            }
            // For example, selectedIndex 1 is stored as default 2, the same mapping initView reads
            // back.
            cheatGroup.setDefault(selectedIndex + 1);//选中项与默认值相差1
            cheatGroup.setCheatItem(newCheatItems);
            callback.onResult(cheatGroup);
        }
        dismissDialog();
    }

    private class CheatItemAdapter extends BaseRecylerViewBindingAdapter<ItemRvSimulatorGameCheatChildBinding, BaseVM<?>, CheatItem> {

        public CheatItemAdapter(int layoutId, ObservableList<CheatItem> items, boolean isAutoRefresh) {
            super(layoutId, items, isAutoRefresh);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameCheatChildBinding> holder, CheatItem item, int position) {
            super.onBindItemView(holder, item, position);
            ItemRvSimulatorGameCheatChildBinding binding = holder.getBinding();
            // Root, name and spacer views all route to one debounced handler, so a row reacts once
            // however it is tapped.
            ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.tvName, binding.vPlace},
                    v -> onItemClick(item, position, v));
        }

        /**
         * Clicking the already selected row does nothing. Ad-gated groups (isAd() == 1) wait for
         * the server check, and the other groups select at once.
         */
        private void onItemClick(CheatItem item, int position, View view) {
            if (item.isSelected()) {
                //已选中
            } else {
                if (cheatGroup.isAd() == 1) {
                    //广告
                    simulatorRepo.checkCheatAd(cheatGroup.getAppId(), new AdGateCallback(item, position));
                } else {
                    selectItem(item, position);
                }
            }
        }


        /**
         * Clears the flag on the previous row before setting the new one, so at most one row is
         * marked. Both positions are refreshed, and the new position becomes selectedIndex.
         */
        private void selectItem(CheatItem item, int position) {
            if (selectedIndex >= 0) {
                CheatItem lastItem = items.get(selectedIndex);
                if (lastItem != null && lastItem.isSelected()) {
                    lastItem.setSelected(false);
                    cheatItems.set(selectedIndex, lastItem);
                    notifyItemChanged(selectedIndex);
                }
            }
            item.setSelected(true);
            cheatItems.set(position, item);
            notifyItemChanged(position);
            selectedIndex = position;
        }

        /**
         * Receives the server's answer on whether this group still needs an ad, and holds the
         * clicked item and its row for the later selection.
         */
        private class AdGateCallback extends ApiSubscriber<Boolean> {
            private final CheatItem cheatItem;
            private final int position;

            public AdGateCallback(CheatItem cheatItem, int position) {
                this.cheatItem = cheatItem;
                this.position = position;
            }

            /**
             * If the check request fails, the item is selected without an ad.
             */
            @Override
            public void onError(ApiException ex) {
                //查询后台接口异常，不会再去发起广告
                selectItem(cheatItem, position);
            }

            @Override
            public void onData(BaseResponse<Boolean> t) {
                super.onData(t);
                //接口成功且明确返回不需要广告时直接选中，其余情况都需要看广告
                boolean needLoadAd = true;
                // Only a successful response whose data is false skips the ad. A failed response
                // or true data leads to the ad flow.
                if (t.isSuccess()) {
                    if (!t.getData()) {
                        needLoadAd = false;
                    }
                }

                if (needLoadAd) {
                    // Stops when the fragment or activity is already gone, because the child
                    // fragment manager and activity are needed below.
                    if (!isAdded() || activity == null || activity.isFinishing()) {
                        return;
                    }
                    FragmentManager fm = getChildFragmentManager();
                    // Reuses a warning dialog still attached under the "ad_warn" tag, if there is
                    // one.
                    adWarnDialog = (SimulatorAdWarnDialogFragment) fm.findFragmentByTag("ad_warn");
                    // 加载广告
                    AtomicBoolean isAdReady = new AtomicBoolean(false);
                    AtomicBoolean shouldShowAdAfterLoad = new AtomicBoolean(false);
                    rewardAdManager.loadAd(activity, RewardAdManager.AdType.CHEAT_CODE,
                            new RewardAdManager.AdStateListener() {
                                @Override
                                public void onAdLoaded(@NonNull RewardAdManager.AdType adType) {
                                    isAdReady.set(true);
                                    // The user confirmed while the ad was still loading, so the
                                    // video starts now. The flag is cleared so it starts only
                                    // once, and the warning dialog is closed.
                                    if (shouldShowAdAfterLoad.get()) {
                                        rewardAdManager.showRewardVideo(activity);
                                        shouldShowAdAfterLoad.set(false);
                                        if (adWarnDialog != null) {//广告加载完成自动跳过确认弹框
                                            adWarnDialog.dismissDialog();
                                        }
                                    }
                                }

                                @Override
                                public void onAdVideoBarClicked(@NonNull RewardAdManager.AdType adType) {

                                }

                                @Override
                                public void onRewardVerified(@NonNull RewardAdManager.AdType adType, boolean rewardVerify) {

                                }

                                @Override
                                public void onRewardArrived2(@NonNull RewardAdManager.AdType adType, boolean isRewardValid) {

                                }

                                @Override
                                public void onAdShown(@NonNull RewardAdManager.AdType adType) {

                                }

                                @Override
                                public void onAdLoadError(@NonNull RewardAdManager.AdType adType, int code, @NonNull String msg) {

                                }

                                @Override
                                public void onAdClosed(@NonNull RewardAdManager.AdType adType) {

                                }

                                @Override
                                public void onVideoComplete2(@NonNull RewardAdManager.AdType adType) {

                                }

                                @Override
                                public void onVideoError2(@NonNull RewardAdManager.AdType adType) {

                                }
                            }, new RewardAdManager.SimpleAdCallback() {
                                @Override
                                public void onSuccess(@NonNull RewardAdManager.AdType adType) {
                                    // The reward arrived: close the warning, select the item, and
                                    // log the ad so its expiry can be stored.
                                    if (adWarnDialog != null) {//关闭提示框
                                        adWarnDialog.dismissDialog();
                                    }
                                    selectItem(cheatItem, position);
                                    //使用广告金手指更新时间配置
                                    int mAppId = cheatGroup.getAppId();
                                    simulatorRepo.recordAdLog(mAppId, new ApiSubscriber<SimulatorAdInfo>() {
                                        @Override
                                        public void onData(BaseResponse<SimulatorAdInfo> response) {
                                            super.onData(response);
                                            if (response.isSuccess()) {
                                                // A non-zero expireAt is multiplied by 1000 and
                                                // stored as is. saveAdExpireTime stores a
                                                // millisecond timestamp under the same key, so both
                                                // writes hold the same kind of value.
                                                long expireTime = response.getData().getExpireAt();
                                                // An expireAt of 0, a failed response or a request
                                                // error all fall back to the local duration in
                                                // saveAdExpireTime.
                                                if (expireTime == 0) {
                                                    saveAdExpireTime(mAppId);
                                                } else {
                                                    //更新广告激励过期时间，Key需与保存时的Key一致
                                                    SimulatorAdDataManager.INSTANCE.putAd("cheat_" + userId + "_" + mAppId, expireTime * 1000);
                                                }
                                            } else {
                                                saveAdExpireTime(mAppId);
                                            }
                                        }

                                        @Override
                                        public void onError(ApiException ex) {
                                            saveAdExpireTime(mAppId);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(@NonNull RewardAdManager.AdType adType, @NonNull String reason) {

                                }
                            });
                    if (adWarnDialog == null) {
                        adWarnDialog = new SimulatorAdWarnDialogFragment();
                    }
                    Bundle bundle = new Bundle();
                    // Passes type 1 to the warning dialog.
                    bundle.putInt("Type", 1);
                    adWarnDialog.setArguments(bundle);
                    adWarnDialog.setResultListener(result -> {
                        // On confirm with the ad not loaded yet, a toast is shown and the dialog
                        // stays open; onAdLoaded later shows the video and closes it. Otherwise
                        // the video shows now, or the user declined, and the dialog is closed.
                        if (result) {
                            if (!isAdReady.get()) {
                                // 标记需要在加载完成后显示广告
                                ToastUtils.showShort("正在加载中，请稍候...");
                                shouldShowAdAfterLoad.set(true);
                                return;
                            }
                            rewardAdManager.showRewardVideo(activity);
                        }
                        // Resetting the flag means a later confirm cannot replay an ad that has
                        // already been used.
                        isAdReady.set(false);
                        if (adWarnDialog != null) {
                            adWarnDialog.dismissDialog();
                        }
                    });
                    adWarnDialog.setOnDismissListener(dialogInterface -> {
                        // 弹窗关闭时清空引用
                        adWarnDialog = null;
                    });
                    // 显示弹窗前确保没有旧弹窗
                    if (adWarnDialog.isAdded()) {
                        // Removes an already attached instance so that show can add it again under
                        // the same tag.
                        fm.beginTransaction().remove(adWarnDialog).commitAllowingStateLoss();
                    }
                    // 提交到主线程队列
                    adWarnDialog.show(fm, "ad_warn");
                    // 立即执行Fragment事务
                    fm.executePendingTransactions();
                    MaterialDialog dialog = (MaterialDialog) adWarnDialog.getDialog();
                    if (dialog != null) {
                        // The user must answer through the dialog's buttons: tapping outside or
                        // pressing back does not close it.
                        dialog.cancelOnTouchOutside(false);
                        dialog.cancelable(false);
                    }
                } else {
                    selectItem(cheatItem, position);
                }
            }
        }

        /**
         * Uses the configured ad expiry time when a config exists and its value is non-zero.
         * Otherwise it uses 30 × 60 × 1000 = 1,800,000 ms. The result is stored as the current
         * time plus that duration, under a key such as "cheat_7_42" for user 7 and app 42.
         */
        private void saveAdExpireTime(int mAppId) {
            //获取不到广告时长时使用本地配置时间，没有配置则默认30分钟
            long adExpireTime = BfUtils.loadBfConfig() != null && BfUtils.loadBfConfig().getSimulatorAdExpireTime() != 0
                    ? BfUtils.loadBfConfig().getSimulatorAdExpireTime() : 30 * 60 * 1000;
            SimulatorAdDataManager.INSTANCE.putAd("cheat_" + userId + "_" + mAppId,
                    System.currentTimeMillis() + adExpireTime);
        }

    }

}
