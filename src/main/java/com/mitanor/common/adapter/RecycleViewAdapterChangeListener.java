/*
 * Turns ObservableList change events into the matching RecyclerView.Adapter notify calls. Each
 * handler first calls getAdapter and returns without doing anything once the weakly held adapter
 * is gone. Inserts and removals also rebind every item from positionStart to the end, so views
 * that show their position are refreshed too.
 */
package com.mitanor.common.adapter;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

public class RecycleViewAdapterChangeListener<T> extends AbsWeakReferenceOnListChangedCallback<RecyclerView.Adapter,T> {

    public RecycleViewAdapterChangeListener(RecyclerView.Adapter recyclerAdapter) {
        super(recyclerAdapter);
    }

    /**
     * Returns null once the adapter has been collected, so callers must check before use. In that
     * case logTag and a message are first passed to LogUtils.eTag.
     */
    public final RecyclerView.Adapter getAdapter(){
        RecyclerView.Adapter adapter = adapterRef.get();
        if (adapter == null){
            LogUtils.eTag(logTag,"适配器不能为空，请联系开发人员！！");
            adapter = null;
        }
        return adapter;
    }

    @Override
    public void onChanged(ObservableList<T> sender) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.notifyItemRangeInserted(positionStart, itemCount);
        //插入位置不在列表末尾时，刷新其后的item
        if (positionStart !=  adapter.getItemCount() - 1) {
            // The count runs from positionStart to the end: with getItemCount() at 7 and
            // positionStart at 1 the range is (1, 6). The refresh is skipped only when
            // positionStart is the last index.
            adapter.notifyItemRangeChanged(positionStart, adapter.getItemCount() - positionStart);
        }
    }

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        final RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        // notifyItemMoved takes a single position pair, so only one-item moves use it; a move of
        // several items falls back to a full refresh.
        if (itemCount == 1) {
            adapter.notifyItemMoved(fromPosition, toPosition);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        //列表已全部移除时，adapter.getItemCount() - positionStart 会出现异常
        if (adapter.getItemCount() == 0) {
            // Returns before the trailing-range refresh, so that refresh only runs while items
            // remain.
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
            return;
        }
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
        // With 6 items left and positionStart 2, the check 2 != 5 holds and items 2 to 5 are
        // rebound as the range (2, 4).
        if (positionStart != adapter.getItemCount() - 1) {
            adapter.notifyItemRangeChanged(positionStart, adapter.getItemCount() - positionStart);
        }
    }
}
