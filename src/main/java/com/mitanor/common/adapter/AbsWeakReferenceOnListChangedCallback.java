/*
 * Serves as the base for ObservableList callbacks that pass list changes on to an adapter of type
 * A, held only through a WeakReference so that a registered callback does not keep the adapter
 * alive. Subclasses implement all five change events and must cope with adapterRef.get() returning
 * null.
 */
package com.mitanor.common.adapter;

import androidx.databinding.ObservableList;

import java.lang.ref.WeakReference;

public abstract  class AbsWeakReferenceOnListChangedCallback<A,T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {

    public final WeakReference<A> adapterRef;//避免内存泄漏
    /**
     * Holds the runtime subclass's simple name, such as RecycleViewAdapterChangeListener, not this
     * abstract class's name.
     */
    public final String logTag = getClass().getSimpleName();

    public AbsWeakReferenceOnListChangedCallback(A adapter){
        adapterRef = new WeakReference<>(adapter);
    }

    @Override
    public abstract void onChanged(ObservableList<T> sender);

    @Override
    public abstract void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount);

    @Override
    public abstract void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount);

    @Override
    public abstract void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount);

    @Override
    public abstract void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount);
}
