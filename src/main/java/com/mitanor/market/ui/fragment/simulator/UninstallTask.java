/*
 * Uninstalls a completed simulator game off the main thread. doInBackground deletes the install
 * record keyed by the pair's Long, the game's ROM files, the ROM directory once it is empty, and
 * the save-state directory; any Exception there yields false. The callbacks dismiss the progress
 * dialog opened by the adapter and show a toast with the result. On success the task posts a
 * state-refresh event for the game id, removes the row at the position captured at bind time,
 * refreshes the RecyclerView and recomputes the empty and has-data flags through the fragment's
 * accessors.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.app.ProgressDialog;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallAdapter;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.databinding.FragmentSimulatorDownloadManagerBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.viewmodel.fragment.simulator.SimulatorDownloadMangerVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import java.io.File;
import java.util.List;

public class UninstallTask extends ThreadUtils.SimpleTask<Boolean> {
    public final CompletedDownloadAdapter adapter;
    public final Pair<AppJsonSimulator, Long> pair;
    public final AppJsonSimulator simulator;
    public final ProgressDialog dialog;
    /**
     * The index into the adapter's items that is removed when the uninstall succeeds.
     */
    public final int position;

    public UninstallTask(CompletedDownloadAdapter adapter, Pair<AppJsonSimulator, Long> pair, AppJsonSimulator simulator, ProgressDialog progressDialog, int position) {
        this.adapter = adapter;
        this.pair = pair;
        this.simulator = simulator;
        this.dialog = progressDialog;
        this.position = position;
    }

    @Override
    public void onFail(Throwable t) {
        super.onFail(t);
        ToastHelper.showIfNotEmpty("游戏卸载失败!!!");
        this.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        super.onCancel();
        ToastHelper.showIfNotEmpty("取消游戏卸载!!!");
        this.dialog.dismiss();
    }

    @Override
    public void onSuccess(Boolean result) {
        // The dialog is dismissed first, so it closes whether the result is true or false.
        this.dialog.dismiss();
        if (result) {
            ToastHelper.showIfNotEmpty("游戏卸载成功!!!");
            // Posts the game id with state code 8 so listeners keyed on that tag refresh their
            // state text for this game.
            BusUtils.post("simulator_state_text_refresh_tag", new Pair<>(simulator.getId(), 8));
            CompletedDownloadAdapter.getDataList(adapter).remove(position);
            SimulatorDownloadCompletedFragment fragment = adapter.fragment;
            FragmentSimulatorDownloadManagerBinding binding = (FragmentSimulatorDownloadManagerBinding) SimulatorDownloadCompletedFragment.getBinding(fragment);
            binding.includeSrlCommon.rvList.getAdapter().notifyDataSetChanged();
            SimulatorDownloadMangerVM emptyStateVm = (SimulatorDownloadMangerVM) SimulatorDownloadCompletedFragment.getEmptyStateVm(fragment);
            SimulatorDownloadMangerVM viewModel = (SimulatorDownloadMangerVM) SimulatorDownloadCompletedFragment.getViewModel(fragment);
            // For example, removing the only row leaves size 0, so showEmpty becomes true and,
            // below, hasData becomes false.
            emptyStateVm.getShowEmpty().set(viewModel.getItems().size() == 0);
            SimulatorDownloadMangerVM countStateVm = (SimulatorDownloadMangerVM) SimulatorDownloadCompletedFragment.getCountStateVm(fragment);
            SimulatorDownloadMangerVM listVm = (SimulatorDownloadMangerVM) SimulatorDownloadCompletedFragment.getListVm(fragment);
            countStateVm.getHasData().set(listVm.getItems().size() > 0);
        } else {
            ToastHelper.showIfNotEmpty("游戏卸载失败!!!");
        }
    }

    @Override
    public Boolean doInBackground() throws Throwable {
        try {
            //删除数据库中该游戏的记录
            SQLite.delete().from(SimulatorInstallDao.class)
                    .where(SimulatorInstallAdapter.ID.eq(pair.second.intValue())).execute();
            //卸载后删除文件
            List<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFiles =
                    simulator.getDownloadFileList();
            // When the download file list is null, the file list from the game bean is used
            // instead. If that bean is null, the resulting exception is caught and the task
            // reports false.
            if (simulatorGameFiles == null) {
                simulatorGameFiles = simulator.getSimulatorGameBean().getGameFiles();
            }

            if (simulatorGameFiles != null) {
                String romFilePath = "";
                for (AppJsonSimulator.SimulatorGameFileInfo appGameFile : simulatorGameFiles) {
                    // Only entries whose lower-cased file type equals the ROM property value are
                    // deleted. Other file types are left in place.
                    if (TextUtils.equals(appGameFile.getFileType().toLowerCase(), GameConfigFactory.GameProperty.ROM.getValue())) {
                        // The directory comes from the first ROM entry and is reused for every
                        // later entry and for the empty-directory check. For example, a cache path
                        // C and a file dir "gba" give C + "gba", and file "a.zip" becomes C +
                        // "gba/a.zip".
                        if (TextUtils.isEmpty(romFilePath)) {
                            romFilePath = MyApp.getInstance2().getCachePath() + appGameFile.getFileDir();
                        }

                        String dst = romFilePath + File.separator + appGameFile.getFileName();
                        if (appGameFile.isUnzip() &&
                                !TextUtils.isEmpty(appGameFile.getMainGameFileName())) {
                            // For unzipped entries with a main game file name, that extracted file
                            // is deleted instead of the downloaded file name.
                            dst = MyApp.getInstance2().getCachePath() + appGameFile.getFileDir() + File.separator + appGameFile.getMainGameFileName();
                        }
                        if (TextUtils.isEmpty(dst)) continue;
                        FileUtil.deleteFile(dst);
                    }
                }

                File romDir = new File(romFilePath);
                List<File> fileList = FileUtils.listFilesInDir(romDir);
                // The ROM directory is removed only when listing it finds no remaining files.
                if (fileList == null || fileList.isEmpty()) {
                    FileUtil.deleteDir(romDir);
                }
                //删除存档文件
                String sateDir = GameConfigFactory.getStatesDirectory(simulator.getSimulatorGameBean().getSimulatorCore().getCoreDirName(), simulator.getId());
                FileUtil.deleteDir(new File(sateDir));
            }
        } catch (Exception e) {
            // The failure is logged and reported as false, so onSuccess shows the failure toast.
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
