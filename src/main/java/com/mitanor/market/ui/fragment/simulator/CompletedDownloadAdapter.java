/*
 * Binds each completed simulator download, a pair of the game entry and a Long used as its install
 * record id, into a row that shows the logo, name, size with language, and category labels.
 * Tapping the row or the logo opens the game detail screen. Long-pressing either one asks for
 * confirmation, then queues an UninstallTask on a single background thread while a progress dialog
 * is shown. The adapter keeps its owning fragment so the task can reach the fragment's binding and
 * view model after the row is removed, and it hands its item list to the task through getDataList.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSimulatorDownloadCompletedBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewSimulatorDownloadBindingAdapter;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.ToastHelper;

import binding.CommonBindingAdapter;

import viewmodel.BaseVM;
public class CompletedDownloadAdapter extends BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvSimulatorDownloadCompletedBinding, BaseVM<?>, Pair<AppJsonSimulator, Long>> {

    /**
     * Read by UninstallTask after a successful uninstall to refresh the list and the empty flags.
     * Also supplies the holder cache that bindSimulatorDownloadHelper uses on every bind.
     */
    public final SimulatorDownloadCompletedFragment fragment;

    public CompletedDownloadAdapter(SimulatorDownloadCompletedFragment fragment, int layoutId,
                                    ObservableList items, boolean isOpenLoadAnimation) {
        super(layoutId, items, isOpenLoadAnimation);
        this.fragment = fragment;
    }

    /**
     * Returning true consumes the long press, so the debounced click on the same view does not
     * also open the detail screen.
     */
    private boolean onDeleteLongClick(Pair<AppJsonSimulator, Long> integerLongPair, int position, ItemRvSimulatorDownloadCompletedBinding download, AppJsonSimulator appJsonSimulator, View v) {
        //卸载
        confirmUninstall(integerLongPair, position, download, appJsonSimulator);
        return true;
    }

    /**
     * Same flow as the row's long press, so either view starts the same confirmation.
     */
    private boolean onIconLongClick(Pair<AppJsonSimulator, Long> integerLongPair, int position, ItemRvSimulatorDownloadCompletedBinding download, AppJsonSimulator appJsonSimulator, View v) {
        //卸载
        confirmUninstall(integerLongPair, position, download, appJsonSimulator);
        return true;
    }

    public static void openGameDetail(AppJsonSimulator appJsonSimulator, View v) {
        SimulatorGameDetailActivity.start(appJsonSimulator.getId());
    }

    //供卸载任务访问列表数据
    public static ObservableList getDataList(CompletedDownloadAdapter adapter) {
        // Returns the adapter's items field; UninstallTask removes the uninstalled row from it by
        // index.
        return adapter.items;
    }

    /**
     * The position captured when the row was bound is carried through to the task, which later
     * uses it as the index to remove.
     */
    public final void confirmUninstall(Pair<AppJsonSimulator, Long> integerLongPair, int position, ItemRvSimulatorDownloadCompletedBinding download, AppJsonSimulator appJsonSimulator) {
        CommonDialogs.showSimpleWarning(download.clRoot.getContext(),
                "是否确定卸载该游戏?",
                () -> uninstallGame(download, integerLongPair, appJsonSimulator, position));
    }

    private void uninstallGame(ItemRvSimulatorDownloadCompletedBinding download, Pair<AppJsonSimulator, Long> integerLongPair, AppJsonSimulator appJsonSimulator, int position) {
        // The dialog is shown on the main thread before the task is queued. The task's callbacks
        // dismiss it, or the catch below does if scheduling throws.
        ProgressDialog dialog = ProgressDialog.show(download.clRoot.getContext(), "", "正在卸载游戏...");
        try {
            // A single-thread executor runs uninstalls one after another, so two confirmed
            // uninstalls never delete files at the same time.
            ThreadUtils.executeBySingle(new UninstallTask(this, integerLongPair, appJsonSimulator, dialog, position));
        } catch (Exception e) {
            ToastHelper.showIfNotEmpty("游戏卸载失败!!!");
            dialog.dismiss();
        }
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorDownloadCompletedBinding> holder, @SuppressLint("RecyclerView") Pair<AppJsonSimulator, Long> item, int position) {
        super.onBindItemView(holder, item, position);
        ItemRvSimulatorDownloadCompletedBinding download = holder.getBinding();
        AppJsonSimulator appJsonSimulator = item.first;

        // The logo is drawn with 16dp rounded corners, and the default icon is used while loading
        // or when no logo loads.
        CommonBindingAdapter.loadRoundedImageDefault(download.sivAppLogo, appJsonSimulator.getLogo(), ContextCompat.getDrawable(download.sivAppLogo.getContext(), R.drawable.icon_default), SizeUtils.dp2px(16.0F));
        download.tvAppTitle.setText(appJsonSimulator.getName());
        // Size and language share one line, separated by a middle dot.
        download.tvAppSize.setText(AppHelper.formatFileSize(appJsonSimulator.getBytes()) + " \u00b7 " + appJsonSimulator.getLanguageDesc());

        ViewUtils.setupGameLabels(appJsonSimulator.getCategories(), download.includeGameLabel);

        // The fragment's holder cache is passed in so the download progress bar for this game is
        // tracked per holder.
        bindSimulatorDownloadHelper(SimulatorDownloadCompletedFragment.getHolderCache(fragment), holder, download.dpbGame, appJsonSimulator);
        ClickUtils.applySingleDebouncing(new View[]{download.clRoot, download.sivAppLogo},
                v -> openGameDetail(appJsonSimulator, v));
        // Both long-press lambdas capture the item and position from this bind.
        download.sivAppLogo.setOnLongClickListener(v -> onIconLongClick(item, position, download, appJsonSimulator, v));
        download.clRoot.setOnLongClickListener(v -> onDeleteLongClick(item, position, download, appJsonSimulator, v));
    }

}
