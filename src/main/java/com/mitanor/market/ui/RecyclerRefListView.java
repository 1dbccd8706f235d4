/*
 * RecyclerView preset with a vertical linear layout that calls LoadListener.loadMore when
 * scrolling goes idle with the last adapter item visible and hasMoreData returns true. onScrolled
 * records the last visible position for that check. Without an adapter or a listener, no load is
 * requested.
 */
package com.mitanor.market.ui;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

public class RecyclerRefListView extends RecyclerView {

    private LoadListener delegate;

    public RecyclerRefListView(Context context) {
        super(context);
        init();
    }

    public RecyclerRefListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerRefListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        setLayoutManager(layoutManager);

        addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Holds the position from the latest onScrolled and is 0 before any scroll, so a
            // one-item list already meets the last-item check.
            private int lastVisibleItem;

            // Asks the delegate for more items once scrolling stops at the last item
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                if (getAdapter() == null || delegate == null) {
                    super.onScrollStateChanged(recyclerView, newState);
                    return;
                }
                // hasMoreData is asked only when the state is idle at the last item; with 20
                // items, lastVisibleItem must be 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == getAdapter().getItemCount()
                        && delegate.hasMoreData()) {
                    delegate.loadMore();
                } else {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

        });
    }

    public void setDelegate(final LoadListener delegate) {
        this.delegate = delegate;
    }

    public interface LoadListener {

        void loadMore();

        boolean hasMoreData();
    }

}
