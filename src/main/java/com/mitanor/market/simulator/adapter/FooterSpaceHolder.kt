/*
 * Wraps the footer-space row layout in a RecyclerView holder; the cheat adapter creates it for
 * FooterInfo entries and binds nothing into it.
 */
package com.mitanor.market.simulator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mitanor.market.databinding.ItemRvFooterSpaceBinding

class FooterSpaceHolder(
    parent: ViewGroup,
    var binding: ItemRvFooterSpaceBinding = ItemRvFooterSpaceBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

}
