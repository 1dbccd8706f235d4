package com.mitanor.market.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over a flat list of items: subclasses create holders with the context and bind each
 * row with its item; the list is replaced with submitList and edited with insertAll / removeRange.
 */
abstract class BaseQuickAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private val items = ArrayList<T>()

    open val data: List<T>
        get() = items

    private var _recyclerView: RecyclerView? = null

    val recyclerView: RecyclerView
        get() = _recyclerView ?: throw IllegalStateException("Please get it after onAttachedToRecyclerView()")

    val context: Context
        get() = recyclerView.context

    protected abstract fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH

    protected abstract fun onBindViewHolder(holder: VH, position: Int, item: T?)

    protected open fun getItemViewType(position: Int, list: List<T>): Int = 0

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent.context, parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, position, getItem(position))
    }

    override fun getItemViewType(position: Int): Int = getItemViewType(position, data)

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        _recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        _recyclerView = null
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    open fun submitList(list: List<T>?, commitCallback: Runnable? = null) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
        commitCallback?.run()
    }

    fun insertAll(position: Int, collection: Collection<T>) {
        if (position < 0 || position > items.size) throw IndexOutOfBoundsException("position: $position. size:${items.size}")
        items.addAll(position, collection)
        notifyItemRangeInserted(position, collection.size)
    }

    fun removeRange(range: IntRange) {
        if (range.isEmpty()) return
        if (range.first >= items.size) return
        val last = if (range.last >= items.size) items.size - 1 else range.last
        for (i in last downTo range.first) items.removeAt(i)
        notifyItemRangeRemoved(range.first, last - range.first + 1)
    }
}
