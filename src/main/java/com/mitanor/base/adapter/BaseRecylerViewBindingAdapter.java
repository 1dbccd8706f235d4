/*
 * Binds an ObservableList of items to RecyclerView rows inflated from one data-binding layout.
 * Each row gets the item, its position, an optional view model and an optional extra handler as
 * binding variables, and subclasses adjust rows through the onViewHolderCreated, onPrepareBinding
 * and onBindItemView hooks. When a change listener is built, it is registered on the list only
 * while the adapter is attached, and the single-item edit methods then skip their own notify
 * calls.
 */
package com.mitanor.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.common.adapter.RecycleViewAdapterChangeListener;

import java.util.ArrayList;
import java.util.List;

import presenter2.Marker;

import viewmodel.BaseVM;

import binding.BR;

import reflect.GenericTypeResolver;

public class BaseRecylerViewBindingAdapter<B extends ViewDataBinding, VM extends BaseVM, T> extends RecyclerView.Adapter<BaseBindingViewHolder<B>> {
    public final String tag;
    public int layoutId;
    public ObservableList<T> items;
    public Context context;
    public RecycleViewAdapterChangeListener<T> changeListener;
    public VM viewModel;

    public BaseRecylerViewBindingAdapter(int layoutId, ObservableList<T> items, boolean isNeedListener) {
        tag = getClass().getSimpleName();
        this.layoutId = layoutId;
        this.items = items;
        // The field is still null at this point, so the listener is created exactly when
        // isNeedListener is true.
        if (changeListener == null) {
            if (isNeedListener) {
                changeListener = new RecycleViewAdapterChangeListener<>(this);
            }
        }
    }

    /** --------------------------- 数据集操作 -------------------------- **/

    /**
     * 更新数据集
     */
    public void replaceItems(List<T> newItems) {
        // Null or empty input is ignored, so this cannot be used to clear the list; items must be
        // non-null when the input is non-empty.
        if (newItems == null) {
            return;
        }
        if (newItems.size() == 0) {
            return;
        }
        if (items != null && items.size() > 0) {
            items.clear();
        }
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * 增加一个数据项
     */
    public void addItem(T item) {
        if (item == null) {
            return;
        }
        if (items == null) {
            return;
        }
        items.add(item);
        // Notifies directly only when there is no listener; with a listener, the change is left to
        // the list callback registered in onAttachedToRecyclerView.
        if (changeListener == null) {
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * 自定义位置
     */
    public void insertItem(int index, T item) {
        if (item == null) {
            return;
        }
        if (items == null) {
            return;
        }
        // Indexes outside 0..size-1 append instead: with 3 items, an index of 3 or -1 adds the
        // item at position 3.
        if (items.size() > index && index > -1) {
            items.add(index, item);
            if (changeListener == null) {
                notifyItemInserted(index);
            }
        } else {
            addItem(item);
        }
    }

    /**
     * 增加多个数据项
     */
    public void addAllItems(List<T> datas) {
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }
        // Requires a non-null items list; the whole data set is notified even when a listener
        // exists.
        items.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 删除一个数据项
     */
    public void removeItem(int index) {
        if (items != null && items.size() > index && index > -1) {
            items.remove(index);
            if (changeListener == null) {
                notifyItemRemoved(index);
            }
        }
    }
    /** --------------------------- end 数据集操作 -------------------------- **/

    /** --------------------------- 供子类使用 ---------------------------- **/
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (changeListener != null) {
            // Registration is undone on detach, so the list does not keep the listener while the
            // adapter is detached.
            items.addOnListChangedCallback(changeListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (changeListener != null) {
            items.removeOnListChangedCallback(changeListener);
        }
    }

    public List<T> getItems() {
        // The empty list returned for a null items field is new on each call, so changes to it
        // never reach the adapter.
        return items == null ? new ArrayList<>() : items;
    }

    public VM getViewModel() {
        // Set only in onBindViewHolder, so this is null until the first row is bound.
        return viewModel;
    }
    /** --------------------------- end 供子类使用 ---------------------------- **/

    /** --------------------------- 供子类继承实现函数 ---------------------------- **/
    public Marker getExtraHandler() {
        return null;
    }
    /** --------------------------- end 供子类继承实现函数 ---------------------------- **/

    /** --------------------------- 重写必须函数 ---------------------------- **/
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured from the parent on each creation, so the context field is null until the first
        // holder is created.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        B b = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        BaseBindingViewHolder<B> holder = new BaseBindingViewHolder<B>(b);
        onViewHolderCreated(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<B> holder, int position) {
        T item = items.get(position);

        // data variable.
        if (item != null) {
            if (BR.item != -1) {
                holder.getBinding().setVariable(BR.item, item);
            }
        }

        // position variable.
        if (BR.position != -1) {
            holder.getBinding().setVariable(BR.position, position);
        }

        // 获取viewModel
        viewModel = (VM) GenericTypeResolver.resolveTypeArgument(getClass(), 2);
        if (viewModel != null) {
            if (BR.vm != -1) {
                // 开发者开放一个方法，可以传更多的vm中的属性到xml
                onPrepareBinding(holder.getBinding(), item, position);
                holder.getBinding().setVariable(BR.vm, viewModel);
            }
        }

        // extra manager.
        Marker extraHandler = getExtraHandler();
        if (extraHandler != null) {
            if (BR.k != -1) {
                holder.getBinding().setVariable(BR.k, extraHandler);
            }
        }

        // 让子类也都有机会使用绑定之前的操作
        onBindItemView(holder, item, position);

        // 更新一下
        holder.getBinding().executePendingBindings();
    }
    /** --------------------------- end 重写必须函数 ---------------------------- **/

    /** --------------------------- 子类回调函数 -------------------------- **/
    public void onPrepareBinding(B binding, T item, int position) {
    }

    /**
     * Called once for each new holder, before that holder is first bound.
     */
    public void onViewHolderCreated(BaseBindingViewHolder<B> holder) {

    }

    /**
     * Called after all standard variables are set and before pending bindings run, so values set
     * here are applied in the same bind.
     */
    public void onBindItemView(BaseBindingViewHolder<B> holder, T item, int position) {

    }
    /** --------------------------- end 子类回调函数 -------------------------- **/

}
