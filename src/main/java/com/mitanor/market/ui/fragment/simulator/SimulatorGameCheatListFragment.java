/*
 * Shows one game's cheat groups in a list that can be refreshed and paged, and keeps each group's
 * chosen option in step with a host through OnCheatGroupChangeListener. onCreate2 reads the mode,
 * the game and any preselected groups from the arguments, and records their defaults. onViewReady
 * then builds the row adapter on the view model's item list, and loads data for every mode except
 * 3. Two pieces of state are shared: the view model's item list and its id-to-default map. Row
 * taps, the child-option dialog, the delete actions and the host's public calls all change them
 * through replaceCheatGroup and storeCheatDefault before notifying the listener. Groups flagged as
 * ad-gated are only switched on after a reward ad reports success.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGameCheatListBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameCheatGroupBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.util.RewardAdManager;
import com.mitanor.market.simulator.vm.GameCheatListVM;
import com.mitanor.market.ui.dialog.SimulatorAdWarnDialogFragment;
import com.mitanor.market.ui.dialog.SimulatorCheatListDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.AppRecordRepository;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.util.List;

import viewmodel.BaseVM;
public class SimulatorGameCheatListFragment extends BaseFragment<FragmentSimulatorGameCheatListBinding, GameCheatListVM> {
    public final int loadMode = 2;
    public SrlCommonPart srlCommonPart;
    /**
     * Host callback that receives each group whose selected option changed, with the new default;
     * 0 is passed when a group is switched off or removed. It may be null, so every caller checks
     * it first.
     */
    public OnCheatGroupChangeListener cheatChangeListener;
    /**
     * The currently shown ad confirmation dialog, or null. It is looked up by the "ad_warn" tag
     * before reuse, and its dismiss listener sets it back to null.
     */
    public SimulatorAdWarnDialogFragment adWarnDialog;
    /**
     * Singleton ad manager taken in onCreate2; onDestroy calls destroy on it.
     */
    public RewardAdManager rewardAdManager;

    /**
     * Lets the host hear about changes to a group's default value; newDefault is 0 when the group
     * is disabled or deleted.
     */
    public interface OnCheatGroupChangeListener {
        void onCheatGroupChanged(CheatGroup cheatGroup, int newDefault);
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_cheat_list;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstance) {
        super.onCreate2(savedInstance);
        // Every key is optional; a missing bundle or key leaves the view model's own values in
        // place.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("archive_type")) {
                viewModel.setMode2(bundle.getInt("archive_type", 0));
            }
            if (bundle.containsKey("app_detail")) {
                viewModel.setGame((AppJsonSimulator.SimulatorGameBean) bundle.getParcelable("app_detail"));
            }
            if (bundle.containsKey("simulator_selected_cheat_list")) {
                List<CheatGroup> list = bundle.getParcelableArrayList("simulator_selected_cheat_list");
                if (list != null && !list.isEmpty()) {
                    // Each group passed in records its current default in the view model's map, so
                    // the previous selections are known before any row is bound.
                    list.forEach(this::putCheatDefault);
                    int mode = viewModel.getMode2();
                    // Only in mode 3 do the passed groups become the list items; onViewReady then
                    // skips loading and turns off refresh and load-more for this mode.
                    if (mode == 3) {
                        viewModel.addSelectedGroups(list);
                    }
                }
            }
        }
        // 初始化广告管理器
        rewardAdManager = RewardAdManager.getInstance();
        // initConfigs runs before any row tap can call loadAd on this manager.
        rewardAdManager.initConfigs();
    }

    /**
     * Adds a group chosen elsewhere to the view model's selected set; a null argument is ignored.
     */
    public void submitCheatGroup(CheatGroup cheatGroup) {
        if (null != cheatGroup) {
            viewModel.addSelectedGroup(cheatGroup);
        }
    }

    /**
     * Writes the group's default directly, without the zero check in storeCheatDefault, so a group
     * with default 0 is still recorded here.
     */
    private void putCheatDefault(CheatGroup cheatGroup) {
        viewModel.getDefaultValues().put(cheatGroup.getId(), cheatGroup.getDefault());
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The loading page is shown first so the screen shows the loading state while the view
        // model resets its paging.
        showLoadingPage();
        viewModel.resetPaging();
    }


    /**
     * Finds the list position for the given group and puts it there again. The search first looks
     * for the same object, then for a matching id. If neither is found the list is left unchanged.
     * Callers use it after changing a group so that the list records a replacement at that index.
     */
    public final void replaceCheatGroup(CheatGroup cheatGroup) {
        List<CheatGroup> cheatGroupList = viewModel.getItems();
        int targetIndex = -1;
        // Matching by reference comes first, so a row's own object is found even when several
        // entries share the same id.
        for (int i = 0; i < cheatGroupList.size(); i++) {
            if (cheatGroupList.get(i) == cheatGroup) {
                targetIndex = i;
                break;
            }
        }
        // Fallback for a different object instance carrying the same id, such as a group returned
        // by the child dialog; only the first entry with that id is replaced.
        if (targetIndex < 0) {
            int targetId = cheatGroup.getId();
            for (int i = 0; i < cheatGroupList.size(); i++) {
                CheatGroup item = cheatGroupList.get(i);
                if (item.getId() == targetId) {
                    targetIndex = i;
                    break;
                }
            }
        }

        if (targetIndex >= 0) {
            cheatGroupList.set(targetIndex, cheatGroup);
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.srlBinding.rvList.setLayoutManager(new LinearLayoutManager(context));

        // Copies the layout's constraints, anchors the refresh area under the top hint and
        // stretches the empty-state view over the whole parent, then writes the constraints back
        // to the root.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.clRoot);
        constraintSet.connect(R.id.idSrl, ConstraintSet.TOP, R.id.idTvTopHint, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.idTvNoData, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(R.id.idTvNoData, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        // A bias of 0.75 places the empty-state text three quarters of the way down the parent
        // instead of centering it.
        constraintSet.setVerticalBias(R.id.idTvNoData, 0.75F);
        constraintSet.applyTo(binding.clRoot);

        binding.srlBinding.ivNoData.setImageResource(R.drawable.ic_simulator_state_no_data);
        binding.srlBinding.tvNoData.setText("暂无相关金手指");
        binding.srlBinding.tvNoData.setTextColor(ContextCompat.getColor(context, R.color.black_9));
        binding.srlBinding.rvList.setPadding(0, SizeUtils.dp2px(10), 0, 0);

        binding.clRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlBinding.srlRefresh.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlBinding.rvList.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));


        //srl part
        srlCommonPart = new SrlCommonPart(context, activity, viewModel)
                .setFooterBgResId(R.color.transparent_fixed);
        // The cast assumes the refresh layout's footer is a BfClassicsFooter; a missing footer
        // simply skips the styling.
        final BfClassicsFooter refreshFooter = (BfClassicsFooter) binding.srlBinding.srlRefresh.getRefreshFooter();
        if (refreshFooter != null) {
            refreshFooter.setPrimaryColorId(R.color.transparent_fixed);
            refreshFooter.setTextNothing("暂无更多金手指");
            refreshFooter.setTextSizeTitle(12.0F);
            refreshFooter.setAccentColorId(R.color.black_9);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // In mode 3 the list holds only the groups passed in, so pull-to-refresh and load-more are
        // both turned off.
        srlCommonPart.setMult(false)
                .setEnableLoadMore(!(viewModel.getMode2() == 3))
                .setEnableRefresh(!(viewModel.getMode2() == 3))
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameCheatGroupBinding, BaseVM<?>, CheatGroup>(R.layout.item_rv_simulator_game_cheat_group, viewModel.getItems(), true) {
                    // Binds one cheat group row. The row layout depends on how many options the
                    // group has, and the mode decides whether the delete, author and validity
                    // views are shown. Every click handler is attached again on each bind, and
                    // each captures this row's binding and group.
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameCheatGroupBinding> holder, @SuppressLint("RecyclerView") CheatGroup o, int position) {
                        super.onBindItemView(holder, o, position);

                        ItemRvSimulatorGameCheatGroupBinding binding = holder.getBinding();
                        // The option count decides the row type: more than 2 options means a
                        // multi-choice group picked through the child dialog, otherwise a single
                        // on/off switch.
                        int cheatType = o.getCheatItem().size();
                        int isEnable = o.getDefault();
                        if (cheatType > 2) {
                            binding.scEnable.setVisibility(View.INVISIBLE);
                            binding.ivMore.setVisibility(View.VISIBLE);
                            // For multi-choice groups the default is used as an index into the
                            // option list. For example, default 2 shows the name of option 2 under
                            // the group, while default 0 hides the child row.
                            if (isEnable > 0 && o.getCheatItem().get(isEnable) != null) {
                                binding.tvCheatNameSelected.setText(o.getCheatItem().get(isEnable).getName());
                                binding.scChildEnable.setChecked(true);
                                binding.clChildCheat.setVisibility(View.VISIBLE);
                            } else {
                                binding.clChildCheat.setVisibility(View.GONE);
                            }
                        } else {
                            // For a plain switch, only a default of exactly 1 shows it as checked.
                            binding.scEnable.setChecked(isEnable == 1);
                            binding.clChildCheat.setVisibility(View.GONE);
                            binding.ivMore.setVisibility(View.GONE);
                            binding.scEnable.setVisibility(View.VISIBLE);
                        }

                        // The delete text shows only in mode -1001. Deleting there removes the
                        // local record, clears the stored default, drops the row and updates the
                        // empty-state flags, and it calls no server.
                        binding.tvDel.setVisibility(SimulatorGameCheatListFragment.this.viewModel.getMode2() == -1001 ? View.VISIBLE : View.GONE);
                        if (SimulatorGameCheatListFragment.this.viewModel.getMode2() == -1001) {
                            ClickUtils.applyGlobalDebouncing(binding.tvDel, view -> {
                                AppRecordRepository.getInstance().deleteRecord(o.getId());
                                storeCheatDefault(o.getId(), 0);
                                SimulatorGameCheatListFragment.this.viewModel.getItems().remove(o);
                                SimulatorGameCheatListFragment.this.viewModel.getHasData().set(!SimulatorGameCheatListFragment.this.viewModel.getItems().isEmpty());
                                SimulatorGameCheatListFragment.this.viewModel.getShowEmpty().set(SimulatorGameCheatListFragment.this.viewModel.getItems().isEmpty());
                                if (cheatChangeListener != null) {
                                    cheatChangeListener.onCheatGroupChanged(o, 0);
                                }
                            });
                        }

                        // Mode 2 shows server counts of valid and invalid votes as plain numbers
                        // with unchecked icons. A long press offers deletion only when the group's
                        // user id equals the current user's id.
                        if (SimulatorGameCheatListFragment.this.viewModel.getMode2() == 2) {
                            binding.tvAuthor.setVisibility(View.GONE);
                            binding.clRoot.setOnLongClickListener(v -> {
                                if (o.getUser() != null && o.getUser().getUserId() == viewModel.getUser().get().getUserId()) {
                                    CommonDialogs.showSimulatorWarning(context,
                                            "温馨提示",
                                            "是否确定删除该条金手指？",
                                            "取消",
                                            "确定",
                                            () -> deleteCheat(o)
                                    );
                                    // Returning true consumes the long press so that the row click
                                    // does not also fire; for groups owned by other users the
                                    // press is passed on.
                                    return true;
                                }
                                return false;
                            });

                            binding.tvCheatValid.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_cheat_valid_unchecked), null, null, null);
                            binding.tvCheatInvalid.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_cheat_invalid_unchecked), null, null, null);
                            binding.tvCheatValid.setText(String.valueOf(o.getValidCount()));
                            binding.tvCheatInvalid.setText(String.valueOf(o.getInvalidCount()));
                            binding.tvCheatValid.setVisibility(View.VISIBLE);
                            binding.tvCheatInvalid.setVisibility(View.VISIBLE);
                        } else if (SimulatorGameCheatListFragment.this.viewModel.getMode2() == 1) {
                            // Mode 1 shows the user's own vote: a value of 1 checks the valid
                            // icon, any other non-null value checks the invalid icon, and null
                            // leaves both unchecked.
                            if (o.isValid() != null) {
                                if (o.isValid().intValue() == 1) {
                                    binding.tvCheatValid.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_cheat_valid_checked), null, null, null);
                                    binding.tvCheatInvalid.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_cheat_invalid_unchecked), null, null, null);
                                } else {
                                    binding.tvCheatValid.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_cheat_valid_unchecked), null, null, null);
                                    binding.tvCheatInvalid.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_cheat_invalid_checked), null, null, null);
                                }
                            } else {
                                binding.tvCheatValid.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_cheat_valid_unchecked), null, null, null);
                                binding.tvCheatInvalid.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_cheat_invalid_unchecked), null, null, null);
                            }

                            binding.tvCheatValid.setVisibility(View.VISIBLE);
                            binding.tvCheatInvalid.setVisibility(View.VISIBLE);
                            binding.tvAuthor.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvCheatValid.setVisibility(View.GONE);
                            binding.tvCheatInvalid.setVisibility(View.GONE);
                            binding.tvAuthor.setVisibility(View.VISIBLE);
                        }

                        // Posted so that both views have been measured. The name is limited to the
                        // space width minus the author label and a 5dp gap, which keeps a long
                        // name from overlapping the author.
                        binding.spaceName.post(() -> {
                            int nameWidth = binding.spaceName.getMeasuredWidth() - binding.tvAuthor.getMeasuredWidth() - SizeUtils.dp2px(5);
                            binding.tvName.setMaxWidth(nameWidth);
                        });


                        // Voting only acts in mode 1, and both views are debounced for 300ms.
                        ClickUtils.applyGlobalDebouncing(new View[]{binding.tvCheatValid, binding.tvCheatInvalid}, 300, view -> {
                            if (SimulatorGameCheatListFragment.this.viewModel.getMode2() == 1) {
                                // The new vote is 1 only when the valid view is tapped while there
                                // is no vote or the vote is 0. For example, tapping valid when the
                                // vote is already 1 sends 0, and tapping invalid always sends 0.
                                boolean isSelected = o.isValid() == null || o.isValid().intValue() == 0;
                                boolean isValid = isSelected && view.getId() == R.id.idTvCheatValid;

                                // The icons and the group's stored vote change only when the view
                                // model's callback reports success; after a failure the row keeps
                                // its previous state.
                                SimulatorGameCheatListFragment.this.viewModel.setCheatGroupState(o.getId(), isValid ? 1 : 0, validity -> {
                                    if (validity) {
                                        if (isValid) {
                                            binding.tvCheatValid.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_cheat_valid_checked), null, null, null);
                                            binding.tvCheatInvalid.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_cheat_invalid_unchecked), null, null, null);
                                        } else {
                                            binding.tvCheatValid.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_cheat_valid_unchecked), null, null, null);
                                            binding.tvCheatInvalid.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_cheat_invalid_checked), null, null, null);
                                        }
                                        o.setValid(isValid ? 1 : 0);
                                        replaceCheatGroup(o);
                                    }
                                    return null;
                                });
                            }
                        });

                        // A tap on the row or on the switch area opens the option dialog for
                        // multi-choice groups; otherwise it toggles the switch.
                        ClickUtils.applyGlobalDebouncing(new View[]{binding.clRoot, binding.vEnable}, 300, view -> {
                            if (o.getCheatItem().size() > 2) {
                                showCheatChildDialog(o);
                            } else {
                                // Switching off needs no ad check. Switching on a group whose ad
                                // flag is 1 goes through the view model's availability check for
                                // this game first.
                                if (binding.scEnable.isChecked()) {
                                    updateCheatCheckState(binding, o, false);
                                } else {
                                    if (o.isAd()==1) {
                                        SimulatorGameCheatListFragment.this.viewModel.checkCheatAvailable(SimulatorGameCheatListFragment.this.viewModel.getGame().getAppId(), result -> {
                                            // A true result means an ad must be watched before the
                                            // group is enabled; a false result enables the group
                                            // at once.
                                            if (result) {
                                                if (!activity.isFinishing()) {
                                                    FragmentManager fragmentManager = getChildFragmentManager();
                                                    adWarnDialog = ((SimulatorAdWarnDialogFragment) fragmentManager.findFragmentByTag("ad_warn"));
                                                    // The flags are one-element arrays so that the ad
                                                    // listener and the dialog listener can both change
                                                    // the same values. isAdLoaded records that the ad
                                                    // finished loading, and isWantShow records that the
                                                    // user confirmed before it did.
                                                    final Boolean[] isAdLoaded = {false};
                                                    final Boolean[] isWantShow = {false};

                                                    // Loading starts before the confirmation dialog
                                                    // opens, so the ad may already be ready when the
                                                    // user agrees.
                                                    rewardAdManager.loadAd(activity, RewardAdManager.AdType.CHEAT_CODE, new RewardAdManager.AdStateListener() {
                                                        @Override
                                                        public void onAdLoaded(@NonNull RewardAdManager.AdType adType) {
                                                            isAdLoaded[0] = true;
                                                            // Handles a confirmation that came before the ad was
                                                            // loaded: the ad is shown now and the waiting dialog
                                                            // is closed.
                                                            if (isWantShow[0]) {
                                                                rewardAdManager.showRewardVideo(activity);
                                                                isWantShow[0] = false;
                                                                if (adWarnDialog != null) {
                                                                    adWarnDialog.dismissDialog();
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onAdShown(@NonNull RewardAdManager.AdType adType) {
                                                        }

                                                        @Override
                                                        public void onAdLoadError(@NonNull RewardAdManager.AdType adType, int errorCode, @NonNull String message) {
                                                        }

                                                        @Override
                                                        public void onRewardArrived2(@NonNull RewardAdManager.AdType adType, boolean valid) {
                                                        }

                                                        @Override
                                                        public void onVideoError2(@NonNull RewardAdManager.AdType adType) {
                                                        }

                                                        @Override
                                                        public void onVideoComplete2(@NonNull RewardAdManager.AdType adType) {
                                                        }

                                                        @Override
                                                        public void onRewardVerified(@NonNull RewardAdManager.AdType adType, boolean valid) {
                                                        }

                                                        @Override
                                                        public void onAdVideoBarClicked(@NonNull RewardAdManager.AdType adType) {
                                                        }

                                                        @Override
                                                        public void onAdClosed(@NonNull RewardAdManager.AdType adType) {
                                                        }
                                                    }, new RewardAdManager.SimpleAdCallback() {
                                                        // Runs when the ad manager reports success. It
                                                        // closes the dialog, switches the group on and
                                                        // notifies the host, then asks the view model to
                                                        // refresh the game's unlock info.
                                                        @Override
                                                        public void onSuccess(@NonNull RewardAdManager.AdType adType) {
                                                            if (adWarnDialog != null) {
                                                                adWarnDialog.dismissDialog();
                                                            }
                                                            updateCheatCheckState(binding, o, true);
                                                            SimulatorGameCheatListFragment.this.viewModel.fetchAdUnlockInfo(SimulatorGameCheatListFragment.this.viewModel.getGame().getAppId());
                                                        }

                                                        @Override
                                                        public void onFailure(@NonNull RewardAdManager.AdType adType, @NonNull String errorMessage) {
                                                        }
                                                    });

                                                    // Reuses the dialog found by tag if one exists;
                                                    // otherwise a new one is made, and its arguments are
                                                    // replaced either way.
                                                    if (adWarnDialog == null) {
                                                        adWarnDialog = new SimulatorAdWarnDialogFragment();
                                                    }
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("Type", 1);
                                                    adWarnDialog.setArguments(bundle);
                                                    // On confirm with the ad not loaded yet, a waiting
                                                    // toast is shown and the dialog stays open until
                                                    // onAdLoaded. On confirm with the ad loaded, the ad
                                                    // is shown. Declining, or confirming with the ad
                                                    // already loaded, resets the loaded flag and closes
                                                    // the dialog.
                                                    adWarnDialog.setResultListener(result1 -> {
                                                        if (result1) {
                                                            if (!isAdLoaded[0]) {
                                                                ToastHelper.showIfNotEmpty("正在加载中，请稍候...");
                                                                isWantShow[0] = true;
                                                                return;
                                                            } else {
                                                                rewardAdManager.showRewardVideo(activity);
                                                            }
                                                        }
                                                        isAdLoaded[0] = false;
                                                        adWarnDialog.dismissDialog();
                                                    });
                                                    // Clearing the field on dismiss means the next tap
                                                    // looks the dialog up by tag or creates a new one.
                                                    adWarnDialog.setOnDismissListener(dialog -> adWarnDialog = null);
                                                    // A dialog fragment that is already added is removed
                                                    // first, because showing an added fragment again
                                                    // throws.
                                                    if (adWarnDialog.isAdded()) {
                                                        fragmentManager.beginTransaction().remove(adWarnDialog).commitAllowingStateLoss();
                                                    }
                                                    adWarnDialog.show(fragmentManager, "ad_warn");
                                                    // Runs the show transaction now so that getDialog
                                                    // returns the created dialog on the next line.
                                                    fragmentManager.executePendingTransactions();
                                                    MaterialDialog materialDialog = ((MaterialDialog) adWarnDialog.getDialog());
                                                    if (materialDialog != null) {
                                                        // The dialog cannot be closed by an outside touch or
                                                        // by back, so only the confirm or decline result can
                                                        // close it.
                                                        materialDialog.cancelOnTouchOutside(false);
                                                        materialDialog.cancelable(false);
                                                    }
                                                }
                                            } else {
                                                updateCheatCheckState(binding, o, true);
                                            }
                                            return null;
                                        });
                                    } else {
                                        updateCheatCheckState(binding, o, true);
                                    }
                                }
                            }
                        });

                        //点击checkbox
                        ClickUtils.applyGlobalDebouncing(new View[]{binding.clChildCheat, binding.vChildEnable}, 300, view -> {
                            // The child row's tap always clears the option selected when the row
                            // was bound and sets the group's default to 0.
                            resetCheatGroup(o, isEnable, binding, view);
                        });

                    }

                    // Asks the server to delete the group, with the loading page shown. On success
                    // the row is removed, the empty flags are updated, the default is cleared and
                    // the host is told with 0. A failed response shows the server's message.
                    private void deleteCheat(CheatGroup cheatGroup) {
                        SimulatorGameCheatListFragment.this.showLoadingPage();
                        SimulatorGameCheatListFragment.this.viewModel.requestCheat(cheatGroup.getId(), new ApiSubscriber<Object>() {
                            @Override
                            public void onData(BaseResponse<Object> response) {
                                super.onData(response);
                                if (response.isSuccess()) {
                                    SimulatorGameCheatListFragment.this.showSuccess(response.getMsg());
                                    SimulatorGameCheatListFragment.this.viewModel.getItems().remove(cheatGroup);
                                    SimulatorGameCheatListFragment.this.viewModel.getHasData().set(!SimulatorGameCheatListFragment.this.viewModel.getItems().isEmpty());
                                    SimulatorGameCheatListFragment.this.viewModel.getShowEmpty().set(SimulatorGameCheatListFragment.this.viewModel.getItems().isEmpty());
                                    storeCheatDefault(cheatGroup.getId(), 0);
                                    if (cheatChangeListener != null) {
                                        cheatChangeListener.onCheatGroupChanged(cheatGroup, 0);
                                    }
                                } else {
                                    SimulatorGameCheatListFragment.this.showMessage(response.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                // Network errors show a message with no text of their own; the row
                                // stays in the list.
                                SimulatorGameCheatListFragment.this.showMessage(null);
                            }
                        });
                    }
                })
                .attachBinding(binding.srlBinding);

        // Mode 3 already has its items from the arguments, so only the other modes show the
        // loading page and fetch from the view model.
        if (viewModel.getMode2() != 3) {
            showLoadingPage();
            viewModel.loadByMode();
        }

    }


    /**
     * Switches a multi-choice group off. It unselects the option at the bound default index, sets
     * the default to 0, updates the list and the default map, and notifies the host with 0.
     */
    private void resetCheatGroup(CheatGroup o, int isEnable, ItemRvSimulatorGameCheatGroupBinding binding, View view) {
        o.getCheatItem().get(isEnable).setSelected(false);
        o.setDefault(0);
        replaceCheatGroup(o);
        storeCheatDefault(o.getId(), 0);
        if (cheatChangeListener != null) {
            cheatChangeListener.onCheatGroupChanged(o, 0);
        }
    }


    /**
     * Opens the option picker for a group, passing the group and, when it is positive, the current
     * user's id. The picker's callback sends the changed group to notifyCheatGroupChanged.
     */
    public final void showCheatChildDialog(CheatGroup o) {
        FragmentManager fragmentManager = getChildFragmentManager();
        SimulatorCheatListDialogFragment fragment;
        // Reuses a picker already registered under the tag so that only one exists; its arguments
        // and callback are replaced on each call.
        if ((fragment = ((SimulatorCheatListDialogFragment) fragmentManager.findFragmentByTag("game_cheat_child_list"))) == null) {
            fragment = new SimulatorCheatListDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("simulator_cheat_info", o);
        if (viewModel.getUser() != null && viewModel.getUser().get() != null && viewModel.getUser().get().getUserId() > 0) {
            bundle.putInt("user_id", viewModel.getUser().get().getUserId());
        }
        fragment.setArguments(bundle);
        fragment.setCallback(post -> {
            notifyCheatGroupChanged(post);
        });
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        fragment.show(fragmentManager, "game_cheat_child_list");
        // Runs the show at once so the dialog exists and can be made non-cancelable on outside
        // touch; back still cancels it here.
        fragmentManager.executePendingTransactions();
        MaterialDialog materialDialog = ((MaterialDialog) fragment.getDialog());
        if (materialDialog != null) {
            materialDialog.cancelOnTouchOutside(false);
        }
    }

    /**
     * Takes the group returned by the picker, puts it into the list by reference or id, stores its
     * default and notifies the host with that default.
     */
    private void notifyCheatGroupChanged(CheatGroup group) {
        replaceCheatGroup(group);
        storeCheatDefault(group.getId(), group.getDefault());
        if (cheatChangeListener != null) {
            cheatChangeListener.onCheatGroupChanged(group, group.getDefault());
        }
    }


    public void setCheatChangeListener(OnCheatGroupChangeListener listener) {
        this.cheatChangeListener = listener;
    }

    /**
     * Releases the ad manager together with the fragment; rewardAdManager was set in onCreate2,
     * which must run first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        rewardAdManager.destroy();
    }

    /**
     * Sets the switch to init and reads it back, so the stored default is 1 when init is true and
     * 0 when it is false. The default map and the listener are always updated, but the list entry
     * is replaced only outside mode 3.
     */
    public final void updateCheatCheckState(ItemRvSimulatorGameCheatGroupBinding binding, CheatGroup o, boolean init) {
        binding.scEnable.setChecked(init);
        int isEnable1 = binding.scEnable.isChecked() ? 1 : 0;
        o.setDefault(isEnable1);
        if (viewModel.getMode2() != 3) {
            replaceCheatGroup(o);
        }
        storeCheatDefault(o.getId(), isEnable1);
        if (cheatChangeListener != null) {
            cheatChangeListener.onCheatGroupChanged(o, isEnable1);
        }
    }

    /**
     * Removes a group from the view model's selected set; a null argument is ignored.
     */
    public void removeCheatGroup(CheatGroup cheatGroup) {
        if (null != cheatGroup) {
            viewModel.removeSelectedGroup(cheatGroup);
        }
    }

    /**
     * Applies a default chosen in another list. Ids of 0 or below are ignored. The default map is
     * always updated, but the items are changed only when the change came from a different mode,
     * because a list in the same mode already holds the value.
     */
    public void syncCheatDefault(int cheatId, int cheatDefault, int mode) {
        if (cheatId <= 0) {
            return;
        }
        storeCheatDefault(cheatId, cheatDefault);
        if (mode == viewModel.getMode2()) {
            return;
        }

        List<CheatGroup> cheatGroupList = viewModel.getItems();
        for (int i = 0; i < cheatGroupList.size(); i++) {
            CheatGroup item = cheatGroupList.get(i);
            if (item.getId() != cheatId) {
                continue;
            }
            // Skips items that already have this default, so only entries whose value actually
            // changes are set again in the list.
            if (item.getDefault() == cheatDefault) {
                continue;
            }
            item.setDefault(cheatDefault);
            cheatGroupList.set(i, item);
        }
    }

    /**
     * Keeps the map limited to enabled groups: a positive value is stored under the id, while 0 or
     * a negative value removes the id. For example, (12, 3) stores 3, and (12, 0) deletes entry
     * 12.
     */
    public final void storeCheatDefault(int cheatId, int cheatDefault) {
        if (cheatDefault > 0) {
            viewModel.getDefaultValues().put(cheatId, cheatDefault);
        } else {
            viewModel.getDefaultValues().delete(cheatId);
        }
    }


    /**
     * Inserts all given groups at the top of the list in their given order, updates the has-data
     * and empty flags, and scrolls to the first row so the new entries are visible.
     */
    public void appendCheatGroups(List<CheatGroup> cheatGroups) {
        // An empty list inserts nothing; the flags still reflect the current item count.
        viewModel.getItems().addAll(0, cheatGroups);
        viewModel.getHasData().set(!viewModel.getItems().isEmpty());
        viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());

        RecyclerView.LayoutManager layoutManager = binding.srlBinding.rvList.getLayoutManager();
        layoutManager.scrollToPosition(0);
    }

    /**
     * Puts a single group at position 0, updates the data and empty flags, and scrolls to the top,
     * the same way as appendCheatGroups.
     */
    public void prependCheatGroup(CheatGroup cheatItem) {
        viewModel.getItems().add(0, cheatItem);
        viewModel.getHasData().set(!viewModel.getItems().isEmpty());
        viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());

        RecyclerView.LayoutManager layoutManager = binding.srlBinding.rvList.getLayoutManager();
        layoutManager.scrollToPosition(0);
    }
}
