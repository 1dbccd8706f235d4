/*
 * Binds a game card in a netplay series list. convert sets the game as the layout's simulator
 * variable, shows its room count with a room suffix and shows a one-line description built by
 * buildInfoText.
 */
package com.mitanor.market.viewmodel.rv.item.netplay

import adapter.item.ItemBase
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemNetplayGameCardBinding
import com.mitanor.market.repository.entry.AppJsonSimulator
import viewmodel.BaseVM

class NetplaySeriesGameItem(val game: AppJsonSimulator) : ItemBase<BaseVM<*>>() {
    override fun getItemLayoutId(): Int = R.layout.item_netplay_game_card

    /**
     * Joins the non-blank core type name, the non-blank language description and a positive player
     * count with " | ", skipping any part that is absent. For example, core A, language B and 2
     * players give "A | B | 2人". A null simulatorGameBean leaves only the language, and when every
     * part is absent the result is an empty string.
     */
    fun buildInfoText(game: AppJsonSimulator): String {
        val detail = game.simulatorGameBean
        val parts = mutableListOf<String>()

        val emulatorKey = detail?.coreTypeName
        if (!emulatorKey.isNullOrBlank()) {
            parts.add(emulatorKey)
        }

        val emulatorLanguage = game.languageDesc?.takeIf { it.isNotBlank() }
        if (emulatorLanguage != null) {
            parts.add(emulatorLanguage)
        }

        val personNum = detail?.playerNum ?: 0
        if (personNum > 0) {
            parts.add("${personNum}人")
        }

        return parts.joinToString(" | ")
    }

    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        with(holder.binding as ItemNetplayGameCardBinding) {
            simulator = game
            roomCountView.text = "${game.roomCount}房"
            desc.text = buildInfoText(game)
        }
    }
}
