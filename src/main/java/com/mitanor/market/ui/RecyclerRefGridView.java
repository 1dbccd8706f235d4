/*
 * RecyclerView preset with a three-column grid that asks a LoadMoreDelegate for more items when
 * scrolling settles with the last adapter item visible. onScrolled records the last visible
 * position, and onScrollStateChanged compares it with the item count when the state becomes idle.
 * Nothing is requested while the adapter or the delegate is null.
 */
package com.mitanor.market.ui;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

public class RecyclerRefGridView extends RecyclerView {

    private LoadMoreDelegate delegate;

    public RecyclerRefGridView(Context context) {
        super(context);
        init();
    }

    public RecyclerRefGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerRefGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext().getApplicationContext(), 3);
        setLayoutManager(layoutManager);

        addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Set only by onScrolled and 0 until the first scroll callback. With 30 items, loading
            // is asked for only when it equals 29.
            private int lastVisibleItem;

            // Asks the delegate for more items once scrolling stops at the last item
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                if (getAdapter() == null || delegate == null) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisibleItem + 1 == getAdapter().getItemCount()) {
                        if (delegate.canLoadMore()) {
                            delegate.onLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    public void setDelegate(final LoadMoreDelegate delegate) {
        this.delegate = delegate;
    }

    public interface LoadMoreDelegate {

        void onLoadMore();

        boolean canLoadMore();
    }
}
