/*
 * Renders a settings row for the PSP post-processing shader chain: a value text, a list of the
 * selected shaders, and a tap target that opens a multi-choice dialog. Confirming the dialog,
 * tapping a row to remove it and finishing a drag all go through saveSelection. saveSelection
 * collects the selected items' cheatData in list order and writes them through PspPostShaderStore
 * on a background thread in executeAction. Only after a successful write is settingInfo's child
 * list reordered to match, and, for dialog and removal, the parent settings page is reloaded. The
 * host fragment is held weakly; once it is gone the dialog shows a failure toast and refresh does
 * nothing.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvPpssppPostShaderSelectedBinding;
import com.mitanor.market.databinding.ItemRvPpssppPostShaderSettingBinding;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.simulator.bean.CheatItem;
import com.mitanor.market.simulator.ppsspp.settings.PspPostShaderActionResult;
import com.mitanor.market.simulator.ppsspp.settings.PspPostShaderStore;
import com.mitanor.market.simulator.ppsspp.settings.PspSettingScope;
import com.mitanor.market.ui.dialog.EmulationGameSettingMultiChoiceDialogFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameGeneralSettingFragment;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.shizhefei.fragment.ProxyLazyFragment;

import app.storage2.ToastHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import viewmodel.BaseVM;
// PSP 后处理 shader 选择入口。
public class ItemPspPostShaderSetting extends BaseItemMineMultItem<BaseVM<?>> {
    // ProxyLazyFragment 中承载设置子页面的 Fragment id。
    public static final int PROXY_FRAGMENT_ID = 666;

    /**
     * Held weakly so this list item does not keep the hosting fragment alive; every use must
     * handle get() returning null.
     */
    public final WeakReference<Fragment> fragmentRef;
    /**
     * Its child settings are the CheatItems whose selected flag and order define the chain;
     * reorderSelection replaces them after each successful write.
     */
    public final SettingInfo settingInfo;
    /**
     * A null scope makes showSelectionDialog refuse to open; it is passed to the store on every
     * write.
     */
    public final PspSettingScope settingScope;
    public final String pspGameId;

    /**
     * Unit of work run off the main thread by executeAction; a null result, or one whose getOk()
     * is false, is reported as a save failure.
     */
    public interface PostShaderAction {
        PspPostShaderActionResult run();
    }

    public ItemPspPostShaderSetting(Fragment fragment,
                                    SettingInfo settingInfo,
                                    PspSettingScope settingScope,
                                    String pspGameId) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.settingInfo = settingInfo;
        this.settingScope = settingScope;
        this.pspGameId = pspGameId;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_ppsspp_post_shader_setting;
    }

    /**
     * Runs on every bind: sets the value text, rebuilds the selected list from settingInfo and
     * applies the click debouncer on vEnable again.
     */
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvPpssppPostShaderSettingBinding binding = (ItemRvPpssppPostShaderSettingBinding) holder.getBinding();
        // Only string settings carry display text; for other types the text view is left as it
        // was.
        if (settingInfo instanceof SettingInfo.StringSetting) {
            binding.tvSelectedText.setText(((SettingInfo.StringSetting) settingInfo).getValue());
        }
        setupSelectedList(binding);
        // Single debouncing drops repeated quick taps so the dialog is not requested twice.
        ClickUtils.applySingleDebouncing(binding.vEnable, v -> onItemClick(binding, v));
    }

    public SettingInfo getSettingInfo() {
        return settingInfo;
    }

    private void onItemClick(ItemRvPpssppPostShaderSettingBinding binding, View v) {
        showSelectionDialog(binding.vEnable.getContext());
    }

    /**
     * Called from convert on each bind, so it first detaches the previous bind's drag helper;
     * otherwise older helpers, still holding older item lists, would stay attached to the same
     * RecyclerView.
     */
    public final void setupSelectedList(ItemRvPpssppPostShaderSettingBinding binding) {
        detachPreviousTouchHelper(binding.rvPostShaderSelected);
        List<CheatItem> selectedItems = getSelectedItems();
        // With nothing selected the list is hidden and its adapter dropped, and no new helper is
        // attached.
        if (selectedItems.isEmpty()) {
            binding.rvPostShaderSelected.setVisibility(View.GONE);
            binding.rvPostShaderSelected.setAdapter(null);
            return;
        }

        binding.rvPostShaderSelected.setVisibility(View.VISIBLE);
        // A separate copy: drags reorder this list in place, while settingInfo's children change
        // only after the write succeeds.
        ObservableArrayList<CheatItem> items = new ObservableArrayList<>();
        items.addAll(selectedItems);
        // ItemTouchHelper 在适配器之后创建，用数组持有以便长按时启动拖拽。
        ItemTouchHelper[] itemTouchHelperHolder = new ItemTouchHelper[1];
        BaseRecylerViewBindingAdapter<ItemRvPpssppPostShaderSelectedBinding, BaseVM<?>, CheatItem> adapter = new BaseRecylerViewBindingAdapter<ItemRvPpssppPostShaderSelectedBinding, BaseVM<?>, CheatItem>(
                R.layout.item_rv_ppsspp_post_shader_selected,
                items,
                false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvPpssppPostShaderSelectedBinding> holder,
                                       @SuppressLint("RecyclerView") CheatItem item,
                                       int position) {
                super.onBindItemView(holder, item, position);
                ItemRvPpssppPostShaderSelectedBinding binding = holder.getBinding();
                // Every row here is already selected, so its switch is always shown checked; a tap
                // removes the shader rather than toggling it.
                binding.scEnable.setChecked(true);

                // A tap, with a 300 ms global debounce, saves the selection without this item
                // right away.
                ClickUtils.applyGlobalDebouncing(new View[]{binding.vEnable}, 300L, v -> removeItemFromSelection(items, item, v));

                // All four views share one starter so a long press anywhere on the row begins a
                // drag through the helper, which is assigned only after this adapter exists.
                View.OnLongClickListener dragStarter = v -> startDragOnLongPress(itemTouchHelperHolder, holder, v);
                binding.clRoot.setOnLongClickListener(dragStarter);
                binding.tvName.setOnLongClickListener(dragStarter);
                binding.scEnable.setOnLongClickListener(dragStarter);
                binding.vEnable.setOnLongClickListener(dragStarter);
            }

            private boolean startDragOnLongPress(ItemTouchHelper[] itemTouchHelperHolder,
                                                 BaseBindingViewHolder<ItemRvPpssppPostShaderSelectedBinding> holder,
                                                 View v) {
                // Returns false, leaving the long press unconsumed, if the helper has not been
                // assigned yet.
                if (itemTouchHelperHolder[0] == null) {
                    return false;
                }
                itemTouchHelperHolder[0].startDrag(holder);
                return true;
            }

            // Builds the new selection from the adapter's list, dropping nulls and every entry
            // whose cheatData equals the tapped item's, so duplicates with that data all go; the
            // local list is left unchanged and the result is saved with a settings refresh.
            private void removeItemFromSelection(List<CheatItem> items, CheatItem item, View v) {
                List<CheatItem> remaining = new ArrayList<>();
                for (CheatItem current : items) {
                    if (current == null) {
                        continue;
                    }
                    if (TextUtils.equals(current.getCheatData(), item.getCheatData())) {
                        continue;
                    }
                    remaining.add(current);
                }
                ItemPspPostShaderSetting.this.onSelectionConfirmed(remaining);
            }
        };
        binding.rvPostShaderSelected.setAdapter(adapter);

        // Created after the adapter because the callback calls adapter.notifyItemMoved; stored
        // into the holder that the row long-press listeners read.
        itemTouchHelperHolder[0] = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // Set by onMove and cleared in clearView, so a drag is saved once when it ends, not on
            // every swap, and not at all when a row is only picked up.
            private boolean moved;

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                        @NonNull RecyclerView.ViewHolder viewHolder) {
                // Vertical drags only; swipe flags are 0, so onSwiped has nothing to handle.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView,
                                  @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                int toPosition = target.getAbsoluteAdapterPosition();
                // Adapter positions can be NO_POSITION (-1) while the adapter updates; such moves
                // are rejected.
                if (fromPosition < 0 || toPosition < 0 || fromPosition >= items.size() || toPosition >= items.size()) {
                    return false;
                }
                // Adjacent swaps move the dragged entry and shift the ones between by one, e.g. 0
                // to 2 on [A,B,C] gives [B,A,C] then [B,C,A], matching notifyItemMoved(0, 2).
                if (fromPosition < toPosition) {
                    for (int index = fromPosition; index < toPosition; index++) {
                        Collections.swap(items, index, index + 1);
                    }
                } else {
                    for (int index = fromPosition; index > toPosition; index--) {
                        Collections.swap(items, index, index - 1);
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition);
                moved = true;
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // The dragged row is dimmed; clearView restores full opacity.
                    viewHolder.itemView.setAlpha(0.7f);
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView,
                                  @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setAlpha(1f);
                // Saved without a settings refresh; on success only settingInfo's children are
                // reordered, since the list on screen already shows the new order.
                if (moved) {
                    moved = false;
                    saveSelection(items, false);
                }
            }
        });
        itemTouchHelperHolder[0].attachToRecyclerView(binding.rvPostShaderSelected);
        binding.rvPostShaderSelected.setTag(itemTouchHelperHolder[0]);
    }

    // The helper from an earlier bind is kept as the list's tag and detached before rebinding.
    private static void detachPreviousTouchHelper(RecyclerView recyclerView) {
        Object previous = recyclerView.getTag();
        if (previous instanceof ItemTouchHelper) {
            ((ItemTouchHelper) previous).attachToRecyclerView(null);
        }
    }

    /**
     * Copies the list so the post-write reorder sees it as it was when saving began; only selected
     * items with non-empty cheatData become names, in list order. An empty name list is still
     * written, e.g. after the last shader is removed.
     */
    public final void saveSelection(List<CheatItem> items, boolean refreshSettingsAfterSuccess) {
        List<CheatItem> orderedItems = new ArrayList<>(items);
        List<String> shaderNames = new ArrayList<>();
        for (CheatItem item : orderedItems) {
            if (item != null && item.isSelected() && !TextUtils.isEmpty(item.getCheatData())) {
                shaderNames.add(item.getCheatData());
            }
        }
        // 写入成功后再同步设置项中的选择与顺序。
        executeAction(() -> writeShaderChain(shaderNames), refreshSettingsAfterSuccess,
                () -> reorderSelection(orderedItems));
    }

    /**
     * Matching is by cheatData, and selected inputs with no matching child are skipped. Example:
     * children [A,B,C,D], input [D,B] both selected, gives [D,B,A,C] with A and C deselected. Null
     * or empty children leave everything unchanged.
     */
    public final void reorderSelection(List<CheatItem> orderedItems) {
        final List<CheatItem> allItems = settingInfo.getChildSettings();
        if (allItems == null || allItems.isEmpty()) {
            return;
        }

        // 已选项按传入顺序排在前面，其余项取消选中并保持原相对顺序。
        List<CheatItem> reordered = new ArrayList<>();
        for (CheatItem item : orderedItems) {
            if (item == null || !item.isSelected()) {
                continue;
            }
            CheatItem current = findMatchingItem(allItems, item);
            if (current == null) {
                continue;
            }
            // Set explicitly because the match is found by cheatData and may be a different object
            // from the input entry.
            current.setSelected(true);
            reordered.add(current);
        }

        for (CheatItem item : allItems) {
            if (item == null) {
                continue;
            }
            if (containsCheatData(reordered, item.getCheatData())) {
                continue;
            }
            // A child selected before but missing from the input, such as a shader just removed,
            // ends up deselected here.
            item.setSelected(false);
            reordered.add(item);
        }
        settingInfo.setChildSettings(reordered);
    }

    /**
     * Reuses a dialog already registered under the tag, gives it fresh arguments and this item's
     * callback, then runs pending transactions so the dialog can exist before getDialog is read;
     * it is still null-checked.
     */
    public final void showSelectionDialog(Context context) {
        // A null scope or a collected fragment shows the same failure toast as a failed write, and
        // nothing opens.
        if (settingScope == null) {
            ToastHelper.showCenter("后处理滤镜保存失败");
            return;
        }
        Fragment fragment = fragmentRef.get();
        if (fragment == null) {
            ToastHelper.showCenter("后处理滤镜保存失败");
            return;
        }
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        EmulationGameSettingMultiChoiceDialogFragment dialogFragment = (EmulationGameSettingMultiChoiceDialogFragment) fragmentManager
                .findFragmentByTag("psp_post_shader_multi_choice");
        if (dialogFragment == null) {
            dialogFragment = new EmulationGameSettingMultiChoiceDialogFragment();
        }
        Bundle bundle = new Bundle();
        // Arguments are replaced on every open so the dialog starts from settingInfo as it is now.
        bundle.putParcelable("emulation_game_setting_info", settingInfo);
        dialogFragment.setArguments(bundle);
        // The callback is set on the instance, so a dialog reused from the manager is reconnected
        // to this item.
        dialogFragment.setResultCallback(this::onSelectionConfirmed);
        // A still-added instance is removed first because show adds it again under the same tag.
        if (dialogFragment.isAdded()) {
            fragmentManager.beginTransaction().remove(dialogFragment).commitAllowingStateLoss();
        }
        dialogFragment.show(fragmentManager, "psp_post_shader_multi_choice");
        fragmentManager.executePendingTransactions();
        MaterialDialog materialDialog = (MaterialDialog) dialogFragment.getDialog();
        if (materialDialog != null) {
            materialDialog.cancelOnTouchOutside(false);
        }
    }

    /**
     * Shared by dialog confirmation and row removal: saves and, on success, reloads the parent
     * settings page.
     */
    public final void onSelectionConfirmed(List<CheatItem> items) {
        saveSelection(items, true);
    }

    private PspPostShaderActionResult writeShaderChain(List<String> shaders) {
        return PspPostShaderStore.INSTANCE.writeChain(shaders, settingScope, pspGameId);
    }

    /**
     * Runs any store action with the same toast reporting, refreshing the parent by default and
     * with no extra success step.
     */
    public final void runTask(PostShaderAction action) {
        runTaskWithRefresh(action, true);
    }

    public final void runTaskWithRefresh(PostShaderAction action, boolean refreshSettingsOnSuccess) {
        executeAction(action, refreshSettingsOnSuccess, null);
    }

    /**
     * Blankj's single-thread executor runs actions one at a time in submission order; onSuccess is
     * delivered on the main thread, where the toast, the success step and the refresh run in that
     * order. getRuntimeApplied() chooses between the plain saved message and the one saying a
     * restart or re-entry is needed.
     */
    public final void executeAction(PostShaderAction action, boolean refreshSettingsOnSuccess, Runnable onSuccess) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<PspPostShaderActionResult>() {
            @Override
            public PspPostShaderActionResult doInBackground() {
                return action.run();
            }

            @Override
            public void onSuccess(PspPostShaderActionResult result) {
                if (result == null || !result.getOk()) {
                    ToastHelper.showCenter("后处理滤镜保存失败");
                    return;
                }
                ToastHelper.showCenter(result.getRuntimeApplied()
                        ? "后处理滤镜已保存"
                        : "后处理滤镜已保存，重启/重进游戏后生效");
                if (onSuccess != null) {
                    onSuccess.run();
                }
                if (refreshSettingsOnSuccess) {
                    refreshParentSettings();
                }
            }
        });
    }

    public final void refreshParentSettings() {
        // With no reachable settings fragment, including when the host fragment is gone, nothing
        // is reloaded.
        EmulationGameGeneralSettingFragment parentFragment = findSettingFragment(fragmentRef.get());
        if (parentFragment != null) {
            parentFragment.reloadSettings();
        }
    }

    /**
     * Tries the exact proxy layout first, then walks up from the fragment itself, so a host that
     * is itself the settings fragment is also found.
     */
    public final EmulationGameGeneralSettingFragment findSettingFragment(Fragment fragment) {
        EmulationGameGeneralSettingFragment settingFragment = findParentSettingFragment(fragment);
        if (settingFragment != null) {
            return settingFragment;
        }
        // 兜底：逐级向上查找父 Fragment。
        Fragment current = fragment;
        while (current != null) {
            if (current instanceof EmulationGameGeneralSettingFragment) {
                return (EmulationGameGeneralSettingFragment) current;
            }
            current = current.getParentFragment();
        }
        return null;
    }

    public final EmulationGameGeneralSettingFragment findParentSettingFragment(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        // GeneralSetting -> ProxyLazyFragment(PROXY_FRAGMENT_ID) -> 本 item 所在的子页面。
        Fragment proxyFragment = fragment.getParentFragment();
        if (!(proxyFragment instanceof ProxyLazyFragment)) {
            return null;
        }
        Fragment fragmentById = proxyFragment.getChildFragmentManager().findFragmentById(PROXY_FRAGMENT_ID);
        // Reference check: the fragment must be the one the proxy holds under PROXY_FRAGMENT_ID;
        // otherwise null is returned and the caller falls back to the walk.
        if (fragmentById != fragment) {
            return null;
        }
        Fragment settingFragment = proxyFragment.getParentFragment();
        if (!(settingFragment instanceof EmulationGameGeneralSettingFragment)) {
            return null;
        }
        return (EmulationGameGeneralSettingFragment) settingFragment;
    }

    /**
     * A new list of the same child objects in stored order; empty, never null, when there are no
     * children.
     */
    public final List<CheatItem> getSelectedItems() {
        List<CheatItem> selectedItems = new ArrayList<>();
        if (settingInfo.getChildSettings() == null) {
            return selectedItems;
        }
        for (CheatItem item : settingInfo.getChildSettings()) {
            if (item == null || !item.isSelected()) {
                continue;
            }
            selectedItems.add(item);
        }
        return selectedItems;
    }

    /**
     * Returns the first non-null entry with equal cheatData (TextUtils.equals treats two nulls as
     * equal), or null.
     */
    public final CheatItem findMatchingItem(List<CheatItem> items, CheatItem targetItem) {
        if (targetItem == null) {
            return null;
        }
        for (CheatItem item : items) {
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(item.getCheatData(), targetItem.getCheatData())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same cheatData comparison as findMatchingItem, used only to test membership.
     */
    public final boolean containsCheatData(List<CheatItem> items, String cheatData) {
        for (CheatItem item : items) {
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(item.getCheatData(), cheatData)) {
                return true;
            }
        }
        return false;
    }
}
