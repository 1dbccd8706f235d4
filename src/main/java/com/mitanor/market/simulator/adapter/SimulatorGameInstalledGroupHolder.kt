/*
 * Holds the group-row binding for a RecyclerView. By default it inflates the binding against the
 * parent without attaching it, so the RecyclerView can add the view itself, and the binding is
 * read-only.
 */
package com.mitanor.market.simulator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitanor.market.databinding.ItemRvSimulatorCoreLocalDownloadBinding

// 父项ViewHolder
class SimulatorGameInstalledGroupHolder(
    parent: ViewGroup,
    binding: ItemRvSimulatorCoreLocalDownloadBinding = ItemRvSimulatorCoreLocalDownloadBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    val binding: ItemRvSimulatorCoreLocalDownloadBinding = binding
}
