/*
 * Applies a freshly loaded key layout to the running game activity. The layout is chosen on the
 * calling thread. Then, on the UI thread, it is stored on the activity and used to rebuild the
 * input keys. It is paired with gamepad event mappings read from preferences or derived from the
 * keys. The callback ends by redrawing, or by scheduling a frame when the game is not playing.
 */
package com.mitanor.market.ui.activity.simulator

import app.storage2.SpUtils
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo
import com.mitanor.market.utils.GamePadKeyUtils
import com.google.gson.Gson

/**
 * 手柄按键配置加载回调
 */
internal class KeyboardLoadCallback(
    private val cached: List<SimulatorCoreKeyboardInfo>?,
    private val activity: SymbianGameActivity,
    private val game: AppJsonSimulator.SimulatorGameBean?,
    private val detail: AppJsonSimulator,
    private val coreType: String,
) {
    operator fun invoke(data: List<SimulatorCoreKeyboardInfo>?) {
        // Fresh data wins, then the cached list, then the activity's current one; empty lists
        // count as missing.
        val keyboardInfos = when {
            !data.isNullOrEmpty() -> data
            !cached.isNullOrEmpty() -> cached
            else -> activity.keyboardList
        }
        if (keyboardInfos.isEmpty()) return

        activity.runOnUiThread {
            // The block runs later, so a closed activity or an open menu at that moment drops the
            // update.
            if (activity.isFinishing || activity.isDestroyed) return@runOnUiThread
            if (activity.menuOpen) return@runOnUiThread

            activity.keyboardInfoList = activity.copyKeyboardInfos(keyboardInfos).toMutableList()
            activity.inputController?.rebuildKeys(activity.keyboardInfoList)

            // A non-positive app id of the game falls back to the simulator's id
            val appId = game?.let { it.appId.takeIf { id -> id > 0 } } ?: detail.id
            val spKey = GamePadKeyUtils.buildPlayerKey(coreType, appId, 0)
            val cachedJson = SpUtils.getInstance().getString(spKey)

            // Without saved JSON the mappings are built from the new keys; malformed JSON yields
            // an empty list.
            val events = if (cachedJson.isNullOrBlank()) {
                GamePadKeyUtils().buildEventInfos(
                    activity.keyboardInfoList,
                    false,
                )!!
            } else {
                runCatching {
                    Gson().fromJson<List<GamePadEventInfo>>(cachedJson, GamePadEventListType().type)
                }.getOrNull().orEmpty()
            }
            activity.gamePadEvents = events

            val inputController = activity.inputController
            activity.loadingDone = inputController?.hasKeyViews == true

            if (activity.isPlaying) {
                activity.refreshDisplay()
            } else {
                activity.scheduleFrame()
            }
        }
    }
}
