/*
 * Keeps a flat list in which each expanded node is followed directly by its visible children, and
 * subclasses decide which nodes can expand and what their children are. Expanded nodes are
 * recorded in expandedNodes, and every lookup compares by identity, so equal but distinct objects
 * count as different nodes. Expanding inserts the children after the node. Collapsing removes
 * every row up to the node's last visible descendant and clears nested expanded marks. Submitting
 * a list inserts the children of expandable nodes ahead of time.
 */
package com.mitanor.market.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseNodeAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    val expandedNodes = ArrayList<Any>()

    abstract fun isExpandable(position: Int, node: Any): Boolean

    abstract fun getChildren(position: Int, node: Any): List<Any>?

    fun getParentInfo(position: Int): Triple<Any, Int, Int>? {
        if (position < 0 || position >= data.size) return null
        val child = data[position]
        for (index in (position - 1) downTo 0) {
            val parent = data[index]
            val children = getChildren(index, parent) ?: continue
            val childIndex = children.indexOfFirst { it === child }
            if (childIndex != -1) return Triple(parent, childIndex, children.size)
        }
        return null
    }

    fun isFirstChild(position: Int): Boolean {
        val parentInfo = getParentInfo(position) ?: return false
        return parentInfo.second == 0
    }

    fun isLastChild(position: Int): Boolean {
        val parentInfo = getParentInfo(position) ?: return false
        // True when the child sits in the final slot, for example index 1 of 2.
        return parentInfo.second == parentInfo.third - 1
    }

    fun isExpandedAt(position: Int): Boolean {
        return isExpanded(data.getOrNull(position))
    }

    fun isExpanded(node: Any?): Boolean {
        if (node == null) return false
        return expandedNodes.any { it === node }
    }

    fun expandWithPayload(position: Int, payload: Any? = null): Boolean {
        if (position < 0) return false
        val node = data.getOrNull(position) ?: return false
        val children = getChildren(position, node) ?: return false
        // An already expanded node is left as it is, so its children are never inserted twice; an
        // empty child list still marks the node expanded.
        if (expandedNodes.any { it === node }) return false

        expandedNodes.add(node)
        notifyItemChanged(position, payload)
        insertAll(position + 1, children)
        return true
    }

    fun expand(position: Int): Boolean {
        return expandWithPayload(position)
    }

    fun collapseWithPayload(position: Int, payload: Any? = null): Boolean {
        if (position < 0) return false
        val node = data.getOrNull(position) ?: return false
        val children = getChildren(position, node) ?: run {
            return false
        }
        // A node with no children has nothing to remove, so its expanded mark is kept.
        if (children.isEmpty()) return false

        removeExpanded(node)
        // The removal range ends at the deepest visible descendant. For [A, a1, B, b1, b2], where
        // B is A's expanded last child, collapsing A finds b2 at index 4 and removes rows 1 to 4.
        var lastDescendant = children.last()
        if (isExpanded(lastDescendant)) lastDescendant = getLastDescendant(lastDescendant)

        var index = data.indexOfFirst { it === lastDescendant }
        if (index <= -1 || index <= position) return false
        // Nested marks are cleared only after the last descendant has been found, because
        // getLastDescendant follows expanded marks.
        removeExpandedRecursively(children)
        notifyItemChanged(position, payload)
        removeRange(IntRange(position + 1, index))
        return true
    }

    fun getLastDescendant(node: Any): Any {
        if (!isExpanded(node)) return node
        val index = data.indexOfFirst { it === node }
        // Children are looked up using the node's current row in data.
        val children = getChildren(index, node)
        if (children.isNullOrEmpty()) return node
        return getLastDescendant(children.last())
    }

    fun removeExpanded(node: Any) {
        val index = expandedNodes.indexOfFirst { it === node }
        if (index > -1) expandedNodes.removeAt(index)
    }

    fun removeExpandedRecursively(nodes: List<Any>) {
        nodes.forEach { node ->
            if (!isExpanded(node)) return@forEach
            val index = data.indexOfFirst { it === node }

            if (index <= -1) return@forEach
            removeExpanded(node)
            val next = getChildren(index, node)
            if (next.isNullOrEmpty()) return@forEach
            removeExpandedRecursively(next)
        }
    }

    fun toggle(position: Int): Boolean {
        val node = data.getOrNull(position) ?: return false
        return if (isExpanded(node)) collapse(position) else expand(position)
    }

    fun collapse(position: Int): Boolean {
        return collapseWithPayload(position, null)
    }

    fun collapseAll() {
        // Iterates over a copy because each collapse removes entries. Nodes already hidden by a
        // collapsed parent give index -1, which collapse rejects, and the final clear drops any
        // such leftover marks.
        expandedNodes.toMutableList().forEach {
            val index = data.indexOfFirst { p -> p === it }
            collapse(index)
        }
        expandedNodes.clear()
    }

    override fun submitList(
        list: List<Any>?,
        runnable: Runnable?
    ) {
        if (list.isNullOrEmpty()) {
            super.submitList(list, runnable)
            return
        }

        // Expandable nodes are submitted with their children already inserted after them
        val newList = ArrayList(list)
        val data = newList.listIterator()
        var index = 0
        while (data.hasNext()) {
            val current = data.next()
            if (isExpandable(index, current)) {
                val nestedList = getChildren(index, current)
                if (nestedList != null) {
                    if (!isExpanded(current)) expandedNodes.add(current)
                    // ListIterator.add places each child after the current node and moves the
                    // cursor past it, so inserted children keep their order and are never visited
                    // themselves.
                    nestedList.forEach { data.add((it)) }
                }
            }
            // index counts only the elements returned by next(), not the inserted children.
            index++
        }
        super.submitList(newList, runnable)
    }
}
