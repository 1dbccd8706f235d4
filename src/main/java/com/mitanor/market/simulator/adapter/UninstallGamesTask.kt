/*
 * Uninstalls games one by one on a worker thread. Then, on the main thread, it updates the adapter
 * for each game actually removed and reports the count through callback. adapter.uninstalling is
 * reset to false on both the success and the failure path.
 */
package com.mitanor.market.simulator.adapter

import android.app.ProgressDialog
import androidx.core.util.Pair
import app.simulator.ResultCallback
import app.storage2.ToastHelper
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.market.repository.entry.AppJsonSimulator

/**
 * Uninstalls the given games in the background and reports how many were removed.
 */
class UninstallGamesTask(
    val games: List<AppJsonSimulator>,
    val adapter: SimulatorGameInstalledAdapter,
    val progressDialog: ProgressDialog,
    val callback: ResultCallback<Int>?
) : ThreadUtils.SimpleTask<List<AppJsonSimulator>>() {
    override fun doInBackground(): List<AppJsonSimulator> {
        val result = ArrayList<AppJsonSimulator>()
        // A false from uninstallGame just leaves that game out of the result. An exception instead
        // sends the whole task to onFail, which reports 0.
        for (game in games) {
            val success: Boolean =
                adapter.uninstallGame(game)
            if (success) {
                result.add(game)
            }
        }
        return result
    }

    override fun onFail(throwable: Throwable) {
        adapter.uninstalling = false
        progressDialog.dismiss()
        ToastHelper.showIfNotEmpty("游戏卸载失败")
        callback?.onResult(0)
    }

    override fun onSuccess(uninstalledGames: List<AppJsonSimulator>) {
        adapter.uninstalling = false
        progressDialog.dismiss()
        for (appJson in uninstalledGames) {
            // A bus event carrying the game's id is posted for every removed game before it is
            // dropped from the adapter.
            BusUtils.post(
                "simulator_state_text_refresh_tag",
                Pair(appJson.id, 8)
            )
            adapter.removeGameById(appJson.id)
            // Each removed id is cleared from selectedIds before retainSelectedGames runs after
            // the loop.
            adapter.selectedIds.remove(appJson.id)
            val gameListener = adapter.gameListener
            gameListener?.onResult(appJson)
        }
        adapter.retainSelectedGames()
        // Compares counts. For example, 3 requested and 2 removed gives the partial-failure toast
        // and a callback of 2. An empty games list gives 0 == 0, the success toast and a callback
        // of 0.
        if (uninstalledGames.size == games.size) {
            ToastHelper.showIfNotEmpty("游戏卸载成功")
        } else {
            ToastHelper.showIfNotEmpty("部分游戏卸载失败")
        }
        callback?.onResult(uninstalledGames.size)
    }
}
