/*
 * Holds a cheat group header row, inflating its layout against the parent without attaching it;
 * the adapter uses the binding for the title, author, expand arrow and click targets.
 */
package com.mitanor.market.simulator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mitanor.market.databinding.ItemRvSimulatorGameDetailCheatGroupBinding

class SimulatorGameDetailCheatGroupHolder(
    parent: ViewGroup,
    val binding: ItemRvSimulatorGameDetailCheatGroupBinding =
        ItemRvSimulatorGameDetailCheatGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
) : RecyclerView.ViewHolder(binding.root)
