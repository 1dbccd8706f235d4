/*
 * Renders one featured cloud game from `data` and, below it, a two-column grid of the games in
 * `dataList`. The featured game shows as an autoplaying video with a rounded outline when it has a
 * video, or as a top-rounded cover image when it does not. Either way, its remark and a click that
 * opens its detail screen are bound too. `convert` binds nothing while `data` is null. On recycled
 * views it reuses the nested list's layout manager, decoration and adapter instead of adding new
 * ones, then pushes `dataList` into `CloudGamingGridAdapter`.
 */
package com.mitanor.market.viewmodel.rv.item.cloudgaming

import android.graphics.Outline
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.GridLayoutManager
import binding.CommonBindingAdapter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SizeUtils
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.market.R
import com.mitanor.market.app.MyApp
import com.mitanor.market.databinding.ItemRvCloudGamingBigImgGridBinding
import com.mitanor.market.databinding.ItemRvCloudGamingCollectionGridChildBinding
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.ui.activity.cloudgame.CloudGameDetailActivity
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import viewmodel.BaseVM

class ItemRvCloudGamingBigImgGrid @JvmOverloads constructor(
    dataListParam: List<AppJson>,
    var data: AppJson? = null
) : BaseItemMineMultItem<BaseVM<*>>() {
    /**
     * Elements of `dataListParam` are copied once at construction, so later changes to the
     * passed-in list are not seen here.
     */
    val dataList: ObservableList<AppJson> = ObservableArrayList<AppJson>().apply {
        addAll(dataListParam)
    }
    override fun getItemLayoutId() = R.layout.item_rv_cloud_gaming_big_img_grid
    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        // A null `data` skips all binding, so a recycled view keeps whatever it last showed.
        data?.let {
            (holder.binding as ItemRvCloudGamingBigImgGridBinding).run {
                val context = holder.itemView.context
                // `videoPath` is used only when `video` is null; an empty `video` string is not
                // replaced and leads to the cover branch.
                val video = it.video ?: it.videoPath
                if (!TextUtils.isEmpty(video)) {
                    ivCover.visibility = View.GONE
                    jsvVideo.visibility = View.VISIBLE
                    jsvVideo.outlineProvider = roundOutlineProvider
                    // Clipping to the shared outline gives the player the rounded top corners that
                    // the image branch gets from its transformation.
                    jsvVideo.clipToOutline = true
                    CommonBindingAdapter.loadImage(jsvVideo.posterImageView, it.cover, ContextCompat.getDrawable(context,R.drawable.icon_default_third))
                    // The proxied URL goes to the player and playback starts on every bind of this
                    // row.
                    MyApp.getImageLoader().getProxyUrl(video)
                        .apply {
                            jsvVideo.setUp(this, "", 0)
                            jsvVideo.startVideo()
                        }
                } else {
                    // The player is reset before hiding, so a view recycled from a video row does
                    // not keep its earlier player state.
                    jsvVideo.reset()
                    jsvVideo.visibility = View.GONE
                    ivCover.visibility = View.VISIBLE
                    // Uses a 7dp radius on the top corners only, while the video outline uses 8dp.
                    CommonBindingAdapter.loadRoundedImageFit(ivCover, it.cover,ContextCompat.getDrawable(context,R.drawable.icon_default_third), ConvertUtils.dp2px(7f).toFloat(), RoundedCornersTransformation.CornerType.TOP)
                }
                tvRemark.text = it.remark
                // The lambda captures the bound entry, so a click opens the detail screen for the
                // game currently shown.
                clRoot.setDebouncedFirstClickListener { _ ->
                    CloudGameDetailActivity.launch(it.id)
                }

                // Setting the manager only when absent keeps recycled views from getting a new one
                // each bind. With vertical scrolling disabled, vertical gestures are left to the
                // outer list.
                if (rvList.layoutManager == null) {
                    rvList.layoutManager = object : GridLayoutManager(context,2){
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                }
                // Without this count check, each rebind would add another decoration and the 10dp
                // spacing would stack.
                if (rvList.itemDecorationCount == 0) {
                    rvList.addItemDecoration(GridVerticalItemDecoration(2, SizeUtils.dp2px(10f), false))
                }

                // The adapter attached on an earlier bind is reused; a new one is made only when
                // none is attached.
                var adapter = rvList.adapter as? CloudGamingGridAdapter
                if (adapter == null) {
                    adapter = CloudGamingGridAdapter()
                    rvList.adapter = adapter
                }

                adapter.updateData(dataList)
            }
        }
    }

    companion object {

        // Rounds the top corners only: the outline extends below the view by the corner radius
        val roundOutlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Example: if 8dp is 24px and the view is 300px tall, the rect spans 0..324. The
                // rounded bottom corners then fall outside the view.
                val cornerRadius = ConvertUtils.dp2px(8f)
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    (view.height + cornerRadius).toInt(),
                    cornerRadius.toFloat()
                )
            }
        }
    }


    /**
     * Starts with an empty observable list and is filled only through `updateData`.
     */
    class CloudGamingGridAdapter : BaseRecylerViewBindingAdapter<ItemRvCloudGamingCollectionGridChildBinding, BaseVM<*>, AppJson>(
        R.layout.item_rv_cloud_gaming_collection_grid_child,
        ObservableArrayList(),
        true
    ) {

        override fun onBindItemView(
            holder: BaseBindingViewHolder<ItemRvCloudGamingCollectionGridChildBinding>,
            appJson: AppJson,
            position: Int,
        ) {
            super.onBindItemView(holder, appJson, position)
            holder.binding.run {
                // Both the root and the cover image open the same game's detail screen.
                setDebouncedClickListenersForArray(arrayOf<View>(rootLayout, coverImage)) {
                    CloudGameDetailActivity.launch(appJson.id)
                }
            }
        }

        fun updateData(dataList: List<AppJson>) {
            // Kotlin `==` compares list contents, so equal items return early. This also guards
            // the case where `dataList` is `items` itself, which clearing first would empty.
            if (this.items == dataList) return

            this.items.clear()
            this.items.addAll(dataList)
        }
    }
}
