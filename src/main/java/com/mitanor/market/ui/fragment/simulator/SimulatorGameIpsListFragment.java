/*
 * Shows a paged, refreshable list of IPS entries for one simulator game and lets the user enable
 * an entry or open its details. The fragment arguments give the view model a game id and a
 * preselected IPS id. initView restyles the layout, then builds the adapter and starts the first
 * load. Tapping an entry's enable area builds a file list from its URLs; if every file already
 * exists under the app's files directory, the entry toggles at once, otherwise the user is asked
 * to download them first and the entry toggles once the group download reports completion. Turning
 * an entry on notifies the registered listener.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentSimulatorGameIpsListBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameIpsBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.vm.GameIpsListVM;
import com.mitanor.market.ui.dialog.SimulatorGroupFileDownloadDialogFragment;
import com.mitanor.market.ui.dialog.SimulatorIpsDetailDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.ToastHelper;

import java.io.File;
import java.util.ArrayList;

import kotlin.Triple;

import app.download.DownloadUtils;

import viewmodel.BaseVM;

public class SimulatorGameIpsListFragment extends BaseFragment<FragmentSimulatorGameIpsListBinding, GameIpsListVM> {

    /**
     * Created in initView before initAdapter runs, because initAdapter configures the adapter
     * through this part.
     */
    public SrlCommonPart srlCommonPart;
    /**
     * May stay null, in which case enabling an entry notifies no one.
     */
    public OnIpsSelectedListener listener;
    /**
     * Set only from the "app_detail" argument; onItemClick reads it without a null check, so
     * enable taps need that argument.
     */
    public AppJsonSimulator appDetail;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("app_detail")) {
                appDetail = bundle.getParcelable("app_detail");
                if (appDetail != null) {
                    // The game id reaches the view model only when the parcelable is present and
                    // non-null.
                    viewModel.setGameId(appDetail.getId());
                }
            }
            if (bundle.containsKey("ips_id")) {
                // Falls back to 0 if the key exists but holds no int.
                viewModel.setSelectedIpsId(bundle.getInt("ips_id", 0));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_ips_list;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        // Shows the loading page and resets paging, so a retry reloads from the first page rather
        // than appending.
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        super.initView();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));

        // 调整无数据提示位置
        ConstraintSet set = new ConstraintSet();
        // Cloning the current constraints first makes applyTo change only the connections below
        // and keep every other constraint in the layout.
        set.clone(binding.clRoot);
        set.connect(R.id.idSrl, ConstraintSet.TOP, R.id.idTvTopHint, ConstraintSet.BOTTOM);

        set.connect(R.id.idTvNoData, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(R.id.idTvNoData, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        // With top and bottom both tied to the parent, a bias of 0.75 places the no-data hint
        // three quarters of the way down instead of centred.
        set.setVerticalBias(R.id.idTvNoData, 0.75f);
        set.applyTo(binding.clRoot);

        // 无数据
        binding.srlCommon.ivNoData.setImageResource(R.drawable.ic_simulator_state_no_data);
        binding.srlCommon.tvNoData.setText("暂无相关IPS数据");
        binding.srlCommon.tvNoData.setTextColor(ContextCompat.getColor(context, R.color.white_838FA1));

        // 列表
        binding.srlCommon.rvList.setPadding(0, SizeUtils.dp2px(10.0F), 0, 0);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content);
        binding.clRoot.setBackground(drawable);

        binding.srlCommon.srlRefresh.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlCommon.rvList.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));

        srlCommonPart = new SrlCommonPart<>(context, activity, viewModel).setFooterBgResId(R.color.blue_1A2B43);
        // The footer is cast to BfClassicsFooter, and the null check skips the styling when no
        // footer is set.
        BfClassicsFooter bfClassicsFooter = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (bfClassicsFooter != null) {
            bfClassicsFooter.setPrimaryColorId(R.color.blue_1A2B43);
            bfClassicsFooter.setTextNothing("暂无更多IPS数据");
            bfClassicsFooter.setTextSizeTitle(12.0F);
            bfClassicsFooter.setAccentColorId(R.color.white_838FA1);
        }
        initAdapter();
    }

    public void initAdapter() {
        // The adapter is built on viewModel.getItems(), the same list that toggleSelection writes
        // back into.
        srlCommonPart.setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameIpsBinding, BaseVM<?>, SimulatorIpsInfo>(R.layout.item_rv_simulator_game_ips, viewModel.getItems(), true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameIpsBinding> holder, @SuppressLint("RecyclerView") SimulatorIpsInfo item, int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvSimulatorGameIpsBinding binding = holder.getBinding();
                        // The switch is reset from the item on every bind because view holders are
                        // reused across positions.
                        binding.enableSwitch.setChecked(item.isSelected());

                        // 点击事件
                        ClickUtils.applyGlobalDebouncing(new View[]{binding.infoView, binding.enableView, binding.nameText}, 500L, v -> {
                            // The lambda captures this bind's item and position; global debouncing
                            // at 500 ms ignores a quick second tap on any of the three views.
                            onItemClick(item, position, binding, v);
                        });
                    }

                    private void onItemClick(SimulatorIpsInfo simulatorIpsInfo, int position, ItemRvSimulatorGameIpsBinding binding, View v) {
                        // Only the view with id idVEnable runs the file check; taps on the info
                        // view or name text open the detail dialog.
                        if (v.getId() == R.id.idVEnable) {
                            ArrayList<AppJsonSimulator.SimulatorGameFileInfo> fileInfoList = new ArrayList<>();
                            int downloadSize = 0;
                            for (int i = 0; i < simulatorIpsInfo.getIpsFileUrls().size(); i++) {
                                AppJsonSimulator.SimulatorGameFileInfo fileInfo = new AppJsonSimulator.SimulatorGameFileInfo();
                                String url = simulatorIpsInfo.getIpsFileUrls().get(i);
                                Triple<String, String, String> fileTriple = GameConfigFactory.splitPath(url);
                                fileInfo.setFileUrl(url);
                                // The file name is the second and third parts of splitPath joined
                                // by a dot.
                                fileInfo.setFileName(fileTriple.getSecond() + "." + fileTriple.getThird());
                                fileInfo.setFileType("ips");
                                String systmDir = appDetail.getSimulatorGameBean().getSimulatorCore().getSystemDir();
                                if (TextUtils.isEmpty(systmDir)) {
                                    systmDir = "/system/fbneo";
                                }
                                // For example, systemDir "/system/fbneo", game name "g" and file
                                // "a.ips" give "/system/fbneo/fbneo/ips/g/a.ips".
                                String systemPath = systmDir + "/fbneo/ips/" + appDetail.getSimulatorGameBean().getGameName() + File.separator + fileInfo.getFileName();
                                // Existence is checked under the app's files directory, while the
                                // stored file path stays relative to it.
                                if (FileUtils.isFileExists(MyApp.getInstance2().getFilesDir().getAbsolutePath() + systemPath)) {
                                    downloadSize++;
                                }
                                fileInfo.setFilePath(systemPath);
                                fileInfoList.add(fileInfo);
                            }
                            // Each enable tap replaces the download list on the shared appDetail.
                            appDetail.setDownloadFileList(fileInfoList);
                            // 全已存在，直接加载，否则下载
                            if (downloadSize == simulatorIpsInfo.getIpsFileUrls().size()) {
                                // For example, 3 URLs with 3 files present toggle straight away,
                                // while 2 of 3 present leads to the dialog; an entry with no URLs
                                // gives 0 == 0 and also toggles directly.
                                toggleSelection(simulatorIpsInfo, position, binding);
                            } else {
                                // Only confirming the tip dialog starts the download dialog;
                                // cancelling leaves the switch unchanged.
                                CommonDialogs.showTipDialog(context, "温馨提示", "首次启动IPS需要下载对应的IPS文件, 是否确定下载？", "取消", "确定", () -> showDownloadDialog(fileInfoList, simulatorIpsInfo, position, binding));
                            }
                        } else {
                            showIpsDetail(simulatorIpsInfo);
                        }
                    }

                    /**
                     * 下载文件
                     */
                    private void showDownloadDialog(ArrayList<AppJsonSimulator.SimulatorGameFileInfo> fileInfoList, SimulatorIpsInfo simulatorIpsInfo, int position, ItemRvSimulatorGameIpsBinding binding) {
                        // Showing a dialog on a finishing activity is skipped entirely.
                        if (activity.isFinishing()) {
                            return;
                        }
                        // Uses hostFragment's child manager, unlike showIpsDetail, which uses this
                        // fragment's own manager.
                        FragmentManager fm = hostFragment.getChildFragmentManager();
                        String tag = "file_group_download";
                        SimulatorGroupFileDownloadDialogFragment fileChooseDialogFragment = (SimulatorGroupFileDownloadDialogFragment) fm.findFragmentByTag(tag);
                        if (fileChooseDialogFragment == null) {
                            fileChooseDialogFragment = new SimulatorGroupFileDownloadDialogFragment();
                        }

                        // An already visible download dialog is left alone, so repeated taps do
                        // not open a second one.
                        if (fileChooseDialogFragment.isVisible()) {
                            return;
                        }
                        // A dialog that is added but not visible is removed first so it can be
                        // shown again with fresh arguments.
                        if (fileChooseDialogFragment.isAdded()) {
                            fm.beginTransaction().remove(fileChooseDialogFragment).commitAllowingStateLoss();
                        }

                        Bundle bundle = new Bundle();
                        // The deep clone keeps the download flag and byte value below from being
                        // written into the shared appDetail.
                        AppJsonSimulator simulator = CloneUtils.deepClone(appDetail, AppJsonSimulator.class);
                        simulator.setDownloadCore(true);
                        simulator.setBytes(2 * 1024 * 1024);
                        bundle.putInt("archive_type", 1);
                        bundle.putParcelable("app_detail", simulator);
                        bundle.putParcelableArrayList("same_app_list", fileInfoList);
                        fileChooseDialogFragment.setArguments(bundle);

                        // 添加回调
                        fileChooseDialogFragment.setDownloadCallback(task -> {
                            // The callback runs with the group task, and checkIpsDownloaded
                            // decides from its state whether to enable the entry.
                            checkIpsDownloaded(simulatorIpsInfo, position, binding, task);
                        });
                        fileChooseDialogFragment.show(fm, tag);
                        // Running pending transactions creates the dialog now, so getDialog below
                        // can return it.
                        fm.executePendingTransactions();
                        MaterialDialog dialog = (MaterialDialog) fileChooseDialogFragment.getDialog();
                        if (dialog != null) {
                            // The dialog cannot be dismissed by an outside touch or by back, so it
                            // stays open during the download.
                            dialog.cancelOnTouchOutside(false);
                            dialog.cancelable(false);
                        }
                    }

                    private void checkIpsDownloaded(SimulatorIpsInfo simulatorIpsInfo, int position, ItemRvSimulatorGameIpsBinding binding, DownloadGroupTask task) {
                        // 1 表示下载完成
                        if (task != null && task.getState() == 1) {
                            ToastHelper.showIfNotEmpty("游戏需要的IPS下载完成, 准备启动游戏, 请稍等片刻...");
                            // The record removal is posted 100 ms later on the current thread's
                            // looper, while the toggle below runs immediately; tasks in any other
                            // state, or a null task, change nothing.
                            new Handler().postDelayed(() -> launchGameAfterDownload(task), 100);
                            toggleSelection(simulatorIpsInfo, position, binding);
                        }
                    }

                    private void launchGameAfterDownload(DownloadGroupTask task) {
                        try {
                            // Any exception from removing the download record is ignored.
                            DownloadUtils.removeGroupRecord(SimulatorGameIpsListFragment.this, task.getEntity().getId());
                        } catch (Exception ignored) {
                        }
                    }
                }).attachBinding(binding.srlCommon);

        // The loading page covers the list until the view model's first load answers.
        showLoadingPage();
        viewModel.loadIpsList();
    }

    public final void toggleSelection(SimulatorIpsInfo item, int position, ItemRvSimulatorGameIpsBinding binding) {
        // The new state flips whatever the switch currently shows rather than the item's flag, and
        // the item is then made to match the switch.
        binding.enableSwitch.setChecked(!binding.enableSwitch.isChecked());
        item.setSelected(binding.enableSwitch.isChecked());
        // Writes the item back at the same position in the list the adapter reads from.
        viewModel.getItems().set(position, item);
        // Only turning an entry on notifies the listener; turning it off is silent.
        if (listener != null && binding.enableSwitch.isChecked()) {
            listener.onIpsSelected(item);
        }
    }

    public final void showIpsDetail(SimulatorIpsInfo ipsInfo) {
        FragmentManager fm = getChildFragmentManager();
        String tag = "game_ips_detail";
        SimulatorIpsDetailDialogFragment ipsDetailDialogFragment = (SimulatorIpsDetailDialogFragment) fm.findFragmentByTag(tag);
        if (ipsDetailDialogFragment == null) {
            ipsDetailDialogFragment = new SimulatorIpsDetailDialogFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("simulator_ips_info", ipsInfo);
        ipsDetailDialogFragment.setArguments(bundle);

        // Any detail dialog already added is removed and shown again with the new entry; unlike
        // the download dialog, a visible one is replaced rather than kept.
        if (ipsDetailDialogFragment.isAdded()) {
            fm.beginTransaction().remove(ipsDetailDialogFragment).commitAllowingStateLoss();
        }
        ipsDetailDialogFragment.show(fm, tag);
        fm.executePendingTransactions();
    }

    /**
     * Replaces any previous listener; passing null stops notifications.
     */
    public void setListener(OnIpsSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the entry that was just switched on, with its selected flag already true.
     */
    public interface OnIpsSelectedListener {
        void onIpsSelected(SimulatorIpsInfo ipsInfo);
    }
}
