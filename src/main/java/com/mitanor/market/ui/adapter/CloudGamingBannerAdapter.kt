/*
 * Binds cloud-game entries into banner pages. Each page shows a vertical cover with a default
 * placeholder, a name combined with its title and title color, and a remark. Tapping a page sends
 * a click log through a HomeChoicenessRePo, whose errors ErrorObserver discards, and then opens
 * CloudGameDetailActivity for that entry's id. One repository instance is shared by all pages of
 * the adapter, and unDisposable is called on it whenever any holder is recycled.
 */
package com.mitanor.market.ui.adapter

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
import com.mitanor.market.repository.entry.AppJsonGly
import com.mitanor.market.repository.source.home.HomeChoicenessRePo
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.ui.activity.cloudgame.CloudGameDetailActivity
import com.mitanor.market.widget.MiddleEllipsizeTextView
import com.youth.banner.adapter.BannerAdapter

class CloudGamingBannerAdapter(datas: List<AppJsonGly>) :
    BannerAdapter<AppJsonGly, CloudGamingBannerAdapter.BannerViewHolder>(datas) {

    /**
     * Single repository shared by every page; the click handler creates a new one if this field is
     * null.
     */
    private var mRepository: HomeChoicenessRePo? = HomeChoicenessRePo()

    override fun onViewRecycled(holder: BannerViewHolder) {
        super.onViewRecycled(holder)
        mRepository?.unDisposable()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_cloud_gaming_banner_child, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, appJson: AppJsonGly, position: Int, size: Int) {
        CommonBindingAdapter.loadImage(
            holder.cover,
            appJson.verticalCover,
            ContextCompat.getDrawable(holder.cover.context, R.drawable.icon_default_third)
        )
        holder.name.setTextAndTitle(appJson.name, appJson.title, appJson.titleColor)
        holder.remark.text = appJson.remark
        // Set again on every bind so a reused holder logs and opens the entry it now shows, not an
        // earlier one.
        holder.root.setDebouncedFirstClickListener {
            if(mRepository == null) mRepository = HomeChoicenessRePo()
            // Logging is started before the launch, and ErrorObserver ignores any error it
            // reports.
            mRepository!!.logTurnAppClick(appJson.id.toString(), ErrorObserver())
            CloudGameDetailActivity.launch(appJson.id)
        }
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = itemView.findViewById(R.id.idIvCover)
        val name: MiddleEllipsizeTextView = itemView.findViewById(R.id.idTvName)
        val remark: TextView = itemView.findViewById(R.id.idTvRemark)
        val root: ConstraintLayout = itemView.findViewById(R.id.idClRoot)
    }

}
