/*
 * Drives a two-level RecyclerView list of cheat groups, their cheat items and a footer spacer,
 * built on BaseNodeAdapter. getItemViewType maps each node class to a number, and
 * onCreateViewHolder turns that number into a holder, wiring group clicks once per holder.
 * onBindViewHolder then fills each row according to its holder class. getChildren supplies a
 * group's items, while expansion state, toggling, item lookup and parent lookup are inherited from
 * the base adapter.
 */
package com.mitanor.market.simulator.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import binding.CommonBindingAdapter

import com.blankj.utilcode.util.SizeUtils
import com.mitanor.market.R
import com.mitanor.market.adapter.BaseNodeAdapter
import com.mitanor.market.simulator.bean.CheatGroup
import com.mitanor.market.simulator.bean.CheatItem
import com.mitanor.market.simulator.bean.FooterInfo
import com.mitanor.market.simulator.util.DebounceConfig
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity

class SimulatorGameCheatAdapter : BaseNodeAdapter() {
    /**
     * Type 1 is a group header, 2 a cheat item and 3 the footer; any other node class gets 0,
     * which onCreateViewHolder handles like an item.
     */
    override fun getItemViewType(position: Int, list: List<Any>): Int = when (val data = list[position]) {
        is CheatGroup -> 1

        is CheatItem -> 2

        is FooterInfo -> 3

        else -> 0
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> SimulatorGameDetailCheatGroupHolder(parent).apply {
                // Listeners are attached once per holder, so the handler reads
                // bindingAdapterPosition at click time instead of capturing a position; all four
                // views share one handler with a 300 ms debounce config.
                setDebouncedClickListenersForArray(
                    views = arrayOf(
                        binding.idClRoot, binding.idVExpand,
                        binding.idIvUserAvatar, binding.idTvAuthor
                    ), options = DebounceConfig(
                        delayMillis = 300L
                    )
                ) {
                    when (it.id) {
                        // The avatar or author name opens the group author's personal space; when
                        // the group has no user nothing happens, matching the bind step that hides
                        // both views.
                        R.id.idIvUserAvatar,
                        R.id.idTvAuthor,
                            -> {
                            val user =
                                getItem(bindingAdapterPosition) as CheatGroup
                            user.user?.apply {
                                PersonalSpaceActivity.startPersonalSpace(userId)
                            }
                        }

                        else -> {
                            // The root and the expand strip both flip the group's expanded state
                            // through the inherited toggle.
                            toggle(bindingAdapterPosition)
                        }
                    }
                }
            }

            // Items and unknown types share the child holder.
            2 -> createChildHolder(parent)

            3 -> FooterSpaceHolder(parent)

            else -> createChildHolder(parent)
        }
    }

    fun createChildHolder(group: ViewGroup): SimulatorGameDetailCheatChildHolder {
        return SimulatorGameDetailCheatChildHolder(group)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any?) {
        when (holder) {
            is SimulatorGameDetailCheatGroupHolder -> {
                val info = data as CheatGroup
                // Visibilities are set on both branches because recycled holders would otherwise
                // keep the previous group's values.
                holder.binding.apply {
                    idTvName.text = info.title
                    if (info.user == null) {
                        idIvUserAvatar.visibility = View.GONE
                        idTvAuthor.visibility = View.GONE
                    } else {
                        // Loads the avatar with a 20 dp corner radius converted to pixels, passing
                        // the icon_default drawable.
                        CommonBindingAdapter.loadRoundedImageDefault(
                            idIvUserAvatar,
                            info.user.avatar,
                            ContextCompat.getDrawable(idIvUserAvatar.context, R.drawable.icon_default),
                            SizeUtils.dp2px(20f).toFloat()
                        )
                        idTvAuthor.text = info.user.name
                        idIvUserAvatar.visibility = View.VISIBLE
                        idTvAuthor.visibility = View.VISIBLE
                    }
                    // The expand arrow and its touch strip show only when the group has items,
                    // which is the same condition getChildren uses to return a non-null list.
                    if (info.cheatItem.isNotEmpty()) {
                        idIvExpand.visibility = View.VISIBLE
                        idVExpand.visibility = View.VISIBLE
                        // 根据展开状态设置背景
                        if (isExpanded(data)) {
                            // Expanded groups get the top-rounded background and an arrow turned
                            // 180 degrees; collapsed groups get the other background with the
                            // arrow at 0.
                            idClRoot.background =
                                ContextCompat.getDrawable(idClRoot.context, R.drawable.shape_bg_white_top_7)
                            idIvExpand.rotation = 180f
                        } else {
                            idClRoot.background =
                                ContextCompat.getDrawable(idClRoot.context, R.drawable.detail_bottom_share_bg)
                            idIvExpand.rotation = 0f
                        }
                    } else {
                        idIvExpand.visibility = View.GONE
                        idVExpand.visibility = View.GONE
                    }
                }
            }

            is SimulatorGameDetailCheatChildHolder -> {
                val info = data as CheatItem
                holder.binding.apply {
                    // The result is read as a triple: a row whose second value is one less than
                    // the third, e.g. 4 and 5, gets the bottom-rounded shape, and every other row
                    // gets plain white.
                    val parentInfo =
                        getParentInfo(position)
                    parentInfo?.let {
                        if (it.second == it.third - 1) {
                            idClRoot.background =
                                ContextCompat.getDrawable(idClRoot.context, R.drawable.shape_bg_white_bottom_7)
                        } else {
                            idClRoot.background =
                                ContextCompat.getDrawable(idClRoot.context, R.color.white)
                        }
                    } ?: apply {
                        idClRoot.background =
                            ContextCompat.getDrawable(idClRoot.context, R.color.white)
                    }

                    idTvName.text = info.name
                }
            }

            is FooterSpaceHolder->{

            }
        }
    }

    override fun getChildren(position: Int, parent: Any): List<Any>? {
        return when (parent) {
            is CheatGroup -> {
                // An empty item list yields null, so an empty group has no children, just as its
                // row hides the expand controls.
                parent.cheatItem.takeIf { it.isNotEmpty() }
            }

            is CheatItem -> null

            is FooterInfo -> null

            else -> null
        }
    }

    /**
     * Returns false for every node, whatever its type.
     */
    override fun isExpandable(position: Int, parent: Any): Boolean {
        return false
    }
}
