/*
 * Binds the rows of the local simulator game list, where each item pairs a game with its install
 * record id. Binding fills in the name, size and language, the optional title and category labels,
 * and the logo, and attaches the shared download holder. A debounced tap opens a bottom-sheet
 * "more" dialog. The dialog's callback either confirms and runs DeleteGameTask on a single-thread
 * executor behind a progress dialog, or asks the activity to create a desktop shortcut. Activity
 * state is read through the activity's static accessors.
 */
package com.mitanor.market.ui.activity.simulator;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSimulatorCoreLocalDownloadBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.adapter.BaseRecyclerViewSimulatorDownloadBindingAdapter;
import com.mitanor.market.ui.dialog.SimulatorCoreLocalGameMoreDialogFragment;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.ToastHelper;

import binding.CommonBindingAdapter;

import viewmodel.BaseVM;
class LocalDownloadAdapter extends BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvSimulatorCoreLocalDownloadBinding, BaseVM<?>, Pair<AppJsonSimulator, Integer>> {

    /**
     * Left package-visible because DeleteGameTask reads it to reach the activity's binding and
     * view model.
     */
    final SimulatorCoreLocalGameListActivity activity;

    public LocalDownloadAdapter(SimulatorCoreLocalGameListActivity activity, int layoutId, ObservableList list, boolean hasStateView) {
        super(layoutId, list, hasStateView);
        this.activity = activity;
    }

    /**
     * Exposes the backing item list so DeleteGameTask can remove the deleted row.
     */
    public static ObservableList getDataList(LocalDownloadAdapter adapter) {
        return adapter.items;
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorCoreLocalDownloadBinding> holder, Pair<AppJsonSimulator, Integer> s, @SuppressLint("RecyclerView") int position) {
        super.onBindItemView(holder, s, position);
        ItemRvSimulatorCoreLocalDownloadBinding binding = holder.getBinding();
        AppJsonSimulator itemData = s.first;
        binding.tvAppName.setText(itemData.getName());
        binding.tvAppName.setSelected(true);
        // Renders as formatted size, a middle dot, then the language description.
        binding.tvAppSize.setText(String.format("%s · %s", AppHelper.formatFileSize(itemData.getBytes()), itemData.getLanguageDesc()));

        // Counts the label rows that have content: a missing title and empty categories each take
        // one off, and at zero an empty title row is kept visible as a placeholder.
        int showLabelCount = 2;
        if (TextUtils.isEmpty(itemData.getTitle())) {
            showLabelCount--;
            binding.tvAppTitle.setVisibility(View.GONE);
        } else {
            ViewUtils.setLabel(binding.tvAppTitle, itemData.getTitle(), itemData.getTitleColor());
            binding.tvAppTitle.setVisibility(View.VISIBLE);
        }

        // Categories must be non-null here, since isEmpty is called on them directly.
        if (itemData.getCategories().isEmpty()) {
            showLabelCount--;
            binding.includeGameLabel.getRoot().setVisibility(View.GONE);
        } else {
            ViewUtils.setupGameLabels(itemData.getCategories(), binding.includeGameLabel);
            binding.includeGameLabel.getRoot().setVisibility(View.VISIBLE);
        }

        // 标题和分类都没有时，显示空白标题占位
        if (showLabelCount == 0) {
            binding.tvAppTitle.setText("");
            binding.tvAppTitle.setVisibility(View.VISIBLE);
        }

        CommonBindingAdapter.loadRoundedImageDefault(binding.sivAppLogo,
                itemData.getLogo(), ContextCompat.getDrawable(binding.sivAppLogo.getContext(), R.drawable.icon_default), SizeUtils.dp2px(16.0F));
        // Passes the activity's holder array so download state binding is shared across rows.
        bindSimulatorDownloadHelper(SimulatorCoreLocalGameListActivity.getGameSparseArray(activity), holder, binding.dpbGame, itemData);
        // Global debouncing blocks rapid repeat taps; the lambda keeps this bind's position for
        // any later delete.
        ClickUtils.applyGlobalDebouncing(binding.clRoot, view -> showMoreDialog(itemData, s, position, binding, view));
    }

    private void showMoreDialog(AppJsonSimulator itemData, Pair<AppJsonSimulator, Integer> s, int position, ItemRvSimulatorCoreLocalDownloadBinding binding, View view) {
        // Nothing is shown when the host activity is missing or finishing, which avoids showing a
        // fragment on a dying activity.
        if (SimulatorCoreLocalGameListActivity.getHostActivityRef(activity) == null || SimulatorCoreLocalGameListActivity.getHostActivity(activity).isFinishing()) {
            return;
        }

        // An existing fragment found by tag is reused; otherwise a new one is created.
        SimulatorCoreLocalGameMoreDialogFragment dialogFragment =
                (SimulatorCoreLocalGameMoreDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("collection_share");

        if (dialogFragment == null) {
            dialogFragment = new SimulatorCoreLocalGameMoreDialogFragment();
        }

        // Arguments are replaced on every tap so the dialog always shows the row just tapped.
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", itemData);
        dialogFragment.setArguments(bundle);

        // The callback is rebound each time so the action targets this row's pair, position and
        // binding.
        dialogFragment.setCallback(type -> handleMoreAction(s, position, binding, itemData, type));

        // A dialog that is still visible is dismissed before show is called again.
        if (dialogFragment.isVisible()) {
            dialogFragment.dismiss();
        }

        dialogFragment.show(activity.getSupportFragmentManager(), "simulator_core_local_game_more");
        // Pending transactions are run now so getDialog returns the created dialog before it is
        // cast to BottomSheetDialog.
        activity.getSupportFragmentManager().executePendingTransactions();
        ((BottomSheetDialog) dialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    }

    private void handleMoreAction(Pair<AppJsonSimulator, Integer> s, int position, ItemRvSimulatorCoreLocalDownloadBinding binding, AppJsonSimulator itemData, Integer type) {
        // Type 0 deletes and type 1 creates a shortcut; any other value does nothing.
        switch (type) {
            case 0:
                confirmDelete(s, position, binding, itemData);
                break;
            case 1:
                // The logo bitmap can be null when the image has no drawable, in which case
                // createShortcut shows a toast and stops.
                SimulatorCoreLocalGameListActivity.launchShortcut(activity, itemData, SimulatorCoreLocalGameListActivity.getViewBitmap(activity, binding.sivAppLogo));
                break;
            default:
                break;
        }
    }

    public final void confirmDelete(Pair<AppJsonSimulator, Integer> s, int position, ItemRvSimulatorCoreLocalDownloadBinding binding, AppJsonSimulator itemData) {
        // Deletion only starts from the warning dialog's confirm action.
        CommonDialogs.showSimpleWarning(binding.clRoot.getContext(),
                "是否确定卸载该游戏?",
                () -> deleteGame(binding, s, itemData, position));
    }

    private void deleteGame(ItemRvSimulatorCoreLocalDownloadBinding binding, Pair<AppJsonSimulator, Integer> s, AppJsonSimulator itemData, int position) {
        // The dialog is shown before the task is submitted and is dismissed by the task's
        // callbacks or by the catch below.
        ProgressDialog dialog = ProgressDialog.show(binding.clRoot.getContext(), "", "正在卸载游戏...");
        try {
            // executeBySingle queues deletions on one thread, so two uninstalls run one after the
            // other.
            ThreadUtils.executeBySingle(new DeleteGameTask(this, s, itemData, dialog, position));
        } catch (Exception e) {
            ToastHelper.showIfNotEmpty("游戏卸载失败!!!");
            dialog.dismiss();
        }
    }
}
