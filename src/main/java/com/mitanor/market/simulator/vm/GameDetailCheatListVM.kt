/*
 * Loads paged cheat groups for a game detail view from an endpoint chosen by filter. It cleans
 * each group's items before passing them both to resultCallback and back to the base list. Both
 * paging hooks call loadCheatList, so filter and mode3 should be set first.
 */
package com.mitanor.market.simulator.vm

import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.simulator.bean.CheatGroup
import com.mitanor.market.viewmodel.part.SrlCommonVM
import app.simulator.ResultCallback

class GameDetailCheatListVM : SrlCommonVM<SimulatorRepo>() {

    var resultCallback: ResultCallback<Pair<Boolean, List<CheatGroup>>>? = null
    var mode3: Int = 0

    // "all", "shared", "mine"
    var filter: String = "all"

    override fun resetPaging() {
        super.resetPaging()
        loadCheatList()
    }

    override fun setLoadMoreMode() {
        super.setLoadMoreMode()
        loadCheatList()
    }

    /**
     * Non-CheatGroup elements are dropped, and a null list returns early without calling
     * resultCallback. Groups are copied, not changed in place; for example, items [关闭, 开启] filter
     * to [开启], which is then cleared to an empty list.
     */
    override fun <T : Any?> toCollection(list: List<T>?): Collection<Any> {
        val cheatGroupsSrc = list?.mapNotNull { it as? CheatGroup } ?: return arrayListOf()
        val cheatGroups = cheatGroupsSrc.map {
            // 1. 去掉“关闭”和“选择”项
            val cheatItems = it.cheatItem
                .filter { item -> item.name != "关闭" && item.name != "选择" }
                .toMutableList()
            // 2. 只剩一个空名或“开启”项时清空
            if (cheatItems.size == 1) {
                val t = cheatItems[0]
                if (t.name.isNullOrEmpty() || t.name == "开启") {
                    cheatItems.clear()
                }
            }

            // 更新数据
            it.copy(cheatItem = cheatItems)
        }
        val isRefresh = mode == refreshMode
        resultCallback?.onResult(Pair(isRefresh, cheatGroups))
        return cheatGroups.toMutableList()
    }

    fun loadCheatList() {
        // Any unknown filter value falls back to the "all" endpoint.
        val url = when (filter) {
            "all" -> "/emulator_emulatorcheat_appdetaillist"
            "shared" -> "/emulator_emulatorusercheat_appdetailshared"
            "mine" -> "/emulator_emulatorusercheat_appdetailmycheats"
            else -> "/emulator_emulatorcheat_appdetaillist"
        }
        repository.getCheatsByUrl(url, mode3, page.get(), createV12Callback())
    }
}
