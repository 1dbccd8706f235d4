/*
 * Holds the outer adapter's child-row binding. By default it is inflated from the parent's context
 * and left unattached for the RecyclerView to add, and the binding property is reassignable.
 */
package com.mitanor.market.simulator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitanor.market.databinding.ItemRvSimulatorGameDetailIpsChildBinding

//外部Adapter的子项ViewHolder
class SimulatorIpsChildHolder(
    parent: ViewGroup,
    binding: ItemRvSimulatorGameDetailIpsChildBinding = ItemRvSimulatorGameDetailIpsChildBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {
    var binding: ItemRvSimulatorGameDetailIpsChildBinding = binding
}
