/*
 * Uninstalls one local simulator game on a background thread and then updates the list that showed
 * it. doInBackground deletes the game's install row, keyed by the Integer in the pair's second
 * slot, then its ROM files, then the ROM folder if nothing is left in it, then its save-states
 * folder. It returns false when any Exception is thrown. The callbacks run afterwards and always
 * dismiss the progress dialog. On success the task posts a refresh event, removes the row at the
 * captured position from the adapter's list and recomputes the empty and has-data flags.
 */
package com.mitanor.market.ui.activity.simulator;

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
import com.mitanor.market.databinding.ActivityMyAttentionTopicBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorCoreLocalGameListVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import java.io.File;
import java.util.List;

class DeleteGameTask extends ThreadUtils.SimpleTask<Boolean> {
    private final LocalDownloadAdapter adapter;
    /**
     * Raw Pair handed over by the adapter, whose first slot holds the game and second slot the
     * install record id that is cast to Integer below.
     */
    private final Pair pair;
    private final AppJsonSimulator appJsonSimulator;

    private final ProgressDialog dialog;
    /**
     * Adapter index captured when the row was bound; onSuccess removes the item at this index.
     */
    private final int position;

    public DeleteGameTask(LocalDownloadAdapter adapter, Pair pair, AppJsonSimulator appJsonSimulator, ProgressDialog dialog, int position) {
        this.adapter = adapter;
        this.pair = pair;
        this.appJsonSimulator = appJsonSimulator;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public Boolean doInBackground() throws Throwable {
        try {
            // The database row goes first, so if a later file step throws, the record is already
            // gone and the result is still false.
            SQLite.delete()
                    .from(SimulatorInstallDao.class)
                    .where(SimulatorInstallAdapter.ID.eq((Integer) pair.second))
                    .execute();
            // The downloaded file list is used when present; otherwise the game bean's declared
            // file list is used instead.
            List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles = appJsonSimulator.getDownloadFileList();
            if (gameFiles == null) {
                gameFiles = appJsonSimulator.getSimulatorGameBean().getGameFiles();
            }
            if (gameFiles != null) {
                String romPath = "";
                for (AppJsonSimulator.SimulatorGameFileInfo gameFile : gameFiles) {
                    // Only entries whose lowercased type equals the ROM property value are
                    // deleted; every other file type is skipped.
                    if (TextUtils.equals(gameFile.getFileType().toLowerCase(), GameConfigFactory.GameProperty.ROM.getValue())) {
                        // The folder comes from the first ROM entry and is reused for later ones:
                        // root "/r/" plus dir "g/x" and file "a.zip" gives "/r/g/x/a.zip".
                        if (TextUtils.isEmpty(romPath)) {
                            romPath = MyApp.getInstance2().getRootPath() + gameFile.getFileDir();
                        }
                        String filePath = romPath + File.separator + gameFile.getFileName();
                        // For an unzipped entry with a main file name, the path uses this entry's
                        // own directory and the main game file instead of the archive name.
                        if (gameFile.isUnzip() && !TextUtils.isEmpty(gameFile.getMainGameFileName())) {
                            filePath = MyApp.getInstance2().getRootPath() + gameFile.getFileDir() + File.separator + gameFile.getMainGameFileName();
                        }

                        if (TextUtils.isEmpty(filePath)) {
                            continue;
                        }
                        FileUtil.deleteFile(filePath);
                    }
                }
                File romFile = new File(romPath);
                // The ROM folder is removed only when listing it yields null or no files, so other
                // content in it is kept.
                List<File> romFilesList = FileUtils.listFilesInDir(romFile);
                if (romFilesList == null || romFilesList.isEmpty()) {
                    FileUtil.deleteDir(romFile);
                }
                // Save states live in a folder derived from the core directory name and the game
                // id, and the whole folder is removed.
                String statesPath = GameConfigFactory.getStatesDirectory(appJsonSimulator.getSimulatorGameBean().getSimulatorCore().getCoreDirName(), appJsonSimulator.getId());
                FileUtil.deleteDir(new File(statesPath));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        dialog.dismiss();
        if (aBoolean) {
            ToastHelper.showIfNotEmpty("游戏卸载成功!!!");
            // Subscribers listen on this exact tag and receive the game id paired with 8.
            BusUtils.post("simulator_state_text_refresh_tag", new Pair<>(appJsonSimulator.getId(), 8));
            // The removal goes by index, and notifyDataSetChanged then redraws the whole list.
            LocalDownloadAdapter.getDataList(adapter).remove(position);
            ((ActivityMyAttentionTopicBinding) SimulatorCoreLocalGameListActivity.getBinding(adapter.activity)).includeSrl.rvList.getAdapter().notifyDataSetChanged();
            ((SimulatorCoreLocalGameListVM) SimulatorCoreLocalGameListActivity.getEmptyViewModel(adapter.activity)).getShowEmpty().set(((SimulatorCoreLocalGameListVM) SimulatorCoreLocalGameListActivity.getListCountViewModel(adapter.activity)).getItems().size() == 0);
            ((SimulatorCoreLocalGameListVM) SimulatorCoreLocalGameListActivity.getHasDataViewModel(adapter.activity)).getHasData().set(((SimulatorCoreLocalGameListVM) SimulatorCoreLocalGameListActivity.getListViewModel(adapter.activity)).getItems().size() > 0);
        } else {
            ToastHelper.showIfNotEmpty("游戏卸载失败!!!");
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        ToastHelper.showIfNotEmpty("取消游戏卸载!!!");
        dialog.dismiss();
    }

    @Override
    public void onFail(Throwable throwable) {
        super.onFail(throwable);
        ToastHelper.showIfNotEmpty("游戏卸载失败!!!");
        dialog.dismiss();
    }
}
