/*
 * Holds one cheat item row: it inflates the layout against the parent without attaching it, and
 * keeps the binding so the adapter can set the name and background.
 */
package com.mitanor.market.simulator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mitanor.market.databinding.ItemRvSimulatorGameDetailCheatChildBinding

class SimulatorGameDetailCheatChildHolder(
    parent: ViewGroup,
    var binding: ItemRvSimulatorGameDetailCheatChildBinding =
        ItemRvSimulatorGameDetailCheatChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
) : RecyclerView.ViewHolder(binding.root) {
}
