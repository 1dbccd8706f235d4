/*
 * Adds a scroll listener to a RecyclerView that calls loadMore when the last visible item comes
 * within preloadItemCount of the end, as long as canLoadMore agrees. It only acts for a
 * LinearLayoutManager (grid managers included), and it is checked on every onScrolled callback.
 */
package com.mitanor.market.widget.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addLoadMoreListener(
    preloadItemCount: Int = 15, canLoadMore: () -> Boolean, loadMore: () -> Unit
)  {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // With 100 items and preloadItemCount 15, this fires once the last visible
                // position reaches 85. canLoadMore is evaluated last, so it runs only near the
                // end, and it must return false while a load is running or every scroll event will
                // call loadMore again.
                val shouldLoadMore = (totalItemCount > 0 && lastVisibleItemPosition != -1
                        && totalItemCount <= lastVisibleItemPosition + preloadItemCount && canLoadMore())
                if (shouldLoadMore) {
                    loadMore()
                }
            }
        }
    })
}
