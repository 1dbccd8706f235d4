/*
 * Holds one inflated group row for a RecyclerView, exposing its view binding so an adapter can
 * fill it.
 */
package com.mitanor.market.simulator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mitanor.market.databinding.ItemRvSimulatorGameDetailIpsGroupBinding

/**
 * The default binding inflates against parent for layout params but leaves it unattached, since
 * RecyclerView attaches rows itself.
 */
class SimulatorIpsGroupHolder(parent: ViewGroup,
    val binding: ItemRvSimulatorGameDetailIpsGroupBinding = ItemRvSimulatorGameDetailIpsGroupBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root)
