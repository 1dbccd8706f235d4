/*
 * Passes every ObservableList change event on to a weakly held PagerAdapter as one full
 * notifyDataSetChanged, because each handler goes through notifyAdapterChanged. Positions and
 * counts are ignored. Once the adapter has been collected, an event only logs an error.
 */
package com.mitanor.common.adapter;

import androidx.databinding.ObservableList;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.LogUtils;

public class ViewPagerAdapterChangeListener<T> extends AbsWeakReferenceOnListChangedCallback<PagerAdapter,T> {
    public ViewPagerAdapterChangeListener(PagerAdapter adapter) {
        super(adapter);
    }

    /**
     * Does nothing once the adapter has been collected, apart from passing logTag and a message to
     * LogUtils.eTag.
     */
    public final void notifyAdapterChanged(){
        PagerAdapter pagerAdapter = adapterRef.get();

        if (pagerAdapter == null){
            LogUtils.eTag(logTag,"适配器不能为空，请联系开发人员！！");
            return;
        }
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChanged(ObservableList<T> sender) {
        // All five callbacks take this same path, so positionStart, itemCount and the other
        // arguments go unused.
        notifyAdapterChanged();
    }

    @Override
    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
        notifyAdapterChanged();
    }

    @Override
    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
        notifyAdapterChanged();
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
        notifyAdapterChanged();
    }

    @Override
    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
        notifyAdapterChanged();
    }
}
