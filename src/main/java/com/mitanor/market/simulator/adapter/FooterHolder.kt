/*
 * Inflates the footer row layout against the parent without attaching it, and wraps the resulting
 * binding in a RecyclerView holder.
 */
package com.mitanor.market.simulator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mitanor.market.databinding.ItemRvFooterBinding

class FooterHolder(
    parent: ViewGroup,
    var binding: ItemRvFooterBinding = ItemRvFooterBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

}
