/*
 * Binds simulator game entries into banner pages. Each page loads one image chosen from several
 * optional fields, with a default placeholder, and shows the name. The title appears in the remark
 * view only when it is present. Tapping a page opens SimulatorGameDetailActivity with the entry's
 * id. Holders look up their views once at creation, and onBindView rewrites each of them on every
 * bind.
 */
package com.mitanor.market.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import binding.CommonBindingAdapter
import com.mitanor.market.R
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity
import com.youth.banner.adapter.BannerAdapter

class SimulatorHomeBannerAdapter(datas: List<AppJsonSimulator>) :
    BannerAdapter<AppJsonSimulator, SimulatorHomeBannerAdapter.BannerViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rv_simulator_home_banner_child, parent, false)
        return BannerViewHolder(view)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = itemView.findViewById(R.id.idIvCover)
        val name: TextView = itemView.findViewById(R.id.idTvName)
        val remark: TextView = itemView.findViewById(R.id.idTvRemark)
        val root: ConstraintLayout = itemView.findViewById(R.id.idClRoot)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        appJson: AppJsonSimulator,
        position: Int,
        size: Int
    ) {
        // Prefer the cover, then the vertical cover, then the logo
        val images = if (!appJson.cover.isNullOrEmpty()) {
            appJson.cover
        } else if (!appJson.coverVertical.isNullOrEmpty()) {
            appJson.coverVertical
        } else {
            appJson.logo
        }
        CommonBindingAdapter.loadImage(
            holder.cover,
            images,
            ContextCompat.getDrawable(holder.cover.context, R.drawable.icon_default)
        )
        holder.name.text = appJson.name
        if (TextUtils.isEmpty(appJson.title)) {
            holder.remark.visibility = View.GONE
        } else {
            // Set back to VISIBLE explicitly because a reused holder may still be hidden from an
            // entry that had no title.
            holder.remark.visibility = View.VISIBLE
            holder.remark.text = appJson.title
        }
        // Rebound each time so the launch uses the current entry's id.
        holder.root.setDebouncedFirstClickListener {
            SimulatorGameDetailActivity.start(appJson.id)
        }
    }
}
