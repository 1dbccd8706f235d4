/*
 * RecyclerView adapter that binds a list of ItemBase objects through data binding, with one layout
 * per item type. getItemViewType returns each item's layout id and onCreateViewHolder inflates
 * exactly that id, so the view type doubles as the layout resource. onBindViewHolder fills the
 * standard binding variables, lets a subclass add more, then hands the holder to the item itself.
 * When built with change listening, the observable list is watched only while the adapter is
 * attached to a RecyclerView.
 */
package com.mitanor.base.adapter.mult;

import adapter.item.ItemBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.adapter.RecycleViewAdapterChangeListener;

import java.util.ArrayList;
import java.util.List;

import annotation.NotNull;

import presenter2.Marker;

/**
 * <p>
 * desc   : 多类型条目的 RecyclerView 列表适配器
 */
public class BaseMultItemRvBindingAdapter<T extends ItemBase>
        extends RecyclerView.Adapter<BaseBindingViewHolder<ViewDataBinding>> {
    public final String className = this.getClass().getSimpleName();
    public Context context;
    public ObservableList<T> items;
    public RecycleViewAdapterChangeListener<T> listChangeListener;

    /**
     * The listener is created only when isListenerChange is true, and it is not registered on the
     * list until onAttachedToRecyclerView.
     */
    public BaseMultItemRvBindingAdapter(ObservableList<T> items, boolean isListenerChange) {
        this.items = items;
        if (listChangeListener == null && isListenerChange) {
            listChangeListener = new RecycleViewAdapterChangeListener<>(this);
        }
    }

    public List<T> getItems() {
        // A null list yields a fresh empty ArrayList that the adapter does not hold, so adding to
        // it changes nothing shown.
        return items == null ? new ArrayList<>() : items;
    }

    @NotNull
    @Override
    public BaseBindingViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent on every call, so context stays null until the first view holder
        // is created.
        context = parent.getContext();
        ViewDataBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), viewType, parent, false);

        BaseBindingViewHolder<ViewDataBinding> binadingViewHolder = new BaseBindingViewHolder<>(binding);
        onViewHolderCreated(binadingViewHolder);
        return binadingViewHolder;
    }

    public void onViewHolderCreated(BaseBindingViewHolder<ViewDataBinding> binadingViewHolder) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> binadingViewHolder, int position) {
        T t = items.get(position);
        {
            // Each variable is skipped when its BR id is -1; for other ids the binding's
            // setVariable decides whether the layout uses it, as ItemTemplateBindingImpl returns
            // false for ids it lacks.
            if (t != null && BR.item != -1) {
                binadingViewHolder.getBinding().setVariable(BR.item, t);
            }
            if (BR.position != -1) {
                binadingViewHolder.getBinding().setVariable(BR.position, position);
            }
            if (t.getItemVM() != null && BR.itemVM != -1) {
                binadingViewHolder.getBinding().setVariable(BR.itemVM, t.getItemVM());
            }

            Marker presenter = getItemPresenter();
            if (presenter != null && BR.presenter != -1) {
                binadingViewHolder.getBinding().setVariable(BR.presenter, presenter);
            }

            // Runs after the standard variables so a subclass can add its own or overwrite them,
            // and before convert.
            bindItemVariables(binadingViewHolder, t, position);

            t.convert(binadingViewHolder, position);
        }
        // Applies the variables now instead of on the next frame, so the row has its content
        // before it is measured and drawn.
        binadingViewHolder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * 返回要设置到条目布局的 presenter，返回 null 时不设置
     */
    public Marker getItemPresenter() {
        return null;
    }

    public void bindItemVariables(BaseBindingViewHolder<ViewDataBinding> binadingViewHolder, T t, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // The returned layout id becomes viewType; for example, an item returning
        // R.layout.item_template gets a holder inflated from that layout in onCreateViewHolder.
        return items.get(position).getItemLayoutId();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (listChangeListener != null) {
            // Registered here and removed on detach, so list changes reach this adapter only while
            // a RecyclerView shows it.
            items.addOnListChangedCallback(listChangeListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (listChangeListener != null) {
            items.removeOnListChangedCallback(listChangeListener);
        }
    }
}
