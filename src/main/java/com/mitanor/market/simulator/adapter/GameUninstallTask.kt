/*
 * Uninstalls an emulator game on a background thread, and every result path dismisses the progress
 * dialog. doInBackground removes the favorite, deletes the listed ROM files and the ROM directory
 * if it is left empty, deletes the save-state directory, and asks the adapter to clear game data.
 * A false step or any exception gives false. On success, onSuccess posts a refresh event, removes
 * the game from the adapter and notifies gameListener. onFail and onCancel only show a message.
 */
package com.mitanor.market.simulator.adapter

import android.app.ProgressDialog
import android.text.TextUtils
import androidx.core.util.Pair
import com.arialyy.aria.util.FileUtil
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.market.app.MyApp
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.util.GameConfigFactory
import com.mitanor.market.utils.BfUtils
import app.storage2.ToastHelper
import java.io.File
import java.util.Locale

// 移除游戏任务，父Adapter称为外部Adapter
class GameUninstallTask(
    val simulator: AppJsonSimulator,
    val adapter: SimulatorGameInstalledAdapter,
    val dialog: ProgressDialog
) : ThreadUtils.SimpleTask<Boolean>() {

    override fun onFail(t: Throwable) {
        super.onFail(t)
        ToastHelper.showIfNotEmpty("游戏卸载失败!!!")
        dialog.dismiss()
    }

    override fun onCancel() {
        super.onCancel()
        ToastHelper.showIfNotEmpty("取消游戏卸载!!!")
        dialog.dismiss()
    }

    override fun doInBackground(): Boolean {
        try {
            // The favorite is removed before the null check on gameFiles. If the list is null, the
            // task still returns true after removing only the favorite.
            BfUtils.deleteAppFavorite(simulator.id)
            val simulatorGameBean = simulator.getSimulatorGameBean()
            val gameFileInfos = simulatorGameBean.gameFiles

            if (gameFileInfos != null) {
                // For a Java core, the ROM info must load first. If it does not, the task returns
                // false and the favorite stays deleted.
                if (adapter.isJavaCore(simulator)) {
                    if (!adapter.loadRomFile(gameFileInfos)) {
                        return false
                    }
                }

                // delDir is set from the first ROM entry's fileDir only, and later plain ROM
                // entries are resolved against that directory.
                var delDir = ""
                for (fileInfo in gameFileInfos) {
                    // The file type is lowercased before it is compared with the ROM property
                    // value, and any entry that is not a ROM is skipped.
                    val fileType = fileInfo.fileType.lowercase(Locale.getDefault())
                    if (TextUtils.equals(fileType, GameConfigFactory.GameProperty.ROM.value)) {
                        if (TextUtils.isEmpty(delDir)) {
                            delDir = MyApp.getInstance2().getCachePath() + fileInfo.fileDir
                        }

                        var delPath = "$delDir${File.separator}${fileInfo.fileName}"
                        // For an unzipped entry with a main game file name, that main file is
                        // deleted instead of fileName.
                        if (fileInfo.isUnzip && !TextUtils.isEmpty(fileInfo.mainGameFileName)) {
                            delPath = MyApp.getInstance2().getCachePath() + fileInfo.fileDir +
                                    File.separator + fileInfo.mainGameFileName
                        }

                        if (TextUtils.isEmpty(delPath)) {
                            continue
                        }

                        FileUtil.deleteFile(delPath)
                    }
                }

                // 删除ROM目录
                val romDir = File(delDir)
                val delRomFiles = FileUtils.listFilesInDir(romDir)

                // The ROM directory is deleted only when listing it returns null or no files, so a
                // directory with other files in it is kept.
                if (delRomFiles == null || delRomFiles.isEmpty()) {
                    FileUtil.deleteDir(romDir)
                }

                // 删除存档目录
                val coreDirName = simulator.simulatorGameBean.simulatorCore.coreDirName
                // The save-state directory comes from the core's directory name and the game id,
                // and it is deleted whether or not any ROM was found.
                val stateDir = GameConfigFactory.getStatesDirectory(coreDirName, simulator.id)
                FileUtil.deleteDir(File(stateDir))

                // 清理游戏数据
                if (!adapter.clearGameData(simulator)) {
                    return false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    override fun onSuccess(isSuccess: Boolean?) {
        dialog.dismiss()
        if (isSuccess == true) {
            ToastHelper.showIfNotEmpty("游戏卸载成功!!!")
            // The bus event carries the game id paired with 8 under the refresh tag. It is posted
            // before the adapter removes the game.
            BusUtils.post("simulator_state_text_refresh_tag", Pair.create(simulator.id, 8))
            adapter.removeGameById(simulator.id)
            // gameListener may be null, and in that case no callback fires.
            val list = adapter.gameListener
            list?.onResult(simulator)
        } else {
            ToastHelper.showIfNotEmpty("游戏卸载失败!!!")
        }
    }
}
