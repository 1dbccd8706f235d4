/*
 * Holds the child-row binding for a RecyclerView. If no binding is passed, it inflates one from
 * the parent's context without attaching it, and the binding property stays reassignable.
 */
package com.mitanor.market.simulator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitanor.market.databinding.ItemRvSimulatorGameInstalledChildBinding

// 子项ViewHolder
class SimulatorGameInstalledChildHolder(
    parent: ViewGroup,
    binding: ItemRvSimulatorGameInstalledChildBinding = ItemRvSimulatorGameInstalledChildBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {
    var binding: ItemRvSimulatorGameInstalledChildBinding = binding
}
