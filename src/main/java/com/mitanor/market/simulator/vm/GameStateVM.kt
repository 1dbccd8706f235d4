/*
 * Lists local emulator state or save files on an IO thread and turns each into a
 * SimulatorGameState for the paged list. Callers set the directory fields, coreName, sourceMode
 * and the slot and index values before resetPaging or loadLocalGameStates, because the background
 * task reads them when it runs. The task filters and sorts the files, then derives a state path,
 * size, preview image and numeric code for each file. onSuccess swaps the results into items and
 * requests the next page.
 */
package com.mitanor.market.simulator.vm

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.simulator.bean.SimulatorGameState
import com.mitanor.market.simulator.bean.SimulatorIpsInfo
import com.mitanor.market.simulator.ppsspp.PpssppStateFileCompat
import com.mitanor.market.simulator.settings.SystemId
import com.mitanor.market.simulator.util.GameConfigFactory
import com.mitanor.market.simulator.util.SimulatorIpsCache
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateManagerFragment
import com.mitanor.market.viewmodel.part.SrlCommonVM
import java.util.Locale
import xyz.calvevia.android.FileHelper
import xyz.calvevia.android.NativeLibrary

class GameStateVM: SrlCommonVM<SimulatorRepo>() {
    var stateSlot = 0
    var stateIndex = 0
    var selectedIndex = 0
    /**
     * Mode 0 lists stateDirectory and uses each file as the state. Mode 1 lists saveDirectory and
     * derives a matching state path. Any other value lists stateDirectory but leaves the size at 0
     * and the preview empty.
     */
    var sourceMode  = 0
    var coreName = ""
    var backupDirectory = ""
    var stateDirectory = ""
    var saveDirectory = ""


    /**
     * Every paging reset triggers a fresh directory scan.
     */
    override fun resetPaging() {
        super.resetPaging()
        loadLocalGameStates()
    }


    fun loadLocalGameStates() {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<SimulatorGameState>>() {
            override fun doInBackground(): List<SimulatorGameState> {
                val files = if (sourceMode == 1)
                    FileUtils.listFilesInDir(saveDirectory, false)
                else
                    FileUtils.listFilesInDir(stateDirectory, false)
                // Keeps regular files only, drops image and temp files, and orders the rest newest
                // first by comparing the second file's last-modified time to the first's.
                return files.filter { it.isFile }
                    .filter {
                        val f = it
                        val name = f.name.lowercase(Locale.getDefault())
                        // For the PSP core, files named as converted state files are hidden as
                        // well.
                        val isPSP = coreName == SystemId.PSP.coreName
                        !name.endsWith(".png")
                                && !name.endsWith(".jpeg")
                                && !name.endsWith(".tmp")
                                && (!isPSP || !PpssppStateFileCompat.isConvertedStateFileName(name))
                    }
                    .sortedWith { first, second -> FileUtils.getFileLastModified(second).compareTo(FileUtils.getFileLastModified(first)) }
                    .map { file ->
                        val entry = FileUtils.getFileLastModified(file)
                        var stateFile = file.absolutePath
                        var saveFile = ""
                        var ssCount = 0L
                        var previewImage = ""

                        when (sourceMode) {
                            0 -> {
                                ssCount = file.length()
                                previewImage = GameConfigFactory.buildStateImagePath(stateFile)
                            }

                            1 -> {
                                saveFile = file.absolutePath
                                val info = NativeLibrary.getGameInfo()
                                // In save mode the state path is built from the running game's
                                // serial and CRC (eight hex digits) plus a two-digit index parsed
                                // from the save file's path; for example, index 3 gives a name
                                // ending in ".03.p2s".
                                stateFile = FileHelper.format(
                                    "%s/sstates/%s (%08X).%02d.p2s",
                                    stateDirectory, info.serial, info.crc,
                                    SimulatorGameStateManagerFragment.parseStateIndex(stateFile)
                                )
                                // The size comes from the derived state file, not from the save
                                // file.
                                ssCount = FileUtils.getLength(stateFile)
                                previewImage = GameConfigFactory.buildStateImagePath(saveFile)
                            }
                        }

                        // Group 3 holds the code following "_ips_" or "_domset_"
                        val regex = Regex("(.+?)(?:_(ips|domset)_([^_]+))?\\.state(\\d+)$")
                        var stateCode: String? = null
                        var previous = 0

                        // For "game_ips_12.state3", group 3 is "12", so previous is 12. For
                        // "game.state3" the group is empty and previous stays 0. It also stays 0
                        // for a non-numeric code or for a path not ending in ".stateN", such as
                        // the ".p2s" path built in save mode.
                        regex.find(stateFile)?.destructured?.let { (_, _, stateCodeValue) ->
                            stateCode = stateCodeValue.takeIf { it.isNotEmpty() }
                            previous = stateCode?.toIntOrNull() ?: 0
                        }

                        // previous feeds both the state and its IPS info, and together with
                        // stateIndex it forms the SimulatorIpsCache key, for example "ips_5_12".
                        SimulatorGameState(
                            stateIndex, null, "", coreName, entry, "", file.name, 0, "", 0, 0, false, "", "",
                            ssCount, entry, 0, stateSlot, null, "", previous,
                            SimulatorIpsInfo(
                                stateIndex, "", "", null, previous, "", null, 0,
                                SimulatorIpsCache["ips_${stateIndex}_${previous}"], false
                            ),
                            FileUtils.getFileNameNoExtension(file),
                            stateFile,
                            saveFile,
                            FileUtils.getFileExtension(file),
                            previewImage
                        )
                    }
            }

            override fun onSuccess(list: List<SimulatorGameState>) {
                hideLoading(null)
                // Clearing before addAll makes each scan replace the previous list instead of
                // appending to it.
                if (items.isNotEmpty()) {
                    items.clear()
                }

                val isEmpty = list.isEmpty()
                showEmpty.set(isEmpty)
                hasData.set(!isEmpty)

                items.addAll(list)

                // requestNextPage runs even when the result is empty.
                requestNextPage()
            }
        })
    }
}
